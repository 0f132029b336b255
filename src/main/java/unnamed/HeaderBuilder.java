/*
 * Builds a Header2, and unlike the other builders here its build enforces isInitialized. build
 * throws an uninitialized-message exception when either field is missing. Otherwise it delegates
 * to buildPartial, which hands out the result and nulls the reference so the builder cannot be
 * reused.
 */
package unnamed;

public final class HeaderBuilder extends BaseCommand {

    private HeaderBuilder() {
    }

    private Header2 result;

    static HeaderBuilder newBuilder() {
        HeaderBuilder headerBuilder = new HeaderBuilder();
        headerBuilder.result = new Header2();
        return headerBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    /**
     * Parsing hook that delegates to the stream mergeFrom and returns this same builder.
     */
    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public HeaderBuilder setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = str;
        return this;
    }

    public HeaderBuilder setValue(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasValue = true;
        this.result.value = str;
        return this;
    }

    /**
     * Tag 10 is field 1 and tag 18 is field 2, both length-delimited, since a tag is (field << 3)
     * | type. A repeated field overwrites the earlier value.
     */
    public HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    setName(input.readString("UTF-8"));
                    continue;
                }

                case 18: {
                    setValue(input.readString("UTF-8"));
                    continue;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, (tag))) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public HeaderBuilder mergeFrom(Header2 other) {
        HeaderBuilder headerBuilder = this;
        // Merging the shared default instance is skipped; any other Header2 overlays only its set
        // fields.
        if (other == Header2.getDefaultInstance()) {
            return headerBuilder;
        }
        if (other.hasName()) {
            headerBuilder.setName(other.getName());
        }
        if (other.hasValue()) {
            headerBuilder.setValue(other.getValue());
        }
        return headerBuilder;
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public Header2 build() {
        // The null test lets a second call fall through to buildPartial's IllegalStateException
        // instead of failing inside isInitialized.
        if (this.result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    /**
     * Skips the completeness check, so a header missing name or value can still be produced here.
     */
    public Header2 buildPartial() {
        Header2 buildParsed;
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        buildParsed = this.result;
        this.result = null;
        return buildParsed;
    }

    /**
     * Must run before build, because a null result makes mergeFrom dereference null.
     */
    public HeaderBuilder copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
