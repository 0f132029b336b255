package unnamed;

import java.io.IOException;

/**
 * Reply to SpeakerMsgReq: the interval (1) before the next message may be sent. Number chosen
 * here; the stand-in server uses the same.
 */
public final class SpeakerMsgAck extends GeneratedMessageLite {

  SpeakerMsgAck() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private SpeakerMsgAck(boolean noInit) {
  }

  private static final SpeakerMsgAck defaultInstance = new SpeakerMsgAck(true);

  public static SpeakerMsgAck getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * No public has method exists; the flag is reachable only inside the package.
   */
  boolean hasInterval;
  int interval = 0;

  /**
   * Returns 0 when no interval was sent.
   */
  public int getInterval() {
    return interval;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // No required fields and no nested messages, so this is always true.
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
    if (hasInterval) {
      size += CodedOutputStream.computeInt32Size(1, interval);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    if (hasInterval) {
      output.writeInt32(1, interval);
    }
  }

  public static SpeakerMsgAckBuilder newBuilder() {
    return SpeakerMsgAckBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // initFields is empty, so the default keeps interval 0 and unset.
    defaultInstance.initFields();
  }
}
