/*
 * A sprite that forwards move and release touches to a single TouchCallback. Forwarding depends on
 * its enabled flag, the room's game type and the self player's status. The constructors can attach
 * child sprites.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchableSprite extends SpriteBase implements Actor
{
	public boolean enabled;
	public int type;
	private TouchCallback touchListener;
	
	public TouchableSprite(final float x, final float y, final float width, final float height, final Texture2 image, final SpriteBase sprite1, final SpriteBase sprite2, final SpriteBase sprite3)
	{
		super(x, y, width, height, image);
		setX(x);
		setY(y);
		enabled = true;
		if(sprite1 != null)
			attachChild(sprite1);
		if(sprite2 != null)
			attachChild(sprite2);
		attachChild(sprite3);
	}
	public TouchableSprite(final float x, final float y, final Texture2 image, final int type)
	{
		super(x, y, image);
		this.type = type;
		enabled = true;
	}
	
	public TouchableSprite(final float x, final float y, final Texture2 image, final SpriteBase sprite1, final SpriteBase sprite2, final SpriteBase sprite3)
	{
		super(x, y, image);
		enabled = true;
		if(sprite1 != null)
			attachChild(sprite1);
		if(sprite2 != null)
			attachChild(sprite2);
		attachChild(sprite3);
	}
	
	public void setTouchListener(final TouchCallback listener)
	{
		// Setting any listener, including null, re-enables the sprite.
		touchListener = listener;
		enabled = true;
	}
	
	public boolean matches(CardGroup cardPlayer)
	{
		return cardPlayer == this;
	}
	
	@Override
	public boolean onTouchEvent(TouchEvent event, float x, float y)
	{
		boolean handled = false;
		// Touches pass only with a listener, while enabled, when the self player's status is not 3
		// and the game type is neither 8 nor 9. Any event that passes returns true, including
		// ACTION_DOWN, which is consumed without a callback.
		if(touchListener != null && enabled && GameRoom.getInstance().getSelfPlayer().getStatus() != 3 && GameRoom.getInstance().gameType != 9 && GameRoom.getInstance().gameType != 8)
		{
			handled = true;
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				// Move reports false and release reports true, with the event position first and
				// the x, y passed in last.
				touchListener.onTouch(false, event.getX(), event.getY(), x, y);
				break;
			case MotionEvent.ACTION_UP:
				touchListener.onTouch(true, event.getX(), event.getY(), x, y);
				break;
			}
		}
		return handled;
	}
	
	@Override
	public boolean matchesObject(Object other)
	{
		// Equal only for the very same object; an argument that is not a CardGroup throws
		// ClassCastException, while null returns false.
		return matches((CardGroup) other);
	}
}
