/*
 * An immutable message with seven optional string or int32 fields and one nested Attributes field,
 * numbered 1 to 8. Each field has a presence flag. getSerializedSize and writeTo walk the fields
 * in field-number order, counting or writing only those that are present, and the size is cached
 * once computed. details holds the Attributes default instance until a builder sets it. Only title
 * and note are required for initialization.
 */
package unnamed;

import java.io.IOException;

public final class RequestInfo extends GeneratedMessageLite {
  /**
   * Built without initFields. details stays null until the static block runs after
   * SchemaInit.ensureInitialized.
   */
  private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo(true);
  boolean hasTitle;
  String title;
  boolean hasNote;
  String note;
  boolean hasCount;
  int count;
  boolean hasUrl;
  String url;
  boolean hasDetails;
  Attributes details;
  boolean hasOwner;
  String owner;
  boolean hasRegion;
  String region;
  boolean hasKind;
  String kind;
  private int mSerializedSize;

  static {
    SchemaInit.ensureInitialized();
    DEFAULT_INSTANCE.initFields();
  }

  RequestInfo() {
    this.hasTitle = false;
    this.title = "";
    this.hasNote = false;
    this.note = "";
    this.hasCount = false;
    this.count = 0;
    this.hasUrl = false;
    this.url = "";
    this.hasDetails = false;
    this.hasOwner = false;
    this.owner = "";
    this.hasRegion = false;
    this.region = "";
    this.hasKind = false;
    this.kind = "";

    this.mSerializedSize = -1;
    initFields();
  }

  private RequestInfo(boolean noInit) {
    this.hasTitle = false;
    this.title = "";
    this.hasNote = false;
    this.note = "";
    this.hasCount = false;
    this.count = 0;
    this.hasUrl = false;
    this.url = "";
    this.hasDetails = false;
    this.hasOwner = false;
    this.owner = "";
    this.hasRegion = false;
    this.region = "";
    this.hasKind = false;
    this.kind = "";

    this.mSerializedSize = -1;
  }

  public static RequestInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RequestInfoBuilder newBuilder() {
    return RequestInfoBuilder.newBuilder();
  }

  /**
   * Gives details a non-null placeholder, so getDetails returns the Attributes default instance
   * when nothing has been set.
   */
  private void initFields() {
    this.details = Attributes.getDefaultInstance();
  }

  /**
   * Adds each present field's tag plus its encoded value. For example, only title "ab" gives 1 tag
   * byte, 1 length byte and 2 data bytes, 4 in total. The result is cached in mSerializedSize.
   */
  @Override
  public int getSerializedSize() {
    int size = this.mSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    if (getHasTitle())
      size += CodedOutputStream.computeStringSize(1, getTitle());

    if (getHasNote())
      size += CodedOutputStream.computeStringSize(2, getNote());

    if (getHasCount())
      size += CodedOutputStream.computeInt32Size(3, getCount());

    if (getHasUrl())
      size += CodedOutputStream.computeStringSize(4, getUrl());

    if (getHasDetails())
      size += CodedOutputStream.computeMessageSize(5, getDetails());

    if (getHasOwner())
      size += CodedOutputStream.computeStringSize(6, getOwner());

    if (getHasRegion())
      size += CodedOutputStream.computeStringSize(7, getRegion());

    if (getHasKind())
      size += CodedOutputStream.computeStringSize(8, getKind());

    this.mSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Called to compute and cache the size before writing; its value is unused.
    int ignored = getSerializedSize();
    if (getHasTitle()) {
      output.writeString(1, getTitle());
    }

    if (getHasNote()) {
      output.writeString(2, getNote());
    }

    if (getHasCount()) {
      output.writeInt32(3, getCount());
    }

    if (getHasUrl()) {
      output.writeString(4, getUrl());
    }

    if (getHasDetails()) {
      output.writeMessage(5, getDetails());
    }

    if (getHasOwner()) {
      output.writeString(6, getOwner());
    }

    if (getHasRegion()) {
      output.writeString(7, getRegion());
    }

    if (getHasKind()) {
      output.writeString(8, getKind());
    }
  }

  public boolean getHasTitle() {
    return this.hasTitle;
  }

  public String getTitle() {
    return this.title;
  }

  public boolean getHasNote() {
    return this.hasNote;
  }

  public String getNote() {
    return this.note;
  }

  public boolean getHasCount() {
    return this.hasCount;
  }

  public int getCount() {
    return this.count;
  }

  public boolean getHasUrl() {
    return this.hasUrl;
  }

  public String getUrl() {
    return this.url;
  }

  public boolean getHasDetails() {
    return this.hasDetails;
  }

  public Attributes getDetails() {
    return this.details;
  }

  public boolean getHasOwner() {
    return this.hasOwner;
  }

  public String getOwner() {
    return this.owner;
  }

  public boolean getHasRegion() {
    return this.hasRegion;
  }

  public String getRegion() {
    return this.region;
  }

  public boolean getHasKind() {
    return this.hasKind;
  }

  public String getKind() {
    return this.kind;
  }

  public final boolean isInitialized() {
    // Only title and note are required. A message with just title and note set passes even if all
    // other fields are absent.
    return this.hasTitle && this.hasNote;
  }
}
