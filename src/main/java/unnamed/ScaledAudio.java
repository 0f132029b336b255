/*
 * Base for audio members that keep a left and a right scale, both 1 by default, to multiply by
 * their parent's volume. Subclasses push the product to their player whenever the scale changes.
 */
package unnamed;

public abstract class ScaledAudio implements AudioNode
{
	private final VolumeSource parent;
	protected float scaleX = 1;
	protected float scaleY = 1;

	public ScaledAudio(VolumeSource parent)
	{
		this.parent = parent;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================/

	protected VolumeSource getParent()
	{
		return parent;
	}

	public final void setScale(final float pLeftRightValue)
	{
		this.setScale(pLeftRightValue, pLeftRightValue);
	}

	public void setScale(final float pLeftValue, final float pRightValue)
	{
		this.scaleX = pLeftValue;
		this.scaleY = pRightValue;
	}

	/**
	 * Reads the parent field directly, not the overridable getParent.
	 */
	protected float getEffectiveVolume()
	{
		return parent.getVolume();
	}
}
