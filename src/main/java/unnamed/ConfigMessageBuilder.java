/*
 * Builds ConfigMessage2 instances by writing directly into one mutable result message, either
 * through typed setters, by copying the set fields of another message, or by parsing tagged fields
 * from a CodedInputStream. build() checks the seven required fields and then hands the result
 * over, and buildPartial skips that check. Both clear the builder's reference, so each builder
 * produces at most one message. The cloning and stream overrides from BaseCommand all delegate to
 * cloneBuilder or mergeFromStream.
 */
package unnamed;

public final class ConfigMessageBuilder extends BaseCommand {
   /**
    * The message under construction. It is null once build() or buildPartial() has handed it out,
    * and later setters or merges then fail on the null reference.
    */
   private ConfigMessage2 result;

   private ConfigMessageBuilder() {
   }

   /**
    * The only way to get a builder, because the constructor is private; it pairs the builder with
    * a fresh ConfigMessage2 that holds the default values.
    */
   static ConfigMessageBuilder newBuilder() {
      ConfigMessageBuilder builder = new ConfigMessageBuilder();
      builder.result = new ConfigMessage2();
      return builder;
   }

   /**
    * duplicate, copyInstance and clone all return an independent builder carrying the same set
    * fields, made through cloneBuilder.
    */
   @Override
   public Message2 duplicate() {
      return this.cloneBuilder();
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
      return this.mergeFromStream(input, registry);
   }

   /**
    * String and ByteString setters reject null with NullPointerException before touching the flag,
    * so a failed call leaves the previous value and flag unchanged.
    */
   public ConfigMessageBuilder setStringValue1(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue1 = true;
         this.result.stringValue1 = value;
         return this;
      }
   }

   public ConfigMessageBuilder setEnumValue1(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasEnumValue1 = true;
         this.result.enumValue1 = value;
         return this;
      }
   }

   public ConfigMessageBuilder setIntValue1(int value) {
      this.result.hasIntValue1 = true;
      this.result.intValue1 = value;
      return this;
   }

   public ConfigMessageBuilder setLongValue1(long value) {
      this.result.hasLongValue1 = true;
      this.result.longValue1 = value;
      return this;
   }

   /**
    * Copies only the fields flagged in other, overwriting this builder's values; fields unset in
    * other are kept. The default instance is skipped by identity, not by content.
    */
   public ConfigMessageBuilder mergeFrom(ConfigMessage2 other) {
      if(other != ConfigMessage2.getDefaultInstance()) {
         if(other.hasEnumValue1()) {
            this.setEnumValue1(other.getEnumValue1());
         }

         if(other.hasIntValue1()) {
            this.setIntValue1(other.getIntValue1());
         }

         if(other.hasStringValue1()) {
            this.setStringValue1(other.getStringValue1());
         }

         if(other.hasStringValue2()) {
            this.setStringValue2(other.getStringValue2());
         }

         if(other.hasStringValue3()) {
            this.setStringValue3(other.getStringValue3());
         }

         if(other.hasIntValue2()) {
            this.setIntValue2(other.getIntValue2());
         }

         if(other.hasIntValue3()) {
            this.setIntValue3(other.getIntValue3());
         }

         if(other.hasIntValue4()) {
            this.setIntValue4(other.getIntValue4());
         }

         if(other.hasStringValue4()) {
            this.setStringValue4(other.getStringValue4());
         }

         if(other.hasIntValue5()) {
            this.setIntValue5(other.getIntValue5());
         }

         if(other.hasIntValue6()) {
            this.setIntValue6(other.getIntValue6());
         }

         if(other.hasLongValue1()) {
            this.setLongValue1(other.getLongValue1());
         }

         if(other.hasStringValue5()) {
            this.setStringValue5(other.getStringValue5());
         }

         if(other.hasIntValue7()) {
            this.setIntValue7(other.getIntValue7());
         }

         if(other.hasStringValue6()) {
            this.setStringValue6(other.getStringValue6());
         }
      }

      return this;
   }

   @Override
   public BaseCommand copyInstance() {
      return this.cloneBuilder();
   }

   public ConfigMessageBuilder setIntValue2(int value) {
      this.result.hasIntValue2 = true;
      this.result.intValue2 = value;
      return this;
   }

   public ConfigMessageBuilder setStringValue2(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue2 = true;
         this.result.stringValue2 = value;
         return this;
      }
   }

   /**
    * Copies into a fresh builder through mergeFrom, so unset fields stay unset in the copy. It
    * reads result, so it needs a builder that has not been built yet.
    */
   public ConfigMessageBuilder cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   public ConfigMessageBuilder setStringValue3(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue3 = true;
         this.result.stringValue3 = value;
         return this;
      }
   }

   public ConfigMessageBuilder setIntValue3(int value) {
      this.result.hasIntValue3 = true;
      this.result.intValue3 = value;
      return this;
   }

   public ConfigMessageBuilder setIntValue4(int value) {
      this.result.hasIntValue4 = true;
      this.result.intValue4 = value;
      return this;
   }

   public ConfigMessageBuilder setStringValue4(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue4 = true;
         this.result.stringValue4 = value;
         return this;
      }
   }

   /**
    * Reads tags until end of input and overwrites fields as they arrive, so a repeated field keeps
    * its last value. A tag is the field number shifted left by 3, OR-ed with the wire type. For
    * example, 26 = 3 << 3 | 2 is field 3 length-delimited, and 16 = 2 << 3 | 0 is field 2 varint.
    */
   public ConfigMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         // readTag yields 0 at end of input, which ends the merge.
         case 0:
            return this;
         case 10:
            this.setEnumValue1(input.readBytes());
            break;
         case 16:
            this.setIntValue1(input.readInt32());
            break;
         case 26:
            this.setStringValue1(input.readString());
            break;
         case 34:
            this.setStringValue2(input.readString());
            break;
         case 42:
            this.setStringValue3(input.readString());
            break;
         case 48:
            this.setIntValue2(input.readInt32());
            break;
         case 56:
            this.setIntValue3(input.readInt32());
            break;
         case 64:
            this.setIntValue4(input.readInt32());
            break;
         case 74:
            this.setStringValue4(input.readString());
            break;
         case 80:
            this.setIntValue5(input.readInt32());
            break;
         case 88:
            this.setIntValue6(input.readInt32());
            break;
         case 96:
            // Tag 96 = 12 << 3 | 0 is field 12, read as a signed int64 varint, matching how
            // ConfigMessage2 sizes it.
            this.setLongValue1(input.readInt64());
            break;
         case 106:
            this.setStringValue5(input.readString());
            break;
         case 112:
            this.setIntValue7(input.readInt32());
            break;
         case 122:
            this.setStringValue6(input.readString());
            break;
         default:
            // Any other tag, including a known field number with an unexpected wire type, goes to
            // checkFlag; a false result stops parsing and keeps the fields read so far.
            if(!this.checkFlag(input, registry, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
      return this.mergeFromStream(input, registry);
   }

   @Override
   public Object clone() {
      return this.cloneBuilder();
   }

   public ConfigMessageBuilder setIntValue5(int value) {
      this.result.hasIntValue5 = true;
      this.result.intValue5 = value;
      return this;
   }

   public ConfigMessageBuilder setIntValue6(int value) {
      this.result.hasIntValue6 = true;
      this.result.intValue6 = value;
      return this;
   }

   public ConfigMessageBuilder setStringValue5(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue5 = true;
         this.result.stringValue5 = value;
         return this;
      }
   }

   public ConfigMessageBuilder setIntValue7(int value) {
      this.result.hasIntValue7 = true;
      this.result.intValue7 = value;
      return this;
   }

   public ConfigMessageBuilder setStringValue6(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasStringValue6 = true;
         this.result.stringValue6 = value;
         return this;
      }
   }

   public boolean isInitialized() {
      return this.result.isInitialized();
   }

   /**
    * If result is already null, the init check is skipped and buildPartial throws
    * IllegalStateException, so a second build() fails even when the first succeeded.
    */
   public ConfigMessage2 build() {
      if(this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   /**
    * Hands the message out without checking required fields and clears result, so the returned
    * object is no longer reachable from this builder.
    */
   public ConfigMessage2 buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         ConfigMessage2 built = this.result;
         this.result = null;
         return built;
      }
   }
}
