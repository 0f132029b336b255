package unnamed;

import java.io.IOException;

/**
 * One player of StartGame (Settings2 field 7): username (1), seat number (2), nickname (3), card
 * count (4), rank (5), seat (6), wins (7), draws (8), losses (9), vip (10), alias (11), network type
 * (12), points (13), completed (14) and all (15) task counts. Numbers chosen here; the stand-in
 * server uses the same.
 */
public final class Item extends GeneratedMessageLite {

  /**
   * Package-private. Other code gets instances through ItemBuilder.create() and builds them there.
   */
  Item() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Item(boolean noInit) {
  }

  /**
   * Built without initFields. The static block below runs it once the schema is set up.
   */
  private static final Item defaultInstance = new Item(true);

  public static Item getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * The has-flag alone decides whether a field is sized and written. setSeatNo(0) still writes
   * field 2, as 2 bytes: tag 16 and value 0.
   */
  boolean hasUsername;
  String username = "";

  public String getUsername() {
    return username;
  }

  boolean hasSeatNo;
  int seatNo = 0;

  public int getSeatNo() {
    return seatNo;
  }

  boolean hasNickname;
  String nickname = "";

  public String getNickname() {
    return nickname;
  }

  boolean hasCardCount;
  int cardCount = 0;

  public int getCardCount() {
    return cardCount;
  }

  boolean hasRank;
  int rank = 0;

  public int getRank() {
    return rank;
  }

  boolean hasSeat;
  int seat = 0;

  public int getSeat() {
    return seat;
  }

  boolean hasWinCount;
  int winCount = 0;

  public int getWinCount() {
    return winCount;
  }

  boolean hasDrawCount;
  int drawCount = 0;

  public int getDrawCount() {
    return drawCount;
  }

  boolean hasLossCount;
  int lossCount = 0;

  public int getLossCount() {
    return lossCount;
  }

  boolean hasVip;
  int vip = 0;

  public int getVip() {
    return vip;
  }

  boolean hasAlias;
  String alias = "";

  public String getAlias() {
    return alias;
  }

  boolean hasNetworkType;
  int networkType = 0;

  public int getNetworkType() {
    return networkType;
  }

  boolean hasPoints;
  int points = 0;

  public int getPoints() {
    return points;
  }

  boolean hasCompleteCount;
  int completeCount = 0;

  public int getCompleteCount() {
    return completeCount;
  }

  boolean hasAllCount;
  int allCount = 0;

  public int getAllCount() {
    return allCount;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true, so build() never throws for an Item.
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 means not yet computed. Never reset, so the message must not change once sized.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    // Returns the cached size. A setter called after the first call is not reflected in it.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasUsername) {
      // Tag byte plus length varint plus UTF-8 bytes. "abc" costs 1 + 1 + 3 = 5.
      size += CodedOutputStream.computeStringSize(1, username);
    }
    if (hasSeatNo) {
      // An int32 field is a varint. 3 costs 2 bytes with its tag, while a negative value is
      // sign-extended to 10 value bytes.
      size += CodedOutputStream.computeInt32Size(2, seatNo);
    }
    if (hasNickname) {
      size += CodedOutputStream.computeStringSize(3, nickname);
    }
    if (hasCardCount) {
      size += CodedOutputStream.computeInt32Size(4, cardCount);
    }
    if (hasRank) {
      size += CodedOutputStream.computeInt32Size(5, rank);
    }
    if (hasSeat) {
      size += CodedOutputStream.computeInt32Size(6, seat);
    }
    if (hasWinCount) {
      size += CodedOutputStream.computeInt32Size(7, winCount);
    }
    if (hasDrawCount) {
      size += CodedOutputStream.computeInt32Size(8, drawCount);
    }
    if (hasLossCount) {
      size += CodedOutputStream.computeInt32Size(9, lossCount);
    }
    if (hasVip) {
      size += CodedOutputStream.computeInt32Size(10, vip);
    }
    if (hasAlias) {
      size += CodedOutputStream.computeStringSize(11, alias);
    }
    if (hasNetworkType) {
      size += CodedOutputStream.computeInt32Size(12, networkType);
    }
    if (hasPoints) {
      size += CodedOutputStream.computeInt32Size(13, points);
    }
    if (hasCompleteCount) {
      size += CodedOutputStream.computeInt32Size(14, completeCount);
    }
    if (hasAllCount) {
      size += CodedOutputStream.computeInt32Size(15, allCount);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Fields go out in field-number order, the same set and order as getSerializedSize. Both must
    // list the same fields, or a length prefix taken from the size will not match the bytes
    // written.
    if (hasUsername) {
      output.writeString(1, username);
    }
    if (hasSeatNo) {
      output.writeInt32(2, seatNo);
    }
    if (hasNickname) {
      output.writeString(3, nickname);
    }
    if (hasCardCount) {
      output.writeInt32(4, cardCount);
    }
    if (hasRank) {
      output.writeInt32(5, rank);
    }
    if (hasSeat) {
      output.writeInt32(6, seat);
    }
    if (hasWinCount) {
      output.writeInt32(7, winCount);
    }
    if (hasDrawCount) {
      output.writeInt32(8, drawCount);
    }
    if (hasLossCount) {
      output.writeInt32(9, lossCount);
    }
    if (hasVip) {
      output.writeInt32(10, vip);
    }
    if (hasAlias) {
      output.writeString(11, alias);
    }
    if (hasNetworkType) {
      output.writeInt32(12, networkType);
    }
    if (hasPoints) {
      output.writeInt32(13, points);
    }
    if (hasCompleteCount) {
      output.writeInt32(14, completeCount);
    }
    if (hasAllCount) {
      output.writeInt32(15, allCount);
    }
  }

  public static ItemBuilder newBuilder() {
    return ItemBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
