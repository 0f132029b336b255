package unnamed;

import org.json.JSONObject;

/**
 * One achievement of the profile page, read from the assets file json/text.json: its title, the
 * icon (type 1 loads url, others show the bundled icon), the goal; the progress, the state (1 =
 * completed) and the advanced flag are set from the player's statistics.
 */
public class CardItem {
	public String title;
	public int type;
	public String url;
	public int goal;
	public int progress;
	public int state;
	public boolean advanced;

	public CardItem(JSONObject json) {
		// A missing key yields an empty string, and a missing number yields 0, instead of an
		// exception.
		title = json.optString("title");
		type = json.optInt("type");
		url = json.optString("url");
		goal = json.optInt("goal");
		// Only the value 1 counts as advanced, so a missing key reads as false.
		advanced = json.optInt("advanced") == 1;
	}
}
