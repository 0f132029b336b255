/*
 * Builds a Detail by mutating the one Detail in result, through setters, by merging another
 * Detail, or by parsing tags from a CodedInputStream. Every setter marks the field's has-flag, and
 * the string setters reject null. buildPartial hands result to the caller and clears it, so the
 * builder produces one message and any later build or buildPartial throws IllegalStateException.
 * build also requires name to be set. copy, duplicate, copyInstance and clone all merge result
 * into a new builder, so they work only before building.
 */
package unnamed;

public final class DetailBuilder
    extends BaseCommand {

  // Construct using newBuilder()
  private DetailBuilder() {
  }

  static DetailBuilder newBuilder() {
    DetailBuilder builder = new DetailBuilder();
    builder.result = new Detail();
    return builder;
  }

  public Detail build() {
    // When result is already null, the check is skipped so buildPartial can throw
    // IllegalStateException for the reuse.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)result);
    }
    return buildPartial();
  }

  private Detail result;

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
    // Merges the stream into this same builder and returns it, exactly as mergeFrom with a stream
    // does.
    return mergeFromStream(input, extensions);
  }

  public DetailBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasName = true;
    result.name = value;
    return this;
  }

  public DetailBuilder setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

  public DetailBuilder mergeFrom(Detail fromMessage) {
    // The default instance, matched by identity, is skipped. Otherwise each set field of the
    // source overwrites the one here, and unset fields leave this builder's values alone. So
    // merging a source with only label set keeps the current name.
    if (fromMessage == Detail.getDefaultInstance()) {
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
    return this;
  }

  public DetailBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }

  public DetailBuilder mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Tags combine field number and wire type (number<<3 | type). Tags 10, 18, 26 and 42 are the
    // length-delimited strings of fields 1, 2, 3 and 5, and 32 is the varint count of field 4. A
    // tag of 0 ends parsing.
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
        default: { /* unknown fields go here */

            // Any other tag is handed to checkFlag; when it returns false, parsing stops and the
            // builder is returned as it is.
            if (!checkFlag(input, extensions, type)) {
              return this;
            }
        }
      }
    }
  }

  public DetailBuilder copy() {
    // mergeFrom reads result, so buildPartial must not yet have handed it off.
    return newBuilder().mergeFrom(result);
  }

  public DetailBuilder setTag(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasTag = true;
    result.tag = value;
    return this;
  }

  public DetailBuilder setPath(String value) {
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

  public Detail buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Clearing the field transfers ownership, so the builder can no longer mutate the returned
    // message.
    Detail result = this.result;
    this.result = null;
    return result;
  }

  } // End of builder class.
