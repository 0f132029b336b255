/*
 * Holds a message with required title, count, label and limit fields, each with a presence flag,
 * plus a repeated string field tags that has no flag. getSerializedSize and writeTo handle fields
 * in number order 1 to 5, so the tags fall between title and count. The size is computed once and
 * cached. isInitialized checks only the four flags, so any number of tags, including none, is
 * valid.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Tag2 extends GeneratedMessageLite {
    Tag2() {
        initFields();
    }

    private Tag2(boolean noInit) {
    }

    public static Tag2 getDefaultInstance() {
        return defaultInstance;
    }

    public static TagBuilder newBuilder() {
        return TagBuilder.create();
    }

    private void initFields() {
    }

    boolean hasTitle;
    String title = "";

    /**
     * Starts as the immutable shared empty list; TagBuilder replaces it with an ArrayList on first
     * add and wraps it unmodifiable on build.
     */
    List tags = Collections.emptyList();

    boolean hasCount;
    int count = 0;

    boolean hasLabel;
    String label = "";

    boolean hasLimit;
    int limit = 0;

    private int memoizedSerializedSize = -1;

    private static final Tag2 defaultInstance = new Tag2(true);

    static {
        Bootstrap.init();
        defaultInstance.initFields();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasTitle()) {
            size += CodedOutputStream.computeStringSizeWithCharset(1, getTitle(), "UTF-8");
        }
        {
            // Strings are sized without tags here and the tags are added below in one step.
            int dataSize = 0;
            for (String element : (List<String>) getTagsList()) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTagWithCharset(element, "UTF-8");
            }
            size += dataSize;
            // Tag 18 (field 2, length-delimited) fits in one varint byte, so each element adds
            // exactly 1: three tags add 3 bytes on top of dataSize.
            size += 1 * getTagsList().size();
        }
        if (hasCount()) {
            size += CodedOutputStream.computeInt32Size(3, getCount());
        }
        if (hasLabel()) {
            size += CodedOutputStream.computeStringSizeWithCharset(4, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            size += CodedOutputStream.computeInt32Size(5, getLimit());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; the value itself is ignored.
        getSerializedSize();
        if (hasTitle()) {
            output.writeStringWithCharset(1, getTitle(), "UTF-8");
        }
        // Each tag is written as its own field 2 record in list order, matching the per-element
        // count used in the size.
        for (String element : (List<String>) getTagsList()) {
            output.writeStringWithCharset(2, element, "UTF-8");
        }
        if (hasCount()) {
            output.writeInt32(3, getCount());
        }
        if (hasLabel()) {
            output.writeStringWithCharset(4, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            output.writeInt32(5, getLimit());
        }
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public String getTitle() {
        return title;
    }

    public List getTagsList() {
        return tags;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * tags is not checked, since a repeated field has no presence to require.
     */
    public final boolean isInitialized() {
        if (!hasTitle) return false;
        if (!hasCount) return false;
        if (!hasLabel) return false;
        if (!hasLimit) return false;
        return true;
    }
}
