/*
 * Builds a Stats2 by mutating the one Stats2 held in message. The setters write each value and its
 * has-flag, mergeFrom copies the set fields from another Stats2, and mergeFromStream parses tags
 * from a CodedInputStream. buildPartial hands message to the caller and clears it, so each builder
 * yields one message and later builds throw IllegalStateException. build first asks
 * message.isInitialized. copy, duplicate, copyInstance and clone merge message into a new builder,
 * so they need message still present.
 */
package unnamed;

public final class StatsBuilder2
    extends BaseCommand {

  // Construct using newBuilder()
  private StatsBuilder2() {
  }

  static StatsBuilder2 newBuilder() {
    StatsBuilder2 builder = new StatsBuilder2();
    builder.message = new Stats2();
    return builder;
  }

  public Stats2 build() {
    // When message is null, the check is skipped so buildPartial reports the reuse.
    if (message != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)message);
    }
    return buildPartial();
  }

  private Stats2 message;

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public Message2 mergeFrom(CodedInputStream input,
                             ExtensionRegistry extensions) {
    return mergeFromStream(input, extensions);
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream input,
                             ExtensionRegistry extensions) {
    // Merges into this builder and returns it, just as mergeFrom with a stream does.
    return mergeFromStream(input, extensions);
  }

  public StatsBuilder2 setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

  public StatsBuilder2 mergeFrom(Stats2 fromMessage) {
    // An identity match on the default instance returns at once. Otherwise each set field
    // overwrites this builder's value and unset ones are left alone, so a source with only limit
    // set changes nothing else.
    if (fromMessage == Stats2.getDefaultInstance()) {
      return this;
    }
    if (fromMessage.hasCount()) {
      setCount( fromMessage.getCount());
    }
    if (fromMessage.hasLimit()) {
      setLimit( fromMessage.getLimit());
    }
    if (fromMessage.hasOffset()) {
      setOffset( fromMessage.getOffset());
    }
    if (fromMessage.hasTimestamp()) {
      setTimestamp( fromMessage.getTimestamp());
    }
    if (fromMessage.hasDuration()) {
      setDuration( fromMessage.getDuration());
    }
    return this;
  }

  public StatsBuilder2 setLimit(int value) {
    message.hasLimit = true;
    message.limit = value;
    return this;
  }

  public StatsBuilder2 setTimestamp(long value) {
    message.hasTimestamp = true;
    message.timestamp = value;
    return this;
  }

  public StatsBuilder2 mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Tags are number<<3 | wire type 0. Tags 8, 16 and 24 carry the int32 fields 1 to 3 (count,
    // limit, offset), and 32 and 40 carry the int64 fields 4 and 5 (timestamp, duration). Tag 0
    // ends parsing. Other tags go to checkFlag, which stops parsing by returning false.
    while (true) {
      int type = input.readTag();
      switch (type) {
        case 0: 
          return this;
        case 8: { /* message.count */
          setCount( input.readInt32());
          break;
        }
        case 16: { /* message.limit */
          setLimit( input.readInt32());
          break;
        }
        case 24: { /* message.offset */
          setOffset( input.readInt32());
          break;
        }
        case 32: { /* message.timestamp */
          setTimestamp( input.readInt64());
          break;
        }
        case 40: { /* message.duration */
          setDuration( input.readInt64());
          break;
        }
        default: { /* unknown fields go here */

            if (!checkFlag(input, extensions, type)) {
              return this;
            }
        }
      }
    }
  }

  public StatsBuilder2 setOffset(int value) {
    message.hasOffset = true;
    message.offset = value;
    return this;
  }

  public StatsBuilder2 setDuration(long value) {
    message.hasDuration = true;
    message.duration = value;
    return this;
  }

  public StatsBuilder2 copy() {
    return newBuilder().mergeFrom(message);
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    return message.isInitialized();
  }

  public Stats2 buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Clearing message hands ownership to the caller, so the builder can no longer change the
    // returned object.
    Stats2 result = message;
    message = null;
    return result;
  }

} // End of builder class.
