/*
 * Builds the main menu inside the bottom bar and fills its cash and ranking text from status
 * bundles. setupView inflates the layout, sets placeholder text and wires the profile button.
 * updateStatus later replaces the placeholders and, on a successful result, attaches the rank list
 * and its row click handler. The two text views are cached after their first lookup and dropped by
 * clearViews, so the next setupView resolves them again in the newly inflated layout.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class MainMenuView extends LayoutLoader {

	/**
	 * Cached after the first lookup; while it is null, updateStatus does nothing.
	 */
	private TextView cashText;
	private TextView detailText;

	private void initStaticText() {
		// One font size, scaled from 18 by screen height, is used for every text set in this
		// method.
		float fontSize = AppUtil.heightUnit(18);
		DebugLog.log("[initStaticText]" + fontSize + "/" + OGWorld.screenHeight + "/" + OGWorld.density + "/" + OGWorld.scaled + "/" + OGWorld.screenWidth);
		// Lookup and sizing happen only on first use, but the placeholder text is reset on every
		// call.
		if (cashText == null) {
			this.cashText = (TextView) OGWorld.instance.findViewById(R.id.cashTextView1);
			this.cashText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		}
		this.cashText.setText(AppUtil.formatMetaHtml(OGWorld.instance.getString(R.string.current_cash) + OGWorld.instance.getString(R.string.assets_updating) + "..."));
		if (detailText == null) {
			this.detailText = (TextView) OGWorld.instance.findViewById(R.id.detailTextView1);
			this.detailText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		}
		this.detailText.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[] {
				OGWorld.instance.getString(R.string.assets_ranking), 
				OGWorld.instance.getString(R.string.assets_updating) + "...", 
				OGWorld.instance.getString(R.string.assets_updating) + "..."
		})));
		View menuList = OGWorld.instance.findViewById(R.id.list_city1);
		// The five views and the five labels are paired by index, so both arrays must keep the
		// same length and order.
		TextView[] texts = new TextView[] {
				(TextView) menuList.findViewById(R.id.list_city2),
				(TextView) menuList.findViewById(R.id.list_city3),
				(TextView) menuList.findViewById(R.id.list_city4),
				(TextView) menuList.findViewById(R.id.list_city5),
				(TextView) menuList.findViewById(R.id.list_city6)
		};
		String[] menuText = new String[] {
				OGWorld.instance.getString(R.string.shopping_center),
				OGWorld.instance.getString(R.string.trade_center), 
				OGWorld.instance.getString(R.string.stock_exchange), 
				OGWorld.instance.getString(R.string.stock_selling_market), 
				OGWorld.instance.getString(R.string.post_office)
		};
		for (int i=0; i < texts.length; i++) {
			texts[i].setText(menuText[i]);
			texts[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
			texts[i].setTypeface(Typeface.MONOSPACE);
			texts[i].setTextColor(Color.WHITE);
			// Shadow radius 1 with a 2,2 offset in an opaque blue.
			texts[i].setShadowLayer(1, 2, 2, 0xFF0E59A4);
			texts[i].setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(R.drawable.menu_item_shape));
		}
	}

	private void initListView() {
		ListView listView = (ListView) OGWorld.instance.findViewById(R.id.userListView1);
		// A new adapter is attached on each successful status update.
		listView.setAdapter(new RankListAdapter());
		listView.setOnItemClickListener(new ListItemClickListener2(this));
	}

	public void requestStart() {
		OGEvent event = new OGEvent(0x120001);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Reads the keys "cash", "crawling", "rank", "date" and "result"; before setupView or after
	 * clearViews the bundle is ignored.
	 */
	public void updateStatus(Bundle status) {
		if (cashText != null) {
			this.cashText.setText(AppUtil.formatMetaHtml(OGWorld.instance.getString(R.string.current_cash) + status.getString("cash")));
			// Only the in-ranking text uses "rank"; the out-of-ranking text shows just the date.
			if (status.getBoolean("crawling")) {
				//处于资产榜单内
				this.detailText.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[] {
						OGWorld.instance.getString(R.string.assets_ranking), 
						status.getString("rank"),
						status.getString("date")
				})));
			} else {
				//处于资产榜单外
				this.detailText.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[] {
						OGWorld.instance.getString(R.string.outof_assets_ranking), 
						status.getString("date")
				})));
			}
			boolean result = status.getBoolean("result");
			// The rank list is bound only when the status reports success; otherwise the list
			// keeps whatever adapter it had.
			if (result) {
				initListView();
			}
		}
	}

	protected void setupView() {
		// Inflates into the shared bottom bar, so the lookups below find the menu's views.
		LayoutInflater.
			from(OGWorld.instance.appContext).
			inflate(R.layout.main_menu, OGWorld.instance.bottomBar);
		
		initStaticText();

		ImageButton profileBtn = (ImageButton)OGWorld.instance.findViewById(R.id.profileBtn);
		profileBtn.setOnClickListener(new MainMenuClickListener(this));
        // The button's layout is adjusted only when the world reports a scaled screen.
        if (OGWorld.scaled) {
        	AppUtil.adjustLayout(profileBtn);
        }
	}

	/**
	 * Drops the cached views so the next setupView looks them up again instead of reusing views
	 * from a removed layout.
	 */
	protected void clearViews() {
		this.cashText = null;
		this.detailText = null;
	}

}
