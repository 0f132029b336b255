package unnamed;

import java.io.IOException;

/**
 * One broadcast of ClientMsgAck: author (1), time in ms as text (2), content (3), type (4), colour
 * (5). Numbers chosen here; the stand-in server uses the same.
 */
public final class ClientMsgItem extends GeneratedMessageLite {

  ClientMsgItem() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private ClientMsgItem(boolean noInit) {
  }

  private static final ClientMsgItem defaultInstance = new ClientMsgItem(true);

  public static ClientMsgItem getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Each flag records whether its field was set; only flagged fields are sized and written, so an
   * empty string set explicitly is still sent.
   */
  boolean hasDescription;
  String description = "";

  public String getDescription() {
    return description;
  }

  boolean hasCategory;
  String category = "";

  public String getCategory() {
    return category;
  }

  boolean hasLabel;
  String label = "";

  public String getLabel() {
    return label;
  }

  boolean hasRetries;
  int retries = 0;

  public int getRetries() {
    return retries;
  }

  boolean hasPriority;
  int priority = 0;

  public int getPriority() {
    return priority;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true: this message has no nested messages to check.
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
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasDescription) {
      // Covers the tag, the length prefix and the UTF-8 bytes of the string.
      size += CodedOutputStream.computeStringSize(1, description);
    }
    if (hasCategory) {
      size += CodedOutputStream.computeStringSize(2, category);
    }
    if (hasLabel) {
      size += CodedOutputStream.computeStringSize(3, label);
    }
    if (hasRetries) {
      // A negative int32 takes ten bytes as a varint.
      size += CodedOutputStream.computeInt32Size(4, retries);
    }
    if (hasPriority) {
      size += CodedOutputStream.computeInt32Size(5, priority);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    if (hasDescription) {
      output.writeString(1, description);
    }
    if (hasCategory) {
      output.writeString(2, category);
    }
    if (hasLabel) {
      output.writeString(3, label);
    }
    if (hasRetries) {
      output.writeInt32(4, retries);
    }
    if (hasPriority) {
      output.writeInt32(5, priority);
    }
  }

  public static ClientMsgItemBuilder newBuilder() {
    return ClientMsgItemBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
