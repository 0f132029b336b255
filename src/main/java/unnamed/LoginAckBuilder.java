package unnamed;

/**
 * Builder for LoginAck; one builder yields one message, after which result is null.
 */
public final class LoginAckBuilder extends BaseCommand {
  /**
   * Owned by the builder until build or buildPartial hands it out, and null afterwards.
   */
  private LoginAck result;

  private LoginAckBuilder() {
  }

  static LoginAckBuilder create() {
    LoginAckBuilder builder = new LoginAckBuilder();
    builder.result = new LoginAck();
    return builder;
  }

  public LoginAck build() {
    // After a build, result is null, so this falls through to buildPartial, which throws
    // IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public LoginAck buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    LoginAck returnMe = result;
    // Dropping it means the handed-out message cannot be changed through this builder. Any setter
    // called afterwards throws NullPointerException.
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    // Valid only before build; result is null afterwards.
    return result.isInitialized();
  }

  public LoginAckBuilder copy() {
    // A fresh builder with the set fields copied over. It only works before build, while result is
    // still held.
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

  public LoginAckBuilder mergeFrom(LoginAck other) {
    // The shared default instance has no field set, so merging it would change nothing.
    if (other == LoginAck.getDefaultInstance()) {
      return this;
    }
    // Only fields set on other overwrite. The rest of this builder stays as it was.
    if (other.hasResult) {
      setResult(other.result);
    }
    if (other.hasPositionIp) {
      setPositionIp(other.positionIp);
    }
    if (other.hasPositionPort) {
      setPositionPort(other.positionPort);
    }
    if (other.hasServerTime) {
      setServerTime(other.serverTime);
    }
    if (other.hasRegTime) {
      setRegTime(other.regTime);
    }
    if (other.hasOnlineFlag) {
      setOnlineFlag(other.onlineFlag);
    }
    if (other.hasPhone) {
      setPhone(other.phone);
    }
    if (other.hasSyncTime) {
      setSyncTime(other.syncTime);
    }
    if (other.hasUpdateTime) {
      setUpdateTime(other.updateTime);
    }
    if (other.hasCity) {
      setCity(other.city);
    }
    if (other.hasErrorMessage) {
      setErrorMessage(other.errorMessage);
    }
    return this;
  }

  @Override
  public LoginAckBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      // Tag = field number × 8 + wire type. So 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and 90 is field 11 length-delimited.
      switch (tag) {
        // Tag 0 means the input is used up.
        case 0:
          return this;
        case 8:
          setResult(input.readInt32());
          break;
        case 18:
          setPositionIp(input.readString());
          break;
        case 24:
          setPositionPort(input.readInt32());
          break;
        case 32:
          setServerTime(input.readInt64());
          break;
        case 40:
          setRegTime(input.readInt64());
          break;
        case 48:
          setOnlineFlag(input.readInt32());
          break;
        case 58:
          setPhone(input.readString());
          break;
        case 64:
          setSyncTime(input.readInt64());
          break;
        case 72:
          setUpdateTime(input.readInt64());
          break;
        case 82:
          setCity(input.readString());
          break;
        case 90:
          setErrorMessage(input.readString());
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

  public LoginAckBuilder setResult(int value) {
    // Setting the flag means a result of 0 still goes on the wire.
    result.hasResult = true;
    result.result = value;
    return this;
  }

  public LoginAckBuilder setPositionIp(String value) {
    // Null is refused before the flag is set, so the message is left unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasPositionIp = true;
    result.positionIp = value;
    return this;
  }

  public LoginAckBuilder setPositionPort(int value) {
    result.hasPositionPort = true;
    result.positionPort = value;
    return this;
  }

  public LoginAckBuilder setServerTime(long value) {
    result.hasServerTime = true;
    result.serverTime = value;
    return this;
  }

  public LoginAckBuilder setRegTime(long value) {
    result.hasRegTime = true;
    result.regTime = value;
    return this;
  }

  public LoginAckBuilder setOnlineFlag(int value) {
    result.hasOnlineFlag = true;
    result.onlineFlag = value;
    return this;
  }

  public LoginAckBuilder setPhone(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasPhone = true;
    result.phone = value;
    return this;
  }

  public LoginAckBuilder setSyncTime(long value) {
    result.hasSyncTime = true;
    result.syncTime = value;
    return this;
  }

  public LoginAckBuilder setUpdateTime(long value) {
    result.hasUpdateTime = true;
    result.updateTime = value;
    return this;
  }

  public LoginAckBuilder setCity(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasCity = true;
    result.city = value;
    return this;
  }

  public LoginAckBuilder setErrorMessage(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasErrorMessage = true;
    result.errorMessage = value;
    return this;
  }

}
