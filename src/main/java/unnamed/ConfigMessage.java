package unnamed;

import java.io.IOException;

/**
 * LoginReq of the common server (25473): username (1), app id (2), role name (3), session (4),
 * password (5), device type (6), 25010001 (7), game version (8), phone (9), package (10), 1 (11),
 * IMSI (12), IMEI (13), MAC (14), model (15), network type (16), channel (17), vip flag (18).
 * ConfigBuilder2 fills it.
 */
public final class ConfigMessage extends GeneratedMessageLite {

  ConfigMessage() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private ConfigMessage(boolean noInit) {
  }

  /**
   * Built by the no-init constructor, so every has-flag stays false. It stands for "nothing set".
   */
  private static final ConfigMessage defaultInstance = new ConfigMessage(true);

  public static ConfigMessage getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * A has-flag, not the value, decides whether a field goes out: a set "" or 0 is still written,
   * and an unset field never is.
   */
  boolean hasHost;
  String host = "";
  public boolean getHasHost() {
    return hasHost;
  }

  public String getHost() {
    return host;
  }

  boolean hasPath;
  String path = "";
  public boolean getHasPath() {
    return hasPath;
  }

  public String getPath() {
    return path;
  }

  boolean hasToken;
  String token = "";
  public boolean getHasToken() {
    return hasToken;
  }

  public String getToken() {
    return token;
  }

  boolean hasRegion;
  String region = "";
  public boolean getHasRegion() {
    return hasRegion;
  }

  public String getRegion() {
    return region;
  }

  boolean hasLocale;
  String locale = "";
  public boolean getHasLocale() {
    return hasLocale;
  }

  public String getLocale() {
    return locale;
  }

  boolean hasPort;
  int port = 0;
  public boolean getHasPort() {
    return hasPort;
  }

  public int getPort() {
    return port;
  }

  boolean hasTimeout;
  int timeout = 0;
  public boolean getHasTimeout() {
    return hasTimeout;
  }

  public int getTimeout() {
    return timeout;
  }

  boolean hasZone;
  String zone = "";
  public boolean getHasZone() {
    return hasZone;
  }

  public String getZone() {
    return zone;
  }

  boolean hasScheme;
  String scheme = "";
  public boolean getHasScheme() {
    return hasScheme;
  }

  public String getScheme() {
    return scheme;
  }

  boolean hasRealm;
  String realm = "";
  public boolean getHasRealm() {
    return hasRealm;
  }

  public String getRealm() {
    return realm;
  }

  boolean hasRetries;
  int retries = 0;
  public boolean getHasRetries() {
    return hasRetries;
  }

  public int getRetries() {
    return retries;
  }

  boolean hasAgent;
  String agent = "";
  public boolean getHasAgent() {
    return hasAgent;
  }

  public String getAgent() {
    return agent;
  }

  boolean hasOrigin;
  String origin = "";
  public boolean getHasOrigin() {
    return hasOrigin;
  }

  public String getOrigin() {
    return origin;
  }

  boolean hasMode;
  String mode = "";
  public boolean getHasMode() {
    return hasMode;
  }

  public String getMode() {
    return mode;
  }

  boolean hasLabel;
  String label = "";
  public boolean getHasLabel() {
    return hasLabel;
  }

  public String getLabel() {
    return label;
  }

  boolean hasLimit;
  int limit = 0;
  public boolean getHasLimit() {
    return hasLimit;
  }

  public int getLimit() {
    return limit;
  }

  boolean hasSuffix;
  String suffix = "";
  public boolean getHasSuffix() {
    return hasSuffix;
  }

  public String getSuffix() {
    return suffix;
  }

  boolean hasWindow;
  int window = 0;
  public boolean getHasWindow() {
    return hasWindow;
  }

  public int getWindow() {
    return window;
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
    size = 0;
    if (hasHost) {
      // Field 1 as a string uses tag byte 10 (1<<3|2). Each compute call counts the tag, any
      // length prefix and the body.
      size += CodedOutputStream.computeStringSize(1, host);
    }
    if (hasPath) {
      size += CodedOutputStream.computeStringSize(2, path);
    }
    if (hasToken) {
      size += CodedOutputStream.computeStringSize(3, token);
    }
    if (hasRegion) {
      size += CodedOutputStream.computeStringSize(4, region);
    }
    if (hasLocale) {
      size += CodedOutputStream.computeStringSize(5, locale);
    }
    if (hasPort) {
      // Int32 fields use varint tags, e.g. field 6 is tag 48 (6<<3|0). Negative values are
      // sign-extended to ten bytes.
      size += CodedOutputStream.computeInt32Size(6, port);
    }
    if (hasTimeout) {
      size += CodedOutputStream.computeInt32Size(7, timeout);
    }
    if (hasZone) {
      size += CodedOutputStream.computeStringSize(8, zone);
    }
    if (hasScheme) {
      size += CodedOutputStream.computeStringSize(9, scheme);
    }
    if (hasRealm) {
      size += CodedOutputStream.computeStringSize(10, realm);
    }
    if (hasRetries) {
      size += CodedOutputStream.computeInt32Size(11, retries);
    }
    if (hasAgent) {
      size += CodedOutputStream.computeStringSize(12, agent);
    }
    if (hasOrigin) {
      size += CodedOutputStream.computeStringSize(13, origin);
    }
    if (hasMode) {
      size += CodedOutputStream.computeStringSize(14, mode);
    }
    if (hasLabel) {
      size += CodedOutputStream.computeStringSize(15, label);
    }
    if (hasLimit) {
      size += CodedOutputStream.computeInt32Size(16, limit);
    }
    if (hasSuffix) {
      size += CodedOutputStream.computeStringSize(17, suffix);
    }
    if (hasWindow) {
      size += CodedOutputStream.computeInt32Size(18, window);
    }
    // The cached size is reused by every later call, including the one inside writeTo.
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Fields go out in ascending field number with the same conditions as getSerializedSize, so
    // the bytes written match the size reported.
    if (hasHost) {
      output.writeString(1, host);
    }
    if (hasPath) {
      output.writeString(2, path);
    }
    if (hasToken) {
      output.writeString(3, token);
    }
    if (hasRegion) {
      output.writeString(4, region);
    }
    if (hasLocale) {
      output.writeString(5, locale);
    }
    if (hasPort) {
      output.writeInt32(6, port);
    }
    if (hasTimeout) {
      output.writeInt32(7, timeout);
    }
    if (hasZone) {
      output.writeString(8, zone);
    }
    if (hasScheme) {
      output.writeString(9, scheme);
    }
    if (hasRealm) {
      output.writeString(10, realm);
    }
    if (hasRetries) {
      output.writeInt32(11, retries);
    }
    if (hasAgent) {
      output.writeString(12, agent);
    }
    if (hasOrigin) {
      output.writeString(13, origin);
    }
    if (hasMode) {
      output.writeString(14, mode);
    }
    if (hasLabel) {
      output.writeString(15, label);
    }
    if (hasLimit) {
      output.writeInt32(16, limit);
    }
    if (hasSuffix) {
      output.writeString(17, suffix);
    }
    if (hasWindow) {
      output.writeInt32(18, window);
    }
  }

  /**
   * The builder is ConfigBuilder2, not a nested class.
   */
  public static ConfigBuilder2 newBuilder() {
    return ConfigBuilder2.newBuilder();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
