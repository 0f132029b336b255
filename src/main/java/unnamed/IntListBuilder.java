/*
 * Single-use builder for IntList that takes values from setters, from another IntList or from a
 * protobuf stream. In the stream, list elements may arrive one per tag or as a packed run.
 * buildPartial hands over the held message and then nulls its reference, so a second build throws
 * IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class IntListBuilder extends   BaseCommand {
    private IntList result;
    
    private IntListBuilder() {}
    
    static IntListBuilder create() {
      IntListBuilder builder = new IntListBuilder();
      builder.result = new IntList();
      return builder;
    }
    
    public boolean isInitialized() {
      return result.isInitialized();
    }
    
    public IntList build() {
      if (result != null && !isInitialized()) {
        throw newUninitializedMessageException((MessageLite) result);
      }
      return buildPartial();
    }
    
    public IntList buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      // Collections.emptyList returns this same instance, so a list that was never added to stays
      // shared, and only a list the builder allocated gets wrapped.
      if (result.values != Collections.EMPTY_LIST) {
        result.values = Collections.unmodifiableList(result.values);
      }
      IntList returnMe = result;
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
    
    public IntListBuilder copy() {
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
    
    public IntListBuilder mergeFrom(IntList other) {
      if (other != IntList.getDefaultInstance()) {
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        // List entries from other are appended after the existing ones rather than replacing them.
        if (!other.values.isEmpty()) {
          // The initial list is immutable, so it is swapped for an ArrayList before addAll.
          if (result.values.isEmpty()) {
            result.values = new ArrayList();
          }
          result.values.addAll(other.values);
        }
      }
      return this;
    }
    
    public IntListBuilder mergeFromStream(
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
        // Tag 8 is field 1 as a varint; tag 16 is one unpacked element of field 2.
        case 8: {
          setValue(input.readInt32());
          break;
        }
        case 16: {
          addValues(input.readInt32());
          break;
        }
        // Tag 18 is field 2 length-delimited: a byte count is read, the stream is limited to it,
        // and varints are read until the limit is used up. popLimit then restores the outer limit.
        case 18: {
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
    
    
  public IntListBuilder setValue(int value) {
        result.hasValue = true;
      result.value_ = value;
      return this;
      }
  
    
    public IntListBuilder addValues(int value) {
      if (result.values.isEmpty()) {
        result.values = new ArrayList();
      }
      result.values.add(value);
      return this;
    }
}
