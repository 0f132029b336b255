/*
 * Holds one optional int32 timeout, encoded as field 1 only when its has-flag is set. Its encoded
 * length is computed once on the first getSerializedSize call and cached.
 */
package unnamed;

import java.io.IOException;

public final class TurnTimer extends GeneratedMessageLite {
   private static final TurnTimer defaultInstance = new TurnTimer(true);
   boolean hasTimeout;
   int timeout = 0;
   /**
    * -1 until getSerializedSize runs; an unset timeout caches 0.
    */
   private int memoizedSize = -1;

   static {
      ProtoInit.init();
      defaultInstance.initFields();
   }

   private TurnTimer(boolean noInit) {
   }

   public static TurnTimer getDefaultInstance() {
      return defaultInstance;
   }

   public static TurnTimerBuilder newBuilder() {
      return TurnTimerBuilder.create();
   }

   private void initFields() {
   }

   /**
    * TurnTimerBuilder uses this as its required-field check.
    */
   public final boolean isTimeoutSet() {
      return this.hasTimeout;
   }

   TurnTimer() {
      this.initFields();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.hasTimeout()) {
            // Worked example: timeout 15000 takes one tag byte and two varint bytes, 3 in total.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getTimeout());
         }

         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if (this.hasTimeout()) {
         output.writeInt32(1, this.getTimeout());
      }

   }

   public boolean hasTimeout() {
      return this.hasTimeout;
   }

   public int getTimeout() {
      return this.timeout;
   }
}
