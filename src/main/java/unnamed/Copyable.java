package unnamed;

/**
 * Interface for objects that build a copy of themselves from a CodedInputStream and an
 * ExtensionRegistry.
 */
public abstract interface Copyable
        extends Cloneable
{
    public abstract Copyable copyWith(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry);
}
