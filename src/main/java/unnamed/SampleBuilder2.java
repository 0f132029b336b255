/*
 * Builds a Sample2 on one owned instance through four setters, through MergeFrom from another
 * Sample2, or by parsing tags 8, 16, 24 and 32 from a CodedInputStream. build checks readiness
 * with isReady, which needs only the first field. It then hands the instance out through
 * buildPartial, which clears the builder's reference. A builder therefore produces one Sample2,
 * and calls that need result fail after that.
 */
package unnamed;

public final class SampleBuilder2 extends BaseCommand
{
    private SampleBuilder2() {}

    static SampleBuilder2 create()
    {
        SampleBuilder2 builder = new SampleBuilder2();
        builder.result = new Sample2();
        return builder;
    }

    public Sample2 buildPartial()
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Sample2 returnMe = result;
        // Afterwards the setters and isReady throw NullPointerException, and build or buildPartial
        // throw IllegalStateException.
        result = null;
        return returnMe;
    }

    private Sample2 result;
    public SampleBuilder2 MergeFrom(Sample2 other)
    {
        // Only flagged fields are copied; other fields of this builder keep their values.
        if (other == Sample2.getDefaultInstance()) return this;
        if (other.hasFirst()) 
        {
            setFirst(other.getFirst());
        }
        if (other.hasSecond()) 
        {
            setSecond(other.getSecond());
        }
        if (other.hasThird()) 
        {
            setThird(other.getThird());
        }
        if (other.hasFourth()) 
        {
            setFourth(other.getFourth());
        }
        return this;
    }

    public SampleBuilder2 Copy()
    {
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        // Copy() backs all three copy routes, and both stream routes use MergeFromHelper.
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

    public Sample2 build() 
    {
        // result is tested for null before isReady, which would otherwise dereference it.
        if (result != null && !isReady()) 
        {
            throw newUninitializedMessageException((MessageLite) result);
        }
        return buildPartial();
    }

    public SampleBuilder2 MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // Tags are the field number times 8 with wire type 0: 8, 16, 24 and 32. Tag 0 returns,
            // and any other tag goes to checkFlag, where a false result also returns. A repeated
            // tag overwrites the earlier value.
            switch (tag) 
            {
                case 0: return this;
                default: if (!checkFlag(input, extensionRegistry, tag)) return this;
                    break;
                case 8:
					setFirst(input.readInt32());
                    break;
                case 16:
					setSecond(input.readInt32());
                    break;
                case 24:
					setThird(input.readInt64());
                    break;
                case 32:
					setFourth(input.readInt64());
                    break;
            }
        }
    }

    public SampleBuilder2 setFirst(int value)
    {
        result.hasFirst = true;
        result.first_ = value;
        return this;
    }

    public SampleBuilder2 setSecond(int value)
    {
        result.hasSecond = true;
        result.second_ = value;
        return this;
    }

    public SampleBuilder2 setThird(long value)
    {
        result.hasThird = true;
        result.third_ = value;
        return this;
    }

    public SampleBuilder2 setFourth(long value)
    {
        result.hasFourth = true;
        result.fourth_ = value;
        return this;
    }

    /**
     * Delegates to Sample2.isReady on the instance under construction.
     */
    public boolean isReady()
    {
        return result.isReady();
    }


}
