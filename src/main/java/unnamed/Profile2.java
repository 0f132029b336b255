/*
 * Holds ten fields, from a name and numeric id to a title, each paired with a presence flag, and
 * writes the present ones through CodedOutputStream as fields 1 to 10 in order. isInitialized
 * requires name, id, age, score, rank and level; label, flag, code and title are optional.
 * ProfileBuilder2 sets the flags and values directly on an instance before handing it over. The
 * default instance from the static block has every flag false, and the encoded size is cached
 * after the first computation.
 */
package unnamed;

import java.io.IOException;

public final class Profile2 extends GeneratedMessageLite {
  // Use Profile2.newBuilder() to construct.
  Profile2() {
    initFields();
  }
  private Profile2(boolean noInit) {}

  private static final Profile2 defaultInstance;
  public static Profile2 getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasName;
  String name_ = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name_; }

  boolean hasId;
  long id_ = 0L;
  public boolean hasId() { return hasId; }
  public long getId() { return id_; }

  boolean hasAge;
  int age_ = 0;
  public boolean hasAge() { return hasAge; }
  public int getAge() { return age_; }

  boolean hasScore;
  int score_ = 0;
  public boolean hasScore() { return hasScore; }
  public int getScore() { return score_; }

  boolean hasRank;
  /**
   * Rank defaults to 1, so getRank returns 1 while hasRank is false, yet an unset rank is neither
   * written nor counted in the size.
   */
  int rank_ = 1;
  public boolean hasRank() { return hasRank; }
  public int getRank() { return rank_; }

  boolean hasLabel;
  String label_ = "";
  public boolean hasLabel() { return hasLabel; }
  public String getLabel() { return label_; }

  boolean hasLevel;
  int level_ = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level_; }

  boolean hasFlag;
  int flag_ = 0;
  public boolean hasFlag() { return hasFlag; }
  public int getFlag() { return flag_; }

  boolean hasCode;
  int code_ = 0;
  public boolean hasCode() { return hasCode; }
  public int getCode() { return code_; }

  boolean hasTitle;
  String title_ = "";
  public boolean hasTitle() { return hasTitle; }
  public String getTitle() { return title_; }

  private void initFields() {
  }
  public final boolean isInitialized() {
    if (!hasName) return false;
    if (!hasId) return false;
    if (!hasAge) return false;
    if (!hasScore) return false;
    if (!hasRank) return false;
    if (!hasLevel) return false;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasId()) {
      // The id is encoded as an unsigned 64-bit varint, so a negative id takes ten bytes after the
      // tag.
      output.writeUInt64(2, getId());
    }
    if (hasAge()) {
      output.writeInt32(3, getAge());
    }
    if (hasScore()) {
      output.writeInt32(4, getScore());
    }
    if (hasRank()) {
      output.writeInt32(5, getRank());
    }
    if (hasLabel()) {
      output.writeString(6, getLabel());
    }
    if (hasLevel()) {
      output.writeInt32(7, getLevel());
    }
    if (hasFlag()) {
      output.writeInt32(8, getFlag());
    }
    if (hasCode()) {
      output.writeInt32(9, getCode());
    }
    if (hasTitle()) {
      output.writeString(10, getTitle());
    }
  }

  /**
   * -1 means not yet computed; nothing resets it, so fields are treated as fixed once sized.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag and its value. A name "ab" adds 1 tag byte, 1 length byte
    // and 2 data bytes, 4 in all. An id of 300 adds 1 tag byte and a 2-byte varint.
    if (hasName()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (hasId()) {
      size += CodedOutputStream
        .computeUInt64Size(2, getId());
    }
    if (hasAge()) {
      size += CodedOutputStream
        .computeInt32Size(3, getAge());
    }
    if (hasScore()) {
      size += CodedOutputStream
        .computeInt32Size(4, getScore());
    }
    if (hasRank()) {
      size += CodedOutputStream
        .computeInt32Size(5, getRank());
    }
    if (hasLabel()) {
      size += CodedOutputStream
        .computeStringSize(6, getLabel());
    }
    if (hasLevel()) {
      size += CodedOutputStream
        .computeInt32Size(7, getLevel());
    }
    if (hasFlag()) {
      size += CodedOutputStream
        .computeInt32Size(8, getFlag());
    }
    if (hasCode()) {
      size += CodedOutputStream
        .computeInt32Size(9, getCode());
    }
    if (hasTitle()) {
      size += CodedOutputStream
        .computeStringSize(10, getTitle());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProfileBuilder2 newBuilder() {
    return ProfileBuilder2.newBuilder();
  }
  static {
    defaultInstance = new Profile2(true);
    Registry.init();
    defaultInstance.initFields();
  }
}
