/*
 * Defines an eleven-field message of int32, int64 and string values, each paired with a has-flag.
 * Only flagged fields are sized or written. The encoded size is computed once and cached, and
 * writeTo fills the cache before writing fields 1 to 11 in ascending order. RecordMessageBuilder
 * sets the fields directly and uses isInitialized, which requires fields 1 and 2, to decide
 * whether build() succeeds.
 */
package unnamed;

import java.io.IOException;

public final class RecordMessage2 extends GeneratedMessageLite {
   private static final RecordMessage2 defaultInstance = new RecordMessage2(true);
   /**
    * Flags are set only by RecordMessageBuilder setters in this package; a value is serialized
    * only when its flag is true, whatever the value is.
    */
   boolean hasIntValue1;
   int intValue1 = 0;
   boolean hasLongValue1;
   long longValue1 = 0L;
   boolean hasStringValue1;
   String stringValue1 = "";
   boolean hasIntValue2;
   int intValue2 = 0;
   boolean hasStringValue2;
   String stringValue2 = "";
   boolean hasIntValue3;
   int intValue3 = 0;
   boolean hasLongValue2;
   long longValue2 = 0L;
   boolean hasLongValue3;
   long longValue3 = 0L;
   boolean hasLongValue4;
   long longValue4 = 0L;
   boolean hasIntValue4;
   int intValue4 = 0;
   boolean hasLongValue5;
   long longValue5 = 0L;
   /**
    * -1 marks the size as not yet computed; any real size, even 0, is cached.
    */
   private int memoizedSize = -1;

   static {
      Initializer.init();
      defaultInstance.initFields();
   }

   RecordMessage2() {
      this.initFields();
   }

   /**
    * Used only for the shared defaultInstance; field initializers already set every default.
    */
   private RecordMessage2(boolean noInit) {
   }

   private void initFields() {
   }

   public static RecordMessage2 getDefaultInstance() {
      return defaultInstance;
   }

   public static RecordMessageBuilder newBuilder() {
      return RecordMessageBuilder.newBuilder();
   }

   /**
    * Sum of tag plus value bytes for each flagged field. For example, intValue1 = 1 and longValue1
    * = 128 give 2 bytes for field 1 and 1 + 2 = 3 bytes for field 2, so 5 in total.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size == -1) {
         size = 0;
         if(this.hasIntValue1()) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getIntValue1());
         }

         // Sized as uint64 but written as int64 in writeTo; a Java long produces the same varint
         // bytes either way, so the counts match.
         if(this.hasLongValue1()) {
            size += CodedOutputStream.computeUInt64Size(2, this.getLongValue1());
         }

         if(this.hasStringValue1()) {
            size += CodedOutputStream.computeStringSize(3, this.getStringValue1());
         }

         if(this.hasIntValue2()) {
            size += CodedOutputStream.computeInt32Size(4, this.getIntValue2());
         }

         if(this.hasStringValue2()) {
            size += CodedOutputStream.computeStringSize(5, this.getStringValue2());
         }

         if(this.hasIntValue3()) {
            size += CodedOutputStream.computeInt32Size(6, this.getIntValue3());
         }

         if(this.hasLongValue2()) {
            // Fields 7, 8, 9 and 11 are sized as int64 and written as uint64, which for a long is
            // the same varint, so a negative value takes 10 bytes in both places.
            size += CodedOutputStream.computeInt64Size(7, this.getLongValue2());
         }

         if(this.hasLongValue3()) {
            size += CodedOutputStream.computeInt64Size(8, this.getLongValue3());
         }

         if(this.hasLongValue4()) {
            size += CodedOutputStream.computeInt64Size(9, this.getLongValue4());
         }

         if(this.hasIntValue4()) {
            size += CodedOutputStream.computeInt32Size(10, this.getIntValue4());
         }

         if(this.hasLongValue5()) {
            size += CodedOutputStream.computeInt64Size(11, this.getLongValue5());
         }

         // Reused on later calls, so field changes after this point are not reflected in the size.
         this.memoizedSize = size;
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size ahead of writing; the return value is ignored.
      this.getSerializedSize();
      if(this.hasIntValue1()) {
         output.writeInt32(1, this.getIntValue1());
      }

      if(this.hasLongValue1()) {
         output.writeInt64(2, this.getLongValue1());
      }

      if(this.hasStringValue1()) {
         output.writeString(3, this.getStringValue1());
      }

      if(this.hasIntValue2()) {
         output.writeInt32(4, this.getIntValue2());
      }

      if(this.hasStringValue2()) {
         output.writeString(5, this.getStringValue2());
      }

      if(this.hasIntValue3()) {
         output.writeInt32(6, this.getIntValue3());
      }

      if(this.hasLongValue2()) {
         output.writeUInt64(7, this.getLongValue2());
      }

      if(this.hasLongValue3()) {
         output.writeUInt64(8, this.getLongValue3());
      }

      if(this.hasLongValue4()) {
         output.writeUInt64(9, this.getLongValue4());
      }

      if(this.hasIntValue4()) {
         output.writeInt32(10, this.getIntValue4());
      }

      if(this.hasLongValue5()) {
         output.writeUInt64(11, this.getLongValue5());
      }

   }

   public boolean hasIntValue1() {
      return this.hasIntValue1;
   }

   public int getIntValue1() {
      return this.intValue1;
   }

   public boolean hasLongValue1() {
      return this.hasLongValue1;
   }

   public long getLongValue1() {
      return this.longValue1;
   }

   public boolean hasStringValue1() {
      return this.hasStringValue1;
   }

   public String getStringValue1() {
      return this.stringValue1;
   }

   public boolean hasIntValue2() {
      return this.hasIntValue2;
   }

   public int getIntValue2() {
      return this.intValue2;
   }

   public boolean hasStringValue2() {
      return this.hasStringValue2;
   }

   public String getStringValue2() {
      return this.stringValue2;
   }

   public boolean hasIntValue3() {
      return this.hasIntValue3;
   }

   public int getIntValue3() {
      return this.intValue3;
   }

   public boolean hasLongValue2() {
      return this.hasLongValue2;
   }

   public long getLongValue2() {
      return this.longValue2;
   }

   public boolean hasLongValue3() {
      return this.hasLongValue3;
   }

   public long getLongValue3() {
      return this.longValue3;
   }

   public boolean hasLongValue4() {
      return this.hasLongValue4;
   }

   public long getLongValue4() {
      return this.longValue4;
   }

   public boolean hasIntValue4() {
      return this.hasIntValue4;
   }

   public int getIntValue4() {
      return this.intValue4;
   }

   public boolean hasLongValue5() {
      return this.hasLongValue5;
   }

   public long getLongValue5() {
      return this.longValue5;
   }

   /**
    * Only intValue1 and longValue1 are required; all other fields may be absent.
    */
   public final boolean isInitialized() {
      return this.hasIntValue1 && this.hasLongValue1;
   }
}
