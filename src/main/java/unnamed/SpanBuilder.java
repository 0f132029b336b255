/*
 * Builds a Span on one owned instance through setFirst and setSecond, through MergeFrom from
 * another Span, or by parsing tags 8 and 16 from a CodedInputStream. build requires both fields
 * and buildPartial does not. Either one hands out the instance and clears the builder's reference.
 */
package unnamed;

public final class SpanBuilder extends BaseCommand {
    private SpanBuilder() {}

    static SpanBuilder create() 
    {
        SpanBuilder builder = new SpanBuilder();
        builder.result = new Span();
        return builder;
    }

    public Span build()
    {
        // The null test comes first so that a second build reaches buildPartial's
        // IllegalStateException.
        if (result != null && !result.isInitialized())
        {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Span buildPartial() 
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Span returnMe = result;
        // Afterwards the setters throw NullPointerException, and Copy fails as well because it
        // reads result.
        result = null;
        return returnMe;
    }

    private Span result;
    public SpanBuilder MergeFrom(Span other)
    {
        // Only flagged fields are copied, so a Span with just second=2 leaves this builder's first
        // as it was.
        if (other == Span.getDefaultInstance()) return this;
        if (other.hasFirst()) 
        {
            setFirst(other.getFirst());
        }
        if (other.hasSecond()) 
        {
            setSecond(other.getSecond());
        }
        return this;
    }

    public SpanBuilder Copy()
    {
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        // All copy routes share Copy(), and both stream routes share MergeFromHelper.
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

    public SpanBuilder MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // 8 and 16 are fields 1 and 2 times 8 with wire type 0. Tag 0 returns, and any other
            // tag goes to checkFlag, where a false result returns as well.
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
            }
        }
    }

    public SpanBuilder setFirst(int value) 
    {
        result.hasFirst = true;
        result.first_ = value;
        return this;
    }

    public SpanBuilder setSecond(int value) 
    {
        result.hasSecond = true;
        result.second_ = value;
        return this;
    }
}
