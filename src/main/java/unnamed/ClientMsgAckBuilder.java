package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for ClientMsgAck; one builder yields one message, after which result is null.
 */
public final class ClientMsgAckBuilder extends BaseCommand {
  private ClientMsgAck result;

  private ClientMsgAckBuilder() {
  }

  static ClientMsgAckBuilder create() {
    ClientMsgAckBuilder builder = new ClientMsgAckBuilder();
    builder.result = new ClientMsgAck();
    return builder;
  }

  public ClientMsgAck build() {
    // result is null after a build, so the check is skipped and buildPartial reports the reuse.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public ClientMsgAck buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Freezes a list the builder allocated; the shared empty list is left as it is.
    if (result.items != Collections.EMPTY_LIST) {
      result.items = Collections.unmodifiableList(result.items);
    }
    ClientMsgAck returnMe = result;
    // Any later setter on this builder then fails with a NullPointerException.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public ClientMsgAckBuilder copy() {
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

  public ClientMsgAckBuilder mergeFrom(ClientMsgAck other) {
    // Merging the default instance changes nothing, so it returns at once.
    if (other == ClientMsgAck.getDefaultInstance()) {
      return this;
    }
    if (other.hasSequence) {
      setSequence(other.sequence);
    }
    if (!other.items.isEmpty()) {
      if (result.items.isEmpty()) {
        result.items = new ArrayList<ClientMsgItem>();
      }
      // Repeated items append, so merging the same message twice duplicates them, while sequence
      // is overwritten.
      result.items.addAll(other.items);
    }
    return this;
  }

  @Override
  public ClientMsgAckBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the end of the input.
        case 0:
          return this;
        // A tag is field << 3 | wire type. 8 is field 1 as a varint (1 << 3 | 0), and 18 is field
        // 2 length-delimited (2 << 3 | 2).
        case 8:
          setSequence(input.readInt32());
          break;
        case 18: {
          ClientMsgItemBuilder subBuilder = ClientMsgItem.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          // buildPartial keeps the nested item without an initialization check.
          addItem(subBuilder.buildPartial());
          break;
        }
        default:
          // Unknown fields are skipped; false (an end-group tag) stops parsing.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public ClientMsgAckBuilder setSequence(int value) {
    result.hasSequence = true;
    result.sequence = value;
    return this;
  }

  public ClientMsgAckBuilder addItem(ClientMsgItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.items.isEmpty()) {
      result.items = new ArrayList<ClientMsgItem>();
    }
    result.items.add(value);
    return this;
  }

}
