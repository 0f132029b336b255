package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The everyday tasks of the task screen (ItemScreen): one row per room level, from the room tasks
 * of the player information (Margins: top room level, right games played, bottom games to play,
 * left game type).
 */
public class RoomListAdapter extends BaseAdapter {
	private final Context context;
	private List items = new ArrayList();

	public RoomListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List items) {
		// The list is kept as passed; this does not refresh the view.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The room's name where the room list has it, else its level. */
	static String roomName(int roomLevel) {
		if (TaskRegistry.entries != null) {
			for (TaskEntry room : TaskRegistry.entries) {
				if (room.id == roomLevel) {
					return room.name;
				}
			}
		}
		return String.valueOf(roomLevel);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a plain TextView.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Margins task = (Margins) items.get(position);
		// Done once games played reaches games to play; the count is capped, so 7 of 5 shows 5/5.
		String state = task.right >= task.bottom ? "已完成" : "未完成";
		row.setText(roomName(task.top) + "：每日对局 " + Math.min(task.right, task.bottom) + "/" + task.bottom + " " + state);
		return row;
	}
}
