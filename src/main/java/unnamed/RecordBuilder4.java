/*
 * Builds a RecordMessage holding a GameSettings position, a list of GameState4 items, a CardList
 * style, an int32 mode and a list of int32 ids. Setters write straight into the builder's message,
 * and the two nested messages can also be merged into the ones already present. Both lists start
 * as the shared empty list and are swapped for an ArrayList on the first add. parseFromStream
 * decodes wire tags into these setters, and mergeRecord and copy reuse them. buildPartialChecked
 * freezes both lists, hands the message out and drops the builder's reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class RecordBuilder4 extends BaseCommand {
    /**
     * Null once buildPartialChecked has returned it.
     */
    private RecordMessage result;

    private RecordBuilder4() {
    }

    static RecordBuilder4 create() {
        RecordBuilder4 recordBuilder4 = new RecordBuilder4();
        recordBuilder4.result = new RecordMessage();
        return recordBuilder4;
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

    public final RecordBuilder4 setMode(int n) {
        this.result.hasMode = true;
        this.result.mode = n;
        return this;
    }

    public final RecordBuilder4 setPosition(GameSettings gameSettings) {
        // Null is rejected, so this setter never marks a null position as present.
        if (gameSettings == null) {
            throw new NullPointerException();
        }
        this.result.hasPosition = true;
        this.result.position = gameSettings;
        return this;
    }

    public final RecordBuilder4 setStyle(CardList cardList) {
        if (cardList == null) {
            throw new NullPointerException();
        }
        this.result.hasStyle = true;
        this.result.style = cardList;
        return this;
    }

    public final RecordBuilder4 addItem(GameState4 gameState4) {
        if (gameState4 == null) {
            throw new NullPointerException();
        }
        // The list starts as Collections.emptyList(), which cannot be added to, so the first add
        // swaps in an ArrayList.
        if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList();
        }
        this.result.items.add(gameState4);
        return this;
    }

    public final RecordBuilder4 mergeRecord(RecordMessage recordMessage) {
        // Merging the default instance changes nothing. Otherwise position and style are merged,
        // mode is overwritten, and items and ids are appended after those already present: ids
        // [1,2] merged with [3] give [1,2,3].
        if (recordMessage != RecordMessage.getDefaultInstance()) {
            if (recordMessage.hasPosition()) {
                this.mergePosition(recordMessage.getPosition());
            }
            if (!recordMessage.items.isEmpty()) {
                if (this.result.items.isEmpty()) {
                    this.result.items = new ArrayList();
                }
                this.result.items.addAll(recordMessage.items);
            }
            if (recordMessage.hasStyle()) {
                this.mergeStyle(recordMessage.getStyle());
            }
            if (recordMessage.hasMode()) {
                this.setMode(recordMessage.getMode());
            }
            if (!recordMessage.ids.isEmpty()) {
                if (this.result.ids.isEmpty()) {
                    this.result.ids = new ArrayList();
                }
                this.result.ids.addAll(recordMessage.ids);
            }
        }
        return this;
    }

    public final RecordBuilder4 addId(int n) {
        if (this.result.ids.isEmpty()) {
            this.result.ids = new ArrayList();
        }
        this.result.ids.add(Integer.valueOf(n));
        return this;
    }

    public final RecordBuilder4 mergePosition(GameSettings gameSettings) {
        // An existing non-default position is combined with the incoming one through a
        // GameSettings builder. Otherwise the incoming message is stored as it is.
        if (this.result.hasPosition() && this.result.position != GameSettings.getDefaultInstance()) {
            this.result.position = GameSettings.newBuilder(this.result.position).mergeFrom(gameSettings).build();
        } else {
            this.result.position = gameSettings;
        }
        this.result.hasPosition = true;
        return this;
    }

    public final RecordBuilder4 mergeStyle(CardList cardList) {
        // Applies the same rule as mergePosition to the CardList style.
        if (this.result.hasStyle() && this.result.style != CardList.getDefaultInstance()) {
            this.result.style = CardList.newBuilder(this.result.style).mergeFrom(cardList).build();
        } else {
            this.result.style = cardList;
        }
        this.result.hasStyle = true;
        return this;
    }

    public final RecordBuilder4 copy() {
        // Returns a new builder filled by mergeRecord, so the copy gets its own lists holding the
        // same element objects.
        return RecordBuilder4.create().mergeRecord(this.result);
    }

    public final RecordBuilder4 parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int n = codedInputStream.readTag();
            // Tags are the field number times 8 plus the wire type. 10, 18 and 26 are
            // length-delimited fields 1 to 3. 32 is field 4 and 40 is field 5, both varint. 42 is
            // field 5 packed, and 0 ends the input.
            switch (n) {
                case 0:
                    break;
                case 10: {
                    GameSettingsBuilder gameSettingsBuilder = GameSettings.newBuilder();
                    // Seeding the builder with the current position makes a repeated field 1 merge
                    // into it rather than replace it.
                    if (this.hasPosition()) {
                        gameSettingsBuilder.mergeFrom(this.getPosition());
                    }
                    codedInputStream.readMessage(gameSettingsBuilder, extensionRegistry);
                    this.setPosition(gameSettingsBuilder.build());
                    continue;
                }
                case 18: {
                    // Each occurrence of field 2 appends a new item; nothing is merged.
                    GameStateBuilder2 gameStateBuilder2 = GameState4.newBuilder();
                    codedInputStream.readMessage(gameStateBuilder2, extensionRegistry);
                    this.addItem(gameStateBuilder2.build());
                    continue;
                }
                case 26: {
                    CardListBuilder cardListBuilder = CardList.newBuilder();
                    if (this.hasStyle()) {
                        cardListBuilder.mergeFrom(this.getStyle());
                    }
                    codedInputStream.readMessage(cardListBuilder, extensionRegistry);
                    this.setStyle(cardListBuilder.build());
                    continue;
                }
                case 32: {
                    this.setMode(codedInputStream.readInt32());
                    continue;
                }
                case 40: {
                    this.addId(codedInputStream.readInt32());
                    continue;
                }
                case 42: {
                    // packed ids
                    int n2 = codedInputStream.readRawVarint32();
                    int n3 = codedInputStream.pushLimit(n2);
                    while (codedInputStream.getBytesUntilLimit() > 0) {
                        this.addId(codedInputStream.readInt32());
                    }
                    codedInputStream.popLimit(n3);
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

    public final boolean isInitialized() {
        return this.result.isInitialized();
    }

    public final RecordMessage build() {
        if (this.result != null && !this.isInitialized()) {
            // Checks the required fields and nested items through RecordMessage.isInitialized. The
            // check is skipped when the builder was already built, so the IllegalStateException
            // below is thrown instead.
            throw newUninitializedMessageException((MessageLite) this.result);
        }
        return this.buildPartialChecked();
    }

    public final RecordMessage buildPartialChecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The shared empty list is left as it is. Any other list is wrapped, so the built
        // message's lists cannot be modified through its getters.
        if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
        }
        if (this.result.ids != Collections.EMPTY_LIST) {
            this.result.ids = Collections.unmodifiableList(this.result.ids);
        }
        RecordMessage recordMessage = this.result;
        this.result = null;
        return recordMessage;
    }

    /**
     * These accessors read the message under construction; parseFromStream uses them to merge
     * repeated nested fields.
     */
    public final boolean hasPosition() {
        return this.result.hasPosition();
    }

    public final GameSettings getPosition() {
        return this.result.getPosition();
    }

    public final boolean hasStyle() {
        return this.result.hasStyle();
    }

    public final CardList getStyle() {
        return this.result.getStyle();
    }
}
