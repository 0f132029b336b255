/*
 * Builds a Catalog by appending Span products to one private instance: one at a time, by merging
 * another Catalog, or by decoding field 1 from a CodedInputStream. build requires every product to
 * be initialized. buildPartial skips that check, freezes the list and releases the instance, so
 * the builder cannot produce a second message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class CatalogBuilder extends BaseCommand {
  // Construct using newBuilder().
  private CatalogBuilder() {}

  private Catalog catalog;

  static CatalogBuilder newBuilder() {
    final CatalogBuilder builder = new CatalogBuilder();
    builder.catalog = new Catalog();

    return builder;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  public CatalogBuilder copy() {
    final CatalogBuilder builder = newBuilder();
    builder.mergeFrom(catalog);

    return builder;
  }

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public Message2 mergeFrom(
      CodedInputStream inputStream, ExtensionRegistry registry) {

    return mergeFromStream(inputStream, registry);
  }

  @Override
  public Copyable copyWith(
      CodedInputStream inputStream, ExtensionRegistry registry) {

    return mergeFromStream(inputStream, registry);
  }

  /**
   * Appends the other catalog's products after this one's, sharing the Span objects; the default
   * instance is skipped by identity.
   */
  public CatalogBuilder mergeFrom(Catalog message) {
    if (message == Catalog.getDefaultInstance()) {
      return this;
    }
    if (!message.product_.isEmpty()) {
      if (catalog.product_.isEmpty()) {
        catalog.product_ = new ArrayList<Span>();
      }
      catalog.product_.addAll(message.product_);
    }

    return this;
  }

  public CatalogBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {

    // Tag 0 ends the input; any unlisted tag goes to checkFlag, and decoding stops when it returns
    // false. Tag 10 is field 1, length-delimited (1 << 3 | 2).
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          final SpanBuilder subBuilder =
            Span.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          addProduct(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public CatalogBuilder addProduct(Span value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The list may still be the immutable empty list, which would throw on add, so it is replaced
    // first.
    if (catalog.product_.isEmpty()) {
      catalog.product_ = new ArrayList<Span>();
    }
    catalog.product_.add(value);
    return this;
  }

  public boolean isInitialized() {
    return catalog.isAllProductsInitialized();
  }

  public Catalog build() {
    if (catalog != null && !isInitialized()) {
      throw newUninitializedMessageException(catalog);
    }
    return buildPartial();
  }

  /**
   * A second call finds catalog null and throws, so build and buildPartial together succeed once
   * per builder.
   */
  public Catalog buildPartial() {
    if (catalog == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    if (catalog.product_ != Collections.EMPTY_LIST) {
      catalog.product_ =
        Collections.unmodifiableList(catalog.product_);
    }
    final Catalog returnMe = catalog;
    catalog = null;
    return returnMe;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
