/*
 * Holds four optional metrics fields, three int32 counts and a string, each with a presence flag
 * that MetricsBuilder sets directly. getSerializedSize adds up the encoded length of each present
 * field once and caches it. writeTo emits the present fields in field-number order. The metrics
 * count as initialized only when hits is present.
 */
package unnamed;

import java.io.IOException;

public final class Metrics extends GeneratedMessageLite {

  /**
   * Shared instance with no presence flag set, made through the constructor that skips initFields.
   */
  private static final Metrics defaultInstance = new Metrics(true);

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
  
  Metrics() {
    initFields();
  }
  
  public static Metrics getDefaultInstance() {
    return defaultInstance;
  }

  public static MetricsBuilder newBuilder() {
    return MetricsBuilder.create();
  }
  
  private Metrics(boolean noInit) {}
  
  boolean hasHits;
  int hits = 0;
  boolean hasMisses;
  int misses = 0;
  boolean hasErrors;
  int errors = 0;
  boolean hasSource;
  String source = "";

  private void initFields() {
  }

  /**
   * -1 marks the size as not yet computed. The first computed total is kept and returned
   * afterwards.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasHits()) {
      size += CodedOutputStream.computeInt32Size(1, getHits());
    }
    if (hasMisses()) {
      size += CodedOutputStream.computeInt32Size(2, getMisses());
    }
    if (hasErrors()) {
      size += CodedOutputStream.computeInt32Size(3, getErrors());
    }
    if (hasSource()) {
      size += CodedOutputStream.computeStringSize(4, getSource());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing. The value itself is unused here.
    getSerializedSize();
    if (hasHits()) {
      output.writeInt32(1, getHits());
    }
    if (hasMisses()) {
      output.writeInt32(2, getMisses());
    }
    if (hasErrors()) {
      output.writeInt32(3, getErrors());
    }
    if (hasSource()) {
      output.writeString(4, getSource());
    }
  }

  public boolean hasHits() {
    return hasHits;
  }
  public int getHits() {
    return hits;
  }

  public boolean hasMisses() {
    return hasMisses;
  }
  public int getMisses() {
    return misses;
  }

  public boolean hasErrors() {
    return hasErrors;
  }
  public int getErrors() {
    return errors;
  }

  public boolean hasSource() {
    return hasSource;
  }
  public String getSource() {
    return source;
  }

  public final boolean isInitialized() {
    // Hits alone is required, so misses, errors and source may all be absent.
    if (!hasHits) return false;
    return true;
  }

}
