/*
 * Builds a Link by setting fields on one private instance, from setters, from another Link, or
 * from a CodedInputStream. Each setter marks its field present along with storing the value, and
 * the string setters reject null. build refuses a Link missing host, path, port or query, while
 * buildPartial returns whatever is set. Either method releases the instance, and later calls throw
 * IllegalStateException.
 */
package unnamed;

public final class LinkBuilder extends BaseCommand {
  // Construct using newBuilder().
  private LinkBuilder() {}

  private Link link;

  static LinkBuilder newBuilder() {
    final LinkBuilder builder = new LinkBuilder();
    builder.link = new Link();

    return builder;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  public LinkBuilder copy() {
    final LinkBuilder builder = newBuilder();
    builder.mergeFrom(link);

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
   * Copies only fields present in the other message, overwriting this builder's values; absent
   * fields leave existing ones untouched, so merging a Link with only a fragment keeps the host
   * already set.
   */
  public LinkBuilder mergeFrom(Link message) {
    if (message == Link.getDefaultInstance()) {
      return this;
    }
    if (message.hasHost()) {
      setHost(message.getHost());
    }
    if (message.hasPath()) {
      setPath(message.getPath());
    }
    if (message.hasPort()) {
      setPort(message.getPort());
    }
    if (message.hasQuery()) {
      setQuery(message.getQuery());
    }
    if (message.hasFragment()) {
      setFragment(message.getFragment());
    }

    return this;
  }

  public LinkBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {

    // Tag 0 ends the input, and unlisted tags go to checkFlag, which stops decoding when it
    // returns false. Each tag is the field number shifted left by three plus the wire type: 10,
    // 18, 34 and 42 are fields 1, 2, 4 and 5 as length-delimited strings, and 24 is field 3 as a
    // varint.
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
          setHost(input.readString());
          break;
        }
        case 18: {
          setPath(input.readString());
          break;
        }
        case 24: {
          setPort(input.readInt32());
          break;
        }
        case 34: {
          setQuery(input.readString());
          break;
        }
        case 42: {
          setFragment(input.readString());
          break;
        }
      }
    }
  }

  /**
   * Null is rejected, so a present host always holds a string.
   */
  public LinkBuilder setHost(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    link.hasHost = true;
    link.host_ = value;
    return this;
  }

  public LinkBuilder setPath(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    link.hasPath = true;
    link.path_ = value;
    return this;
  }

  public LinkBuilder setPort(int value) {
    link.hasPort = true;
    link.port_ = value;
    return this;
  }

  public LinkBuilder setQuery(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    link.hasQuery = true;
    link.query_ = value;
    return this;
  }

  public LinkBuilder setFragment(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    link.hasFragment = true;
    link.fragment_ = value;
    return this;
  }

  public boolean isInitialized() {
    return link.isInitialized();
  }

  public Link build() {
    if (link != null && !isInitialized()) {
      throw newUninitializedMessageException(link);
    }
    return buildPartial();
  }

  /**
   * Returns the instance itself rather than a copy, so the builder drops its reference to keep
   * later setters from changing the returned Link.
   */
  public Link buildPartial() {
    if (link == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Link returnMe = link;
    link = null;
    return returnMe;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
