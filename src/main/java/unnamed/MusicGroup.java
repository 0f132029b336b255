/*
 * AudioGroup with no additions; MusicPlayer casts its parent to this type.
 */
package unnamed;

public class MusicGroup extends AudioGroup
{
}
