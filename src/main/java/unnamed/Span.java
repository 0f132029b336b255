/*
 * Holds two int fields, numbered 1 and 2, and isInitialized holds only when both are flagged.
 * writeTo and getSerializedSize include just the flagged ones, and SpanBuilder sets the flags and
 * values.
 */
package unnamed;

import java.io.IOException;

public final class Span extends GeneratedMessageLite 
{
    private static final Span defaultInstance = new Span(true);

    static 
    {
        ProfileInitializer.init();
        defaultInstance.initFields();
    }

    private void initFields() 
    {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException 
    {
        // Fills the size cache first; the returned value is not used.
        getSerializedSize();
        if (hasFirst()) 
        {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) 
        {
            output.writeInt32(2, getSecond());
        }
    }

    /**
     * -1 means not computed. After one call the size is reused and never reset, so fields set
     * later are not counted.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() 
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasFirst()) 
        {
            size += CodedOutputStream.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) 
        {
            size += CodedOutputStream.computeInt32Size(2, getSecond());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Span getDefaultInstance() {
        return defaultInstance;
    }

    public static SpanBuilder newBuilder() {
        return SpanBuilder.create();
    }

    private Span(boolean noInit) {}

    Span() 
    {
        initFields();
    }

    boolean hasFirst;
    int first_ = 0;
    boolean hasSecond;
    int second_ = 0;
    public boolean hasFirst() 
    {
        return hasFirst;
    }
    public int getFirst() 
    {
        return first_;
    }
    public boolean hasSecond() 
    {
        return hasSecond;
    }
    public int getSecond() 
    {
        return second_;
    }

    public final boolean isInitialized()
    {
        // Both flags are needed: first=4 with second unset fails, even though second_ reads as 0.
        return hasFirst && hasSecond;
    }
}
