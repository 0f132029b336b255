/*
 * Builds a Profile2 on one private instance, filling fields from setters, another Profile2, or a
 * CodedInputStream. Each setter marks its field present, and the string setters reject null. build
 * requires name, id, age, score, rank and level to be set, while buildPartial returns what is
 * there. Either method releases the instance, so later builds throw IllegalStateException. copy,
 * duplicate and clone replay the current fields into a new builder and leave this one unchanged.
 */
package unnamed;

public final class ProfileBuilder2 extends BaseCommand {
  // Construct using newBuilder().
  private ProfileBuilder2() {}

  private Profile2 profile;

  static ProfileBuilder2 newBuilder() {
    final ProfileBuilder2 builder = new ProfileBuilder2();
    builder.profile = new Profile2();

    return builder;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  public ProfileBuilder2 copy() {
    final ProfileBuilder2 builder = newBuilder();
    builder.mergeFrom(profile);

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
   * Only fields present in the other message are copied, each overwriting the value here. For
   * example, merging a Profile2 holding just age 30 into a builder holding a name and age 20 keeps
   * the name and sets age to 30.
   */
  public ProfileBuilder2 mergeFrom(Profile2 message) {
    if (message == Profile2.getDefaultInstance()) {
      return this;
    }
    if (message.hasName()) {
      setName(message.getName());
    }
    if (message.hasId()) {
      setId(message.getId());
    }
    if (message.hasAge()) {
      setAge(message.getAge());
    }
    if (message.hasScore()) {
      setScore(message.getScore());
    }
    if (message.hasRank()) {
      setRank(message.getRank());
    }
    if (message.hasLabel()) {
      setLabel(message.getLabel());
    }
    if (message.hasLevel()) {
      setLevel(message.getLevel());
    }
    if (message.hasFlag()) {
      setFlag(message.getFlag());
    }
    if (message.hasCode()) {
      setCode(message.getCode());
    }
    if (message.hasTitle()) {
      setTitle(message.getTitle());
    }

    return this;
  }

  public ProfileBuilder2 mergeFromStream(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {

    // Tag 0 ends the input; any unlisted tag is passed to checkFlag, and decoding stops when it
    // returns false. A later occurrence of a field overwrites an earlier one.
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
        // Each tag is the field number times eight plus the wire type. Tags 10, 50 and 82 are
        // string fields 1, 6 and 10 (82 = 10 × 8 + 2). Tags 16, 24, 32, 40, 56, 64 and 72 are
        // varint fields 2, 3, 4, 5, 7, 8 and 9.
        case 10: {
          setName(input.readString());
          break;
        }
        case 16: {
          setId(input.readInt64());
          break;
        }
        case 24: {
          setAge(input.readInt32());
          break;
        }
        case 32: {
          setScore(input.readInt32());
          break;
        }
        case 40: {
          setRank(input.readInt32());
          break;
        }
        case 50: {
          setLabel(input.readString());
          break;
        }
        case 56: {
          setLevel(input.readInt32());
          break;
        }
        case 64: {
          setFlag(input.readInt32());
          break;
        }
        case 72: {
          setCode(input.readInt32());
          break;
        }
        case 82: {
          setTitle(input.readString());
          break;
        }
      }
    }
  }

  public ProfileBuilder2 setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    profile.hasName = true;
    profile.name_ = value;
    return this;
  }

  public ProfileBuilder2 setId(long value) {
    profile.hasId = true;
    profile.id_ = value;
    return this;
  }

  public ProfileBuilder2 setAge(int value) {
    profile.hasAge = true;
    profile.age_ = value;
    return this;
  }

  public ProfileBuilder2 setScore(int value) {
    profile.hasScore = true;
    profile.score_ = value;
    return this;
  }

  /**
   * Setting rank marks it present even when the value equals its default of 1, so it is then
   * written and counts toward isInitialized.
   */
  public ProfileBuilder2 setRank(int value) {
    profile.hasRank = true;
    profile.rank_ = value;
    return this;
  }

  public ProfileBuilder2 setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    profile.hasLabel = true;
    profile.label_ = value;
    return this;
  }

  public ProfileBuilder2 setLevel(int value) {
    profile.hasLevel = true;
    profile.level_ = value;
    return this;
  }

  public ProfileBuilder2 setFlag(int value) {
    profile.hasFlag = true;
    profile.flag_ = value;
    return this;
  }

  public ProfileBuilder2 setCode(int value) {
    profile.hasCode = true;
    profile.code_ = value;
    return this;
  }

  public ProfileBuilder2 setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    profile.hasTitle = true;
    profile.title_ = value;
    return this;
  }

  public boolean isInitialized() {
    return profile.isInitialized();
  }

  public Profile2 build() {
    if (profile != null && !isInitialized()) {
      throw newUninitializedMessageException(profile);
    }
    return buildPartial();
  }

  /**
   * The returned Profile2 is the builder's own instance, not a copy; nulling the field keeps the
   * builder from changing it afterward.
   */
  public Profile2 buildPartial() {
    if (profile == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Profile2 returnMe = profile;
    profile = null;
    return returnMe;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
