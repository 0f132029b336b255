/*
 * Fills a Request, merging the nested Target instead of replacing it wherever one is already
 * present. Stream parsing, mergeFrom(Request) and mergeTarget each build a new Target from the old
 * fields plus the incoming ones. build checks isInitialized and then uses buildPartial, which
 * hands out the result and nulls it. After that, every setter and getter on the builder throws
 * NullPointerException.
 */
package unnamed;

public final class RequestBuilder extends BaseCommand {

    private RequestBuilder() {
    }

    private Request result;

    static RequestBuilder newBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.result = new Request();
        return requestBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public RequestBuilder setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = str;
        return this;
    }

    public RequestBuilder setCount(int i) {
        this.result.hasCount = true;
        this.result.count = i;
        return this;
    }

    /**
     * Replaces the target outright, with no merging, unlike mergeTarget.
     */
    public RequestBuilder setTarget(Target target) {
        if (target == null) {
            throw new NullPointerException();
        }
        this.result.hasTarget = true;
        this.result.target = target;
        return this;
    }

    /**
     * Merges only when a non-default target is already set. For example, an existing target with
     * name "a" and count 3, merged with one holding only label "b", becomes name "a", label "b",
     * count 3. Otherwise value is stored as is.
     */
    public RequestBuilder mergeTarget(Target value) {
        Request request = this.result;
        if (request.hasTarget() && request.target != Target.getDefaultInstance()) {
            // Builds a new Target from the old one overlaid with value, so the Target previously
            // held is not modified.
            request.target = Target.toBuilder(request.target).mergeFrom(value).build();
        } else {
            request.target = value;
        }
        request.hasTarget = true;
        return this;
    }

    /**
     * Tags follow (field << 3) | type: 10 is field 1 length-delimited, 16 is field 2 varint, and
     * 26 is field 3 length-delimited. Tag 0 ends parsing, and an unmatched tag ends it when
     * checkFlag returns false.
     */
    public RequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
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

                case 16: {
                    setCount(input.readInt32());
                    continue;
                }
                case 26: {
                    TargetBuilder subBuilder = Target.newBuilder();
                    // Seeding the sub-builder with the current target makes a repeated field 3
                    // merge into it rather than discard it.
                    if (hasTarget()) {
                        subBuilder.mergeFrom(getTarget());
                    }
                    input.readMessage(subBuilder,
                            extensionRegistry);
                    setTarget(subBuilder.build());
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

    public RequestBuilder mergeFrom(Request other) {
        RequestBuilder requestBuilder = this;
        if (other == Request.getDefaultInstance()) {
            return requestBuilder;
        }
        if (other.hasName()) {
            requestBuilder.setName(other.getName());
        }
        if (other.hasCount()) {
            requestBuilder.setCount(other.getCount());
        }
        // Goes through mergeTarget, so a target already in this builder keeps fields the other
        // request leaves unset.
        if (other.hasTarget()) {
            requestBuilder.mergeTarget(other.getTarget());
        }
        return requestBuilder;
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public Request build() {
        // The null test lets a second build reach buildPartial's IllegalStateException.
        if (this.result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    /**
     * Returns the request without the isInitialized check, so incomplete requests can be obtained
     * here.
     */
    public Request buildPartial() {
        Request buildParsed;
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        buildParsed = this.result;
        this.result = null;
        return buildParsed;
    }

    /**
     * These read the result directly and are used by the stream mergeFrom to seed the Target
     * sub-builder.
     */
    public boolean hasTarget() {
        return this.result.hasTarget();
    }

    public Target getTarget() {
        return this.result.getTarget();
    }

    public RequestBuilder copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
