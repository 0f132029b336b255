/*
 * Holds four fields on the wire: two ints at 1 and 2 and two unsigned 64-bit longs at 3 and 4.
 * writeTo and getSerializedSize include only flagged fields, and the size is cached once computed.
 * Readiness is checked by isReady, which needs only the first field, and SampleBuilder2.build
 * relies on it. The static block calls Initializer.init, which does nothing, before filling in the
 * default instance.
 */
package unnamed;

import java.io.IOException;

public final class Sample2 extends GeneratedMessageLite
{
    private static final Sample2 defaultInstance = new Sample2(true);

    static 
    {
        Initializer.init();
        defaultInstance.initFields();
    }

    private void initFields() 
    {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException 
    {
        // Called only to fill memoizedSerializedSize before writing.
        getSerializedSize();
        if (hasFirst()) 
        {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) 
        {
            output.writeInt32(2, getSecond());
        }
        if (hasThird()) 
        {
            output.writeUInt64(3, getThird());
        }
        if (hasFourth()) 
        {
            output.writeUInt64(4, getFourth());
        }
    }

    /**
     * -1 marks a size not yet computed; the cached value is never reset.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() 
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // For example, with only first=5 and fourth=9 set, the sum is computeInt32Size(1, 5) plus
        // computeUInt64Size(4, 9).
        size = 0;
        if (hasFirst()) 
        {
            size += CodedOutputStream.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) 
        {
            size += CodedOutputStream.computeInt32Size(2, getSecond());
        }
        if (hasThird()) 
        {
            size += CodedOutputStream.computeUInt64Size(3, getThird());
        }
        if (hasFourth()) 
        {
            size += CodedOutputStream.computeUInt64Size(4, getFourth());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Sample2 getDefaultInstance() {
        return defaultInstance;
    }

    public static SampleBuilder2 newBuilder() {
        return SampleBuilder2.create();
    }

    private Sample2(boolean noInit) {}

    Sample2() 
    {
        initFields();
    }

    boolean hasFirst;
    int first_ = 0;
    boolean hasSecond;
    int second_ = 0;
    boolean hasThird;
    long third_ = 0L;
    boolean hasFourth;
    long fourth_ = 0L;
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
    public boolean hasThird() 
    {
        return hasThird;
    }
    public long getThird() 
    {
        return third_;
    }
    public boolean hasFourth() 
    {
        return hasFourth;
    }
    public long getFourth() 
    {
        return fourth_;
    }

    /**
     * second, third and fourth are optional, so an instance with only first set counts as ready.
     */
    public final boolean isReady()
    {
        return hasFirst;
    }

}
