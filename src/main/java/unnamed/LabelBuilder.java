/*
 * Builds a Label by setting text on one owned instance, copying it from another Label, or reading
 * tag 10 strings from a CodedInputStream. build hands that instance out through buildPartial and
 * drops the reference, so each builder produces one Label.
 */
package unnamed;

public final class LabelBuilder extends BaseCommand {
    private LabelBuilder() {}

    static LabelBuilder create() 
    {
        LabelBuilder builder = new LabelBuilder();
        builder.result = new Label();
        return builder;
    }

    public Label buildPartial() 
    {
        if (result == null) 
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Label returnMe = result;
        // After this, setText throws NullPointerException, and build or buildPartial throw
        // IllegalStateException.
        result = null;
        return returnMe;
    }

    private Label result;
    public LabelBuilder MergeFrom(Label other)
    {
        if (other == Label.getDefaultInstance()) return this;
        if (other.hasText()) 
        {
            setText(other.getText());
        }
        return this;
    }

    public LabelBuilder Copy()
    {
        // Needs a builder that has not been built yet, because MergeFrom reads the flags of
        // result. The copy is a fresh builder that gets text only if it was set.
        return create().MergeFrom(result);
    }

    @Override
    public Message2 duplicate() 
    {
        // duplicate, copyInstance and clone all return Copy(), while mergeFrom and copyWith both
        // parse through MergeFromHelper.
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

    public Label build() 
    {
        if (result != null && !isComplete()) 
        {
            throw newUninitializedMessageException((MessageLite) result);
        }
        return buildPartial();
    }

    public LabelBuilder MergeFromHelper(
            CodedInputStream input,
            ExtensionRegistry extensionRegistry) 
    {
        while (true) 
        {
            int tag = input.readTag();
            // Tag 10 is field 1 as a string: 1*8+2, the field number that writeTo uses in Label.
            // Tag 0 ends the input, and any other tag goes to checkFlag, where a false result
            // stops parsing.
            switch (tag) 
            {
                case 0: return this;
                default: if (!checkFlag(input, extensionRegistry, tag)) return this;
                    break;
                case 10: 
						setText(input.readString());
                    break;
            }
        }
    }

    public LabelBuilder setText(String value) 
    {
        // Null is rejected before the flag is set, so a failed call leaves hasText unchanged.
        if (value == null) 
        {
            throw new NullPointerException();
        }
        result.hasText = true;
        result.text_ = value;
        return this;
    }
}
