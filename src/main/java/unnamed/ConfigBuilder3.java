/*
 * Builds a Tag3 by writing straight into one owned Tag3 instance. Values arrive through the
 * setters, by copying the set fields of another Tag3, or by reading tagged values from a
 * CodedInputStream. Each setter marks a presence flag and stores the value on that instance. build
 * checks completeness and then hands the instance out through buildPartial, which drops the
 * builder's reference, so a builder yields one Tag3 and cannot be reused.
 */
package unnamed;

public final class ConfigBuilder3 extends BaseCommand 
{
    private ConfigBuilder3() {}

    static ConfigBuilder3 create() 
    {
        ConfigBuilder3 builder = new ConfigBuilder3();
        // create is where result gets its Tag3; the private constructor leaves it null.
        builder.result = new Tag3();
        return builder;
    }

    public Tag3 buildPartial() 
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Tag3 returnMe = result;
        // Once result is null, later setter calls on this builder throw NullPointerException, and
        // a second build or buildPartial throws IllegalStateException.
        result = null;
        return returnMe;
    }

    private Tag3 result;
    public ConfigBuilder3 MergeFrom(Tag3 other)
    {
        // Identity shortcut for the shared default instance. Any other Tag3 is copied one set
        // field at a time, and fields it has not set leave this builder's values alone.
        if (other == Tag3.getDefaultInstance()) return this;
        if (other.hasKey()) 
        {
            setName(other.getKey());
        }
        if (other.hasValue()) 
        {
            setTitle(other.getValue());
        }
        if (other.hasPriority()) 
        {
            setCount(other.getPriority());
        }
        if (other.hasWeight()) 
        {
            setSize(other.getWeight());
        }
        return this;
    }

    public ConfigBuilder3 Copy()
    {
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        return Copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) 
    {
        return MergeFromHelper(input, extensionRegistry);
    }

    @Override
    public BaseCommand copyInstance() 
    {
        return Copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) 
    {
        return MergeFromHelper(input, extensionRegistry);
    }

    @Override
    public Object clone() 
    {
        return Copy();
    }

    public boolean isComplete() 
    {
        return result.isInitialized();
    }

    public Tag3 build() 
    {
        // The null test comes first so that a builder already built falls through to
        // buildPartial's IllegalStateException instead of failing inside isComplete.
        if (result != null && !isComplete()) 
        {
            throw newUninitializedMessageException((MessageLite) result);
        }
        return buildPartial();
    }

    public ConfigBuilder3 MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // Tag 0 ends the loop. Any tag other than the four listed goes to checkFlag, and a
            // false result also returns the builder. A later value for the same tag overwrites an
            // earlier one.
            switch (tag) 
            {
                case 0: return this;
                default: if (!checkFlag(input, extensionRegistry, tag)) return this;
                    break;
                case 10: 
						setName(input.readString());
                    break;
                case 18: 
						setTitle(input.readString());
                    break;
                case 24: 
						setCount(input.readInt32());
                    break;
                case 32: 
						setSize(input.readInt32());
                    break;
            }
        }
    }

    public ConfigBuilder3 setName(String value) 
    {
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasKey = true;
        result.key_ = value;
        return this;
    }

    public ConfigBuilder3 setSize(int value) 
    {
        result.hasWeight = true;
        result.weight_ = value;
        return this;
    }

    public ConfigBuilder3 setCount(int value) 
    {
        result.hasPriority = true;
        result.priority_ = value;
        return this;
    }

    public ConfigBuilder3 setTitle(String value) 
    {
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasValue = true;
        result.value_ = value;
        return this;
    }
}
