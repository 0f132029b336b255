/*
 * Holds a repeated list of Span products and writes each one through CodedOutputStream as nested
 * message field 1. The encoded size is cached after the first computation. CatalogBuilder fills an
 * instance through its package-private list and then hands it over, and the default instance from
 * the static block stands for the empty catalog. The catalog counts as initialized when every
 * product is, which includes the case where there are none.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Catalog extends GeneratedMessageLite {
  // Use Catalog.newBuilder() to construct.
  Catalog() {
    initFields();
  }
  private Catalog(boolean noInit) {}

  private static final Catalog defaultInstance;
  public static Catalog getDefaultInstance() {
    return defaultInstance;
  }

  List<Span> product_ =
    Collections.emptyList();
  public List<Span> getProductList() {
    return product_;
  }
  public int getProductCount() {
    return product_.size();
  }
  public Span getProduct(int index) {
    return product_.get(index);
  }

  private void initFields() {
  }
  public final boolean isAllProductsInitialized() {
    for (Span element : getProductList()) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    for (Span element : getProductList()) {
      output.writeMessage(1, element);
    }
  }

  /**
   * -1 marks the size as not yet computed; an empty catalog caches 0.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (Span element : getProductList()) {
      size += CodedOutputStream
        .computeMessageSize(1, element);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CatalogBuilder newBuilder() {
    return CatalogBuilder.newBuilder();
  }
  static {
    defaultInstance = new Catalog(true);
    Registry.init();
    defaultInstance.initFields();
  }
}
