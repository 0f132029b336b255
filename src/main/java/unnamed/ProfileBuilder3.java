/*
 * Builds a Profile3 on one owned instance. Values arrive field by field through the setters, by
 * copying the set fields of another Profile3, or by parsing tagged values from a CodedInputStream.
 * The nested Metrics2 is the one field that is merged rather than replaced: both MergeFrom and the
 * tag 114 parser combine incoming metrics with any already present. build enforces
 * Profile3.isInitialized, while buildPartial hands the instance out unchecked. Both clear the
 * builder's reference, so a builder produces one Profile3.
 */
package unnamed;

public final class ProfileBuilder3 extends BaseCommand 
{
    private ProfileBuilder3() {}

    static ProfileBuilder3 create() 
    {
        ProfileBuilder3 builder = new ProfileBuilder3();
        builder.result = new Profile3();
        return builder;
    }

    public Profile3 build()
    {
        // Testing result for null first sends a second build to buildPartial's
        // IllegalStateException.
        if (result != null && !result.isInitialized())
        {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Profile3 buildPartial() 
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Profile3 returnMe = result;
        // With result null, every setter on this builder throws NullPointerException, and so do
        // hasMetrics and getMetrics.
        result = null;
        return returnMe;
    }

    private Profile3 result;
    public ProfileBuilder3 MergeFrom(Profile3 other)
    {
        // Identity shortcut for the shared default. Any other profile contributes only its flagged
        // fields, and unflagged ones leave this builder untouched.
        if (other == Profile3.getDefaultInstance()) return this;
        if (other.hasName()) 
        {
            setName(other.getName());
        }
        if (other.hasIndex()) 
        {
            setIndex(other.getIndex());
        }
        if (other.hasStartTime()) 
        {
            setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) 
        {
            setEndTime(other.getEndTime());
        }
        if (other.hasElapsed()) 
        {
            setElapsed(other.getElapsed());
        }
        if (other.hasCount()) 
        {
            setCount(other.getCount());
        }
        if (other.hasSize()) 
        {
            setSize(other.getSize());
        }
        if (other.hasRank()) 
        {
            setRank(other.getRank());
        }
        if (other.hasLevel()) 
        {
            setLevel(other.getLevel());
        }
        if (other.hasLabel()) 
        {
            setLabel(other.getLabel());
        }
        if (other.hasCode()) 
        {
            setCode(other.getCode());
        }
        if (other.hasPriority()) 
        {
            setPriority(other.getPriority());
        }
        if (other.hasWeight()) 
        {
            setWeight(other.getWeight());
        }
        if (other.hasMetrics()) 
        {
            // Metrics go through mergeMetrics instead of setMetrics, so nested fields already in
            // this builder survive unless the incoming metrics set them too.
            mergeMetrics(other.getMetrics());
        }
        if (other.hasDuration()) 
        {
            setDuration(other.getDuration());
        }
        return this;
    }

    public ProfileBuilder3 Copy()
    {
        // The copy's Metrics2 is the same object as this builder's, because mergeMetrics on a
        // fresh builder assigns it directly.
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        // All three copy routes use Copy(), and mergeFrom and copyWith both parse through
        // MergeFromHelper.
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

    public ProfileBuilder3 MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus a wire type: 10 = 1*8+2 for the name
            // string, 16 = 2*8 for index, and 114 = 14*8+2 for metrics. Tag 0 ends the input. Any
            // unlisted tag is passed to checkFlag, and parsing stops when it returns false.
            switch (tag) 
            {
                case 0: return this;
                default: if (!checkFlag(input, extensionRegistry, tag)) return this;
                    break;
                case 10: 
						setName(input.readString());
                    break;
                case 16: 
						setIndex(input.readInt32());
                    break;
                case 24: 
						setStartTime(input.readInt64());
                    break;
                case 32: 
						setEndTime(input.readInt64());
                    break;
                case 40: 
						setElapsed(input.readInt64());
                    break;
                case 48: 
						setCount(input.readInt32());
                    break;
                case 56: 
						setSize(input.readInt32());
                    break;
                case 64: 
						setRank(input.readInt32());
                    break;
                case 72: 
						setLevel(input.readInt32());
                    break;
                case 82: 
						setLabel(input.readString());
                    break;
                case 88: 
						setCode(input.readInt32());
                    break;
                case 96: 
						setPriority(input.readInt32());
                    break;
                case 104: 
						setWeight(input.readInt32());
                    break;
                case 114: 
                {
                    // A repeated field 14 merges into the metrics already present: the sub-builder
                    // starts from them and the stream fills in more. buildPartial is used, so a
                    // nested message missing first or second is still stored, and
                    // Profile3.isInitialized rejects it later at build.
                    MetricsBuilder2 subBuilder = Metrics2.newBuilder();
                    if (hasMetrics()) 
                    {
                        subBuilder.MergeFrom(getMetrics());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setMetrics(subBuilder.buildPartial());
                    break;
                }
                case 120: 
						setDuration(input.readInt64());
                    break;
            }
        }
    }

    public boolean hasMetrics() 
    {
        return result.hasMetrics();
    }

    public Metrics2 getMetrics() 
    {
        return result.getMetrics();
    }

    public ProfileBuilder3 setIndex(int value) 
    {
        result.hasIndex = true;
        result.index_ = value;
        return this;
    }

    public ProfileBuilder3 setStartTime(long value) 
    {
        result.hasStartTime = true;
        result.startTime_ = value;
        return this;
    }

    public ProfileBuilder3 setName(String value) 
    {
        // The null check comes before the flag is set, so a rejected call leaves the field's state
        // as it was.
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasName = true;
        result.name_ = value;
        return this;
    }

    /**
     * Replaces any earlier metrics whole, unlike mergeMetrics; null is rejected before anything
     * changes.
     */
    public ProfileBuilder3 setMetrics(Metrics2 value) 
    {
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasMetrics = true;
        result.metrics_ = value;
        return this;
    }

    public ProfileBuilder3 setLabel(String value) 
    {
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label_ = value;
        return this;
    }

    public ProfileBuilder3 setEndTime(long value) 
    {
        result.hasEndTime = true;
        result.endTime_ = value;
        return this;
    }

    public ProfileBuilder3 mergeMetrics(Metrics2 value) 
    {
        // Merging happens only when real metrics are present. When the flag is unset, or when
        // result still holds the shared default, the incoming value replaces it outright.
        if (result.hasMetrics() && result.metrics_ != Metrics2.getDefaultInstance()) 
        {
            // For example, existing first=1, second=2 merged with incoming first=7, third=5 gives
            // first=7, second=2, third=5. The result is a new Metrics2 rather than a change to
            // either input.
            result.metrics_ = Metrics2.newBuilder(result.metrics_).MergeFrom(value).buildPartial();
        } else 
        {
            // value is stored by reference, not copied.
            result.metrics_ = value;
        }
        result.hasMetrics = true;
        return this;
    }

    public ProfileBuilder3 setRank(int value) 
    {
        result.hasRank = true;
        result.rank_ = value;
        return this;
    }

    public ProfileBuilder3 setDuration(long value) 
    {
        result.hasDuration = true;
        result.duration_ = value;
        return this;
    }

    public ProfileBuilder3 setLevel(int value) 
    {
        result.hasLevel = true;
        result.level_ = value;
        return this;
    }

    public ProfileBuilder3 setCode(int value) 
    {
        result.hasCode = true;
        result.code_ = value;
        return this;
    }

    public ProfileBuilder3 setPriority(int value) 
    {
        result.hasPriority = true;
        result.priority_ = value;
        return this;
    }

    public ProfileBuilder3 setWeight(int value) 
    {
        result.hasWeight = true;
        result.weight_ = value;
        return this;
    }

    public ProfileBuilder3 setElapsed(long value) 
    {
        result.hasElapsed = true;
        result.elapsed_ = value;
        return this;
    }

    public ProfileBuilder3 setCount(int value) 
    {
        result.hasCount = true;
        result.count_ = value;
        return this;
    }

    public ProfileBuilder3 setSize(int value) 
    {
        result.hasSize = true;
        result.size_ = value;
        return this;
    }
}
