/*
 * Single-use builder for PackedInts that collects ints from addValues, from another PackedInts or
 * from a protobuf stream, accepting field 1 both unpacked and packed. buildPartial wraps any list
 * it allocated as unmodifiable, hands the message over and nulls its reference, so a second build
 * throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PackedIntsBuilder extends   BaseCommand {
    private PackedInts result;
    
    private PackedIntsBuilder() {}
    
    static PackedIntsBuilder create() {
      PackedIntsBuilder builder = new PackedIntsBuilder();
      builder.result = new PackedInts();
      return builder;
    }
    
    public boolean isInitialized() {
      return result.isInitialized();
    }
    
    public PackedInts build() {
      if (result != null && !isInitialized()) {
        throw newUninitializedMessageException((MessageLite) result);
      }
      return buildPartial();
    }
    
    public PackedInts buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      // Only a list the builder replaced gets wrapped; the shared empty list is already immutable
      // and is kept as is.
      if (result.values != Collections.EMPTY_LIST) {
        result.values = Collections.unmodifiableList(result.values);
      }
      PackedInts returnMe = result;
      result = null;
      return returnMe;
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
    
    public PackedIntsBuilder copy() {
      return create().mergeFrom(result);
    }
    
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    public PackedIntsBuilder mergeFrom(PackedInts other) {
      if (other != PackedInts.getDefaultInstance()) {
        // Elements from other are appended after any already collected and never replace them.
        if (!other.values.isEmpty()) {
          if (result.values.isEmpty()) {
            result.values = new ArrayList();
          }
          result.values.addAll(other.values);
        }
      }
      return this;
    }
    
    public PackedIntsBuilder mergeFromStream(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)  {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a single varint; tag 10 is the same field length-delimited, that is,
        // packed.
        case 8: {
          addValues(input.readInt32());
          break;
        }
        case 10: {
          // Limits reading to the announced byte count so the loop stops at the end of the run;
          // popLimit then restores the previous limit.
          int length = input.pushLimit(input.readRawVarint32());
          while (input.getBytesUntilLimit() > 0) {
            addValues(input.readInt32());
          }
          input.popLimit(length);
          break;
        }
        }
      }
    }
    
    
    public PackedIntsBuilder addValues(int value) {
      // Swaps the immutable initial list for an ArrayList on the first add; an empty list that was
      // already replaced is simply replaced again.
      if (result.values.isEmpty()) {
        result.values = new ArrayList();
      }
      result.values.add(value);
      return this;
    }
}
