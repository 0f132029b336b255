/*
 * A builder for PackedValues. It appends elements to the three repeated lists, sets the name and
 * count, merges from another message, and decodes from a stream. When reading a stream, each list
 * field is accepted in both packed and one-tag-per-element form. The message's shared empty lists
 * are swapped for ArrayLists on the first add. build wraps the lists read-only, hands the message
 * over and sets the field to null, so the builder cannot be used after that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PackedValuesBuilder extends BaseCommand {
  private PackedValues message;

  private PackedValuesBuilder() {
  }

  static PackedValuesBuilder create() {
    PackedValuesBuilder builder = new PackedValuesBuilder();
    builder.message = new PackedValues();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return clear();
  }

  @Override
  public Message2 mergeFrom(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  /**
   * The shared empty list from the constructor does not allow adds, so it is replaced with an
   * ArrayList first. A list that has had an element added never becomes empty again, so the
   * replacement happens only once.
   */
  public PackedValuesBuilder addIntValue(final int val) {
    if (message.intValues.isEmpty()) {
      message.intValues = new ArrayList<>();
    }
    message.intValues.add(Integer.valueOf(val));
    return this;
  }

  public PackedValuesBuilder addLongValue(final long val) {
    if (message.longValues.isEmpty()) {
      message.longValues = new ArrayList<>();
    }
    message.longValues.add(Long.valueOf(val));
    return this;
  }

  public PackedValuesBuilder setName(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.hasName = true;
    message.name = val;
    return this;
  }

  /**
   * Appends src's list elements after the existing ones rather than replacing them. For example,
   * [1] merged with [2, 3] gives [1, 2, 3]. name and count are overwritten only when src has them.
   */
  public PackedValuesBuilder mergeFrom(final PackedValues src) {
    if (src == PackedValues.getDefaultInstance()) {
      return this;
    }

    if (!src.intValues.isEmpty()) {
      if (message.intValues.isEmpty()) {
        message.intValues = new ArrayList();
      }
      message.intValues.addAll(src.intValues);
    }

    if (!src.longValues.isEmpty()) {
      if (message.longValues.isEmpty()) {
        message.longValues = new ArrayList();
      }
      message.longValues.addAll(src.longValues);
    }

    if (!src.extraValues.isEmpty()) {
      if (message.extraValues.isEmpty()) {
        message.extraValues = new ArrayList();
      }
      message.extraValues.addAll(src.extraValues);
    }

    if (src.getHasName()) {
      setName(src.getName());
    }

    if (src.getHasCount()) {
      setCount(src.getCount());
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return clear();
  }

  @Override
  public Copyable copyWith(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  public PackedValuesBuilder setCount(final int val) {
    message.hasCount = true;
    message.count = val;
    return this;
  }

  public PackedValuesBuilder addExtraValue(final long val) {
    if (message.extraValues.isEmpty()) {
      message.extraValues = new ArrayList<>();
    }
    message.extraValues.add(Long.valueOf(val));
    return this;
  }

  public PackedValuesBuilder clear() {
    // Returns a copy, not a reset builder. Because the new message starts with empty lists, the
    // merge gives it its own ArrayLists rather than sharing this builder's lists.
    return create().mergeFrom(message);
  }

  /**
   * Tags 8, 16 and 24 carry one element each. Tags 10, 18 and 26 are the same fields in
   * length-delimited packed form. Tag 34 is the name and tag 40 is the count.
   */
  public PackedValuesBuilder parseFromStream(final CodedInputStream stream, final ExtensionRegistry extReg) {
    while (true) {
      int flag = stream.readTag();
      switch (flag) {
      case 0:
        return this;

      // packed form: read elements until the length-delimited limit is reached
      case 10:
        // pushLimit restricts reading to the packed length and returns the previous limit, which
        // popLimit restores afterwards. The limit variable declared here is in scope for the whole
        // switch block, and each later case assigns it before using it.
        int limit = stream.pushLimit(stream.readRawVarint32());
        while (stream.getBytesUntilLimit() > 0) {
          addIntValue(stream.readEnum());
        }
        stream.popLimit(limit);
        break;

      case 40:
        setCount(stream.readInt32());
        break;

      case 34:
        setName(stream.readString());
        break;

      case 18:
        limit = stream.pushLimit(stream.readRawVarint32());
        while (stream.getBytesUntilLimit() > 0) {
          addLongValue(stream.readUInt64());
        }
        stream.popLimit(limit);
        break;

      case 26:
        limit = stream.pushLimit(stream.readRawVarint32());
        while (stream.getBytesUntilLimit() > 0) {
          addExtraValue(stream.readUInt64());
        }
        stream.popLimit(limit);
        break;

      default:
        // When checkFlag returns false for an unknown tag, parsing stops and the elements read so
        // far are kept.
        if (checkFlag(stream, extReg, flag)) break;
        return this;

      case 8:
        addIntValue(stream.readEnum());
        break;

      case 16:
        addLongValue(stream.readUInt64());
        break;

      case 24:
        addExtraValue(stream.readUInt64());
      }

    }
  }

  @Override
  public Object clone() {
    return clear();
  }

  /**
   * There is no initialization check here. The identity test leaves the shared empty list alone
   * and wraps every other list so that it cannot be modified after handover.
   */
  public PackedValues build() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    if (message.intValues != Collections.EMPTY_LIST) {
      message.intValues = Collections.unmodifiableList(message.intValues);
    }
    if (message.longValues != Collections.EMPTY_LIST) {
      message.longValues = Collections.unmodifiableList(message.longValues);
    }
    if (message.extraValues != Collections.EMPTY_LIST) {
      message.extraValues = Collections.unmodifiableList(message.extraValues);
    }

    PackedValues ret = message;
    message = null;
    return ret;
  }
}
