/*
 * Builds an Event2 by filling in a fresh instance the builder owns. Setters mark each field
 * present. mergeFrom copies the present fields of another event, or decodes tagged fields from a
 * CodedInputStream until tag 0 or until checkFlag declines a tag. build checks that kind is set,
 * then hands the instance to the caller and keeps none, so a builder produces a single event. copy
 * and its three delegating overrides give an independent builder with the same present fields.
 */
package unnamed;

public final class EventBuilder2 extends BaseCommand {

  private Event2 event;

  private EventBuilder2() {}

  static EventBuilder2 create() {
    EventBuilder2 builder = new EventBuilder2();
    builder.event = new Event2();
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

  /**
   * Goes through mergeFrom rather than sharing the instance, so later setters on either builder do
   * not affect the other.
   */
  public EventBuilder2 copy() {
    return create().mergeFrom(event);
  }

  public boolean isInitialized() {
    return event.isInitialized();
  }

  public Event2 build() {
    // The check runs only while an event is still held. After a build, this falls through to
    // buildPartial, which throws IllegalStateException.
    if (event != null && !isInitialized()) {
      throw newUninitializedMessageException(
          event);
    }
    return buildPartial();
  }

  public Event2 buildPartial() {
    if (event == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // From here the builder holds null, so setters and isInitialized would throw
    // NullPointerException.
    Event2 result = event;
    event = null;
    return result;
  }

  public EventBuilder2 setKind(int value) {
    event.hasKind = true;
    event.kind = value;
    
    return this;
  }

  public EventBuilder2 setLevel(int value) {
    event.hasLevel = true;
    event.level = value;
    
    return this;
  }

  public EventBuilder2 setTimestamp(long value) {
    event.hasTimestamp = true;
    event.timestamp = value;
    
    return this;
  }

  public EventBuilder2 setMessage(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event.hasMessage = true;
    event.message = value;
    
    return this;
  }

  public EventBuilder2 setPriority(int value) {
    event.hasPriority = true;
    event.priority = value;
    
    return this;
  }

  public EventBuilder2 setCount(int value) {
    event.hasCount = true;
    event.count = value;
    
    return this;
  }

  public EventBuilder2 setDetail(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event.hasDetail = true;
    event.detail = value;
    
    return this;
  }

  /**
   * Present fields of other replace this builder's values one by one, and absent ones leave them
   * alone. For example, merging an event with only count 4 set changes just count and its flag.
   */
  public EventBuilder2 mergeFrom(Event2 other) {
    if (other == Event2.getDefaultInstance()) return this;
    if (other.hasKind()) {
      setKind(other.getKind());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasMessage()) {
      setMessage(other.getMessage());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasDetail()) {
      setDetail(other.getDetail());
    }
    
    return this;
  }

  @Override
  public Copyable copyWith(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public EventBuilder2 mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry)
      {
    // Tag 0 marks the end of the input.
    while (true) {
      int tag = input.readTag();
      // Tags encode the field number times eight plus the wire type. 8 is field 1 as a varint, 24
      // is field 3 read as int64 for the timestamp, and 34 and 58 are fields 4 and 7 with type 2
      // for strings. A repeated tag simply overwrites the earlier value.
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result ends parsing early, and the fields read before it remain set.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setKind(input.readInt32());
          break;
        }
        case 16: {
          setLevel(input.readInt32());
          break;
        }
        case 24: {
          setTimestamp(input.readInt64());
          break;
        }
        case 34: {
          setMessage(input.readString());
          break;
        }
        case 40: {
          setPriority(input.readInt32());
          break;
        }
        case 48: {
          setCount(input.readInt32());
          break;
        }
        case 58: {
          setDetail(input.readString());
          break;
        }
      }
    }
  }

}
