package unnamed;

/**
 * Marks the value map that each wire enum keeps beside its forNumber lookup.
 */
public interface EnumValueMap
{
}
