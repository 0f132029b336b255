/*
 * Builds a CardList by appending values from other lists, from single addCards calls, or from wire
 * data in either packed or unpacked form. Appends go into the held message's list, which is
 * switched to an ArrayList on first use. build seals the list as unmodifiable and hands the
 * message over, which leaves the builder spent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class CardListBuilder extends BaseCommand {
    private CardList cardList;

    private CardListBuilder() {
    }

    static CardListBuilder create() {
        CardListBuilder cardListBuilder = new CardListBuilder();
        cardListBuilder.cardList = new CardList();
        return cardListBuilder;
    }

    @Override
    public Message2 duplicate() {
        return clone4();
    }

    public CardListBuilder clone4() {
        return create().mergeFrom(this.cardList);
    }

    @Override
    public Object clone() {
        return clone4();
    }

    public CardListBuilder mergeFrom(CardList cardList2) {
        // The default instance or an empty incoming list adds nothing. Otherwise the incoming
        // values are appended after the existing ones, so [1, 2] merged with [3] gives [1, 2, 3].
        if (cardList2 != CardList.getDefaultInstance() && !cardList2.cards.isEmpty()) {
            // Replaces the shared empty list with a mutable one before the first append, because
            // the shared list rejects additions.
            if (this.cardList.cards.isEmpty()) {
                this.cardList.cards = new ArrayList();
            }
            this.cardList.cards.addAll(cardList2.cards);
        }
        return this;
    }

    public CardList build() {
        if (this.cardList != null) {
            // Makes the built list read-only; the shared empty list is already immutable and is
            // left as it is.
            if (this.cardList.cards != Collections.EMPTY_LIST) {
                CardList cardList2 = this.cardList;
                cardList2.cards = Collections.unmodifiableList(cardList2.cards);
            }
            CardList cardList3 = this.cardList;
            // Clearing the reference makes the builder single-use; calling build again throws
            // IllegalStateException.
            this.cardList = null;
            return cardList3;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public CardListBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is a single unpacked value of field 1. Tag 10 is the same field packed as one
            // length-delimited run, so both encodings are accepted.
            if (readTag != 8) {
                if (readTag != 10) {
                    // unknown field: stop when it cannot be skipped
                    if (!checkFlag(codedInputStream, extensionRegistry, readTag)) {
                        return this;
                    }
                } else {
                    // packed encoding of the repeated field
                    int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                    while (codedInputStream.getBytesUntilLimit() > 0) {
                        addCards(codedInputStream.readInt32());
                    }
                    // Restores the enclosing limit so that reading continues with the next tag of
                    // the outer message.
                    codedInputStream.popLimit(pushLimit);
                }
            } else {
                addCards(codedInputStream.readInt32());
            }
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return clone4();
    }

    public CardListBuilder addCards(int i) {
        // The same lazy switch to an ArrayList as in mergeFrom, needed because the list starts out
        // immutable.
        if (this.cardList.cards.isEmpty()) {
            this.cardList.cards = new ArrayList();
        }
        this.cardList.cards.add(Integer.valueOf(i));
        return this;
    }
}
