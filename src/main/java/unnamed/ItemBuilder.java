package unnamed;

/**
 * Builder for Item; one builder yields one message, after which result is null.
 */
public final class ItemBuilder extends BaseCommand {
  private Item result;

  private ItemBuilder() {
  }

  static ItemBuilder create() {
    ItemBuilder builder = new ItemBuilder();
    builder.result = new Item();
    return builder;
  }

  public Item build() {
    // With result already null the check is skipped, so buildPartial reports the second build as
    // an IllegalStateException rather than a NullPointerException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Item buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Item returnMe = result;
    // After this the builder is spent. Setters, isInitialized and copy() all throw
    // NullPointerException.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public ItemBuilder copy() {
    // Copies only the fields whose has-flag is set, so the copy writes the same fields.
    return create().mergeFrom(result);
  }

  @Override
  public Object clone() {
    return copy();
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

  public ItemBuilder mergeFrom(Item other) {
    // The default instance has no flags set, so merging it would change nothing.
    if (other == Item.getDefaultInstance()) {
      return this;
    }
    // Present fields of other overwrite this builder's values. Absent ones leave them as they are.
    if (other.hasUsername) {
      setUsername(other.username);
    }
    if (other.hasSeatNo) {
      setSeatNo(other.seatNo);
    }
    if (other.hasNickname) {
      setNickname(other.nickname);
    }
    if (other.hasCardCount) {
      setCardCount(other.cardCount);
    }
    if (other.hasRank) {
      setRank(other.rank);
    }
    if (other.hasSeat) {
      setSeat(other.seat);
    }
    if (other.hasWinCount) {
      setWinCount(other.winCount);
    }
    if (other.hasDrawCount) {
      setDrawCount(other.drawCount);
    }
    if (other.hasLossCount) {
      setLossCount(other.lossCount);
    }
    if (other.hasVip) {
      setVip(other.vip);
    }
    if (other.hasAlias) {
      setAlias(other.alias);
    }
    if (other.hasNetworkType) {
      setNetworkType(other.networkType);
    }
    if (other.hasPoints) {
      setPoints(other.points);
    }
    if (other.hasCompleteCount) {
      setCompleteCount(other.completeCount);
    }
    if (other.hasAllCount) {
      setAllCount(other.allCount);
    }
    return this;
  }

  @Override
  public ItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag gives 0 at the end of input, and that ends the message.
        case 0:
          return this;
        // Tag = field number << 3 | wire type. 10 is field 1 as length-delimited (1 << 3 | 2), 16
        // is field 2 as a varint (2 << 3 | 0), and 120 is field 15 as a varint (15 << 3 | 0).
        case 10:
          // A field that occurs twice keeps the later value.
          setUsername(input.readString());
          break;
        case 16:
          setSeatNo(input.readInt32());
          break;
        case 26:
          setNickname(input.readString());
          break;
        case 32:
          setCardCount(input.readInt32());
          break;
        case 40:
          setRank(input.readInt32());
          break;
        case 48:
          setSeat(input.readInt32());
          break;
        case 56:
          setWinCount(input.readInt32());
          break;
        case 64:
          setDrawCount(input.readInt32());
          break;
        case 72:
          setLossCount(input.readInt32());
          break;
        case 80:
          setVip(input.readInt32());
          break;
        case 90:
          setAlias(input.readString());
          break;
        case 96:
          setNetworkType(input.readInt32());
          break;
        case 104:
          setPoints(input.readInt32());
          break;
        case 112:
          setCompleteCount(input.readInt32());
          break;
        case 120:
          setAllCount(input.readInt32());
          break;
        default:
          // Unknown fields are skipped; false (an end-group tag) stops parsing.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public ItemBuilder setUsername(String value) {
    // Null is rejected before the has-flag is set, so the message is left unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasUsername = true;
    result.username = value;
    return this;
  }

  public ItemBuilder setSeatNo(int value) {
    result.hasSeatNo = true;
    result.seatNo = value;
    return this;
  }

  public ItemBuilder setNickname(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasNickname = true;
    result.nickname = value;
    return this;
  }

  public ItemBuilder setCardCount(int value) {
    result.hasCardCount = true;
    result.cardCount = value;
    return this;
  }

  public ItemBuilder setRank(int value) {
    result.hasRank = true;
    result.rank = value;
    return this;
  }

  public ItemBuilder setSeat(int value) {
    result.hasSeat = true;
    result.seat = value;
    return this;
  }

  public ItemBuilder setWinCount(int value) {
    result.hasWinCount = true;
    result.winCount = value;
    return this;
  }

  public ItemBuilder setDrawCount(int value) {
    result.hasDrawCount = true;
    result.drawCount = value;
    return this;
  }

  public ItemBuilder setLossCount(int value) {
    result.hasLossCount = true;
    result.lossCount = value;
    return this;
  }

  public ItemBuilder setVip(int value) {
    result.hasVip = true;
    result.vip = value;
    return this;
  }

  public ItemBuilder setAlias(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasAlias = true;
    result.alias = value;
    return this;
  }

  public ItemBuilder setNetworkType(int value) {
    result.hasNetworkType = true;
    result.networkType = value;
    return this;
  }

  public ItemBuilder setPoints(int value) {
    result.hasPoints = true;
    result.points = value;
    return this;
  }

  public ItemBuilder setCompleteCount(int value) {
    result.hasCompleteCount = true;
    result.completeCount = value;
    return this;
  }

  public ItemBuilder setAllCount(int value) {
    result.hasAllCount = true;
    result.allCount = value;
    return this;
  }

}
