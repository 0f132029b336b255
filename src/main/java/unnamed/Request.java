/*
 * Holds a name, an int count and a nested Target, each with a has-flag set by RequestBuilder.
 * initFields seeds target with the Target default instance, so getTarget returns that instance
 * rather than null until a real target is set. isInitialized requires all three flags and an
 * initialised Target. writeTo emits fields 1 to 3 after getSerializedSize caches the total.
 */
package unnamed;

import java.io.IOException;

public final class Request extends GeneratedMessageLite {

    /**
     * Used only for the default instance; the static block runs initFields on it, which sets its
     * target.
     */
    private Request(boolean z) {
    }

    Request() {
        initFields();
    }

    private static final Request DEFAULT_INSTANCE = new Request(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder newBuilder() {
        return RequestBuilder.newBuilder();
    }

    boolean hasName;
    String name = "";

    boolean hasCount;
    int count = 0;

    boolean hasTarget;
    Target target;

    /**
     * Seeds target with the shared default so that getTarget works even when hasTarget is false.
     */
    private void initFields() {
        this.target = Target.getDefaultInstance();
    }

    public final boolean isInitialized() {
        Request request = this;
        boolean z = request.hasName;
        // The nested Target is checked only after all three flags pass, so a Target missing name,
        // label or count makes the whole request uninitialised.
        if (z && request.hasCount && request.hasTarget) {
            return getTarget().isInitialized();
        }
        return false;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Request request = this;
        // Fills memoizedSize before writing; the result is discarded.
        getSerializedSize();
        if (request.hasName()) {
            output.writeStringWithCharset(1, getName(), "UTF-8");
        }
        if (request.hasCount()) {
            output.writeInt32(2, getCount());
        }
        if (request.hasTarget()) {
            output.writeMessage(3, getTarget());
        }
    }

    /**
     * -1 means not yet computed; once set, the size is never recalculated.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Request request = this;
        int i = request.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (request.hasName()) {
            size = CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8") + 0;
        }
        if (request.hasCount()) {
            size += CodedOutputStream.computeInt32Size(2, getCount());
        }
        if (request.hasTarget()) {
            size += CodedOutputStream.computeMessageSize(3, getTarget());
        }
        request.memoizedSize = size;
        return size;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasTarget() {
        return this.hasTarget;
    }

    public Target getTarget() {
        return this.target;
    }
}
