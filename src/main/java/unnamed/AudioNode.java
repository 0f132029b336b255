/*
 * Operations a group applies to each member: reapply volume, stop and release.
 */
package unnamed;

public interface AudioNode
{
	void setVolume2(float volume);

	void stop2();

	void release();
}
