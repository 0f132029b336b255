/*
 * Holds one notice read from a JSON object. The constructor copies fields in a fixed order, and a
 * missing or mistyped key stops it there. In that case it prints the stack trace and leaves that
 * field and every later one null or 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeItem {
    public String content;
    public String gameId;
    public String noticeId;
    public int noticeType;
    public String overdueDate;
    public String title;

    public NoticeItem(JSONObject json) {
        try {
            // Id is read as an int and stored as its decimal string, which is the key NoticePanel
            // uses for read-state preferences.
            this.noticeId = String.valueOf(json.getInt("Id"));
            this.title = json.getString("Title");
            this.content = json.getString("Content");
            this.overdueDate = json.getString("OverdueDate");
            this.gameId = json.getString("GameId");
            this.noticeType = json.getInt("NoticeType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
