/*
 * Assembles a Deal by changing a private instance and then handing that instance over, after which
 * the builder holds null and cannot build again. Values arrive in three ways. The typed setters
 * store single values. mergeFrom takes another Deal: its set scalars overwrite, its hand merges
 * and its cards append. parseFrom reads tagged fields from a CodedInputStream until tag 0, or
 * until checkFlag declines a tag. copy, duplicate, copyInstance and clone each produce a new
 * builder seeded by merging the current result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class DealBuilder extends BaseCommand {
   private Deal result;

   private DealBuilder() {
   }

   static DealBuilder create() {
      DealBuilder builder = new DealBuilder();
      builder.result = new Deal();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.copy();
   }

   public DealBuilder copy() {
      // The new builder has no hand set, so mergeHand stores the same hand reference; the cards
      // are copied into a new ArrayList.
      return create().mergeFrom(this.result);
   }

   public boolean isInitialized() {
      return this.result.isInitialized();
   }

   public Deal build() {
      // A null result skips this check, so buildPartial raises the already-built error instead.
      if(this.result != null && !this.isInitialized()) {
         throw newUninitializedMessageException(this.result);
      } else {
         return this.buildPartial();
      }
   }

   public Deal buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // The shared empty list is left as it is; any list the builder created is wrapped so the
         // built message's cards cannot be changed through it.
         if(this.result.cards != Collections.emptyList()) {
            this.result.cards = Collections.unmodifiableList(this.result.cards);
         }

         Deal built = this.result;
         // Clearing result makes the builder single-use; setters and getters read result, so they
         // must not be called after building.
         this.result = null;
         return built;
      }
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public DealBuilder setSeat(int value) {
      this.result.hasSeat = true;
      this.result.seat = value;
      return this;
   }

   public DealBuilder setRound(int value) {
      this.result.hasRound = true;
      this.result.round = value;
      return this;
   }

   public DealBuilder setCallType(CallType value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasCallType = true;
         this.result.callType = value;
         return this;
      }
   }

   public boolean hasHand() {
      return this.result.hasHand();
   }

   public RoundInfo getHand() {
      return this.result.getHand();
   }

   public DealBuilder setHand(RoundInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasHand = true;
         this.result.hand = value;
         return this;
      }
   }

   public DealBuilder mergeFrom(Deal other) {
      // Identity check: merging the shared default instance adds nothing and returns at once.
      if(other == Deal.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasSeat()) {
            this.setSeat(other.getSeat());
         }

         if(other.hasRound()) {
            this.setRound(other.getRound());
         }

         if(other.hasCallType()) {
            this.setCallType(other.getCallType());
         }

         if(other.hasHand()) {
            this.mergeHand(other.getHand());
         }

         // Repeated cards concatenate: a builder holding [a] merged with [b, c] ends with [a, b,
         // c].
         if(!other.cards.isEmpty()) {
            // An empty list may be the immutable shared empty list, so it is replaced before
            // addAll.
            if(this.result.cards.isEmpty()) {
               this.result.cards = new ArrayList();
            }

            this.result.cards.addAll(other.cards);
         }

         return this;
      }
   }

   public DealBuilder mergeHand(RoundInfo value) {
      // Only an existing, non-default hand is combined with value through RoundInfo's builder;
      // otherwise value simply replaces the field.
      if(this.result.hasHand() && this.result.hand != RoundInfo.getDefaultInstance()) {
         this.result.hand = RoundInfo.toBuilder(this.result.hand).mergeFrom(value).buildPartial();
      } else {
         this.result.hand = value;
      }

      this.result.hasHand = true;
      return this;
   }

   public DealBuilder addCards(Sample value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.result.cards.isEmpty()) {
            this.result.cards = new ArrayList();
         }

         this.result.cards.add(value);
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

   public DealBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      // Each tag is the field number times eight plus the wire type. 8, 16 and 24 are fields 1 to
      // 3 as varints, and 34 and 42 are fields 4 and 5 as length-delimited messages.
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.setSeat(input.readInt32());
            break;
         case 16:
            this.setRound(input.readInt32());
            break;
         case 24:
            // When forNumber gives null for the number read, the value is dropped and the call
            // type keeps its previous state.
            CallType callType = CallType.forNumber(input.readEnum());
            if(callType != null) {
               this.setCallType(callType);
            }
            break;
         case 34:
            CountersBuilder handBuilder = RoundInfo.newBuilder();
            // Starting from the current hand lets repeated occurrences of field 4 merge into one
            // hand rather than the last one winning.
            if(this.hasHand()) {
               handBuilder.mergeFrom(this.getHand());
            }

            input.readMessage(handBuilder, extensionRegistry);
            this.setHand(handBuilder.buildPartial());
            break;
         case 42:
            // Every occurrence of field 5 adds one new card.
            SampleBuilder cardBuilder = Sample.newBuilder();
            input.readMessage(cardBuilder, extensionRegistry);
            this.addCards(cardBuilder.buildPartial());
            break;
         default:
            // When checkFlag returns false, parsing stops and returns the builder with the fields
            // read so far.
            if(!this.checkFlag(input, extensionRegistry, tag)) {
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
