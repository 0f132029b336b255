/*
 * Supplies the volume that ScaledAudio multiplies by its per-channel scale.
 */
package unnamed;

public interface VolumeSource
{
	float getVolume();
}
