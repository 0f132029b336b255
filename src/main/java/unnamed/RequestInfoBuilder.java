/*
 * A builder for RequestInfo. It sets scalar fields, merges the nested details message, copies
 * fields from another RequestInfo, and decodes from a stream. Scalar setters overwrite their
 * fields, while a details field arriving through mergeFrom or the stream is merged into any
 * details already present. build checks that title and note are set, then hands over the message
 * and sets its own field to null. No setter or merge works after that.
 */
package unnamed;

public final class RequestInfoBuilder extends BaseCommand {
  private RequestInfo message;

  private RequestInfoBuilder() {
  }

  static RequestInfoBuilder newBuilder() {
    RequestInfoBuilder builder = new RequestInfoBuilder();
    builder.message = new RequestInfo();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return clear();
  }

  @Override
  public Message2 mergeFrom(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  public RequestInfoBuilder setCount(final int val) {
    message.hasCount = true;
    message.count = val;
    return this;
  }


  public RequestInfoBuilder setTitle(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasTitle = true;
    message.title = val;
    return this;
  }

  /**
   * Replaces details outright, unlike mergeDetails, and rejects null.
   */
  public RequestInfoBuilder setDetails(final Attributes val) {
    if (val == null)
      throw new NullPointerException();
    message.hasDetails = true;
    message.details = val;
    return this;
  }

  /**
   * Scalar fields that src has overwrite this builder's values. details goes through mergeDetails,
   * so it combines with any details already set.
   */
  public RequestInfoBuilder mergeFrom(final RequestInfo src) {
    if (src == RequestInfo.getDefaultInstance()) {
      return this;
    }

    if (src.getHasTitle()) {
      setTitle(src.getTitle());
    }

    if (src.getHasNote()) {
      setNote(src.getNote());
    }

    if (src.getHasCount()) {
      setCount(src.getCount());
    }

    if (src.getHasUrl()) {
      setUrl(src.getUrl());
    }

    if (src.getHasDetails()) {
      mergeDetails(src.getDetails());
    }

    if (src.getHasOwner()) {
      setOwner(src.getOwner());
    }

    if (src.getHasRegion()) {
      setRegion(src.getRegion());
    }

    if (src.getHasKind()) {
      setKind(src.getKind());
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return clear();
  }

  public RequestInfoBuilder setNote(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasNote = true;
    message.note = val;
    return this;
  }

  @Override
  public Copyable copyWith(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  /**
   * When details already hold a non-default value, val is merged into a copy of them through an
   * Attributes builder. Otherwise val is taken as is. Either way, the presence flag ends up true.
   */
  public RequestInfoBuilder mergeDetails(final Attributes val) {
    // merge into existing details unless they are unset or still the default instance
    if (message.getHasDetails() && this.message.details != Attributes.getDefaultInstance()) {
      this.message.details = Attributes.newBuilder(this.message.details).mergeFrom(val).buildPartial();
    } else {
      this.message.details = val;
    }
    message.hasDetails = true;
    return this;
  }

  public RequestInfoBuilder clear() {
    // Returns a new builder holding a copy of the set fields; this builder is not reset.
    return newBuilder().mergeFrom(message);
  }

  public RequestInfoBuilder setUrl(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasUrl = true;
    message.url = val;
    return this;
  }

  /**
   * Tags are the field number times 8 plus the wire type. For example, 10 is the field-1 title
   * string, 24 is the field-3 count varint, and 42 is the field-5 nested details. Tag 0, or
   * checkFlag returning false, ends the loop.
   */
  public RequestInfoBuilder parseFromStream(final CodedInputStream stream, final ExtensionRegistry extReg) {
    while (true) {
      int flag = stream.readTag();
      switch (flag) {
      case 0:
        return this;

      case 34:
        setUrl(stream.readString());
        break;

      case 50:
        setOwner(stream.readString());
        break;

      case 58:
        setRegion(stream.readString());
        break;

      default:
        if (checkFlag(stream, extReg, flag)) break;
        return this;

      case 24:
        setCount(stream.readInt32());
        break;

      case 42:
        // The nested builder is seeded with the current details, so a second details entry in the
        // stream merges into the first instead of replacing it.
        AttributesBuilder nested = Attributes.newBuilder();
        if (hasDetails()) {
          nested.mergeFrom(getDetails());
        }
        stream.readMessage(nested, extReg);
        setDetails(nested.buildPartial());
        break;

      case 10:
        setTitle(stream.readString());
        break;

      case 66:
        setKind(stream.readString());
        break;

      case 18:
        setNote(stream.readString());
        break;
      }

    }
  }

  public RequestInfoBuilder setOwner(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasOwner = true;
    message.owner = val;
    return this;
  }

  public RequestInfoBuilder setRegion(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasRegion = true;
    message.region = val;
    return this;
  }

  @Override
  public Object clone() {
    return clear();
  }

  public boolean isInitialized() {
    return message.isInitialized();
  }

  public RequestInfo build() {
    // Fails when title or note is missing. If build was already called, the check is skipped and
    // buildPartial throws IllegalStateException instead.
    if (message != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite) message);
    }
    return buildPartial();
  }

  public RequestInfoBuilder setKind(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasKind = true;
    message.kind = val;
    return this;
  }

  public RequestInfo buildPartial() {
    // Hands the message over without checks and nulls the field, so the returned object cannot be
    // changed through this builder.
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    RequestInfo ret = message;
    message = null;
    return ret;
  }

  public boolean hasDetails() {
    return message.getHasDetails();
  }

  public Attributes getDetails() {
    return message.getDetails();
  }
}
