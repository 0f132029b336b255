package unnamed;

import java.io.IOException;

/**
 * Loudspeaker message to the common server (25491): device type (1), role name (2), session (3),
 * username (4), app version (5), time in ms as text (6), content (7), channel (8), package (9).
 * Numbers chosen here; the stand-in server uses the same.
 */
public final class SpeakerMsgReq extends GeneratedMessageLite {

  SpeakerMsgReq() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private SpeakerMsgReq(boolean noInit) {
  }

  /**
   * Created while the class initializes, before the static block at the bottom runs, because
   * static initializers run in textual order; it keeps every field unset.
   */
  private static final SpeakerMsgReq defaultInstance = new SpeakerMsgReq(true);

  public static SpeakerMsgReq getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Each has flag is separate from its value: a field set to 0 or "" is still written, while an
   * unset field is left out entirely.
   */
  boolean hasType;
  int type = 0;

  public int getType() {
    return type;
  }

  boolean hasSource;
  String source = "";

  public String getSource() {
    return source;
  }

  boolean hasUrl;
  String url = "";

  public String getUrl() {
    return url;
  }

  boolean hasAuthor;
  String author = "";

  public String getAuthor() {
    return author;
  }

  boolean hasOwner;
  String owner = "";

  public String getOwner() {
    return owner;
  }

  boolean hasTime;
  String time = "";

  public String getTime() {
    return time;
  }

  boolean hasContent;
  String content = "";

  public String getContent() {
    return content;
  }

  boolean hasLicense;
  String license = "";

  public String getLicense() {
    return license;
  }

  boolean hasNotes;
  String notes = "";

  public String getNotes() {
    return notes;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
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
    // Only fields whose has flag is set count. Example: type 3 alone gives 1 tag byte plus 1 value
    // byte, 2 in all; a negative type takes 10 value bytes, 11 in all.
    size = 0;
    if (hasType) {
      size += CodedOutputStream.computeInt32Size(1, type);
    }
    if (hasSource) {
      size += CodedOutputStream.computeStringSize(2, source);
    }
    if (hasUrl) {
      size += CodedOutputStream.computeStringSize(3, url);
    }
    if (hasAuthor) {
      size += CodedOutputStream.computeStringSize(4, author);
    }
    if (hasOwner) {
      size += CodedOutputStream.computeStringSize(5, owner);
    }
    if (hasTime) {
      size += CodedOutputStream.computeStringSize(6, time);
    }
    if (hasContent) {
      size += CodedOutputStream.computeStringSize(7, content);
    }
    if (hasLicense) {
      size += CodedOutputStream.computeStringSize(8, license);
    }
    if (hasNotes) {
      size += CodedOutputStream.computeStringSize(9, notes);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Fields go out in ascending number, 1 to 9, the same set that getSerializedSize counted.
    if (hasType) {
      output.writeInt32(1, type);
    }
    if (hasSource) {
      output.writeString(2, source);
    }
    if (hasUrl) {
      output.writeString(3, url);
    }
    if (hasAuthor) {
      output.writeString(4, author);
    }
    if (hasOwner) {
      output.writeString(5, owner);
    }
    if (hasTime) {
      output.writeString(6, time);
    }
    if (hasContent) {
      output.writeString(7, content);
    }
    if (hasLicense) {
      output.writeString(8, license);
    }
    if (hasNotes) {
      output.writeString(9, notes);
    }
  }

  public static SpeakerMsgReqBuilder newBuilder() {
    return SpeakerMsgReqBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // initFields is empty, so this call leaves the default instance as constructed.
    defaultInstance.initFields();
  }
}
