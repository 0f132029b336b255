/*
 * Holds a name and a value string, each with a has-flag that HeaderBuilder sets. isInitialized
 * requires both flags. writeTo emits them as fields 1 and 2 after getSerializedSize has computed
 * and cached the byte size. A shared default instance stands for the empty header.
 */
package unnamed;

import java.io.IOException;

public final class Header2 extends GeneratedMessageLite {

    /**
     * Used only for the default instance, whose initFields call the static block makes after
     * Bootstrap.init.
     */
    private Header2(boolean z) {
    }

    Header2() {
        initFields();
    }

    private static final Header2 DEFAULT_INSTANCE = new Header2(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Header2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HeaderBuilder newBuilder() {
        return HeaderBuilder.newBuilder();
    }

    boolean hasName;
    String name = "";

    boolean hasValue;
    String value = "";

    private void initFields() {
    }

    public final boolean isInitialized() {
        Header2 header = this;
        // Both flags must be set. Empty strings still count, because only the flags are tested.
        return header.hasName && header.hasValue;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Header2 header = this;
        // Fills memoizedSize ahead of writing; the value itself is unused here.
        getSerializedSize();
        if (header.hasName()) {
            output.writeStringWithCharset(1, getName(), "UTF-8");
        }
        if (header.hasValue()) {
            output.writeStringWithCharset(2, getValue(), "UTF-8");
        }
    }

    /**
     * -1 means not yet computed. After the first call the size is never recalculated.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Header2 header = this;
        int i = header.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (header.hasName()) {
            size = CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8") + 0;
        }
        if (header.hasValue()) {
            size += CodedOutputStream.computeStringSizeWithCharset(2, getValue(), "UTF-8");
        }
        header.memoizedSize = size;
        return size;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasValue() {
        return this.hasValue;
    }

    public String getValue() {
        return this.value;
    }
}
