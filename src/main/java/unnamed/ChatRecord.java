/*
 * Holds one chat record as a key, shown before a colon, and a value.
 */
package unnamed;

public class ChatRecord{
	private String value;
	private String key;
	
	public ChatRecord(String key, String value) {
		this.value = value;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	
	public String getValue() {
		return value;
	}
}
