/*
 * Builds a TurnTimer by setting or parsing its timeout into a private instance and then giving
 * that instance away, which leaves the builder empty. build insists that the timeout was set;
 * buildPartial does not. copy, duplicate, copyInstance and clone each start a fresh builder and
 * merge the current result into it.
 */
package unnamed;

public final class TurnTimerBuilder extends BaseCommand {
   private TurnTimer result;

   private TurnTimerBuilder() {
   }

   static TurnTimerBuilder create() {
      TurnTimerBuilder builder = new TurnTimerBuilder();
      builder.result = new TurnTimer();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.copy();
   }

   public TurnTimerBuilder copy() {
      return create().mergeFrom(this.result);
   }

   public boolean isInitialized() {
      // The timeout is the only required field, so this is the whole initialization check.
      return this.result.isTimeoutSet();
   }

   public TurnTimer build() {
      if (this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   public TurnTimer buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         TurnTimer built = this.result;
         // The builder now holds null, so it serves one build and any later build throws
         // IllegalStateException.
         this.result = null;
         return built;
      }
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public TurnTimerBuilder setTimeout(int value) {
      this.result.hasTimeout = true;
      this.result.timeout = value;
      return this;
   }

   public TurnTimerBuilder mergeFrom(TurnTimer other) {
      // Identity check against the shared default instance; merging it changes nothing.
      if (other == TurnTimer.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasTimeout()) {
            this.setTimeout(other.getTimeout());
         }

         return this;
      }
   }

   @Override
   public BaseCommand copyInstance() {
      return this.copy();
   }

   @Override
   public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public TurnTimerBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            // Tag 8 is field 1 as a varint; if the field repeats, the last value read is kept.
            this.setTimeout(input.readInt32());
            break;
         default:
            // For any other tag, parsing stops as soon as checkFlag returns false.
            if (!this.checkFlag(input, extensionRegistry, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public Object clone() {
      return this.copy();
   }
}
