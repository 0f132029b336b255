/*
 * Holds a repeated int32 field, number 1, as a list of boxed Integers. The list starts as the
 * shared empty list, and CardListBuilder swaps it for a mutable one. writeTo writes each element
 * with its own tag, and getSerializedSize computes and caches the size of that same unpacked
 * layout. Reads go by index or through the whole list.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CardList extends GeneratedMessageLite {
    private static final CardList DEFAULT_INSTANCE;
    /**
     * This stays the shared immutable empty list until a builder replaces it, and build then wraps
     * it as read-only.
     */
    List cards = Collections.emptyList();
    private int memoizedSerializedSize = -1;

    private CardList(boolean z) {
    }

    CardList() {
        initFields();
    }

    public static CardList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardListBuilder newBuilder() {
        return CardListBuilder.create();
    }

    public static CardListBuilder newBuilder(CardList cardList) {
        return newBuilder().mergeFrom(cardList);
    }

    private void initFields() {
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        Iterator it2 = getCardsList().iterator();
        while (it2.hasNext()) {
            codedOutputStream.writeInt32(1, ((Integer) it2.next()).intValue());
        }
    }

    @Override
    public int getSerializedSize() {
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        Iterator it = getCardsList().iterator();
        int i3 = 0;
        while (it.hasNext()) {
            i3 += CodedOutputStream.computeInt32SizeNoTag(((Integer) it.next()).intValue());
        }
        int i4 = 0 + i3;
        // one tag byte per element
        int size = i4 + (getCardsList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    public int getCardsCount() {
        return this.cards.size();
    }

    public List getCardsList() {
        return this.cards;
    }

    public int getCards(int i) {
        return ((Integer) this.cards.get(i)).intValue();
    }

    static {
        DEFAULT_INSTANCE = new CardList(true);
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
}
