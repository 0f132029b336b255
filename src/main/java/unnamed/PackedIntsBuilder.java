package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for PackedInts. buildPartial freezes the list and then detaches the result.
 */
public final class PackedIntsBuilder extends   i_2 {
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
        throw a((m) result);
      }
      return buildPartial();
    }
    
    public PackedInts buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      // Wraps the builder's list only if one was allocated, so the shared empty list is kept as
      // is.
      if (result.values != Collections.EMPTY_LIST) {
        result.values = Collections.unmodifiableList(result.values);
      }
      PackedInts returnMe = result;
      result = null;
      return returnMe;
    }
    
    @Override
    public b_2 a() {
      return copy();
    }
    
    @Override
    public i_2 b() {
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
    public b_2 a(d_2 input, g_2 extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public n b(d_2 input, g_2 extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    /**
     * Appends the other message's values after the existing ones, in order, and never aliases the
     * other message's list.
     */
    public PackedIntsBuilder mergeFrom(PackedInts other) {
      if (other != PackedInts.getDefaultInstance()) {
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
        d_2 input,
        g_2 extensionRegistry)  {
      while (true) {
        int tag = input.a();
        switch (tag) {
        case 0:
          return this;
        default: {
          if (!a(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          addValues(input.e());
          break;
        }
        // Tag 10 is field 1 as a packed length-delimited block. The limit is pushed, values are
        // read until none remain, and then it is popped. Tag 8 handles single unpacked values.
        case 10: {
          int length = input.c(input.j());
          while (input.n() > 0) {
            addValues(input.e());
          }
          input.d(length);
          break;
        }
        }
      }
    }
    
    
    /**
     * Replaces the empty list with an ArrayList on the first add, since the initial list is
     * immutable.
     */
    public PackedIntsBuilder addValues(int value) {
      if (result.values.isEmpty()) {
        result.values = new ArrayList();
      }
      result.values.add(value);
      return this;
    }
}
