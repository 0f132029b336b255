package unnamed;

/**
 * Builder for SpeakerMsgReq; one builder yields one message, after which result is null.
 */
public final class SpeakerMsgReqBuilder extends BaseCommand {
  /**
   * Null once build() or buildPartial() has handed it out; every setter, copy() and
   * isInitialized() then throws a NullPointerException.
   */
  private SpeakerMsgReq result;

  private SpeakerMsgReqBuilder() {
  }

  static SpeakerMsgReqBuilder create() {
    SpeakerMsgReqBuilder builder = new SpeakerMsgReqBuilder();
    builder.result = new SpeakerMsgReq();
    return builder;
  }

  public SpeakerMsgReq build() {
    // The null check lets a second build() reach buildPartial's IllegalStateException instead of
    // failing inside isInitialized().
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public SpeakerMsgReq buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    SpeakerMsgReq returnMe = result;
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  /**
   * Gives an independent builder holding the same set fields; valid only before build().
   */
  public SpeakerMsgReqBuilder copy() {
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

  /**
   * Fields set in other overwrite this builder's; fields unset in other keep their current values.
   */
  public SpeakerMsgReqBuilder mergeFrom(SpeakerMsgReq other) {
    // The default instance has no field set, so merging it would change nothing.
    if (other == SpeakerMsgReq.getDefaultInstance()) {
      return this;
    }
    if (other.hasType) {
      setType(other.type);
    }
    if (other.hasSource) {
      setSource(other.source);
    }
    if (other.hasUrl) {
      setUrl(other.url);
    }
    if (other.hasAuthor) {
      setAuthor(other.author);
    }
    if (other.hasOwner) {
      setOwner(other.owner);
    }
    if (other.hasTime) {
      setTime(other.time);
    }
    if (other.hasContent) {
      setContent(other.content);
    }
    if (other.hasLicense) {
      setLicense(other.license);
    }
    if (other.hasNotes) {
      setNotes(other.notes);
    }
    return this;
  }

  @Override
  public SpeakerMsgReqBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    // Tags are (field << 3) | wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited,
    // up to 74 for field 9. Tag 0 means the input ended. A field seen twice keeps the last value.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          setType(input.readInt32());
          break;
        case 18:
          setSource(input.readString());
          break;
        case 26:
          setUrl(input.readString());
          break;
        case 34:
          setAuthor(input.readString());
          break;
        case 42:
          setOwner(input.readString());
          break;
        case 50:
          setTime(input.readString());
          break;
        case 58:
          setContent(input.readString());
          break;
        case 66:
          setLicense(input.readString());
          break;
        case 74:
          setNotes(input.readString());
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

  /**
   * Any int is kept, negative values included.
   */
  public SpeakerMsgReqBuilder setType(int value) {
    result.hasType = true;
    result.type = value;
    return this;
  }

  public SpeakerMsgReqBuilder setSource(String value) {
    // Null is refused before the has flag is set, so a present field never holds null.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasSource = true;
    result.source = value;
    return this;
  }

  public SpeakerMsgReqBuilder setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasUrl = true;
    result.url = value;
    return this;
  }

  public SpeakerMsgReqBuilder setAuthor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasAuthor = true;
    result.author = value;
    return this;
  }

  public SpeakerMsgReqBuilder setOwner(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasOwner = true;
    result.owner = value;
    return this;
  }

  public SpeakerMsgReqBuilder setTime(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasTime = true;
    result.time = value;
    return this;
  }

  public SpeakerMsgReqBuilder setContent(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasContent = true;
    result.content = value;
    return this;
  }

  public SpeakerMsgReqBuilder setLicense(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLicense = true;
    result.license = value;
    return this;
  }

  public SpeakerMsgReqBuilder setNotes(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasNotes = true;
    result.notes = value;
    return this;
  }

}
