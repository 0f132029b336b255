/*
 * Builds a Group by mutating the one Group in result, through setCount and addItem, by merging
 * another Group, or by parsing a CodedInputStream, where each nested Entry is parsed by its own
 * EntryBuilder. buildPartial wraps the items list read-only, hands result to the caller and clears
 * it, so one builder yields one message. build also requires count to be set. copy, duplicate,
 * copyInstance and clone merge result into a new builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class GroupBuilder
    extends BaseCommand {

  // Construct using newBuilder()
  private GroupBuilder() {
  }

  static GroupBuilder newBuilder() {
    GroupBuilder builder = new GroupBuilder();
    builder.result = new Group();
    return builder;
  }

  public Group build() {
    // A null result skips the check, so a second build reaches buildPartial's
    // IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)result);
    }
    return buildPartial();
  }

  private Group result;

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
    return mergeFromStream(input, extensions);
  }

  public GroupBuilder setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

  public GroupBuilder mergeFrom(Group fromMessage) {
    // The default instance is skipped by identity. A set count overwrites this one, and entries
    // are appended by reference, so merging two entries into a builder holding one gives three.
    if (fromMessage == Group.getDefaultInstance()) {
      return this;
    }
    if (fromMessage.hasCount()) {
      setCount( fromMessage.getCount());
    }
    if (!fromMessage.items.isEmpty()) {
      if (result.items.isEmpty()) {
        result.items = new ArrayList();
      }
      result.items.addAll( fromMessage.items);
    }
    return this;
  }

  public GroupBuilder addItem(Entry value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Empty may mean the shared immutable empty list, so a new ArrayList takes its place before
    // adding.
    if (result.items.isEmpty()) {
      result.items = new ArrayList();
    }
    result.items.add( value);
    return this;
  }

  public GroupBuilder mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Tag 8 is the varint count (field 1) and tag 18 a length-delimited Entry (field 2). Tag 0
    // ends parsing. Unknown tags go to checkFlag, which stops parsing when it returns false.
    while (true) {
      int type = input.readTag();
      switch (type) {
        case 0: 
          return this;
        case 8: { /* message.count */
          setCount( input.readInt32());
          break;
        }
        case 18: { /* message.items */
          EntryBuilder big = Entry.newBuilder();
          input.readMessage(big, extensions);
          // Uses buildPartial rather than build, so an entry missing required fields is still
          // added.
          addItem( big.buildPartial());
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

  public GroupBuilder copy() {
    return newBuilder().mergeFrom(result);
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public Group buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Collections.emptyList() returns EMPTY_LIST, so the untouched shared list is left as is and a
    // list the builder made is wrapped read-only.
    if (result.items != Collections.EMPTY_LIST) {
      result.items = Collections.unmodifiableList(result.items);
    }
    Group result = this.result;
    this.result = null;
    return result;
  }

  } // End of builder class.
