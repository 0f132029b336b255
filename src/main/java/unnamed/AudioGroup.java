/*
 * Holds a volume and a list of AudioNode members, pushes each volume change to every member, and
 * stops and frees them all on request. Members read the group volume back through VolumeSource.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AudioGroup implements VolumeSource
{
	protected final ArrayList children = new ArrayList();
	protected float volume = 1.0f;

	public float getVolume()
	{
		return volume;
	}

	/**
	 * Stores the volume, then tells the children to reapply it.
	 */
	public void setVolume(final float volume)
	{
		this.volume = volume;
		final ArrayList children = this.children;
		for (int i = children.size() - 1; i >= 0; i--)
		{
			final AudioNode child = (AudioNode) children.get(i);
			child.setVolume2(volume);
		}
	}

	public void addChild(final AudioNode child)
	{
		children.add(child);
	}

	public void releaseAll()
	{
		// Each member is stopped before it is released, and the list itself is left as it is.
		final ArrayList children = this.children;
		for (int i = children.size() - 1; i >= 0; i--)
		{
			final AudioNode child = (AudioNode) children.get(i);
			child.stop2();
			child.release();
		}
	}
}
