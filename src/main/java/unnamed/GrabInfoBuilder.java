/*
 * Builds GrabInfo messages by mutating one private GrabInfo and then handing it out. Values come
 * from setGrab, from mergeFrom with another GrabInfo, or from mergeFromStream parsing protobuf
 * tags. The duplicate, stream mergeFrom, copyInstance, copyWith and clone overrides all route to
 * copy or mergeFromStream. After build or buildPartial, info is null, and a second build throws
 * IllegalStateException.
 */
package unnamed;

final public class GrabInfoBuilder extends BaseCommand {
    private GrabInfoBuilder() {
    }

    /**
     * Becomes null once the message is handed out; setters and merges dereference it.
     */
    private GrabInfo info;

    static GrabInfoBuilder create() {
        GrabInfoBuilder grabInfoBuilder = new GrabInfoBuilder();
        grabInfoBuilder.info = new GrabInfo();
        return grabInfoBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public GrabInfoBuilder setGrab(int value) {
        info.hasGrab = true;
        info.grab = value;
        return this;
    }

    public GrabInfoBuilder mergeFrom(GrabInfo grabInfo) {
        // The default instance has no flag set, so the reference check returns at once with
        // nothing to copy.
        if (grabInfo == GrabInfo.getDefaultInstance()) {
            return this;
        }
        if (grabInfo.hasGrab()) {
            setGrab(grabInfo.getGrab());
        }
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public GrabInfoBuilder copy() {
        // A fresh builder receives only the flagged fields of the message under construction.
        return create().mergeFrom(info);
    }

    public GrabInfoBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        int tag;
        // A readTag result of 0 marks the end of input. Tag 8 is field 1 as a varint (1 << 3 | 0).
        // Any other tag is passed to checkFlag, and a false result ends parsing early.
        while ((tag = codedInputStream.readTag()) != 0) {
            switch (tag) {
                default:
                    if (!checkFlag(codedInputStream, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    setGrab(codedInputStream.readInt32());
                    break;
            }
        }
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isInitialized() {
        return info.isInitialized();
    }

    public GrabInfo build() {
        // An unset grab throws here, for example create().build(). A null info skips the check so
        // buildPartial can throw its own error.
        if (info != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) info);
        }
        return buildPartial();
    }

    public GrabInfo buildPartial() {
        if (info == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // The builder gives up its reference, so the caller alone holds the result.
            GrabInfo grabInfo = info;
            info = null;
            return grabInfo;
        }
    }
}
