/*
 * Defines a two-field message pairing a string name (field 1) with an int32 value (field 2), each
 * tracked by a has-flag. Only flagged fields are sized or written, and the size is cached after
 * the first computation. NamedValueBuilder fills the fields and requires only the name.
 */
package unnamed;

import java.io.IOException;

public final class NamedValue extends GeneratedMessageLite {
   private static final NamedValue defaultInstance = new NamedValue(true);
   boolean hasName;
   String name = "";
   boolean hasValue;
   int value = 0;
   private int memoizedSize = -1;

   static {
      Initializer.init();
      defaultInstance.initFields();
   }

   NamedValue() {
      this.initFields();
   }

   private NamedValue(boolean noInit) {
   }

   private void initFields() {
   }

   public static NamedValue getDefaultInstance() {
      return defaultInstance;
   }

   public static NamedValueBuilder newBuilder() {
      return NamedValueBuilder.newBuilder();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size == -1) {
         size = 0;
         if(this.hasName()) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.getName());
         }

         if(this.hasValue()) {
            size += CodedOutputStream.computeInt32Size(2, this.getValue());
         }

         this.memoizedSize = size;
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if(this.hasName()) {
         output.writeString(1, this.getName());
      }

      if(this.hasValue()) {
         output.writeInt32(2, this.getValue());
      }

   }

   public boolean hasName() {
      return this.hasName;
   }

   public String getName() {
      return this.name;
   }

   public boolean hasValue() {
      return this.hasValue;
   }

   public int getValue() {
      return this.value;
   }

   /**
    * Same result as hasName; NamedValueBuilder.isInitialized uses it, so a name is required for
    * build() while value is optional.
    */
   public final boolean isNameSet() {
      return this.hasName;
   }
}
