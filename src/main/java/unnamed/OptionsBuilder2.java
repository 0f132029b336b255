/*
 * Builds an Annotation by writing its package-private fields on one private instance, from
 * setters, another Annotation, or a CodedInputStream. The setter names differ from the fields they
 * fill: setTimeout writes kind, setName label, setPort weight, setLimit score, setRetries rank and
 * setHost note. Each setter also marks its field present. build checks Annotation.isInitialized
 * before releasing the instance, and after either build method the builder holds null.
 */
package unnamed;

public final class OptionsBuilder2 extends BaseCommand {
  // Construct using newBuilder().
  private OptionsBuilder2() {}

  private Annotation annotation;

  static OptionsBuilder2 newBuilder() {
    final OptionsBuilder2 builder = new OptionsBuilder2();

    builder.annotation = new Annotation();
    return builder;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  public OptionsBuilder2 copy() {
    final OptionsBuilder2 builder = newBuilder();
    builder.mergeFrom(annotation);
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
   * Copies each field present in the other Annotation through the setter that writes it,
   * overwriting the values here; the default instance is skipped by identity.
   */
  public OptionsBuilder2 mergeFrom(Annotation message) {
    if (message == Annotation.getDefaultInstance()) {
      return this;
    }
    if (message.hasKind()) {
      setTimeout(message.getKind());
    }
    if (message.hasLabel()) {
      setName(message.getLabel());
    }
    if (message.hasWeight()) {
      setPort(message.getWeight());
    }
    if (message.hasScore()) {
      setLimit(message.getScore());
    }
    if (message.hasRank()) {
      setRetries(message.getRank());
    }
    if (message.hasNote()) {
      setHost(message.getNote());
    }

    return this;
  }

  public OptionsBuilder2 mergeFromStream(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {

    // Tag 0 ends the input; unlisted tags go to checkFlag, and decoding stops when it returns
    // false. Tags 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as varints. Tags 18 and 50 are fields
    // 2 and 6 as length-delimited strings (for example 50 = 6 << 3 | 2).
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
        case 8: {
          setTimeout(input.readInt32());
          break;
        }
        case 18: {
          setName(input.readString());
          break;
        }
        case 24: {
          setPort(input.readInt32());
          break;
        }
        case 32: {
          setLimit(input.readInt32());
          break;
        }
        case 40: {
          setRetries(input.readInt32());
          break;
        }
        case 50: {
          setHost(input.readString());
          break;
        }
      }
    }
  }

  public OptionsBuilder2 setTimeout(int value) {
    annotation.hasKind = true;
    annotation.kind_ = value;
    return this;
  }

  /**
   * Rejects null so a present label always holds a string; setHost does the same for note.
   */
  public OptionsBuilder2 setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    annotation.hasLabel = true;
    annotation.label_ = value;
    return this;
  }

  public OptionsBuilder2 setPort(int value) {
    annotation.hasWeight = true;
    annotation.weight_ = value;
    return this;
  }

  public OptionsBuilder2 setLimit(int value) {
    annotation.hasScore = true;
    annotation.score_ = value;
    return this;
  }

  public OptionsBuilder2 setRetries(int value) {
    annotation.hasRank = true;
    annotation.rank_ = value;
    return this;
  }

  public OptionsBuilder2 setHost(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    annotation.hasNote = true;
    annotation.note_ = value;
    return this;
  }

  public boolean isInitialized() {
    return annotation.isInitialized();
  }

  public Annotation build() {
    // build refuses an Annotation that is missing any field isInitialized requires; buildPartial skips
    // that check.
    if (annotation != null && !isInitialized()) {
      throw newUninitializedMessageException(annotation);
    }
    return buildPartial();
  }

  /**
   * Hands over the instance itself and clears the reference, so a second call throws
   * IllegalStateException instead of returning a message the builder could still change.
   */
  public Annotation buildPartial() {
    if (annotation == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Annotation returnMe = annotation;
    annotation = null;
    return returnMe;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
