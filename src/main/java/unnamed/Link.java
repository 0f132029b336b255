/*
 * Holds host, path, port, query and fragment, each with its own presence flag, and writes them
 * through CodedOutputStream as fields 1 to 5 in that order. Only fields whose flag is set are
 * written or counted in the size, so an unset string differs from an empty one. LinkBuilder sets
 * the flags and values directly before handing the instance over. The default instance from the
 * static block has every flag false.
 */
package unnamed;

import java.io.IOException;

public final class Link extends GeneratedMessageLite {
  // Use Link.newBuilder() to construct.
  Link() {
    initFields();
  }
  private Link(boolean noInit) {}

  private static final Link defaultInstance;
  public static Link getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasHost;
  String host_ = "";
  public boolean hasHost() { return hasHost; }
  public String getHost() { return host_; }

  boolean hasPath;
  String path_ = "";
  public boolean hasPath() { return hasPath; }
  public String getPath() { return path_; }

  boolean hasPort;
  int port_ = 0;
  public boolean hasPort() { return hasPort; }
  public int getPort() { return port_; }

  boolean hasQuery;
  String query_ = "";
  public boolean hasQuery() { return hasQuery; }
  public String getQuery() { return query_; }

  boolean hasFragment;
  String fragment_ = "";
  public boolean hasFragment() { return hasFragment; }
  public String getFragment() { return fragment_; }

  private void initFields() {
  }
  /**
   * Host, path, port and query are required; fragment is optional.
   */
  public final boolean isInitialized() {
    if (!hasHost) return false;
    if (!hasPath) return false;
    if (!hasPort) return false;
    if (!hasQuery) return false;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (hasHost()) {
      output.writeString(1, getHost());
    }
    if (hasPath()) {
      output.writeString(2, getPath());
    }
    if (hasPort()) {
      output.writeInt32(3, getPort());
    }
    if (hasQuery()) {
      output.writeString(4, getQuery());
    }
    if (hasFragment()) {
      output.writeString(5, getFragment());
    }
  }

  /**
   * -1 means not yet computed; nothing resets it, so values are treated as fixed once sized.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasHost()) {
      size += CodedOutputStream
        .computeStringSize(1, getHost());
    }
    if (hasPath()) {
      size += CodedOutputStream
        .computeStringSize(2, getPath());
    }
    // computeInt32Size encodes a negative port as a ten-byte varint, so field 3 takes from 2 to 11
    // bytes including its tag.
    if (hasPort()) {
      size += CodedOutputStream
        .computeInt32Size(3, getPort());
    }
    if (hasQuery()) {
      size += CodedOutputStream
        .computeStringSize(4, getQuery());
    }
    if (hasFragment()) {
      size += CodedOutputStream
        .computeStringSize(5, getFragment());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static LinkBuilder newBuilder() {
    return LinkBuilder.newBuilder();
  }
  static {
    defaultInstance = new Link(true);
    Registry.init();
    defaultInstance.initFields();
  }
}
