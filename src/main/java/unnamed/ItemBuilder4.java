package unnamed;

/**
 * Builder for Item4; one builder yields one message, after which result is null.
 */
public final class ItemBuilder4 extends BaseCommand {
  private Item4 result;

  private ItemBuilder4() {
  }

  static ItemBuilder4 create() {
    ItemBuilder4 builder = new ItemBuilder4();
    builder.result = new Item4();
    return builder;
  }

  public Item4 build() {
    // With result null this goes straight to buildPartial, which throws IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Item4 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Item4 returnMe = result;
    // The builder is spent from here on. Its setters, isInitialized and copy() throw
    // NullPointerException.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public ItemBuilder4 copy() {
    // Copies only the fields whose has-flag is set.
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

  public ItemBuilder4 mergeFrom(Item4 other) {
    // Merging the flagless default instance would change nothing.
    if (other == Item4.getDefaultInstance()) {
      return this;
    }
    if (other.hasName) {
      setName(other.name);
    }
    if (other.hasOrder) {
      setOrder(other.order);
    }
    if (other.hasId) {
      setId(other.id);
    }
    if (other.hasDesc) {
      setDesc(other.desc);
    }
    if (other.hasCoins) {
      setCoins(other.coins);
    }
    if (other.hasAmount) {
      setAmount(other.amount);
    }
    if (other.hasLevel) {
      setLevel(other.level);
    }
    if (other.hasIcon) {
      setIcon(other.icon);
    }
    return this;
  }

  @Override
  public ItemBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 10 is field 1 as a string (1 << 3 | 2). 24 is field 3 as a varint (3 << 3 | 0), and 34
        // is field 4 as a string (4 << 3 | 2).
        case 10:
          setName(input.readString());
          break;
        case 16:
          setOrder(input.readInt32());
          break;
        case 24:
          setId(input.readInt32());
          break;
        case 34:
          setDesc(input.readString());
          break;
        case 40:
          // Read as int64, matching writeInt64 on field 5 (tag 40 = 5 << 3 | 0).
          setCoins(input.readInt64());
          break;
        case 48:
          setAmount(input.readInt32());
          break;
        case 56:
          setLevel(input.readInt32());
          break;
        // 66 is field 8 as a string (8 << 3 | 2).
        case 66:
          setIcon(input.readString());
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

  public ItemBuilder4 setName(String value) {
    // Null is rejected before any flag changes.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasName = true;
    result.name = value;
    return this;
  }

  public ItemBuilder4 setOrder(int value) {
    result.hasOrder = true;
    result.order = value;
    return this;
  }

  public ItemBuilder4 setId(int value) {
    result.hasId = true;
    result.id = value;
    return this;
  }

  public ItemBuilder4 setDesc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasDesc = true;
    result.desc = value;
    return this;
  }

  public ItemBuilder4 setCoins(long value) {
    result.hasCoins = true;
    result.coins = value;
    return this;
  }

  public ItemBuilder4 setAmount(int value) {
    result.hasAmount = true;
    result.amount = value;
    return this;
  }

  public ItemBuilder4 setLevel(int value) {
    result.hasLevel = true;
    result.level = value;
    return this;
  }

  public ItemBuilder4 setIcon(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasIcon = true;
    result.icon = value;
    return this;
  }

}
