package unnamed;

/**
 * Data holder for a single chat/broadcast entry: message text and sender id.
 */
public class ChatEntry {
    /**
     * Public mutable fields. MessageAdapter reads only senderId and text.
     */
    public String senderId;
    public String text;
    public String extraText;
    public int kind = 0;
    public int rank = 0;
    public long timestamp = 0;
}
