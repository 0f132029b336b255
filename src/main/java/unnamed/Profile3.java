/*
 * Holds fifteen fields numbered 1 to 15 on the wire: strings, ints, unsigned 64-bit longs and one
 * nested Metrics2 at field 14. Each field pairs a presence flag with a value. writeTo and
 * getSerializedSize both walk the fields in number order, including only those flagged present.
 * isInitialized demands a subset of the flags plus a nested Metrics2 that is itself initialized.
 * ProfileBuilder3 writes the package-private flags and values. The shared default instance is
 * built without initFields, which its static block then runs.
 */
package unnamed;

import java.io.IOException;

public final class Profile3 extends GeneratedMessageLite
{
    private static final Profile3 defaultInstance = new Profile3(true);

    static 
    {
        ProfileInitializer.init();
        // The no-init constructor skips initFields, so without this line the default instance's
        // metrics_ would stay null.
        defaultInstance.initFields();
    }

    private void initFields() 
    {
        // Starting from the Metrics2 default instance keeps getMetrics from returning null on a
        // message with no metrics set. It also lets ProfileBuilder3.mergeMetrics recognise that
        // nothing real is there yet.
        metrics_ = Metrics2.getDefaultInstance();
    }

    public final boolean isInitialized() 
    {
        // Nine flags are required: name, startTime, endTime, elapsed, count, rank, code, weight
        // and metrics. index, size, level, label, priority and duration may be absent.
        if (!hasName)
        {
            return false;
        }
        if (!hasStartTime)
        {
            return false;
        }
        if (!hasEndTime)
        {
            return false;
        }
        if (!hasElapsed)
        {
            return false;
        }
        if (!hasCount)
        {
            return false;
        }
        if (!hasRank)
        {
            return false;
        }
        if (!hasCode)
        {
            return false;
        }
        if (!hasWeight)
        {
            return false;
        }
        if (!hasMetrics)
        {
            return false;
        }
        // This check is reached only once hasMetrics holds, so a nested Metrics2 lacking first or
        // second still fails the whole profile.
        if (!getMetrics().isInitialized())
        {
            return false;
        }
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException 
    {
        // Run for its effect of filling memoizedSerializedSize; the returned value is not used.
        getSerializedSize();
        if (hasName()) 
        {
            output.writeString(1, getName());
        }
        if (hasIndex()) 
        {
            output.writeInt32(2, getIndex());
        }
        if (hasStartTime()) 
        {
            output.writeUInt64(3, getStartTime());
        }
        if (hasEndTime()) 
        {
            output.writeUInt64(4, getEndTime());
        }
        if (hasElapsed()) 
        {
            output.writeUInt64(5, getElapsed());
        }
        if (hasCount()) 
        {
            output.writeInt32(6, getCount());
        }
        if (hasSize()) 
        {
            output.writeInt32(7, getSize());
        }
        if (hasRank()) 
        {
            output.writeInt32(8, getRank());
        }
        if (hasLevel()) 
        {
            output.writeInt32(9, getLevel());
        }
        if (hasLabel()) 
        {
            output.writeString(10, getLabel());
        }
        if (hasCode()) 
        {
            output.writeInt32(11, getCode());
        }
        if (hasPriority()) 
        {
            output.writeInt32(12, getPriority());
        }
        if (hasWeight()) 
        {
            output.writeInt32(13, getWeight());
        }
        if (hasMetrics()) 
        {
            // Field 14 is the nested Metrics2, which ProfileBuilder3 parses back under tag 114,
            // that is 14*8+2.
            output.writeMessage(14, getMetrics());
        }
        if (hasDuration()) 
        {
            output.writeUInt64(15, getDuration());
        }
    }

    /**
     * -1 means the size has not been computed. After the first call the sum is reused and never
     * cleared, so flags and values must be settled before any size or write call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() 
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each present field adds its own tagged size. With only name set, the total is just
        // computeStringSize(1, name).
        size = 0;
        if (hasName()) 
        {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        if (hasIndex()) 
        {
            size += CodedOutputStream.computeInt32Size(2, getIndex());
        }
        if (hasStartTime()) 
        {
            size += CodedOutputStream.computeUInt64Size(3, getStartTime());
        }
        if (hasEndTime()) 
        {
            size += CodedOutputStream.computeUInt64Size(4, getEndTime());
        }
        if (hasElapsed()) 
        {
            size += CodedOutputStream.computeUInt64Size(5, getElapsed());
        }
        if (hasCount()) 
        {
            size += CodedOutputStream.computeInt32Size(6, getCount());
        }
        if (hasSize()) 
        {
            size += CodedOutputStream.computeInt32Size(7, getSize());
        }
        if (hasRank()) 
        {
            size += CodedOutputStream.computeInt32Size(8, getRank());
        }
        if (hasLevel()) 
        {
            size += CodedOutputStream.computeInt32Size(9, getLevel());
        }
        if (hasLabel()) 
        {
            size += CodedOutputStream.computeStringSize(10, getLabel());
        }
        if (hasCode()) 
        {
            size += CodedOutputStream.computeInt32Size(11, getCode());
        }
        if (hasPriority()) 
        {
            size += CodedOutputStream.computeInt32Size(12, getPriority());
        }
        if (hasWeight()) 
        {
            size += CodedOutputStream.computeInt32Size(13, getWeight());
        }
        if (hasMetrics()) 
        {
            size += CodedOutputStream.computeMessageSize(14, getMetrics());
        }
        if (hasDuration()) 
        {
            size += CodedOutputStream.computeUInt64Size(15, getDuration());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Profile3 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns a builder over a fresh Profile3 rather than over this shared default.
     */
    public static ProfileBuilder3 newBuilder() {
        return ProfileBuilder3.create();
    }

    private Profile3(boolean noInit) {}

    Profile3() 
    {
        initFields();
    }

    /**
     * Each has-flag records whether its paired value was set, since a value left at 0 or at its
     * initial string cannot be told apart from one never set.
     */
    boolean hasName;
    String name_ = "";
    boolean hasIndex;
    int index_ = 0;
    boolean hasStartTime;
    long startTime_ = 0L;
    boolean hasEndTime;
    long endTime_ = 0L;
    boolean hasElapsed;
    long elapsed_ = 0L;
    boolean hasCount;
    int count_ = 0;
    boolean hasSize;
    int size_ = 0;
    boolean hasRank;
    int rank_ = 0;
    boolean hasLevel;
    int level_ = 0;
    boolean hasLabel;
    String label_ = "";
    boolean hasCode;
    int code_ = 0;
    boolean hasPriority;
    int priority_ = 0;
    boolean hasWeight;
    int weight_ = 0;
    boolean hasMetrics;
    /**
     * No initializer here: initFields, run by the normal constructor and by the static block,
     * assigns the Metrics2 default.
     */
    Metrics2 metrics_;
    boolean hasDuration;
    long duration_ = 0L;
    public boolean hasName() 
    {
        return hasName;
    }
    public String getName() 
    {
        return name_;
    }
    public boolean hasIndex() 
    {
        return hasIndex;
    }
    public int getIndex() 
    {
        return index_;
    }
    public boolean hasStartTime() 
    {
        return hasStartTime;
    }
    public long getStartTime() 
    {
        return startTime_;
    }
    public boolean hasEndTime() 
    {
        return hasEndTime;
    }
    public long getEndTime() 
    {
        return endTime_;
    }
    public boolean hasElapsed() 
    {
        return hasElapsed;
    }
    public long getElapsed() 
    {
        return elapsed_;
    }
    public boolean hasCount() 
    {
        return hasCount;
    }
    public int getCount() 
    {
        return count_;
    }
    public boolean hasSize() 
    {
        return hasSize;
    }
    public int getSize() 
    {
        return size_;
    }
    public boolean hasRank() 
    {
        return hasRank;
    }
    public int getRank() 
    {
        return rank_;
    }
    public boolean hasLevel() 
    {
        return hasLevel;
    }
    public int getLevel() 
    {
        return level_;
    }
    public boolean hasLabel() 
    {
        return hasLabel;
    }
    public String getLabel() 
    {
        return label_;
    }
    public boolean hasCode() 
    {
        return hasCode;
    }
    public int getCode() 
    {
        return code_;
    }
    public boolean hasPriority() 
    {
        return hasPriority;
    }
    public int getPriority() 
    {
        return priority_;
    }
    public boolean hasWeight() 
    {
        return hasWeight;
    }
    public int getWeight() 
    {
        return weight_;
    }
    public boolean hasMetrics() 
    {
        return hasMetrics;
    }
    public Metrics2 getMetrics() 
    {
        return metrics_;
    }
    public boolean hasDuration() 
    {
        return hasDuration;
    }
    public long getDuration() 
    {
        return duration_;
    }
}
