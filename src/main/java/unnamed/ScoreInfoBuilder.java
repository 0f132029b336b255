/*
 * Builds ScoreInfo messages by mutating one private ScoreInfo and then handing it out. Values
 * arrive through setScore and setBonus, by copying another ScoreInfo with mergeFrom, or by parsing
 * protobuf tags in mergeFromStream. The duplicate, stream mergeFrom, copyInstance, copyWith and
 * clone overrides all route to copy or mergeFromStream. After build or buildPartial, info is null,
 * and a second build throws IllegalStateException.
 */
package unnamed;

final public class ScoreInfoBuilder extends BaseCommand {
    private ScoreInfoBuilder() {
    }

    /**
     * Becomes null once the message is handed out; every setter dereferences it.
     */
    private ScoreInfo info;

    static ScoreInfoBuilder create() {
        ScoreInfoBuilder scoreInfoBuilder = new ScoreInfoBuilder();
        scoreInfoBuilder.info = new ScoreInfo();
        return scoreInfoBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public ScoreInfoBuilder setScore(int value) {
        info.hasScore = true;
        info.score = value;
        return this;
    }

    public ScoreInfoBuilder mergeFrom(ScoreInfo scoreInfo) {
        // The default instance has no flags set, so the reference check returns at once. Otherwise
        // each flagged field overwrites the matching value here.
        if (scoreInfo == ScoreInfo.getDefaultInstance()) {
            return this;
        }
        if (scoreInfo.hasScore()) {
            setScore(scoreInfo.getScore());
        }

        if (scoreInfo.hasBonus()) {
            setBonus(scoreInfo.getBonus());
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

    public ScoreInfoBuilder setBonus(int value) {
        info.hasBonus = true;
        info.bonus = value;
        return this;
    }

    public ScoreInfoBuilder copy() {
        // A fresh builder receives only the fields flagged on this one.
        return create().mergeFrom(info);
    }

    public ScoreInfoBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        int tag;
        // A readTag result of 0 ends input. Tag 8 is field 1 (1 << 3 | 0) and tag 16 is field 2 (2
        // << 3 | 0), both varints. Other tags go to checkFlag, and a false result stops parsing
        // with the fields read so far.
        while ((tag = codedInputStream.readTag()) != 0) {
            switch (tag) {
                default:
                    if (!checkFlag(codedInputStream, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    setScore(codedInputStream.readInt32());
                    break;
                case 16:
                    setBonus(codedInputStream.readInt32());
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

    public ScoreInfo build() {
        // Throws unless both score and bonus were set; for example, setScore(3).build() fails. A
        // null info falls through to buildPartial.
        if (info != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) info);
        }
        return buildPartial();
    }

    public ScoreInfo buildPartial() {
        if (info == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Releasing the reference leaves the caller as the message's only holder.
            ScoreInfo scoreInfo = info;
            info = null;
            return scoreInfo;
        }
    }
}
