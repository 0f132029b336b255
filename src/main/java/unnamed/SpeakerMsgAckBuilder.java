package unnamed;

/**
 * Builder for SpeakerMsgAck; one builder yields one message, after which result is null.
 */
public final class SpeakerMsgAckBuilder extends BaseCommand {
  private SpeakerMsgAck result;

  private SpeakerMsgAckBuilder() {
  }

  static SpeakerMsgAckBuilder create() {
    SpeakerMsgAckBuilder builder = new SpeakerMsgAckBuilder();
    builder.result = new SpeakerMsgAck();
    return builder;
  }

  public SpeakerMsgAck build() {
    // On a builder that has already built, the check is skipped and buildPartial throws
    // IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public SpeakerMsgAck buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    SpeakerMsgAck returnMe = result;
    // The builder gives up the message, so later setters cannot change it; they fail on null
    // instead.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    // Throws NullPointerException once the builder has built.
    return result.isInitialized();
  }

  public SpeakerMsgAckBuilder copy() {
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

  public SpeakerMsgAckBuilder mergeFrom(SpeakerMsgAck other) {
    // The default instance has nothing set, so merging it changes nothing.
    if (other == SpeakerMsgAck.getDefaultInstance()) {
      return this;
    }
    // Only a set interval overwrites this builder's value.
    if (other.hasInterval) {
      setInterval(other.interval);
    }
    return this;
  }

  @Override
  public SpeakerMsgAckBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type: 1 << 3 | 0.
        case 8:
          setInterval(input.readInt32());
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

  public SpeakerMsgAckBuilder setInterval(int value) {
    result.hasInterval = true;
    result.interval = value;
    return this;
  }

}
