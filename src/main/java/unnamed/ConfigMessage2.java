/*
 * Defines a fifteen-field protobuf-lite style message whose values are set through
 * ConfigMessageBuilder and serialized to a CodedOutputStream. Each value has a has-flag, and only
 * flagged fields are sized or written. The builder writes the flags and values straight into the
 * package-private fields. getSerializedSize computes the encoded length once and caches it, and
 * writeTo calls it before writing fields 1 to 15 in ascending order. isInitialized decides whether
 * the builder's build() succeeds.
 */
package unnamed;

import java.io.IOException;

public final class ConfigMessage2 extends GeneratedMessageLite {
   /**
    * Shared empty instance, made with the constructor that skips initFields. Builders compare
    * against it by identity and treat a merge from it as a no-op.
    */
   private static final ConfigMessage2 defaultInstance = new ConfigMessage2(true);
   /**
    * Each value is paired with a has-flag, and only ConfigMessageBuilder setters in this package
    * set the flags. Sizing, writing and isInitialized read the flags, not the values, so a field
    * explicitly set to its default (for example intValue1 = 0) is still written.
    */
   boolean hasEnumValue1;
   ByteString enumValue1;
   boolean hasIntValue1;
   int intValue1;
   boolean hasStringValue1;
   String stringValue1;
   boolean hasStringValue2;
   String stringValue2;
   boolean hasStringValue3;
   String stringValue3;
   boolean hasIntValue2;
   int intValue2;
   boolean hasIntValue3;
   int intValue3;
   boolean hasIntValue4;
   int intValue4;
   boolean hasStringValue4;
   String stringValue4;
   boolean hasIntValue5;
   int intValue5;
   boolean hasIntValue6;
   int intValue6;
   boolean hasLongValue1;
   long longValue1;
   boolean hasStringValue5;
   String stringValue5;
   boolean hasIntValue7;
   int intValue7;
   boolean hasStringValue6;
   String stringValue6;
   /**
    * -1 means not computed yet; a message with no fields set caches 0, which is distinct from the
    * sentinel.
    */
   private int memoizedSize;

   static {
      // Runs once at class load, after the defaultInstance field initializer above has already
      // built the shared instance.
      Initializer.init();
      defaultInstance.initFields();
   }

   /**
    * Used by ConfigMessageBuilder.newBuilder. All defaults are zero or empty except intValue2,
    * which starts at 1, so getIntValue2 returns 1 while hasIntValue2 is still false.
    */
   ConfigMessage2() {
      this.enumValue1 = ByteString.EMPTY;
      this.intValue1 = 0;
      this.stringValue1 = "";
      this.stringValue2 = "";
      this.stringValue3 = "";
      this.intValue2 = 1;
      this.intValue3 = 0;
      this.intValue4 = 0;
      this.stringValue4 = "";
      this.intValue5 = 0;
      this.intValue6 = 0;
      this.longValue1 = 0L;
      this.stringValue5 = "";
      this.intValue7 = 0;
      this.stringValue6 = "";
      this.memoizedSize = -1;
      this.initFields();
   }

   /**
    * Sets the same defaults but skips initFields, and is called only for defaultInstance.
    */
   private ConfigMessage2(boolean noInit) {
      this.enumValue1 = ByteString.EMPTY;
      this.intValue1 = 0;
      this.stringValue1 = "";
      this.stringValue2 = "";
      this.stringValue3 = "";
      this.intValue2 = 1;
      this.intValue3 = 0;
      this.intValue4 = 0;
      this.stringValue4 = "";
      this.intValue5 = 0;
      this.intValue6 = 0;
      this.longValue1 = 0L;
      this.stringValue5 = "";
      this.intValue7 = 0;
      this.stringValue6 = "";
      this.memoizedSize = -1;
   }

   public static ConfigMessageBuilder newBuilder() {
      return ConfigMessageBuilder.newBuilder();
   }

   private void initFields() {
   }

   public static ConfigMessage2 getDefaultInstance() {
      return defaultInstance;
   }

   public boolean hasStringValue5() {
      return this.hasStringValue5;
   }

   public String getStringValue5() {
      return this.stringValue5;
   }

   public boolean hasIntValue7() {
      return this.hasIntValue7;
   }

   public int getIntValue7() {
      return this.intValue7;
   }

   public boolean hasStringValue6() {
      return this.hasStringValue6;
   }

   public String getStringValue6() {
      return this.stringValue6;
   }

   /**
    * Seven fields are required: enumValue1, intValue1, stringValue1, stringValue2, stringValue3,
    * intValue2 and intValue4. For example, setting every field except intValue4 makes this false,
    * so the builder's build() throws.
    */
   public final boolean isInitialized() {
      return this.hasEnumValue1 && this.hasIntValue1 && this.hasStringValue1 && this.hasStringValue2 && this.hasStringValue3 && this.hasIntValue2 && this.hasIntValue4;
   }

   /**
    * Each term is tag size plus value size. For example, intValue1 = 300 at field 2 costs 1 tag
    * byte plus a 2-byte varint, so 3 bytes. stringValue1 = "abc" at field 3 costs 1 tag byte, 1
    * length byte and 3 UTF-8 bytes, so 5 bytes.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      // Once a size is cached it is returned on every later call, so fields changed after the
      // first call are not counted.
      if(size == -1) {
         size = 0;
         if(this.hasEnumValue1()) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.getEnumValue1());
         }

         if(this.hasIntValue1()) {
            size += CodedOutputStream.computeInt32Size(2, this.getIntValue1());
         }

         if(this.hasStringValue1()) {
            size += CodedOutputStream.computeStringSize(3, this.getStringValue1());
         }

         if(this.hasStringValue2()) {
            size += CodedOutputStream.computeStringSize(4, this.getStringValue2());
         }

         if(this.hasStringValue3()) {
            size += CodedOutputStream.computeStringSize(5, this.getStringValue3());
         }

         if(this.hasIntValue2()) {
            size += CodedOutputStream.computeInt32Size(6, this.getIntValue2());
         }

         if(this.hasIntValue3()) {
            size += CodedOutputStream.computeInt32Size(7, this.getIntValue3());
         }

         if(this.hasIntValue4()) {
            size += CodedOutputStream.computeInt32Size(8, this.getIntValue4());
         }

         if(this.hasStringValue4()) {
            size += CodedOutputStream.computeStringSize(9, this.getStringValue4());
         }

         if(this.hasIntValue5()) {
            size += CodedOutputStream.computeInt32Size(10, this.getIntValue5());
         }

         if(this.hasIntValue6()) {
            size += CodedOutputStream.computeInt32Size(11, this.getIntValue6());
         }

         // Sized as int64 but written as uint64 in writeTo; both encode a Java long as the same
         // raw varint, so the byte counts agree.
         if(this.hasLongValue1()) {
            size += CodedOutputStream.computeInt64Size(12, this.getLongValue1());
         }

         if(this.hasStringValue5()) {
            size += CodedOutputStream.computeStringSize(13, this.getStringValue5());
         }

         if(this.hasIntValue7()) {
            size += CodedOutputStream.computeInt32Size(14, this.getIntValue7());
         }

         if(this.hasStringValue6()) {
            size += CodedOutputStream.computeStringSize(15, this.getStringValue6());
         }

         this.memoizedSize = size;
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills memoizedSize before writing; the returned value is not used here.
      this.getSerializedSize();
      // Field numbers and encodings must stay in step with getSerializedSize, otherwise the cached
      // size no longer matches the bytes written.
      if(this.hasEnumValue1()) {
         output.writeBytes(1, this.getEnumValue1());
      }

      if(this.hasIntValue1()) {
         output.writeInt32(2, this.getIntValue1());
      }

      if(this.hasStringValue1()) {
         output.writeString(3, this.getStringValue1());
      }

      if(this.hasStringValue2()) {
         output.writeString(4, this.getStringValue2());
      }

      if(this.hasStringValue3()) {
         output.writeString(5, this.getStringValue3());
      }

      if(this.hasIntValue2()) {
         output.writeInt32(6, this.getIntValue2());
      }

      if(this.hasIntValue3()) {
         output.writeInt32(7, this.getIntValue3());
      }

      if(this.hasIntValue4()) {
         output.writeInt32(8, this.getIntValue4());
      }

      if(this.hasStringValue4()) {
         output.writeString(9, this.getStringValue4());
      }

      if(this.hasIntValue5()) {
         output.writeInt32(10, this.getIntValue5());
      }

      if(this.hasIntValue6()) {
         output.writeInt32(11, this.getIntValue6());
      }

      if(this.hasLongValue1()) {
         output.writeUInt64(12, this.getLongValue1());
      }

      if(this.hasStringValue5()) {
         output.writeString(13, this.getStringValue5());
      }

      if(this.hasIntValue7()) {
         output.writeInt32(14, this.getIntValue7());
      }

      if(this.hasStringValue6()) {
         output.writeString(15, this.getStringValue6());
      }

   }

   public boolean hasEnumValue1() {
      return this.hasEnumValue1;
   }

   public ByteString getEnumValue1() {
      return this.enumValue1;
   }

   public boolean hasIntValue1() {
      return this.hasIntValue1;
   }

   public int getIntValue1() {
      return this.intValue1;
   }

   public boolean hasStringValue1() {
      return this.hasStringValue1;
   }

   public String getStringValue1() {
      return this.stringValue1;
   }

   public boolean hasStringValue2() {
      return this.hasStringValue2;
   }

   public String getStringValue2() {
      return this.stringValue2;
   }

   public boolean hasStringValue3() {
      return this.hasStringValue3;
   }

   public String getStringValue3() {
      return this.stringValue3;
   }

   public boolean hasIntValue2() {
      return this.hasIntValue2;
   }

   public int getIntValue2() {
      return this.intValue2;
   }

   public boolean hasIntValue3() {
      return this.hasIntValue3;
   }

   public int getIntValue3() {
      return this.intValue3;
   }

   public boolean hasIntValue4() {
      return this.hasIntValue4;
   }

   public int getIntValue4() {
      return this.intValue4;
   }

   public boolean hasStringValue4() {
      return this.hasStringValue4;
   }

   public String getStringValue4() {
      return this.stringValue4;
   }

   public boolean hasIntValue5() {
      return this.hasIntValue5;
   }

   public int getIntValue5() {
      return this.intValue5;
   }

   public boolean hasIntValue6() {
      return this.hasIntValue6;
   }

   public int getIntValue6() {
      return this.intValue6;
   }

   public boolean hasLongValue1() {
      return this.hasLongValue1;
   }

   public long getLongValue1() {
      return this.longValue1;
   }
}
