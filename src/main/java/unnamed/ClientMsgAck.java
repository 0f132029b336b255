package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Broadcast push of the common server (134243459): result (1, 0 = ok) and the broadcasts (2).
 * Numbers chosen here; the stand-in server uses the same.
 */
public final class ClientMsgAck extends GeneratedMessageLite {

  ClientMsgAck() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private ClientMsgAck(boolean noInit) {
  }

  /**
   * Built without initFields; the static block calls it once schema setup has run.
   */
  private static final ClientMsgAck defaultInstance = new ClientMsgAck(true);

  public static ClientMsgAck getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * The flag, not the value, decides whether field 1 is sized and written, so a sequence of 0 that
   * was set is still sent.
   */
  boolean hasSequence;
  int sequence = 0;

  public int getSequence() {
    return sequence;
  }

  /**
   * Starts as the shared immutable empty list; the builder replaces it with an ArrayList before
   * the first add.
   */
  List<ClientMsgItem> items = Collections.emptyList();
  public int getItemsCount() {
    return items.size();
  }

  public ClientMsgItem getItem(int index) {
    return items.get(index);
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    for (ClientMsgItem element : items) {
      if (!element.isInitialized()) return false;
    }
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
    if (hasSequence) {
      size += CodedOutputStream.computeInt32Size(1, sequence);
    }
    for (ClientMsgItem element : items) {
      // Each item counts its tag, its length prefix and its own serialized size.
      size += CodedOutputStream.computeMessageSize(2, element);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    if (hasSequence) {
      output.writeInt32(1, sequence);
    }
    for (ClientMsgItem element : items) {
      output.writeMessage(2, element);
    }
  }

  public static ClientMsgAckBuilder newBuilder() {
    return ClientMsgAckBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
