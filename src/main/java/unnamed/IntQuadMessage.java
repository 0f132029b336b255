/*
 * Defines a message with four optional int32 fields, numbered 1 to 4, each tracked by a has-flag.
 * Only flagged fields are counted in the cached serialized size or written out. Builders come from
 * FourIntBuilder.create().
 */
package unnamed;

import java.io.IOException;

public final class IntQuadMessage extends GeneratedMessageLite {
   private static final IntQuadMessage defaultInstance = new IntQuadMessage(true);
   boolean hasIntValue1;
   int intValue1 = 0;
   boolean hasIntValue2;
   int intValue2 = 0;
   boolean hasIntValue3;
   int intValue3 = 0;
   boolean hasIntValue4;
   int intValue4 = 0;
   private int memoizedSize = -1;

   static {
      Initializer.init();
      defaultInstance.initFields();
   }

   IntQuadMessage() {
      this.initFields();
   }

   /**
    * Used only for defaultInstance; the field initializers already supply the zero defaults, so
    * nothing else is needed.
    */
   private IntQuadMessage(boolean noInit) {
   }

   public static IntQuadMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static FourIntBuilder newBuilder() {
      return FourIntBuilder.create();
   }

   private void initFields() {
   }

   /**
    * No field is required, so a message with no fields set still counts as complete.
    */
   public final boolean isInitialized() {
      return true;
   }

   /**
    * A negative int32 is sign-extended to a 10-byte varint, so intValue1 = -1 costs 1 tag byte
    * plus 10 bytes, 11 in total, while intValue1 = 5 costs 2 bytes.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size == -1) {
         size = 0;
         if(this.hasIntValue1()) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getIntValue1());
         }

         if(this.hasIntValue2()) {
            size += CodedOutputStream.computeInt32Size(2, this.getIntValue2());
         }

         if(this.hasIntValue3()) {
            size += CodedOutputStream.computeInt32Size(3, this.getIntValue3());
         }

         if(this.hasIntValue4()) {
            size += CodedOutputStream.computeInt32Size(4, this.getIntValue4());
         }

         this.memoizedSize = size;
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size before the writes; the return value is unused.
      this.getSerializedSize();
      if(this.hasIntValue1()) {
         output.writeInt32(1, this.getIntValue1());
      }

      if(this.hasIntValue2()) {
         output.writeInt32(2, this.getIntValue2());
      }

      if(this.hasIntValue3()) {
         output.writeInt32(3, this.getIntValue3());
      }

      if(this.hasIntValue4()) {
         output.writeInt32(4, this.getIntValue4());
      }

   }

   public boolean hasIntValue1() {
      return this.hasIntValue1;
   }

   public int getIntValue1() {
      return this.intValue1;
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
}
