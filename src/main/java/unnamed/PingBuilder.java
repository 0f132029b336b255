/*
 * Builds a Ping by setting or parsing its sequence into a private instance and then giving that
 * instance away, which leaves the builder empty. build insists that the sequence was set;
 * buildPartial does not. copy and the methods that call it seed a fresh builder by merging the
 * current result.
 */
package unnamed;

public final class PingBuilder extends BaseCommand {
   private Ping result;

   private PingBuilder() {
   }

   static PingBuilder create() {
      PingBuilder builder = new PingBuilder();
      builder.result = new Ping();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.copy();
   }

   public PingBuilder copy() {
      return create().mergeFrom(this.result);
   }

   public boolean isInitialized() {
      // The sequence is the only required field, so this is the whole initialization check.
      return this.result.isSequenceSet();
   }

   public Ping build() {
      if (this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   public Ping buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Ping built = this.result;
         // After this the builder holds null, and a second build throws IllegalStateException.
         this.result = null;
         return built;
      }
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public PingBuilder setSequence(int value) {
      this.result.hasSequence = true;
      this.result.sequence = value;
      return this;
   }

   public PingBuilder mergeFrom(Ping other) {
      // Identity check against the shared default instance; merging it changes nothing.
      if (other == Ping.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasSequence()) {
            this.setSequence(other.getSequence());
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

   public PingBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 8 is field 1 as a varint; if field 1 appears more than once, the last value wins.
         case 8:
            this.setSequence(input.readInt32());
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
