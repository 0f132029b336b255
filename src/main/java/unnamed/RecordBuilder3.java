/*
 * Builds a Record2 by filling in a fresh instance it owns, through setters that mark each field
 * present, by merging another Record2, or by decoding tagged fields from a CodedInputStream. build
 * checks that title is present, then passes the instance to the caller and keeps none, so one
 * builder produces one record. copy and the three overrides that call it yield a separate builder
 * with the same present fields.
 */
package unnamed;

public final class RecordBuilder3 extends BaseCommand {

  private Record2 record;

  private RecordBuilder3() {}

  static RecordBuilder3 create() {
    RecordBuilder3 builder = new RecordBuilder3();
    builder.record = new Record2();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Object clone() {
    return copy();
  }

  public RecordBuilder3 copy() {
    // Merging into a fresh builder carries over only fields whose flag is set, and leaves the two
    // builders independent.
    return create().mergeFrom(record);
  }

  public boolean isInitialized() {
    return record.isInitialized();
  }

  public Record2 build() {
    // Once the record has been handed out this check is skipped, and buildPartial throws
    // IllegalStateException.
    if (record != null && !isInitialized()) {
      throw newUninitializedMessageException(
          record);
    }
    return buildPartial();
  }

  public Record2 buildPartial() {
    if (record == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Record2 result = record;
    // Ownership passes to the caller. Setters used after this would throw NullPointerException on
    // the null record.
    record = null;
    return result;
  }

  public RecordBuilder3 setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    record.hasName = true;
    record.name = value;
    
    return this;
  }

  public RecordBuilder3 setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    record.hasTitle = true;
    record.title = value;
    
    return this;
  }

  public RecordBuilder3 setCount(int value) {
    record.hasCount = true;
    record.count = value;
    
    return this;
  }

  public RecordBuilder3 setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    record.hasLabel = true;
    record.label = value;
    
    return this;
  }

  public RecordBuilder3 setOwner(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    record.hasOwner = true;
    record.owner = value;
    
    return this;
  }

  public RecordBuilder3 setVersion(int value) {
    record.hasVersion = true;
    record.version = value;
    
    return this;
  }

  /**
   * Every field present in other overwrites this builder's value, and absent fields are kept. For
   * example, merging a record holding only version 2 updates just version and its flag.
   */
  public RecordBuilder3 mergeFrom(Record2 other) {
    // The shared default instance has nothing present, so it is skipped by identity.
    if (other == Record2.getDefaultInstance()) return this;
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasTitle()) {
      setTitle(other.getTitle());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    if (other.hasOwner()) {
      setOwner(other.getOwner());
    }
    if (other.hasVersion()) {
      setVersion(other.getVersion());
    }
    
    return this;
  }

  @Override
  public Copyable copyWith(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public RecordBuilder3 mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry)
      {
    // Tag 0 marks the end of the input.
    while (true) {
      int tag = input.readTag();
      // Tags are the field number times eight plus the wire type. 10, 18, 34 and 42 are fields 1,
      // 2, 4 and 5 as length-delimited strings, and 24 and 48 are fields 3 and 6 as varints. A
      // field that appears twice keeps the later value.
      switch (tag) {
        case 0:
          return this;
        default: {
          // When checkFlag returns false, parsing stops, and the fields read so far remain set on
          // the builder.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setName(input.readString());
          break;
        }
        case 18: {
          setTitle(input.readString());
          break;
        }
        case 24: {
          setCount(input.readInt32());
          break;
        }
        case 34: {
          setLabel(input.readString());
          break;
        }
        case 42: {
          setOwner(input.readString());
          break;
        }
        case 48: {
          setVersion(input.readInt32());
          break;
        }
      }
    }
  }

}
