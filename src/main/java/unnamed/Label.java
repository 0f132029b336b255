/*
 * Holds one optional string, text, which writeTo writes as field 1 and getSerializedSize counts
 * only when its flag is set. isInitialized returns true whatever is set. LabelBuilder fills the
 * package-private fields.
 */
package unnamed;

import java.io.IOException;

public final class Label extends GeneratedMessageLite 
{
    private static final Label defaultInstance = new Label(true);

    static 
    {
        ProfileInitializer.init();
        // The default instance is made with the no-init constructor, so this block is where its
        // initFields runs.
        defaultInstance.initFields();
    }

    private void initFields() 
    {
    }

    public final boolean isInitialized() 
    {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException 
    {
        // Called for its effect of filling memoizedSerializedSize; the returned value is not
        // needed here.
        getSerializedSize();
        if (hasText()) 
        {
            output.writeString(1, getText());
        }
    }

    /**
     * -1 means the size has not been computed yet. The cache is never reset, so the fields must
     * not change once the size has been read.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() 
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasText()) 
        {
            size += CodedOutputStream.computeStringSize(1, getText());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Label getDefaultInstance() {
        return defaultInstance;
    }

    public static LabelBuilder newBuilder() {
        return LabelBuilder.create();
    }

    private Label(boolean noInit) {}

    Label() 
    {
        initFields();
    }

    boolean hasText;
    String text_ = "";
    public boolean hasText() 
    {
        return hasText;
    }
    public String getText() 
    {
        return text_;
    }
}
