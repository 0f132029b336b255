/*
 * Builds a Metrics2 on one owned instance through setFirst, setSecond and setThird, through
 * MergeFrom from another Metrics2, or by parsing tags 8, 16 and 24 from a CodedInputStream. build
 * requires first and second to be set. buildPartial skips that check, and it is what
 * ProfileBuilder3 calls when merging or parsing nested metrics. Either method hands the instance
 * out and clears the builder's reference.
 */
package unnamed;

public final class MetricsBuilder2 extends BaseCommand {
    private MetricsBuilder2() {}

    static MetricsBuilder2 create() 
    {
        MetricsBuilder2 builder = new MetricsBuilder2();
        builder.result = new Metrics2();
        return builder;
    }

    public Metrics2 build()
    {
        // Checking result for null first lets a second build reach buildPartial's
        // IllegalStateException.
        if (result != null && !result.isInitialized())
        {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Metrics2 buildPartial() 
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Metrics2 returnMe = result;
        result = null;
        return returnMe;
    }

    private Metrics2 result;
    public MetricsBuilder2 MergeFrom(Metrics2 other)
    {
        // Only set fields are copied. An incoming message with just third=9 leaves first and
        // second as they were and sets third to 9.
        if (other == Metrics2.getDefaultInstance()) return this;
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
        return this;
    }

    public MetricsBuilder2 Copy()
    {
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        // Every copy route uses Copy(), and both stream routes use MergeFromHelper.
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

    public MetricsBuilder2 MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // Tags are the field number times 8 with wire type 0: 8, 16 and 24 for fields 1 to 3.
            // A later value for the same field replaces an earlier one. Tag 0 returns, and any
            // other tag goes to checkFlag, where a false result also returns.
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
						setThird(input.readInt32());
                    break;
            }
        }
    }

    public MetricsBuilder2 setFirst(int value) 
    {
        result.hasFirst = true;
        result.first_ = value;
        return this;
    }

    public MetricsBuilder2 setSecond(int value) 
    {
        result.hasSecond = true;
        result.second_ = value;
        return this;
    }

    public MetricsBuilder2 setThird(int value) 
    {
        result.hasThird = true;
        result.third_ = value;
        return this;
    }
}
