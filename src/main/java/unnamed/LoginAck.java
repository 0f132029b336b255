package unnamed;

import java.io.IOException;

/**
 * Common server reply to LoginReq (134243201): result (1, 0 = ok), position server ip (2) and
 * port (3), server time (4) and register time (5) in seconds, online flag (6, 2 = VIP), phone (7),
 * bean (8), coin (9), nickname (10), error message (11). Numbers chosen here; the stand-in server
 * uses the same.
 */
public final class LoginAck extends GeneratedMessageLite {

  LoginAck() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private LoginAck(boolean noInit) {
  }

  /**
   * Made with the no-init constructor. The static block below initializes it after SchemaInit.
   */
  private static final LoginAck defaultInstance = new LoginAck(true);

  public static LoginAck getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Unlike Log2, no hasX accessor is offered. Outside the package, an unset field reads as its
   * default, 0 or "".
   */
  boolean hasResult;
  int result = 0;

  public int getResult() {
    return result;
  }

  boolean hasPositionIp;
  String positionIp = "";

  public String getPositionIp() {
    return positionIp;
  }

  boolean hasPositionPort;
  int positionPort = 0;

  public int getPositionPort() {
    return positionPort;
  }

  boolean hasServerTime;
  long serverTime = 0L;

  public long getServerTime() {
    return serverTime;
  }

  boolean hasRegTime;
  long regTime = 0L;

  public long getRegTime() {
    return regTime;
  }

  boolean hasOnlineFlag;
  int onlineFlag = 0;

  public int getOnlineFlag() {
    return onlineFlag;
  }

  boolean hasPhone;
  String phone = "";

  public String getPhone() {
    return phone;
  }

  boolean hasSyncTime;
  long syncTime = 0L;

  public long getSyncTime() {
    return syncTime;
  }

  boolean hasUpdateTime;
  long updateTime = 0L;

  public long getUpdateTime() {
    return updateTime;
  }

  boolean hasCity;
  String city = "";

  public String getCity() {
    return city;
  }

  boolean hasErrorMessage;
  String errorMessage = "";

  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true: no field is required.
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
    // Only flagged fields count. A field explicitly set to 0 still adds its tag and value.
    if (hasResult) {
      size += CodedOutputStream.computeInt32Size(1, result);
    }
    if (hasPositionIp) {
      size += CodedOutputStream.computeStringSize(2, positionIp);
    }
    if (hasPositionPort) {
      size += CodedOutputStream.computeInt32Size(3, positionPort);
    }
    if (hasServerTime) {
      size += CodedOutputStream.computeInt64Size(4, serverTime);
    }
    if (hasRegTime) {
      size += CodedOutputStream.computeInt64Size(5, regTime);
    }
    if (hasOnlineFlag) {
      size += CodedOutputStream.computeInt32Size(6, onlineFlag);
    }
    if (hasPhone) {
      size += CodedOutputStream.computeStringSize(7, phone);
    }
    if (hasSyncTime) {
      size += CodedOutputStream.computeInt64Size(8, syncTime);
    }
    if (hasUpdateTime) {
      size += CodedOutputStream.computeInt64Size(9, updateTime);
    }
    if (hasCity) {
      size += CodedOutputStream.computeStringSize(10, city);
    }
    if (hasErrorMessage) {
      size += CodedOutputStream.computeStringSize(11, errorMessage);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Written in number order, 1 to 11, the same fields getSerializedSize counted.
    if (hasResult) {
      output.writeInt32(1, result);
    }
    if (hasPositionIp) {
      output.writeString(2, positionIp);
    }
    if (hasPositionPort) {
      output.writeInt32(3, positionPort);
    }
    if (hasServerTime) {
      output.writeInt64(4, serverTime);
    }
    if (hasRegTime) {
      output.writeInt64(5, regTime);
    }
    if (hasOnlineFlag) {
      output.writeInt32(6, onlineFlag);
    }
    if (hasPhone) {
      output.writeString(7, phone);
    }
    if (hasSyncTime) {
      output.writeInt64(8, syncTime);
    }
    if (hasUpdateTime) {
      output.writeInt64(9, updateTime);
    }
    if (hasCity) {
      output.writeString(10, city);
    }
    if (hasErrorMessage) {
      output.writeString(11, errorMessage);
    }
  }

  public static LoginAckBuilder newBuilder() {
    return LoginAckBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // Static initializers run in text order, so defaultInstance exists before this line.
    defaultInstance.initFields();
  }
}
