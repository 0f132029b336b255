/*
 * Builds a Ready by setting or parsing its version into a private instance and then giving that
 * instance away, which leaves the builder empty. build insists that the version was set;
 * buildPartial does not. copy and the methods that call it start a fresh builder and merge the
 * current result into it.
 */
package unnamed;

public final class ReadyBuilder extends BaseCommand {
   private Ready result;

   private ReadyBuilder() {
   }

   static ReadyBuilder create() {
      ReadyBuilder builder = new ReadyBuilder();
      builder.result = new Ready();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.copy();
   }

   public ReadyBuilder copy() {
      return create().mergeFrom(this.result);
   }

   public boolean isInitialized() {
      // The version is the only required field, so this is the whole initialization check.
      return this.result.isVersionSet();
   }

   public Ready build() {
      if (this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   public Ready buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Ready built = this.result;
         // The builder now holds null, so it serves a single build and a second call throws
         // IllegalStateException.
         this.result = null;
         return built;
      }
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public ReadyBuilder setVersion(int value) {
      this.result.hasVersion = true;
      this.result.version = value;
      return this;
   }

   public ReadyBuilder mergeFrom(Ready other) {
      // Identity check against the shared default instance; merging it changes nothing.
      if (other == Ready.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasVersion()) {
            this.setVersion(other.getVersion());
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

   public ReadyBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            // Tag 8 is field 1 as a varint; if the field repeats, the last value read is kept.
            this.setVersion(input.readInt32());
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
