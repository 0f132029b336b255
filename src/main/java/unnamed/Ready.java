/*
 * Holds one optional int32 version, encoded as field 1 only when its has-flag is set. Its encoded
 * length is computed once and cached.
 */
package unnamed;

import java.io.IOException;

public final class Ready extends GeneratedMessageLite {
   private static final Ready defaultInstance = new Ready(true);
   boolean hasVersion;
   int version = 0;
   /**
    * -1 until getSerializedSize runs; an unset version caches 0.
    */
   private int memoizedSize = -1;

   static {
      ProtoInit.init();
      defaultInstance.initFields();
   }

   private Ready(boolean noInit) {
   }

   public static Ready getDefaultInstance() {
      return defaultInstance;
   }

   public static ReadyBuilder newBuilder() {
      return ReadyBuilder.create();
   }

   private void initFields() {
   }

   /**
    * ReadyBuilder uses this as its only required-field check.
    */
   public final boolean isVersionSet() {
      return this.hasVersion;
   }

   Ready() {
      this.initFields();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.hasVersion()) {
            // Worked example: version 1 costs one tag byte plus one value byte, 2 in total.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getVersion());
         }

         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if (this.hasVersion()) {
         output.writeInt32(1, this.getVersion());
      }

   }

   public boolean hasVersion() {
      return this.hasVersion;
   }

   public int getVersion() {
      return this.version;
   }
}
