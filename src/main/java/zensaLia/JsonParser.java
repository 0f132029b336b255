package zensaLia;

import com.og.unite.zensalia.AppData;
import com.og.unite.zensalia.GameInfo;
import com.og.unite.zensalia.MsgInfo;
import com.og.unite.zensalia.ResultData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the hall server's answers: {code, data:{games:[...], msgs:[{idx, msg}], status}}.
 * type 3 reads the games, 2 the notice messages, 1 the switch status. Null when there is no answer
 * or it is not such JSON.
 */
public class JsonParser {
	public static ResultData parse(String json, int type) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject root = new JSONObject(json);
			ResultData result = new ResultData();
			// optInt gives 0 when code is missing or not a number.
			result.code = root.optInt("code");
			JSONObject d = root.optJSONObject("data");
			// Without data, the result still carries the code, and no data is set.
			if (d == null) {
				return result;
			}
			AppData data = new AppData();
			result.data = data;
			// Any other type returns an AppData with none of these fields filled.
			if (type == 1) {
				data.status = d.optInt("status");
			} else if (type == 2) {
				List<MsgInfo> msgs = new ArrayList<MsgInfo>();
				JSONArray a = d.optJSONArray("msgs");
				// A missing array gives an empty list, never null.
				for (int i = 0; a != null && i < a.length(); i++) {
					MsgInfo m = new MsgInfo();
					// getJSONObject throws on an element that is not an object, and then the whole
					// parse returns null.
					m.idx = a.getJSONObject(i).optInt("idx");
					m.msg = a.getJSONObject(i).optString("msg");
					msgs.add(m);
				}
				data.msgs = msgs;
			} else if (type == 3) {
				List<GameInfo> games = new ArrayList<GameInfo>();
				JSONArray a = d.optJSONArray("games");
				for (int i = 0; a != null && i < a.length(); i++) {
					JSONObject o = a.getJSONObject(i);
					GameInfo g = new GameInfo();
					g.game_tag = o.optString("game_tag");
					g.game_url = o.optString("game_url");
					g.game_ico = o.optString("game_ico");
					g.game_id = o.optString("game_id");
					g.game_channel = o.optString("game_channel");
					g.game_version = o.optString("game_version");
					g.game_name = o.optString("game_name");
					// Unlike the other fields, a missing game_range stays null rather than
					// becoming an empty string.
					g.game_range = o.optString("game_range", null);
					g.game_package = o.optString("game_package");
					games.add(g);
				}
				data.games = games;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
