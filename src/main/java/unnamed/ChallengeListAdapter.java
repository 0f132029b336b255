package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

/**
 * The system challenges of the task screen (ItemScreen): first the completed ones, each with a
 * button that takes its reward from the Common server, then the open ones.
 */
public class ChallengeListAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private List doneItems = new ArrayList();

	public void setData(List items, List doneItems) {
		this.items = items;
		this.doneItems = doneItems;
	}

	@Override
	public int getCount() {
		return doneItems.size() + items.size();
	}

	@Override
	public Object getItem(int position) {
		// Completed challenges come first. Later positions are shifted by their count: with 2
		// done, position 3 gives items.get(1).
		return position < doneItems.size() ? doneItems.get(position) : items.get(position - doneItems.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is never reused.
		LinearLayout row = new LinearLayout(OGWorld.instance);
		final ProductInfo product = (ProductInfo) getItem(position);
		TextView text = new TextView(OGWorld.instance);
		String reward = "";
		for (Object record : product.records) {
			Measurement m = (Measurement) record;
			// Each record adds the currency name for its count, then its timestamp and a space;
			// the trailing space is trimmed below.
			reward += QuickChargeDialog.getCurrencyName(m.getCount()) + m.getTimestamp() + " ";
		}
		text.setText(product.title + " " + product.desc + " 奖励：" + reward.trim());
		row.addView(text);
		// Only completed challenges get a take button.
		if (position < doneItems.size()) {
			Button take = new Button(OGWorld.instance);
			take.setText("领取");
			take.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a network connection no request is sent.
					if (AppUtil.checkNetworkOrToast()) {
						HallCommonSocketConn.getInstance().sendTakeChalRewardReq(product.title);
					}
				}
			});
			row.addView(take);
		}
		return row;
	}
}
