/*
 * Plain holder for a text view's color, shadow color, gravity and line spacing. Setters only
 * store, getters return, and every value starts at zero. The wrapped CustomTextView is kept in a
 * field.
 */
package unnamed;

import com.elteria.widget.CustomTextView;

public class TextStyle
{
	final CustomTextView view;

	public TextStyle(CustomTextView view)
	{
		this.view = view;
	}

	private int textColor;
	private int shadowColor;
	private int gravity;

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public int getShadowColor()
	{
		return shadowColor;
	}

	public void setShadowColor(int shadowColor)
	{
		this.shadowColor = shadowColor;
	}

	public int getGravity()
	{
		return gravity;
	}

	public void setGravity(int gravity)
	{
		this.gravity = gravity;
	}

	private float lineSpacing;

	public float getLineSpacing()
	{
		return lineSpacing;
	}

	public void setLineSpacing(float lineSpacing)
	{
		this.lineSpacing = lineSpacing;
	}
}
