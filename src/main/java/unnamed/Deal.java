/*
 * Holds a seat, a round, a call type, a nested hand and a repeated list of cards, and each single
 * field is paired with a has-flag that marks it as set. DealBuilder fills a fresh instance through
 * the package-private fields and gives it out when built, while the shared default instance stays
 * empty. getSerializedSize works out the encoded length once and caches it. writeTo primes that
 * cache and then emits the set fields in field-number order, followed by one entry per card.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Deal extends GeneratedMessageLite {
   /**
    * Shared empty instance returned by getDefaultInstance; builders compare against it by identity
    * so that merging it can be skipped.
    */
   private static final Deal defaultInstance = new Deal(true);
   boolean hasSeat;
   boolean hasRound;
   boolean hasCallType;
   CallType callType;
   boolean hasHand;
   RoundInfo hand;
   int seat = 0;
   int round = 0;
   /**
    * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first
    * add, and buildPartial wraps that list as unmodifiable.
    */
   List cards = Collections.emptyList();
   /**
    * -1 means the size has not been computed yet; any other value is the cached result of
    * getSerializedSize.
    */
   private int memoizedSize = -1;

   static {
      // ProtoInit.init runs before the default instance receives its enum and hand defaults.
      ProtoInit.init();
      defaultInstance.initFields();
   }

   private Deal(boolean noInit) {
   }

   public static Deal getDefaultInstance() {
      return defaultInstance;
   }

   public static DealBuilder newBuilder() {
      return DealBuilder.create();
   }

   private void initFields() {
      this.callType = CallType.CALL_TYPE_SCORE;
      this.hand = RoundInfo.getDefaultInstance();
   }

   /**
    * Seat, round, call type and hand must all be set, the hand must itself be initialized, and
    * every card must be initialized; an empty card list passes.
    */
   public final boolean isInitialized() {
      if(!this.hasSeat) {
         return false;
      } else if(!this.hasRound) {
         return false;
      } else if(!this.hasCallType) {
         return false;
      } else if(!this.hasHand) {
         return false;
      } else if(!this.getHand().isInitialized()) {
         return false;
      } else {
         Iterator iterator = this.getCardsList().iterator();

         // Returns true once the iterator is exhausted, and false at the first card whose
         // isInitialized is false.
         do {
            if(!iterator.hasNext()) {
               return true;
            }
         } while(((Sample)iterator.next()).isInitialized());

         return false;
      }
   }

   Deal() {
      this.initFields();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasSeat()) {
            // Worked example: seat 3 costs one tag byte plus one value byte, so size starts at 2.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getSeat());
         }

         if(this.hasRound()) {
            size += CodedOutputStream.computeInt32Size(2, this.getRound());
         }

         if(this.hasCallType()) {
            size += CodedOutputStream.computeSInt32Size(3, this.getCallType().getNumber());
         }

         if(this.hasHand()) {
            size += CodedOutputStream.computeMessageSize(4, this.getHand());
         }

         // Each card is counted on its own under field 5, so three cards add three length-prefixed
         // entries.
         for(Iterator iterator = this.getCardsList().iterator(); iterator.hasNext(); ) {
            Sample card = (Sample)iterator.next();
            size += CodedOutputStream.computeMessageSize(5, card);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   public Sample getCards(int index) {
      return (Sample)this.cards.get(index);
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Primes the size cache so that later size queries on this message return without
      // recomputing.
      this.getSerializedSize();
      if(this.hasSeat()) {
         output.writeInt32(1, this.getSeat());
      }

      if(this.hasRound()) {
         output.writeInt32(2, this.getRound());
      }

      if(this.hasCallType()) {
         output.writeUInt32(3, this.getCallType().getNumber());
      }

      if(this.hasHand()) {
         output.writeMessage(4, this.getHand());
      }

      Iterator iterator = this.getCardsList().iterator();

      while(iterator.hasNext()) {
         Sample card = (Sample)iterator.next();
         output.writeMessage(5, card);
      }

   }

   public boolean hasSeat() {
      return this.hasSeat;
   }

   public int getSeat() {
      return this.seat;
   }

   public boolean hasRound() {
      return this.hasRound;
   }

   public int getRound() {
      return this.round;
   }

   public boolean hasCallType() {
      return this.hasCallType;
   }

   public CallType getCallType() {
      return this.callType;
   }

   public boolean hasHand() {
      return this.hasHand;
   }

   public RoundInfo getHand() {
      return this.hand;
   }

   public List getCardsList() {
      return this.cards;
   }
}
