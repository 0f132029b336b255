package unnamed;

/**
 * Builder for Entry; one builder yields one message, after which result is null.
 */
public final class EntryBuilder extends BaseCommand {
  private Entry result;

  private EntryBuilder() {
  }

  static EntryBuilder create() {
    EntryBuilder builder = new EntryBuilder();
    builder.result = new Entry();
    return builder;
  }

  public Entry build() {
    // When result is null, buildPartial throws IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Entry buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Entry returnMe = result;
    // After build, the builder can no longer change the message, whose size may already be cached.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public EntryBuilder copy() {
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

  public EntryBuilder mergeFrom(Entry other) {
    // The default instance has no flags set, so merging it would change nothing.
    if (other == Entry.getDefaultInstance()) {
      return this;
    }
    // Only fields set on other are copied; they overwrite this builder's values, and unset ones
    // keep theirs.
    if (other.hasIconName) {
      setIconName(other.iconName);
    }
    if (other.hasKey) {
      setKey(other.key);
    }
    if (other.hasFlagA) {
      setFlagA(other.flagA);
    }
    if (other.hasFlagB) {
      setFlagB(other.flagB);
    }
    if (other.hasFlagC) {
      setFlagC(other.flagC);
    }
    if (other.hasRank) {
      setRank(other.rank);
    }
    if (other.hasPath) {
      setPath(other.path);
    }
    if (other.hasUrl) {
      setUrl(other.url);
    }
    if (other.hasSize) {
      setSize(other.size);
    }
    return this;
  }

  @Override
  public EntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      // A tag is the field number shifted left 3, ORed with the wire type: 10 is field 1
      // length-delimited, 24 is field 3 varint, 72 is field 9 varint.
      switch (tag) {
        // 0 comes at end of input, or at the limit readMessage pushed.
        case 0:
          return this;
        case 10:
          setIconName(input.readString());
          break;
        case 18:
          setKey(input.readString());
          break;
        case 24:
          setFlagA(input.readInt32());
          break;
        case 32:
          setFlagB(input.readInt32());
          break;
        case 40:
          setFlagC(input.readInt32());
          break;
        case 48:
          setRank(input.readInt32());
          break;
        case 58:
          setPath(input.readString());
          break;
        case 66:
          setUrl(input.readString());
          break;
        case 72:
          setSize(input.readInt32());
          break;
        // A known field arriving with another wire type, e.g. field 3 as 26, lands here and is
        // skipped.
        default:
          // Unknown fields are skipped; false (an end-group tag) stops parsing.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public EntryBuilder setIconName(String value) {
    // Null is rejected before the has-flag is set, so a failed call changes nothing.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasIconName = true;
    result.iconName = value;
    return this;
  }

  public EntryBuilder setKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasKey = true;
    result.key = value;
    return this;
  }

  public EntryBuilder setFlagA(int value) {
    // The has-flag is set even for 0, so the field is still written.
    result.hasFlagA = true;
    result.flagA = value;
    return this;
  }

  public EntryBuilder setFlagB(int value) {
    result.hasFlagB = true;
    result.flagB = value;
    return this;
  }

  public EntryBuilder setFlagC(int value) {
    result.hasFlagC = true;
    result.flagC = value;
    return this;
  }

  public EntryBuilder setRank(int value) {
    result.hasRank = true;
    result.rank = value;
    return this;
  }

  public EntryBuilder setPath(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasPath = true;
    result.path = value;
    return this;
  }

  public EntryBuilder setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasUrl = true;
    result.url = value;
    return this;
  }

  public EntryBuilder setSize(int value) {
    result.hasSize = true;
    result.size = value;
    return this;
  }

}
