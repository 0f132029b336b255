/*
 * Holds one optional int32 sequence number, encoded as field 1 only when its has-flag is set. Its
 * encoded length is computed once and cached.
 */
package unnamed;

import java.io.IOException;

public final class Ping extends GeneratedMessageLite {
   private static final Ping defaultInstance = new Ping(true);
   boolean hasSequence;
   int sequence = 0;
   /**
    * -1 until getSerializedSize runs; an unset sequence caches 0.
    */
   private int memoizedSize = -1;

   static {
      ProtoInit.init();
      defaultInstance.initFields();
   }

   private Ping(boolean noInit) {
   }

   public static Ping getDefaultInstance() {
      return defaultInstance;
   }

   public static PingBuilder newBuilder() {
      return PingBuilder.create();
   }

   private void initFields() {
   }

   /**
    * PingBuilder uses this as its required-field check.
    */
   public final boolean isSequenceSet() {
      return this.hasSequence;
   }

   Ping() {
      this.initFields();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.hasSequence()) {
            // Worked example: sequence 300 takes one tag byte and two varint bytes, 3 in total,
            // while a negative value takes eleven.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getSequence());
         }

         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if (this.hasSequence()) {
         output.writeInt32(1, this.getSequence());
      }

   }

   public boolean hasSequence() {
      return this.hasSequence;
   }

   public int getSequence() {
      return this.sequence;
   }
}
