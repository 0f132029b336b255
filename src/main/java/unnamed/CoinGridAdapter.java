/*
 * Binds TaskEntry objects from a list supplied by the caller into grid cells. getView either
 * reuses a recycled cell with its GridItemHolder tag or inflates a new one. It chooses the level
 * background from task.type and writes four task fields as text. setItems swaps the list and sets
 * whether each bound cell plays AnimationUtil.loadAnim9().
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.List;

public class CoinGridAdapter extends BaseAdapter
{
	private List            items;

	/**
	 * Holds whichever cell was bound last; getView reassigns it on every call.
	 */
	private GridItemHolder  holder;

	private boolean         showAnimation = true;

	private GridView        gridView;

	private Activity        activity;

	/**
	 * The four level backgrounds are loaded once per adapter, at construction, from the resources
	 * of OGWorld.instance.
	 */
	private Drawable        levelOneBackground   = OGWorld.instance.getResources().getDrawable(
	                                                     2130837724);

	private Drawable        levelTwoBackground   = OGWorld.instance.getResources().getDrawable(
	                                                     2130837725);

	private Drawable        levelThreeBackground = OGWorld.instance.getResources().getDrawable(
	                                                     2130837723);

	private Drawable        levelFourBackground  = OGWorld.instance.getResources().getDrawable(
	                                                     2130837722);

	public CoinGridAdapter(GridView gv, Activity ac)
	{
		this.gridView = gv;
		this.activity = ac;
	}

	public String formatTime(long sec)
	{
		return AppUtil.formatCount(sec);
	}

	/**
	 * Keeps the list reference as given; the flag applies to every later getView call, including
	 * rebinds while scrolling.
	 */
	public void setItems(List lst, boolean showAnimation)
	{
		this.items = lst;
		this.showAnimation = showAnimation;
	}

	@Override
	public int getCount()
	{
		// Requires setItems to have run first, since items starts out null.
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TaskEntry task = (TaskEntry) items.get(position);
		View theView = convertView;
		if (theView == null)
		{
			theView = View.inflate(OGWorld.instance, 2130903071, null);
			holder = new GridItemHolder(this);
			holder.levelView = (TextView) theView.findViewById(R.id.jifenXiangxi1Txt1);
			holder.countView = (TextView) theView.findViewById(R.id.jifenXiangxi1Txt2);
			holder.coinView = (TextView) theView.findViewById(R.id.jifenXiangxi1Txt3);
			holder.timeView = (TextView) theView.findViewById(R.id.jifenXiangxi1Txt4);
			holder.amountView = (TextView) theView.findViewById(R.id.jifenXiangxi1Txt5);

			theView.setTag(holder);
		}
		else
		{
			holder = (GridItemHolder) theView.getTag();
		}
		if (task != null)
		{
			// Only types 1 to 4 set a background; any other type keeps whatever background a
			// recycled cell had from its last binding.
			if (task.type == 1)
			{
				holder.levelView.setBackgroundDrawable(levelOneBackground);
			}
			else if (task.type == 2)
			{
				holder.levelView.setBackgroundDrawable(levelTwoBackground);
			}
			else if (task.type == 3)
			{
				holder.levelView.setBackgroundDrawable(levelThreeBackground);
			}
			else if (task.type == 4)
			{
				holder.levelView.setBackgroundDrawable(levelFourBackground);
			}
			// The coin text comes from timeOffset, the two formatted columns from startTime and
			// endTime, and the count from extra.
			holder.coinView.setText(task.timeOffset + "金币");
			holder.timeView.setText(formatTime(task.startTime));
			holder.amountView.setText(formatTime(task.endTime));
			holder.countView.setText(String.valueOf(task.extra));
		}
		if (showAnimation)
		{
			theView.startAnimation(AnimationUtil.loadAnim9());
		}
		return theView;
	}
}
