/*
 * Builds a Config by mutating the single Config held in result, through the setters and addValues,
 * by merging another Config, or by parsing a CodedInputStream. The string setters reject null, and
 * every setter also sets the matching has-flag so the field gets serialized. buildPartial wraps
 * values read-only, hands result to the caller and clears it, so each builder produces one message
 * and later builds throw IllegalStateException. build also requires name to be set. copy and its
 * aliases duplicate, copyInstance and clone merge result into a new builder, so they need result
 * still present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ConfigBuilder
    extends BaseCommand {

  // Construct using newBuilder()
  private ConfigBuilder() {
  }

  static ConfigBuilder newBuilder() {
    ConfigBuilder builder = new ConfigBuilder();
    builder.result = new Config();
    return builder;
  }

  public Config build() {
    // Skipping the check when result is null lets buildPartial report reuse with
    // IllegalStateException rather than a failure in isInitialized.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)result);
    }
    return buildPartial();
  }

  private Config result;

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
    // Merges into this builder and returns it, the same as mergeFrom with a stream; no new builder
    // is made.
    return mergeFromStream(input, extensions);
  }

  public ConfigBuilder setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

  public ConfigBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasName = true;
    result.name = value;
    return this;
  }

  public ConfigBuilder mergeFrom(Config fromMessage) {
    // The default instance is recognised by identity and adds nothing. Set scalars overwrite this
    // builder's values, while values are appended, so merging [1,2] into [3] yields [3,1,2].
    if (fromMessage == Config.getDefaultInstance()) {
      return this;
    }
    if (fromMessage.hasName()) {
      setName( fromMessage.getName());
    }
    if (fromMessage.hasLabel()) {
      setLabel( fromMessage.getLabel());
    }
    if (fromMessage.hasTag()) {
      setTag( fromMessage.getTag());
    }
    if (fromMessage.hasCount()) {
      setCount( fromMessage.getCount());
    }
    if (fromMessage.hasPath()) {
      setPath( fromMessage.getPath());
    }
    if (!fromMessage.values.isEmpty()) {
      if (result.values.isEmpty()) {
        result.values = new ArrayList();
      }
      result.values.addAll( fromMessage.values);
    }
    return this;
  }

  public ConfigBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }

  public ConfigBuilder addValues(int value) {
    // An empty list may be the shared immutable empty list, which cannot be added to, so it is
    // replaced before the first add.
    if (result.values.isEmpty()) {
      result.values = new ArrayList();
    }
    result.values.add( Integer.valueOf( value));
    return this;
  }

  public ConfigBuilder copy() {
    return newBuilder().mergeFrom(result);
  }

  public ConfigBuilder setTag(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasTag = true;
    result.tag = value;
    return this;
  }

  public ConfigBuilder mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Each tag is the field number shifted left 3 bits plus the wire type. Tags 10, 18, 26 and 42
    // are the strings in fields 1, 2, 3 and 5, and 32 is the int32 in field 4. Field 6 arrives
    // either as 48 (one varint) or as 50 (length-delimited, packed). Tag 0 ends the loop.
    while (true) {
      int type = input.readTag();
      switch (type) {
        case 0: 
          return this;
        case 10: { /* message.name */
          setName( input.readString());
          break;
        }
        case 18: { /* message.label */
          setLabel( input.readString());
          break;
        }
        case 26: { /* message.tag */
          setTag( input.readString());
          break;
        }
        case 32: { /* message.count */
          setCount( input.readInt32());
          break;
        }
        case 42: { /* message.path */
          setPath( input.readString());
          break;
        }
        case 48: { /* message.values */
          addValues( input.readInt32());
          break;
        }
        case 50: { /* message.values, packed */
          // For packed values, pushLimit bounds the reads to the length prefix, every varint
          // inside is appended, and popLimit restores the outer limit. Example: a length of 3
          // holding the bytes for 1, 2 and 3 adds three values.
          int length = input.readRawVarint32();
          int oldLimit = input.pushLimit(length);
          while (input.getBytesUntilLimit() > 0) {
            addValues( input.readInt32());
          }
          input.popLimit(oldLimit);
          break;
        }
        default: { /* unknown fields go here */

            // Unknown tags are passed to checkFlag; a false return stops parsing and returns the
            // builder as filled so far.
            if (!checkFlag(input, extensions, type)) {
              return this;
            }
        }
      }
    }
  }

  public ConfigBuilder setPath(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasPath = true;
    result.path = value;
    return this;
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public Config buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Collections.emptyList() returns EMPTY_LIST, so only a list the builder created is wrapped
    // unmodifiable.
    if (result.values != Collections.EMPTY_LIST) {
      result.values = Collections.unmodifiableList(result.values);
    }
    Config result = this.result;
    this.result = null;
    return result;
  }

} // End of builder class.
