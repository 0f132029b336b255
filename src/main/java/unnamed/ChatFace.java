/*
 * Holds a title and an icon id string for one selectable chat face.
 */
package unnamed;

public class ChatFace{
	private String title = null;
	
	private String iconId = null;
	
	public ChatFace(String title, String iconId) {
		this.title = title;
		this.iconId = iconId;
	}
	
	public String getIconId() {
		return iconId;
	}
}
