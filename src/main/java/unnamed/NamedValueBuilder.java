/*
 * Builds NamedValue messages by setting fields on one mutable result, copying set fields from
 * another NamedValue, or parsing tags 10 (name) and 16 (value) from a stream. build() requires the
 * name and then releases the result, so each builder yields at most one message. The clone and
 * stream overrides delegate to cloneBuilder and mergeFromStream.
 */
package unnamed;

public final class NamedValueBuilder extends BaseCommand {
   private NamedValue result;

   private NamedValueBuilder() {
   }

   static NamedValueBuilder newBuilder() {
      NamedValueBuilder builder = new NamedValueBuilder();
      builder.result = new NamedValue();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.cloneBuilder();
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
      return this.mergeFromStream(input, registry);
   }

   public NamedValueBuilder setValue(int value) {
      this.result.hasValue = true;
      this.result.value = value;
      return this;
   }

   /**
    * A null name throws before the flag is set, leaving any earlier name in place.
    */
   public NamedValueBuilder setName(String name) {
      if(name == null) {
         throw new NullPointerException();
      } else {
         this.result.hasName = true;
         this.result.name = name;
         return this;
      }
   }

   /**
    * Only flagged fields are copied over; merging the shared default instance is skipped by
    * identity.
    */
   public NamedValueBuilder mergeFrom(NamedValue other) {
      if(other != NamedValue.getDefaultInstance()) {
         if(other.hasName()) {
            this.setName(other.getName());
         }

         if(other.hasValue()) {
            this.setValue(other.getValue());
         }
      }

      return this;
   }

   @Override
   public BaseCommand copyInstance() {
      return this.cloneBuilder();
   }

   @Override
   public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
      return this.mergeFromStream(input, registry);
   }

   public NamedValueBuilder cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   /**
    * Tag 10 = 1 << 3 | 2 is the length-delimited name, and 16 = 2 << 3 | 0 is the varint value.
    * Tag 0 marks end of input, and other tags go to checkFlag, which can stop the loop.
    */
   public NamedValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setName(input.readString());
            break;
         case 16:
            this.setValue(input.readInt32());
            break;
         default:
            if(!this.checkFlag(input, registry, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public Object clone() {
      return this.cloneBuilder();
   }

   /**
    * Passes when a name has been set, even if it is empty; value may be absent.
    */
   public boolean isInitialized() {
      return this.result.isNameSet();
   }

   public NamedValue build() {
      if(this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   /**
    * Clears result so a second build() or buildPartial() throws IllegalStateException.
    */
   public NamedValue buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         NamedValue built = this.result;
         this.result = null;
         return built;
      }
   }
}
