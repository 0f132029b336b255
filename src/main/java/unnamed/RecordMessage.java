/*
 * Message with a nested position (field 1), repeated items (field 2), a nested style (field 3), an
 * int32 mode (field 4) and repeated int32 ids (field 5). RecordBuilder4 fills it by writing its
 * package-private fields. getSerializedSize caches the encoded length in memoizedSize, and writeTo
 * computes that length before emitting the fields in field-number order. isInitialized checks the
 * required flags and the nested messages' own initialization.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RecordMessage extends GeneratedMessageLite {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage(true);
    boolean hasPosition;
    GameSettings position;
    /**
     * Starts as the shared immutable empty list. The builder replaces it on the first add and
     * wraps it as unmodifiable at build.
     */
    List items = Collections.emptyList();
    boolean hasStyle;
    CardList style;
    boolean hasMode;
    int mode = 0;
    List ids = Collections.emptyList();
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    RecordMessage() {
        this.initFields();
    }

    private RecordMessage(boolean n) {
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder4 newBuilder() {
        return RecordBuilder4.create();
    }

    private final void initFields() {
        // Unset nested fields point at the default instances, so their getters return those
        // instances rather than null.
        this.position = GameSettings.getDefaultInstance();
        this.style = CardList.getDefaultInstance();
    }

    @Override
    public final int getSerializedSize() {
        int n2 = 0;
        int n3 = this.memoizedSize;
        if (n3 == -1) {
            n3 = 0;
            if (this.hasPosition()) {
                n3 += CodedOutputStream.computeMessageSize(1, this.getPosition());
            }
            for (GameState4 gameState4 : (List<GameState4>) this.getItemList()) {
                n3 += CodedOutputStream.computeMessageSize(2, gameState4);
            }
            if (this.hasStyle()) {
                n3 += CodedOutputStream.computeMessageSize(3, this.getStyle());
            }
            if (this.hasMode()) {
                n3 += CodedOutputStream.computeInt32Size(4, this.getMode());
            }
            // Ids are sized without tags first, and the tags are added below.
            for (Integer id : (List<Integer>) this.getIdList()) {
                n2 += CodedOutputStream.computeInt32SizeNoTag(id.intValue());
            }
            // one tag byte per id
            n3 = n3 + n2 + this.getIdList().size() * 1;
            this.memoizedSize = n3;
        }
        return n3;
    }

    public final GameState4 getItem(int n) {
        // List.get throws IndexOutOfBoundsException for any index outside 0 to getItemCount()-1.
        return (GameState4) this.items.get(n);
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any field is written.
        this.getSerializedSize();
        if (this.hasPosition()) {
            codedOutputStream.writeMessage(1, this.getPosition());
        }
        for (GameState4 gameState4 : (List<GameState4>) this.getItemList()) {
            codedOutputStream.writeMessage(2, gameState4);
        }
        if (this.hasStyle()) {
            codedOutputStream.writeMessage(3, this.getStyle());
        }
        if (this.hasMode()) {
            codedOutputStream.writeInt32(4, this.getMode());
        }
        for (Integer id : (List<Integer>) this.getIdList()) {
            codedOutputStream.writeInt32(5, id.intValue());
        }
    }

    public final boolean hasPosition() {
        return this.hasPosition;
    }

    public final GameSettings getPosition() {
        return this.position;
    }

    public final List getItemList() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final boolean hasStyle() {
        return this.hasStyle;
    }

    public final CardList getStyle() {
        return this.style;
    }

    public final boolean hasMode() {
        return this.hasMode;
    }

    public final int getMode() {
        return this.mode;
    }

    public final List getIdList() {
        return this.ids;
    }

    public final int getIdCount() {
        return this.ids.size();
    }

    public final boolean isInitialized() {
        // Position, style and mode must be set. Position and each item must also report
        // initialized, while style is only checked for presence.
        if (!this.hasPosition) {
            return false;
        }
        if (!this.hasStyle) {
            return false;
        }
        if (!this.hasMode) {
            return false;
        }
        if (!this.getPosition().isInitialized()) {
            return false;
        }
        for (GameState4 gameState4 : (List<GameState4>) this.getItemList()) {
            if (gameState4.isInitialized()) continue;
            return false;
        }
        return true;
    }
}
