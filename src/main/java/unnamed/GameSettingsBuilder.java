/*
 * Fills a private GameSettings instance through eleven typed setters, through mergeFrom of another
 * instance, or through parseFrom of an encoded stream, and then hands it over once. Each setter
 * stores its value and raises the matching has-flag; the four enum setters reject null. build
 * refuses an instance with any field unset, while buildPartial returns it as it is, and both leave
 * the builder holding null, so one builder serves one build. copy, duplicate, copyInstance and
 * clone each start a fresh builder and merge the current values into it.
 */
package unnamed;

public final class GameSettingsBuilder extends BaseCommand {
   private GameSettings result;

   private GameSettingsBuilder() {
   }

   static GameSettingsBuilder create() {
      GameSettingsBuilder builder = new GameSettingsBuilder();
      builder.result = new GameSettings();
      return builder;
   }

   @Override
   public Message2 duplicate() {
      return this.copy();
   }

   public GameSettingsBuilder copy() {
      // The current result is a fresh instance, not the default one, so every set field is copied
      // across.
      return create().mergeFrom(this.result);
   }

   public GameSettings build() {
      // When result is already null the check is skipped, and buildPartial reports the repeated
      // build.
      if (result != null && !result.isInitialized()) {
          throw newUninitializedMessageException(result);
      }
      return buildPartial();
   }

   public GameSettings buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         GameSettings built = this.result;
         // Ownership of the instance passes to the caller here, and the builder must not be used
         // afterwards.
         this.result = null;
         return built;
      }
   }

   @Override
   public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public GameSettingsBuilder setScore(int value) {
      this.result.hasScore = true;
      this.result.score = value;
      return this;
   }

   public GameSettingsBuilder setRounds(int value) {
      this.result.hasRounds = true;
      this.result.rounds = value;
      return this;
   }

   public GameSettingsBuilder setBonus(int value) {
      this.result.hasBonus = true;
      this.result.bonus = value;
      return this;
   }

   public GameSettingsBuilder setCallType(CallType value) {
      // Null is rejected before the flag is raised, so a failed call leaves the builder unchanged.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasCallType = true;
         this.result.callType = value;
         return this;
      }
   }

   public GameSettingsBuilder setCallScore(CallScoreResult value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasCallScore = true;
         this.result.callScore = value;
         return this;
      }
   }

   public GameSettingsBuilder setCallLord(CallLordResult value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasCallLord = true;
         this.result.callLord = value;
         return this;
      }
   }

   public GameSettingsBuilder setGameType(GameType value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.result.hasGameType = true;
         this.result.gameType = value;
         return this;
      }
   }

   public GameSettingsBuilder setTurns(int value) {
      this.result.hasTurns = true;
      this.result.turns = value;
      return this;
   }

   public GameSettingsBuilder setTricks(int value) {
      this.result.hasTricks = true;
      this.result.tricks = value;
      return this;
   }

   public GameSettingsBuilder setSeats(int value) {
      this.result.hasSeats = true;
      this.result.seats = value;
      return this;
   }

   public GameSettingsBuilder setPoints(int value) {
      this.result.hasPoints = true;
      this.result.points = value;
      return this;
   }

   public GameSettingsBuilder mergeFrom(GameSettings other) {
      // Merging the default instance does nothing; the check is by identity.
      if (other == GameSettings.getDefaultInstance()) {
         return this;
      } else {
         // Only fields set in other overwrite. Fields unset there keep this builder's values, so
         // merging {score 5} into {score 1, rounds 2} gives {score 5, rounds 2}.
         if (other.hasScore()) {
            this.setScore(other.getScore());
         }

         if (other.hasRounds()) {
            this.setRounds(other.getRounds());
         }

         if (other.hasBonus()) {
            this.setBonus(other.getBonus());
         }

         if (other.hasCallType()) {
            this.setCallType(other.getCallType());
         }

         if (other.hasCallScore()) {
            this.setCallScore(other.getCallScore());
         }

         if (other.hasCallLord()) {
            this.setCallLord(other.getCallLord());
         }

         if (other.hasGameType()) {
            this.setGameType(other.getGameType());
         }

         if (other.hasTurns()) {
            this.setTurns(other.getTurns());
         }

         if (other.hasTricks()) {
            this.setTricks(other.getTricks());
         }

         if (other.hasSeats()) {
            this.setSeats(other.getSeats());
         }

         if (other.hasPoints()) {
            this.setPoints(other.getPoints());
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

   public GameSettingsBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      while(true) {
         // For these varint fields the tag is the field number times eight: 8 is field 1 and 88 is
         // field 11, while 0 marks the end of input.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            // A field that appears twice keeps its last value, because each case just calls the
            // setter.
            this.setScore(input.readInt32());
            break;
         case 16:
            this.setRounds(input.readInt32());
            break;
         case 24:
            this.setBonus(input.readInt32());
            break;
         case 32:
            // An enum number for which forNumber returns null is skipped, and the field keeps its
            // earlier state.
            CallType callType = CallType.forNumber(input.readEnum());
            if (callType != null) {
               this.setCallType(callType);
            }
            break;
         case 40:
            CallScoreResult callScore = CallScoreResult.forNumber(input.readEnum());
            if (callScore != null) {
               this.setCallScore(callScore);
            }
            break;
         case 48:
            CallLordResult callLord = CallLordResult.forNumber(input.readEnum());
            if (callLord != null) {
               this.setCallLord(callLord);
            }
            break;
         case 56:
            GameType gameType = GameType.forNumber(input.readEnum());
            if (gameType != null) {
               this.setGameType(gameType);
            }
            break;
         case 64:
            this.setTurns(input.readInt32());
            break;
         case 72:
            this.setTricks(input.readInt32());
            break;
         case 80:
            this.setSeats(input.readInt32());
            break;
         case 88:
            this.setPoints(input.readInt32());
            break;
         default:
            // A false result from checkFlag ends parsing early and keeps the fields read so far.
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
