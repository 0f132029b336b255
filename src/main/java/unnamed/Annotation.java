package unnamed;

/**
 * Message whose only required field is kind. Its builder type comes from OptionsBuilder2.
 */
public final class Annotation extends   h_2 {
    
    
    // Use Annotation.newBuilder() to construct.
    Annotation() {
      initFields();
    }
    private Annotation(boolean noInit) {}
    
    private static final Annotation DEFAULT_INSTANCE = new Annotation(true);
    public static Annotation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    /**
     * Returns an OptionsBuilder2 rather than a builder named after this class.
     */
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
    public final boolean isInitialized() {
      if (!hasKind) return false;
      return true;
    }
    
    @Override
    public void a(e_2 output)
                        throws java.io.IOException {
      // Calling a() first caches the size before any output is written.
      a();
      if (hasKind()) {
        output.a(1, getKind());
      }
      if (hasLabel()) {
        output.a(2, getLabel());
      }
      if (hasWeight()) {
        output.a(3, getWeight());
      }
      if (hasScore()) {
        output.a(4, getScore());
      }
      if (hasRank()) {
        output.a(5, getRank());
      }
      if (hasNote()) {
        output.a(6, getNote());
      }
    }
    
    /**
     * -1 marks the size as not yet computed. Since the message is never changed after it is built,
     * the cached size stays valid.
     */
    private int memoizedSize = -1;
    @Override
    public int a() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasKind()) {
        size += e_2.d(1, getKind());
      }
      if (hasLabel()) {
        // label and note are length-delimited. Their size depends on the encoded byte length,
        // which is not the same as the character count.
        size += e_2.b(2, getLabel());
      }
      if (hasWeight()) {
        size += e_2.d(3, getWeight());
      }
      if (hasScore()) {
        size += e_2.d(4, getScore());
      }
      if (hasRank()) {
        size += e_2.d(5, getRank());
      }
      if (hasNote()) {
        size += e_2.b(6, getNote());
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      Registry.init();
      DEFAULT_INSTANCE.initFields();
    }
}
