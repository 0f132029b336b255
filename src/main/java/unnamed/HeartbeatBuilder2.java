/*
 * Assembles a Heartbeat2 from setFlag, from another message, or from wire data. Field 1 is the
 * only field recognised. build returns the message only once the flag is set, and after build or
 * buildPartial2 the builder holds null and is spent. Copies merge the current message into a fresh
 * builder.
 */
package unnamed;

public final class HeartbeatBuilder2 extends BaseCommand {
    /**
     * The message being filled in; it becomes null once handed over, after which setFlag throws
     * NullPointerException.
     */
    private Heartbeat2 heartbeat;

    private HeartbeatBuilder2() {
    }

    static HeartbeatBuilder2 create() {
        HeartbeatBuilder2 heartbeatBuilder2 = new HeartbeatBuilder2();
        heartbeatBuilder2.heartbeat = new Heartbeat2();
        return heartbeatBuilder2;
    }

    public boolean isInitialized() {
        return this.heartbeat.isInitialized();
    }

    @Override
    public Message2 duplicate() {
        return clone5();
    }

    public HeartbeatBuilder2 clone5() {
        return create().mergeFrom(this.heartbeat);
    }

    @Override
    public Object clone() {
        return clone5();
    }

    public HeartbeatBuilder2 mergeFrom(Heartbeat2 heartbeat2) {
        // Copies the value only when the source has it set, and skips the shared default instance.
        if (heartbeat2 != Heartbeat2.getDefaultInstance() && heartbeat2.hasFlag()) {
            setFlag(heartbeat2.getFlag());
        }
        return this;
    }

    public Heartbeat2 build() {
        // A null message is passed to buildPartial2 so a repeated build reports the already-built
        // error.
        if (this.heartbeat == null || isInitialized()) {
            return buildPartial2();
        }
        throw newUninitializedMessageException((MessageLite) this.heartbeat);
    }

    public Heartbeat2 buildPartial2() {
        if (this.heartbeat == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Heartbeat2 heartbeat2 = this.heartbeat;
        // Clearing the reference makes the builder single-use and keeps the returned message from
        // being changed later.
        this.heartbeat = null;
        return heartbeat2;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public HeartbeatBuilder2 mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and 0 ends the input.
            if (readTag != 8) {
                // unknown field: stop when it cannot be skipped
                if (!checkFlag(codedInputStream, extensionRegistry, readTag)) {
                    return this;
                }
            } else {
                setFlag(codedInputStream.readInt32());
            }
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return clone5();
    }

    public HeartbeatBuilder2 setFlag(int i) {
        Heartbeat2 heartbeat2 = this.heartbeat;
        heartbeat2.hasFlag = true;
        heartbeat2.flag = i;
        return this;
    }
}
