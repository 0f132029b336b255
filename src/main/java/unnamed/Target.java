/*
 * Holds name and label strings and count and level ints, each with a has-flag set by
 * TargetBuilder; the flag for level is hasActive. isInitialized requires name, label and count but
 * not level, so level is optional. writeTo emits the fields as 1 to 4 after getSerializedSize
 * caches the total. toBuilder produces a builder pre-filled from an existing target, which
 * RequestBuilder uses when merging.
 */
package unnamed;

import java.io.IOException;

public final class Target extends GeneratedMessageLite {

    /**
     * Used only for the default instance; the static block calls initFields on it after
     * Bootstrap.init.
     */
    private Target(boolean z) {
    }

    Target() {
        initFields();
    }

    private static final Target DEFAULT_INSTANCE = new Target(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Target getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TargetBuilder newBuilder() {
        return TargetBuilder.newBuilder();
    }

    boolean hasName;
    String name = "";

    boolean hasLabel;
    String label = "";

    boolean hasCount;
    int count = 0;

    /**
     * hasActive records whether level was set. Level defaults to 0 and is written only when this
     * flag is true.
     */
    boolean hasActive;
    int level = 0;

    private void initFields() {
    }

    public final boolean isInitialized() {
        Target target = this;
        // Ignores hasActive, so a target without a level still counts as complete.
        return target.hasName && target.hasLabel && target.hasCount;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Target target = this;

        // Fills memoizedSize ahead of writing; the returned value is discarded.
        getSerializedSize();
        if (target.hasName()) {
            output.writeStringWithCharset(1, getName(), "UTF-8");
        }
        if (target.hasLabel()) {
            output.writeStringWithCharset(2, getLabel(), "UTF-8");
        }
        if (target.hasCount()) {
            output.writeInt32(3, getCount());
        }
        if (target.hasActive()) {
            output.writeInt32(4, getLevel());
        }
    }

    /**
     * -1 means not yet computed; after the first call the size is fixed.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Target target = this;
        int i = target.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (target.hasName()) {
            size = CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8") + 0;
        }
        if (target.hasLabel()) {
            size += CodedOutputStream.computeStringSizeWithCharset(2, getLabel(), "UTF-8");
        }
        if (target.hasCount()) {
            size += CodedOutputStream.computeInt32Size(3, getCount());
        }
        if (target.hasActive()) {
            size += CodedOutputStream.computeInt32Size(4, getLevel());
        }
        target.memoizedSize = size;
        return size;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasActive() {
        return this.hasActive;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Copies the set fields of target into a fresh builder. Passing the default instance yields an
     * empty builder.
     */
    public static TargetBuilder toBuilder(Target target) {
        return newBuilder().mergeFrom(target);
    }
}
