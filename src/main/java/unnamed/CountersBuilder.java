/*
 * Builder that fills a RoundInfo with eight int fields, taken either from another RoundInfo or
 * from a protobuf-encoded stream, and hands it over once. Setters write straight into the held
 * result and set its has-flag. build checks isInitialized before delegating to buildPartial, which
 * gives up the result and leaves the builder unusable. The duplicate, copyInstance and clone
 * overrides all produce a fresh builder merged from the current result, and both stream overrides
 * route to mergeFromStream.
 */
package unnamed;

public final class CountersBuilder extends BaseCommand {
    /**
     * Becomes null once buildPartial runs, which makes the builder single-use.
     */
    private RoundInfo result;
    
    private CountersBuilder() {}
    
    static CountersBuilder create() {
      CountersBuilder builder = new CountersBuilder();
      builder.result = new RoundInfo();
      return builder;
    }
    
    public RoundInfo build() {
        // The null test lets a repeated build fall through to buildPartial, which reports it with
        // its own IllegalStateException.
        if (result != null && !result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public RoundInfo buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      RoundInfo returnMe = result;
      // Dropping the reference keeps later setter calls from changing the message already
      // returned.
      result = null;
      return returnMe;
    }
    
    @Override
    public Message2 duplicate() {
      return copy();
    }
    
    @Override
    public BaseCommand copyInstance() {
      return copy();
    }
    
    @Override
    public Object clone() {
      return copy();
    }
    
    public CountersBuilder copy() {
      return create().mergeFrom(result);
    }
    
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    public CountersBuilder mergeFrom(RoundInfo other) {
      // Merging the shared default instance (matched by identity) does nothing. Otherwise, only
      // the fields set in other are copied, and each overwrites the value already here.
      if (other != RoundInfo.getDefaultInstance()) {
        if (other.hasSeatNo()) {
          setFirstValue(other.getSeatNo());
        }
        if (other.hasRoundNo()) {
          setSecondValue(other.getRoundNo());
        }
        if (other.hasScore()) {
          setThirdValue(other.getScore());
        }
        if (other.hasBombs()) {
          setFourthValue(other.getBombs());
        }
        if (other.hasMultiplier()) {
          setFifthValue(other.getMultiplier());
        }
        if (other.hasTurn()) {
          setSixthValue(other.getTurn());
        }
        if (other.hasCount()) {
          setSeventhValue(other.getCount());
        }
        if (other.hasFlags()) {
          setEighthValue(other.getFlags());
        }
      }
      return this;
    }
    
    public CountersBuilder mergeFromStream(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)  {
      // Each tag is the field number times 8 plus wire type 0 (varint), so tags 8 through 64 map
      // to fields 1 through 8; for example, 24 is field 3.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // Tag 0 marks the end of input.
        case 0:
          return this;
        // Listed first, but only reached for tags with no explicit case. When checkFlag returns
        // false, parsing stops and the builder is returned with whatever was read so far.
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setFirstValue(input.readInt32());
          break;
        }
        case 16: {
          setSecondValue(input.readInt32());
          break;
        }
        case 24: {
          setThirdValue(input.readInt32());
          break;
        }
        case 32: {
          setFourthValue(input.readInt32());
          break;
        }
        case 40: {
          setFifthValue(input.readInt32());
          break;
        }
        case 48: {
          setSixthValue(input.readInt32());
          break;
        }
        case 56: {
          setSeventhValue(input.readInt32());
          break;
        }
        case 64: {
          setEighthValue(input.readInt32());
          break;
        }
        }
      }
    }
    
    
  /**
   * Sets seatNo, field 1; the remaining setters follow the same order up to flags, field 8.
   */
  public CountersBuilder setFirstValue(int value) {
        result.hasSeatNo = true;
      result.seatNo = value;
      return this;
      }
  
    
  public CountersBuilder setSecondValue(int value) {
        result.hasRoundNo = true;
      result.roundNo = value;
      return this;
      }
  
    
  public CountersBuilder setThirdValue(int value) {
        result.hasScore = true;
      result.score = value;
      return this;
      }
  
    
  public CountersBuilder setFourthValue(int value) {
        result.hasBombs = true;
      result.bombs = value;
      return this;
      }
  
    
  public CountersBuilder setFifthValue(int value) {
        result.hasMultiplier = true;
      result.multiplier = value;
      return this;
      }
  
    
  public CountersBuilder setSixthValue(int value) {
        result.hasTurn = true;
      result.turn = value;
      return this;
      }
  
    
  public CountersBuilder setSeventhValue(int value) {
        result.hasCount = true;
      result.count = value;
      return this;
      }
  
    
  public CountersBuilder setEighthValue(int value) {
        result.hasFlags = true;
      result.flags = value;
      return this;
      }
}
