/*
 * Holds the display text of one canned chat message.
 */
package unnamed;

public class ChatMessage{
	private String text = null;
	
	public ChatMessage(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
