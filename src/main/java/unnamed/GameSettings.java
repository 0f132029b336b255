/*
 * Holds eleven optional settings, seven integers and four enums, and each has a has-flag that only
 * GameSettingsBuilder sets. Integers are encoded as int32 and enums by their numbers as uint32
 * under field numbers 1 to 11; only set fields are sized or written. getSerializedSize caches its
 * result and writeTo primes that cache first. isInitialized accepts an instance only when every
 * field has been set.
 */
package unnamed;

import java.io.IOException;

public final class GameSettings extends GeneratedMessageLite {
   /**
    * Shared empty instance. Builders skip merging it by identity, so newBuilder given this
    * prototype returns an empty builder.
    */
   private static final GameSettings defaultInstance = new GameSettings(true);
   boolean hasScore;
   boolean hasRounds;
   boolean hasBonus;
   boolean hasCallType;
   /**
    * Holds CALL_TYPE_SCORE from initFields even while hasCallType is false, so the getter never
    * returns null for a constructed instance.
    */
   CallType callType;
   boolean hasCallScore;
   CallScoreResult callScore;
   boolean hasCallLord;
   CallLordResult callLord;
   boolean hasGameType;
   GameType gameType;
   boolean hasTurns;
   boolean hasTricks;
   boolean hasSeats;
   boolean hasPoints;
   int score = 0;
   int rounds = 0;
   int bonus = 0;
   int turns = 0;
   int tricks = 0;
   int seats = 0;
   int points = 0;
   /**
    * -1 until the first getSerializedSize call stores the real length here.
    */
   private int memoizedSize = -1;

   static {
      // Runs the shared setup before the default instance's enum fields get their defaults.
      ProtoInit.init();
      defaultInstance.initFields();
   }

   private GameSettings(boolean noInit) {
   }

   public static GameSettings getDefaultInstance() {
      return defaultInstance;
   }

   public static GameSettingsBuilder newBuilder() {
      return GameSettingsBuilder.create();
   }

   public static GameSettingsBuilder newBuilder(GameSettings prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   /**
    * Gives the four enum fields non-null defaults, so their getters return a value even when the
    * matching has-flag is false.
    */
   private void initFields() {
      this.callType = CallType.CALL_TYPE_SCORE;
      this.callScore = CallScoreResult.CALL_SCORE_0;
      this.callLord = CallLordResult.CALL_LORD_NULL;
      this.gameType = GameType.GAME_TYPE_NORMAL;
   }

   /**
    * Every one of the eleven has-flags must be true; the first false flag ends the check, and the
    * final result is the points flag itself.
    */
   public final boolean isInitialized() {
      if (!this.hasScore) {
         return false;
      } else if (!this.hasRounds) {
         return false;
      } else if (!this.hasBonus) {
         return false;
      } else if (!this.hasCallType) {
         return false;
      } else if (!this.hasCallScore) {
         return false;
      } else if (!this.hasCallLord) {
         return false;
      } else if (!this.hasGameType) {
         return false;
      } else if (!this.hasTurns) {
         return false;
      } else if (!this.hasTricks) {
         return false;
      } else if (!this.hasSeats) {
         return false;
      } else {
         return this.hasPoints;
      }
   }

   GameSettings() {
      this.initFields();
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.hasScore()) {
            // Worked example: score 1 costs 2 bytes and rounds 300 costs 3 bytes, because 300
            // needs two varint bytes, so the total so far is 5.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.getScore());
         }

         if (this.hasRounds()) {
            size += CodedOutputStream.computeInt32Size(2, this.getRounds());
         }

         if (this.hasBonus()) {
            size += CodedOutputStream.computeInt32Size(3, this.getBonus());
         }

         if (this.hasCallType()) {
            // Enum fields are sized as uint32 here and written as uint32 in writeTo; both must
            // agree for the declared size to match the bytes written.
            size += CodedOutputStream.computeUInt32Size(4, this.getCallType().getNumber());
         }

         if (this.hasCallScore()) {
            size += CodedOutputStream.computeUInt32Size(5, this.getCallScore().getNumber());
         }

         if (this.hasCallLord()) {
            size += CodedOutputStream.computeUInt32Size(6, this.getCallLord().getNumber());
         }

         if (this.hasGameType()) {
            size += CodedOutputStream.computeUInt32Size(7, this.getGameType().getNumber());
         }

         if (this.hasTurns()) {
            size += CodedOutputStream.computeInt32Size(8, this.getTurns());
         }

         if (this.hasTricks()) {
            size += CodedOutputStream.computeInt32Size(9, this.getTricks());
         }

         if (this.hasSeats()) {
            size += CodedOutputStream.computeInt32Size(10, this.getSeats());
         }

         if (this.hasPoints()) {
            // Fields 8 to 11 still take one tag byte each, because field numbers up to 15 fit in a
            // one-byte tag.
            size += CodedOutputStream.computeInt32Size(11, this.getPoints());
         }

         // Nothing here clears the cache, so fields must not change once the size has been
         // computed.
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Makes sure the size is cached before writing; the write order matches the sizing order,
      // fields 1 through 11.
      this.getSerializedSize();
      if (this.hasScore()) {
         output.writeInt32(1, this.getScore());
      }

      if (this.hasRounds()) {
         output.writeInt32(2, this.getRounds());
      }

      if (this.hasBonus()) {
         output.writeInt32(3, this.getBonus());
      }

      if (this.hasCallType()) {
         output.writeUInt32(4, this.getCallType().getNumber());
      }

      if (this.hasCallScore()) {
         output.writeUInt32(5, this.getCallScore().getNumber());
      }

      if (this.hasCallLord()) {
         output.writeUInt32(6, this.getCallLord().getNumber());
      }

      if (this.hasGameType()) {
         output.writeUInt32(7, this.getGameType().getNumber());
      }

      if (this.hasTurns()) {
         output.writeInt32(8, this.getTurns());
      }

      if (this.hasTricks()) {
         output.writeInt32(9, this.getTricks());
      }

      if (this.hasSeats()) {
         output.writeInt32(10, this.getSeats());
      }

      if (this.hasPoints()) {
         output.writeInt32(11, this.getPoints());
      }

   }

   public boolean hasScore() {
      return this.hasScore;
   }

   public int getScore() {
      return this.score;
   }

   public boolean hasRounds() {
      return this.hasRounds;
   }

   public int getRounds() {
      return this.rounds;
   }

   public boolean hasBonus() {
      return this.hasBonus;
   }

   public int getBonus() {
      return this.bonus;
   }

   public boolean hasCallType() {
      return this.hasCallType;
   }

   public CallType getCallType() {
      return this.callType;
   }

   public boolean hasCallScore() {
      return this.hasCallScore;
   }

   public CallScoreResult getCallScore() {
      return this.callScore;
   }

   public boolean hasCallLord() {
      return this.hasCallLord;
   }

   public CallLordResult getCallLord() {
      return this.callLord;
   }

   public boolean hasGameType() {
      return this.hasGameType;
   }

   public GameType getGameType() {
      return this.gameType;
   }

   public boolean hasTurns() {
      return this.hasTurns;
   }

   public int getTurns() {
      return this.turns;
   }

   public boolean hasTricks() {
      return this.hasTricks;
   }

   public int getTricks() {
      return this.tricks;
   }

   public boolean hasSeats() {
      return this.hasSeats;
   }

   public int getSeats() {
      return this.seats;
   }

   public boolean hasPoints() {
      return this.hasPoints;
   }

   public int getPoints() {
      return this.points;
   }
}
