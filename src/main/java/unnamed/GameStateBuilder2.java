/*
 * Assembles a GameState4 through setters, through merging another message, or by parsing protobuf
 * wire data. Scalar and enum fields are overwritten when merged, but the nested CardList and
 * TypedValue are merged into any value already present. Parsing follows the same rule for repeated
 * occurrences of fields 7 and 8. build hands the held message over and leaves the builder spent,
 * after which setters throw NullPointerException.
 */
package unnamed;

public final class GameStateBuilder2 extends BaseCommand {
    /**
     * The message under construction; it becomes null once build has returned it.
     */
    private GameState4 gameState;

    private GameStateBuilder2() {
    }

    static GameStateBuilder2 create() {
        GameStateBuilder2 gameStateBuilder2 = new GameStateBuilder2();
        gameStateBuilder2.gameState = new GameState4();
        return gameStateBuilder2;
    }

    @Override
    public Message2 duplicate() {
        return clone6();
    }

    public GameStateBuilder2 clone6() {
        // In the fresh builder, mergeCards and mergePlays find no nested values yet, so the copy
        // takes the source's nested messages by reference.
        return create().mergeFrom(this.gameState);
    }

    @Override
    public Object clone() {
        return clone6();
    }

    public GameStateBuilder2 mergeFrom(GameState4 gameState2) {
        // The shared default instance is skipped. Otherwise only fields whose presence flag is set
        // are applied.
        if (gameState2 != GameState4.getDefaultInstance()) {
            if (gameState2.hasRole()) {
                setRole(gameState2.getRole());
            }
            if (gameState2.hasSeat()) {
                setSeat(gameState2.getSeat());
            }
            if (gameState2.hasScore()) {
                setScore(gameState2.getScore());
            }
            if (gameState2.hasBidLevel()) {
                setBidLevel(gameState2.getBidLevel());
            }
            if (gameState2.hasPhase()) {
                setPhase(gameState2.getPhase());
            }
            if (gameState2.hasDealer()) {
                setDealer(gameState2.getDealer());
            }
            if (gameState2.hasCards()) {
                // Cards are appended to any existing cards rather than replacing them.
                mergeCards(gameState2.getCards());
            }
            if (gameState2.hasPlays()) {
                mergePlays(gameState2.getPlays());
            }
            if (gameState2.hasTimeout()) {
                setTimeout(gameState2.getTimeout());
            }
            if (gameState2.hasRound()) {
                setRound(gameState2.getRound());
            }
            if (gameState2.hasTurn()) {
                setTurn(gameState2.getTurn());
            }
            if (gameState2.hasWinner()) {
                setWinner(gameState2.getWinner());
            }
        }
        return this;
    }

    public GameState4 build() {
        // Hands the message over without an isInitialized check; the builder cannot be reused
        // afterwards.
        if (this.gameState != null) {
            GameState4 gameState2 = this.gameState;
            this.gameState = null;
            return gameState2;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public GameStateBuilder2 mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            // Tags 8 to 48 are varint fields 1 to 6, tags 58 and 66 are the length-delimited
            // fields 7 and 8, and tags 72 to 96 are varint fields 9 to 12. A tag of 0 ends the
            // input.
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                TrustLevel forNumber = TrustLevel.forNumber(codedInputStream.readEnum());
                // An unrecognised enum number is dropped and any earlier value is kept; the same
                // applies to fields 4, 5 and 6.
                if (forNumber != null) {
                    setRole(forNumber);
                }
            } else if (readTag == 16) {
                setSeat(codedInputStream.readInt32());
            } else if (readTag == 24) {
                setScore(codedInputStream.readInt32());
            } else if (readTag == 32) {
                CallScoreResult forNumber2 = CallScoreResult.forNumber(codedInputStream.readEnum());
                if (forNumber2 != null) {
                    setBidLevel(forNumber2);
                }
            } else if (readTag == 40) {
                CallLordResult forNumber3 = CallLordResult.forNumber(codedInputStream.readEnum());
                if (forNumber3 != null) {
                    setPhase(forNumber3);
                }
            } else if (readTag == 48) {
                GrabLordResult forNumber4 = GrabLordResult.forNumber(codedInputStream.readEnum());
                if (forNumber4 != null) {
                    setDealer(forNumber4);
                }
            } else if (readTag == 58) {
                // A repeated field 7 is merged into the cards already read, so two chunks holding
                // [1] and [2] end up as [1, 2].
                CardListBuilder newBuilder = CardList.newBuilder();
                if (hasCards()) {
                    newBuilder.mergeFrom(getCards());
                }
                // readMessage reads the length prefix and parses that many bytes into the nested
                // builder.
                codedInputStream.readMessage(newBuilder, extensionRegistry);
                setCards(newBuilder.build());
            } else if (readTag == 66) {
                TypedValueBuilder newBuilder2 = TypedValue.newBuilder();
                if (hasPlays()) {
                    // Existing plays are merged in first, so a later field 8 extends the earlier
                    // one instead of replacing it.
                    newBuilder2.mergeTypedValue(getPlays());
                }
                codedInputStream.readMessage(newBuilder2, extensionRegistry);
                setPlays(newBuilder2.build());
            } else if (readTag == 72) {
                setTimeout(codedInputStream.readInt32());
            } else if (readTag == 80) {
                setRound(codedInputStream.readInt32());
            } else if (readTag == 88) {
                setTurn(codedInputStream.readInt32());
            } else if (readTag != 96) {
                // unknown field: stop when it cannot be skipped
                if (!checkFlag(codedInputStream, extensionRegistry, readTag)) {
                    return this;
                }
            } else {
                setWinner(codedInputStream.readInt32());
            }
        }
    }

    /**
     * These read straight through to the message under construction; the stream parser uses them
     * to decide whether to merge.
     */
    public boolean hasCards() {
        return this.gameState.hasCards();
    }

    public boolean hasPlays() {
        return this.gameState.hasPlays();
    }

    public CardList getCards() {
        return this.gameState.getCards();
    }

    public TypedValue getPlays() {
        return this.gameState.getPlays();
    }

    @Override
    public BaseCommand copyInstance() {
        return clone6();
    }

    public GameStateBuilder2 setRole(TrustLevel trustLevel) {
        // Null is rejected before any state changes; the other enum and message setters follow the
        // same rule.
        if (trustLevel != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasRole = true;
            gameState2.role = trustLevel;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 setSeat(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasSeat = true;
        gameState2.seat = i;
        return this;
    }

    public GameStateBuilder2 setDealer(GrabLordResult grabLordResult) {
        if (grabLordResult != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasDealer = true;
            gameState2.dealer = grabLordResult;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 setPhase(CallLordResult callLordResult) {
        if (callLordResult != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasPhase = true;
            gameState2.phase = callLordResult;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 setBidLevel(CallScoreResult callScoreResult) {
        if (callScoreResult != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasBidLevel = true;
            gameState2.bidLevel = callScoreResult;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 setTimeout(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasTimeout = true;
        gameState2.timeout = i;
        return this;
    }

    public GameStateBuilder2 setRound(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasRound = true;
        gameState2.round = i;
        return this;
    }

    public GameStateBuilder2 setTurn(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasTurn = true;
        gameState2.turn = i;
        return this;
    }

    public GameStateBuilder2 setScore(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasScore = true;
        gameState2.score = i;
        return this;
    }

    /**
     * Replaces the cards outright, unlike mergeCards, which appends.
     */
    public GameStateBuilder2 setCards(CardList cardList) {
        if (cardList != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasCards = true;
            gameState2.cards = cardList;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 mergeCards(CardList cardList) {
        // With no cards present, or only the shared default, the argument is adopted by reference.
        // Otherwise a fresh CardList builder appends the argument's values to a copy of the
        // current ones.
        if (!this.gameState.hasCards() || this.gameState.cards == CardList.getDefaultInstance()) {
            this.gameState.cards = cardList;
        } else {
            this.gameState.cards = CardList.newBuilder(this.gameState.cards).mergeFrom(cardList).build();
        }
        // Presence is set in both branches.
        this.gameState.hasCards = true;
        return this;
    }

    public GameStateBuilder2 setPlays(TypedValue typedValue) {
        if (typedValue != null) {
            GameState4 gameState2 = this.gameState;
            gameState2.hasPlays = true;
            gameState2.plays = typedValue;
            return this;
        }
        throw new NullPointerException();
    }

    public GameStateBuilder2 mergePlays(TypedValue typedValue) {
        // Mirrors mergeCards: the argument is taken as is when nothing real is present, and
        // otherwise it is merged through a TypedValue builder seeded from the current value.
        if (!this.gameState.hasPlays() || this.gameState.plays == TypedValue.getDefaultInstance()) {
            this.gameState.plays = typedValue;
        } else {
            this.gameState.plays = TypedValue.newBuilderFrom(this.gameState.plays).mergeTypedValue(typedValue).build();
        }
        this.gameState.hasPlays = true;
        return this;
    }

    public GameStateBuilder2 setWinner(int i) {
        GameState4 gameState2 = this.gameState;
        gameState2.hasWinner = true;
        gameState2.winner = i;
        return this;
    }
}
