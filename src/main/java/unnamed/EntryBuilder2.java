/*
 * Fills one Entry2, held in result, with a name and count through the setters, a merge from
 * another Entry2, or tagged fields read from a CodedInputStream. copy, duplicate, clone and
 * copyInstance each merge result into a fresh builder, so only fields marked present carry over.
 * After build or buildPartial, result is null and the builder is spent.
 */
package unnamed;

public final class EntryBuilder2 extends BaseCommand {

  private EntryBuilder2() {}

  private Entry2 result;

  /**
   * Construct a new EntryBuilder2
   */
  static EntryBuilder2 newBuilder() {
    EntryBuilder2 builder = new unnamed.EntryBuilder2();

    builder.result = new Entry2();

    return builder;
  }

  /**
   * Construct a new EntryBuilder2 with a copy
   * of the encapsulated Entry2.
   */
  @Override
  public Message2 duplicate() {
    return copy();
  }

  /**
   * Set the name and mark it as present
   */
  public EntryBuilder2 setName(String value) {
    // Rejects null so that a name marked present always holds a string.
    if (value == null) {
      throw new NullPointerException();
    }
    result.nameSet = true;
    result.name = value;
    return this;
  }

  /**
   * Set the count and mark it as present
   */
  public EntryBuilder2 setCount(int value) {
    result.countSet = true;
    result.count = value;
    return this;
  }

  public EntryBuilder2 mergeFrom(Entry2 other) {
    // The shared default instance is skipped because nothing in it is marked present; any other
    // message overwrites only the fields it has set and leaves the rest of result untouched.
    if (other != Entry2.getDefaultInstance()) {
      if (other.hasName()) {
        setName(other.getName());
      }
      if (other.hasCount()) {
        setCount(other.getCount());
      }
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
    return mergeFrom(input, registry);
  }

  public EntryBuilder2 copy() {
    return newBuilder().mergeFrom(result);
  }

  public EntryBuilder2 mergeFrom(CodedInputStream in, ExtensionRegistry registry) {
    while (true) {
      int tag = in.readTag();
      // Tag 10 is field 1 (1 << 3) with wire type 2, tag 16 is field 2 (2 << 3) with wire type 0,
      // and tag 0 ends parsing.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!checkFlag(in, registry, tag)) {
            return this;
          }
          break;
        }
        // field 1, length-delimited
        case 10: {
          setName(in.readString());
          break;
        }
        // field 2, varint
        case 16: {
          setCount(in.readInt32());
          break;
        }
      }
    }
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Get whether this message is initialized.
   */
  public boolean isInitialized() {
    return result.hasNameAndCount();
  }

  public Entry2 build() {
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Entry2 buildPartial() {
    if (this.result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Entry2 returnMe = result;
    result = null;
    return returnMe;
  }

}
