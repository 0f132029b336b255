/*
 * Message with six optional fields numbered 1 to 6 on the wire, four ints and two strings.
 * Builders set the package-private values and has-flags directly, and each has-flag decides
 * whether writeTo and getSerializedSize include its field. isInitialized accepts the message once
 * kind is set. The serialized size is computed once and cached, and the aliases at the end expose
 * the same fields under other names.
 */
package unnamed;

public final class Annotation extends   GeneratedMessageLite {
    
    
    // Use Annotation.newBuilder() to construct.
    Annotation() {
      initFields();
    }
    /**
     * Skips initFields and is used only for DEFAULT_INSTANCE, which the static block initializes
     * afterwards.
     */
    private Annotation(boolean noInit) {}
    
    private static final Annotation DEFAULT_INSTANCE = new Annotation(true);
    public static Annotation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    public static OptionsBuilder2 newBuilder() {
        return OptionsBuilder2.newBuilder();
    }
    
    boolean hasKind;
    int kind_ = 0;
    public boolean hasKind() {
      return hasKind;
    }
    public int getKind() {
      return kind_;
    }
    
    boolean hasLabel;
    String label_ = "";
    public boolean hasLabel() {
      return hasLabel;
    }
    public String getLabel() {
      return label_;
    }
    
    boolean hasWeight;
    int weight_ = 0;
    public boolean hasWeight() {
      return hasWeight;
    }
    public int getWeight() {
      return weight_;
    }
    
    boolean hasScore;
    int score_ = 0;
    public boolean hasScore() {
      return hasScore;
    }
    public int getScore() {
      return score_;
    }
    
    boolean hasRank;
    int rank_ = 0;
    public boolean hasRank() {
      return hasRank;
    }
    public int getRank() {
      return rank_;
    }
    
    boolean hasNote;
    String note_ = "";
    public boolean hasNote() {
      return hasNote;
    }
    public String getNote() {
      return note_;
    }
    
    private void initFields() {
    }
    /**
     * Only kind is required; for example, a message with just label set returns false.
     */
    public final boolean isInitialized() {
      if (!hasKind) return false;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the memoized size before any bytes are written; the returned value is not used here.
      getSerializedSize();
      if (hasKind()) {
        output.writeInt32(1, getKind());
      }
      if (hasLabel()) {
        output.writeString(2, getLabel());
      }
      if (hasWeight()) {
        output.writeInt32(3, getWeight());
      }
      if (hasScore()) {
        output.writeInt32(4, getScore());
      }
      if (hasRank()) {
        output.writeInt32(5, getRank());
      }
      if (hasNote()) {
        output.writeString(6, getNote());
      }
    }
    
    /**
     * -1 marks the size as not yet computed; a real size is always 0 or more, so it cannot collide
     * with the sentinel.
     */
    private int memoizedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      // Example: with only kind set to 1, the size is one tag byte plus one value byte, so 2.
      size = 0;
      if (hasKind()) {
        size += CodedOutputStream.computeInt32Size(1, getKind());
      }
      if (hasLabel()) {
        size += CodedOutputStream.computeStringSize(2, getLabel());
      }
      if (hasWeight()) {
        size += CodedOutputStream.computeInt32Size(3, getWeight());
      }
      if (hasScore()) {
        size += CodedOutputStream.computeInt32Size(4, getScore());
      }
      if (hasRank()) {
        size += CodedOutputStream.computeInt32Size(5, getRank());
      }
      if (hasNote()) {
        size += CodedOutputStream.computeStringSize(6, getNote());
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      // Runs after DEFAULT_INSTANCE is assigned, because that field initializer appears earlier in
      // the class.
      Registry.init();
      DEFAULT_INSTANCE.initFields();
    }

    // The names HallPositionConn reads these fields under.
    public int getResult() {
        // These aliases read the backing fields without checking their has-flags, so an unset
        // field comes back as its default.
        return getKind();
    }

    public String getClassName() {
        return getLabel();
    }

    public int getLevel() {
        return getWeight();
    }

    public int getVipType() {
        return getScore();
    }

    public int getMoney() {
        return getRank();
    }

    public String getMarriage() {
        return getNote();
    }
}
