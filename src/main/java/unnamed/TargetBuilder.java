/*
 * Fills a Target through setters, stream parsing or merging from another Target, then releases it
 * once from build. build checks only that it has not already been called, not that required fields
 * are present. Once built, the builder's result is null and further calls on it throw
 * NullPointerException. Target.toBuilder and RequestBuilder rely on mergeFrom(Target) to overlay
 * one target on another.
 */
package unnamed;

public final class TargetBuilder extends BaseCommand {

    private TargetBuilder() {
    }

    private Target result;

    static TargetBuilder newBuilder() {
        TargetBuilder targetBuilder = new TargetBuilder();
        targetBuilder.result = new Target();
        return targetBuilder;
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

    public TargetBuilder setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = str;
        return this;
    }

    public TargetBuilder setLabel(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasLabel = true;
        this.result.label = str;
        return this;
    }

    public TargetBuilder setCount(int i) {
        this.result.hasCount = true;
        this.result.count = i;
        return this;
    }

    /**
     * Sets level together with the hasActive flag, which is what makes writeTo and mergeFrom
     * include it.
     */
    public TargetBuilder setLevel(int i) {
        this.result.hasActive = true;
        this.result.level = i;
        return this;
    }

    /**
     * Tags are (field << 3) | type: 10 and 18 are fields 1 and 2 length-delimited, while 24 and 32
     * are fields 3 and 4 as varints. A later value for the same field overwrites an earlier one.
     * Tag 0 stops parsing, and so does an unmatched tag when checkFlag returns false.
     */
    public TargetBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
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
                    setLabel(input.readString("UTF-8"));
                    continue;
                }

                case 24: {
                    setCount(input.readInt32());
                    continue;
                }

                case 32: {
                    setLevel(input.readInt32());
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

    public TargetBuilder mergeFrom(Target target) {
        TargetBuilder targetBuilder = this;
        // The default instance is skipped by identity. For other targets, only fields with their
        // flags set overwrite this builder's values, which gives mergeTarget its overlay
        // behaviour.
        if (target == Target.getDefaultInstance()) {
            return targetBuilder;
        }
        if (target.hasName()) {
            targetBuilder.setName(target.getName());
        }
        if (target.hasLabel()) {
            targetBuilder.setLabel(target.getLabel());
        }
        if (target.hasCount()) {
            targetBuilder.setCount(target.getCount());
        }
        if (target.hasActive()) {
            targetBuilder.setLevel(target.getLevel());
        }
        return targetBuilder;
    }

    /**
     * Hands out the builder's own Target and clears the reference, so the builder cannot alter it
     * afterwards.
     */
    public Target build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Target target = this.result;
        this.result = null;
        return target;
    }

    /**
     * Copies the set fields into a new builder; it needs result, so call it before build.
     */
    public TargetBuilder copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
