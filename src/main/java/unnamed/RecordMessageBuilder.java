/*
 * Builds RecordMessage2 messages by writing into one mutable result through setters, by copying
 * the set fields of another message, or by parsing tagged fields 1 to 11 from a stream. build()
 * enforces the two required fields, and build() or buildPartial() hands out the result and clears
 * it, so each builder yields one message. The BaseCommand clone and stream overrides delegate to
 * cloneBuilder and mergeFromStream.
 */
package unnamed;

public final class RecordMessageBuilder extends BaseCommand {
   /**
    * Message being filled; null after build() or buildPartial(), after which setters and merges
    * fail on the null reference.
    */
   private RecordMessage2 result;

   private RecordMessageBuilder() {
   }

   static RecordMessageBuilder newBuilder() {
      RecordMessageBuilder builder = new RecordMessageBuilder();
      builder.result = new RecordMessage2();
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

   public RecordMessageBuilder setIntValue1(int value) {
      this.result.hasIntValue1 = true;
      this.result.intValue1 = value;
      return this;
   }

   public RecordMessageBuilder setLongValue1(long value) {
      this.result.hasLongValue1 = true;
      this.result.longValue1 = value;
      return this;
   }

   /**
    * Null strings throw NullPointerException before anything changes, so the flag and value stay
    * as they were.
    */
   public RecordMessageBuilder setStringValue1(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue1 = true;
         this.result.stringValue1 = value;
         return this;
      }
   }

   /**
    * Overwrites only fields flagged in other and leaves the rest; merging the shared default
    * instance is skipped by identity.
    */
   public RecordMessageBuilder mergeFrom(RecordMessage2 other) {
      if(other != RecordMessage2.getDefaultInstance()) {
         if(other.hasIntValue1()) {
            this.setIntValue1(other.getIntValue1());
         }

         if(other.hasLongValue1()) {
            this.setLongValue1(other.getLongValue1());
         }

         if(other.hasStringValue1()) {
            this.setStringValue1(other.getStringValue1());
         }

         if(other.hasIntValue2()) {
            this.setIntValue2(other.getIntValue2());
         }

         if(other.hasStringValue2()) {
            this.setStringValue2(other.getStringValue2());
         }

         if(other.hasIntValue3()) {
            this.setIntValue3(other.getIntValue3());
         }

         if(other.hasLongValue2()) {
            this.setLongValue2(other.getLongValue2());
         }

         if(other.hasLongValue3()) {
            this.setLongValue3(other.getLongValue3());
         }

         if(other.hasLongValue4()) {
            this.setLongValue4(other.getLongValue4());
         }

         if(other.hasIntValue4()) {
            this.setIntValue4(other.getIntValue4());
         }

         if(other.hasLongValue5()) {
            this.setLongValue5(other.getLongValue5());
         }
      }

      return this;
   }

   @Override
   public BaseCommand copyInstance() {
      return this.cloneBuilder();
   }

   public RecordMessageBuilder setIntValue2(int value) {
      this.result.hasIntValue2 = true;
      this.result.intValue2 = value;
      return this;
   }

   public RecordMessageBuilder setLongValue2(long value) {
      this.result.hasLongValue2 = true;
      this.result.longValue2 = value;
      return this;
   }

   public RecordMessageBuilder setStringValue2(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue2 = true;
         this.result.stringValue2 = value;
         return this;
      }
   }

   @Override
   public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
      return this.mergeFromStream(input, registry);
   }

   /**
    * Builds the copy by merging result into a fresh builder, so unset fields stay unset; it needs
    * result to still be present.
    */
   public RecordMessageBuilder cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   public RecordMessageBuilder setIntValue3(int value) {
      this.result.hasIntValue3 = true;
      this.result.intValue3 = value;
      return this;
   }

   public RecordMessageBuilder setLongValue3(long value) {
      this.result.hasLongValue3 = true;
      this.result.longValue3 = value;
      return this;
   }

   /**
    * Loops over tags, where each tag is field << 3 | wire type, and later occurrences overwrite
    * earlier ones. Tag 0 ends input; unknown tags go to checkFlag, and a false result stops
    * parsing with the fields read so far.
    */
   public RecordMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 8 = 1 << 3 | 0 is field 1 as a varint; this builder numbers from 8, unlike
         // ConfigMessageBuilder, whose field 1 is length-delimited tag 10.
         case 8:
            this.setIntValue1(input.readInt32());
            break;
         case 16:
            // Tag 16 is field 2 read as uint64, the same varint bytes that RecordMessage2 writes
            // with writeInt64.
            this.setLongValue1(input.readUInt64());
            break;
         case 26:
            this.setStringValue1(input.readString());
            break;
         case 32:
            this.setIntValue2(input.readInt32());
            break;
         case 42:
            this.setStringValue2(input.readString());
            break;
         case 48:
            this.setIntValue3(input.readInt32());
            break;
         case 56:
            // Tags 56, 64, 72 and 88 are fields 7, 8, 9 and 11, read as int64 varints.
            this.setLongValue2(input.readInt64());
            break;
         case 64:
            this.setLongValue3(input.readInt64());
            break;
         case 72:
            this.setLongValue4(input.readInt64());
            break;
         case 80:
            this.setIntValue4(input.readInt32());
            break;
         case 88:
            this.setLongValue5(input.readInt64());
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

   public RecordMessageBuilder setIntValue4(int value) {
      this.result.hasIntValue4 = true;
      this.result.intValue4 = value;
      return this;
   }

   public RecordMessageBuilder setLongValue4(long value) {
      this.result.hasLongValue4 = true;
      this.result.longValue4 = value;
      return this;
   }

   public boolean isInitialized() {
      return this.result.isInitialized();
   }

   /**
    * When result is already null, the init check is skipped and buildPartial throws
    * IllegalStateException, so a second build() always fails.
    */
   public RecordMessage2 build() {
      if(this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   public RecordMessageBuilder setLongValue5(long value) {
      this.result.hasLongValue5 = true;
      this.result.longValue5 = value;
      return this;
   }

   /**
    * Skips the required-field check; clearing result hands ownership of the message to the caller.
    */
   public RecordMessage2 buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         RecordMessage2 built = this.result;
         this.result = null;
         return built;
      }
   }
}
