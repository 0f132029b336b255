/*
 * Builds a Settings3. create pairs the builder with an empty message, and setters and
 * parseFromStream write straight into it. build checks that all five fields are present before
 * handing the message over once. The nested color is either replaced by setColor or merged by
 * mergeColor into an existing non-default one. duplicate, clone and copyInstance go to copy, and
 * mergeFrom and copyWith go to parseFromStream.
 */
package unnamed;

public final class SettingsBuilder2 extends BaseCommand {
    /**
     * Null after build.
     */
    private Settings3 result;

    private SettingsBuilder2() {
    }

    static SettingsBuilder2 create() {
        SettingsBuilder2 settingsBuilder2 = new SettingsBuilder2();
        settingsBuilder2.result = new Settings3();
        return settingsBuilder2;
    }

    @Override
    public Message2 duplicate() {
        return this.copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return this.parseFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return this.copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return this.parseFromStream(codedInputStream, extensionRegistry);
    }

    public final SettingsBuilder2 setWidth(int n) {
        this.result.hasWidth = true;
        this.result.width = n;
        return this;
    }

    public final SettingsBuilder2 setColor(PackedIntegers packedIntegers) {
        // Null is refused, so this setter never marks a null color as present.
        if (packedIntegers == null) {
            throw new NullPointerException();
        }
        // hasWeight is the presence flag for color.
        this.result.hasWeight = true;
        this.result.color = packedIntegers;
        return this;
    }

    public final SettingsBuilder2 mergeSettings(Settings3 settings3) {
        // The default instance contributes nothing. Otherwise each present field is copied, with
        // color merged rather than replaced.
        if (settings3 != Settings3.getDefaultInstance()) {
            if (settings3.hasWidth()) {
                this.setWidth(settings3.getWidth());
            }
            if (settings3.hasHeight()) {
                this.setHeight(settings3.getHeight());
            }
            if (settings3.hasDepth()) {
                this.setDepth(settings3.getDepth());
            }
            if (settings3.hasWeight()) {
                this.mergeColor(settings3.getColor());
            }
            if (settings3.hasLabel()) {
                this.setWeight(settings3.getWeight());
            }
        }
        return this;
    }

    public final SettingsBuilder2 setHeight(int n) {
        this.result.hasHeight = true;
        this.result.height = n;
        return this;
    }

    public final SettingsBuilder2 mergeColor(PackedIntegers packedIntegers) {
        // When a non-default color is already present, the two are combined through a
        // PackedIntegers builder using buildPartial, so no initialization check runs. Otherwise
        // the incoming color is stored directly.
        if (this.result.hasWeight() && this.result.color != PackedIntegers.getDefaultInstance()) {
            this.result.color = PackedIntegers.newBuilderFrom(this.result.color).mergeFrom(packedIntegers).buildPartial();
        } else {
            this.result.color = packedIntegers;
        }
        this.result.hasWeight = true;
        return this;
    }

    /**
     * Reports whether color is present by reading hasWeight on the message.
     */
    public final boolean hasColor() {
        return this.result.hasWeight();
    }

    public final PackedIntegers getColor() {
        return this.result.getColor();
    }

    public final SettingsBuilder2 copy() {
        // Returns a new builder with the current fields merged in. Because the new builder has no
        // color yet, the copy refers to the same PackedIntegers object.
        return SettingsBuilder2.create().mergeSettings(this.result);
    }

    public final SettingsBuilder2 setDepth(int n) {
        this.result.hasDepth = true;
        this.result.depth = n;
        return this;
    }

    public final SettingsBuilder2 parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int n = codedInputStream.readTag();
            // Tags are the field number times 8 plus the wire type. 8, 16 and 24 are fields 1 to 3
            // and 40 is field 5, all varint. 34 is field 4, length-delimited, and 0 ends the
            // input.
            switch (n) {
                case 0:
                    break;
                case 8: {
                    this.setWidth(codedInputStream.readInt32());
                    continue;
                }
                case 16: {
                    this.setHeight(codedInputStream.readInt32());
                    continue;
                }
                case 24: {
                    this.setDepth(codedInputStream.readInt32());
                    continue;
                }
                case 34: {
                    PackedIntegersBuilder packedIntegersBuilder = PackedIntegers.newBuilder();
                    // Starting from the existing color makes a repeated field 4 merge into it
                    // instead of replacing it.
                    if (this.hasColor()) {
                        packedIntegersBuilder.mergeFrom(this.getColor());
                    }
                    codedInputStream.readMessage(packedIntegersBuilder, extensionRegistry);
                    this.setColor(packedIntegersBuilder.buildPartial());
                    continue;
                }
                case 40: {
                    this.setWeight(codedInputStream.readInt32());
                    continue;
                }
                default:
                    // unknown field: stop when it cannot be skipped
                    if (!this.checkFlag(codedInputStream, extensionRegistry, n)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public final SettingsBuilder2 setWeight(int n) {
        // Sets hasLabel, the flag that guards weight.
        this.result.hasLabel = true;
        this.result.weight = n;
        return this;
    }

    public final boolean isInitialized() {
        return this.result.isInitialized();
    }

    public final Settings3 build() {
        // Fails unless width, height, depth, color and weight are all marked present. A builder
        // that was already built skips this check and hits the IllegalStateException.
        if (this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException((MessageLite) this.result);
        }
        return this.buildPartialChecked();
    }

    public final Settings3 buildPartialChecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Settings3 settings3 = this.result;
        // Handing off the message and clearing the field means this builder cannot alter the
        // message after build.
        this.result = null;
        return settings3;
    }
}
