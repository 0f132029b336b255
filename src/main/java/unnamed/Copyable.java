package unnamed;

/**
 * Interface for objects that build a copy of themselves from a StreamReader and an
 * ExtensionLookup.
 */
public abstract interface Copyable
        extends Cloneable
{
    public abstract Copyable copyWith(StreamReader paramStreamReader, ExtensionLookup paramExtensionLookup);
}
