/*
 * Holds three int fields, numbered 1 to 3 on the wire, of which the first two must be set for
 * isInitialized to hold. writeTo and getSerializedSize each visit only fields whose presence flag
 * is true, and the size is cached after its first computation. MetricsBuilder2 fills the fields.
 * newBuilder(prototype) starts a builder from an existing instance, and ProfileBuilder3 uses it
 * when merging metrics. getWeight, getCost and getBonus return the same values as getFirst,
 * getSecond and getThird.
 */
package unnamed;

import java.io.IOException;

public final class Metrics2 extends GeneratedMessageLite 
{
    private static final Metrics2 defaultInstance = new Metrics2(true);

    static 
    {
        ProfileInitializer.init();
        // The no-init constructor skips initFields, so the default instance gets it here.
        defaultInstance.initFields();
    }

    private void initFields() 
    {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException 
    {
        // Fills the size cache before writing; the result itself is unused.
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
            output.writeInt32(3, getThird());
        }
    }

    /**
     * -1 marks a size not yet computed; once stored, the cache is never cleared.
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
        if (hasThird()) 
        {
            size += CodedOutputStream.computeInt32Size(3, getThird());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Metrics2 getDefaultInstance() 
    {
        return defaultInstance;
    }

    public static MetricsBuilder2 newBuilder() {
        return MetricsBuilder2.create();
    }

    public static MetricsBuilder2 newBuilder(Metrics2 prototype) 
    {
        // A default-instance prototype gives an empty builder, since MergeFrom returns early for
        // it. Any other prototype contributes only its flagged fields.
        return newBuilder().MergeFrom(prototype);
    }

    private Metrics2(boolean noInit) {}

    Metrics2() 
    {
        initFields();
    }

    boolean hasFirst;
    int first_ = 0;
    boolean hasSecond;
    int second_ = 0;
    boolean hasThird;
    int third_ = 0;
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
    public int getThird() 
    {
        return third_;
    }

    public final boolean isInitialized()
    {
        // third is optional: first=3 with second=0 passes, while first set alone does not.
        return hasFirst && hasSecond;
    }

    // The names HallPositionConn reads these fields under.
    public int getWeight()
    {
        return getFirst();
    }

    public int getCost()
    {
        return getSecond();
    }

    public int getBonus()
    {
        return getThird();
    }
}
