package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the profile page when another player's profile is open: type 1 lists his base
 * information, type 2 his personal data, one "label: value" row per entry.
 */
public class InfoListAdapter extends BaseAdapter {
	/** Labels of the base information, in the order HomeProfileView fills infoItems. */
	static final String[] BASE_LABELS = {"帐号", "昵称", "金币", "金豆", "状态", "签名", "兴趣"};
	/** Labels of the personal data, in the order HomeProfileView fills detailItems. */
	static final String[] DETAIL_LABELS = {"昵称", "性别", "血型", "生日", "年龄", "生肖", "星座", "身高", "体重", "最爱"};

	private final Context context;
	/**
	 * Empty until setItemsByType, so the list shows no rows at first.
	 */
	private List items = new ArrayList();
	private String[] labels = BASE_LABELS;

	public InfoListAdapter(Context context) {
		this.context = context;
	}

	public void setItemsByType(List items, int type) {
		this.items = items;
		// Any type other than 2, including unknown ones, gets the base labels.
		this.labels = type == 2 ? DETAIL_LABELS : BASE_LABELS;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView only when it is a TextView. Any other view is replaced.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Rows beyond the label list show the bare value. The separator is a full-width colon.
		String label = position < labels.length ? labels[position] + "：" : "";
		row.setText(label + items.get(position));
		return row;
	}
}
