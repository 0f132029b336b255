package unnamed;

/**
 * Builder for ClientMsgItem; one builder yields one message, after which result is null.
 */
public final class ClientMsgItemBuilder extends BaseCommand {
  private ClientMsgItem result;

  private ClientMsgItemBuilder() {
  }

  static ClientMsgItemBuilder create() {
    ClientMsgItemBuilder builder = new ClientMsgItemBuilder();
    builder.result = new ClientMsgItem();
    return builder;
  }

  public ClientMsgItem build() {
    // result is null after a build, so the check is skipped and buildPartial reports the reuse.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public ClientMsgItem buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    ClientMsgItem returnMe = result;
    // Any later setter on this builder then fails with a NullPointerException.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public ClientMsgItemBuilder copy() {
    // Copies by merging into a fresh builder; this fails once build has been called.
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

  public ClientMsgItemBuilder mergeFrom(ClientMsgItem other) {
    // Merging the default instance changes nothing, so it returns at once.
    if (other == ClientMsgItem.getDefaultInstance()) {
      return this;
    }
    // Only fields set in other are copied, and each overwrites this builder's value.
    if (other.hasDescription) {
      setDescription(other.description);
    }
    if (other.hasCategory) {
      setCategory(other.category);
    }
    if (other.hasLabel) {
      setLabel(other.label);
    }
    if (other.hasRetries) {
      setRetries(other.retries);
    }
    if (other.hasPriority) {
      setPriority(other.priority);
    }
    return this;
  }

  @Override
  public ClientMsgItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the end of the input.
        case 0:
          return this;
        // 10, 18 and 26 are fields 1 to 3 as length-delimited strings (field << 3 | 2). 32 and 40
        // are fields 4 and 5 as varints (field << 3 | 0).
        case 10:
          setDescription(input.readString());
          break;
        case 18:
          setCategory(input.readString());
          break;
        case 26:
          setLabel(input.readString());
          break;
        case 32:
          setRetries(input.readInt32());
          break;
        case 40:
          setPriority(input.readInt32());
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

  public ClientMsgItemBuilder setDescription(String value) {
    // Null is rejected so that sizing and writing never meet a null string.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasDescription = true;
    result.description = value;
    return this;
  }

  public ClientMsgItemBuilder setCategory(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasCategory = true;
    result.category = value;
    return this;
  }

  public ClientMsgItemBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }

  public ClientMsgItemBuilder setRetries(int value) {
    result.hasRetries = true;
    result.retries = value;
    return this;
  }

  public ClientMsgItemBuilder setPriority(int value) {
    result.hasPriority = true;
    result.priority = value;
    return this;
  }

}
