/*
 * Holds a message with two optional strings, name (field 1) and label (field 2), and encodes the
 * set ones with CodedOutputStream. EndpointBuilder fills the package-private fields directly.
 * getSerializedSize caches its sum in memoizedSize, and writeTo computes it before writing name
 * and then label. isValid is true only when name has been set.
 */
package unnamed;

import java.io.IOException;

public final class Endpoint
    extends GeneratedMessageLite {

  Endpoint() {
    initFields();
  }

  private Endpoint(boolean noInit) {
  }

  private static final Endpoint defaultInstance = new Endpoint(true);

  public static Endpoint getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasName;
  String name = "";
  public boolean hasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  boolean hasLabel;
  String label = "";
  public boolean hasLabel() {
    return hasLabel;
  }

  public String getLabel() {
    return label;
  }

  public final boolean isValid() {
    return hasName;
  }

  private void initFields() {
  }

  /**
   * -1 means the size has not been computed; the first computed size is kept and returned
   * afterwards.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasName()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (hasLabel()) {
      size += CodedOutputStream.computeStringSize(2, getLabel());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fills the size cache first; the result itself is unused.
    getSerializedSize();
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasLabel()) {
      output.writeString(2, getLabel());
    }
  }

  public static EndpointBuilder newBuilder() {
    return EndpointBuilder.newBuilder();
  }

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
