/*
 * Feeds the rank list view from RankDataManager's rankItems, read through the singleton on every
 * call rather than copied. getView reuses a recycled row through the holder stored in its tag, or
 * inflates one with createView; bindView then fills the texts, highlights the row whose userId
 * matches the current username, sets a font size from heightUnit(20) and picks a background by
 * position.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

public class RankListAdapter extends BaseAdapter {
	
	private Drawable[] topIcons;
	private Drawable[] numberIcons;
	
	public RankListAdapter() {
		initIcons();
	}
	
	private void initIcons() {		
		// The rank_item drawable is split into three bitmaps, which become the backgrounds of the
		// first three rows.
		topIcons = new Drawable[3];
		Bitmap[] bitmaps = AppUtil.splitBitmapGrid(OGWorld.instance, R.drawable.rank_item, 3);
		for(int i = 0; i < topIcons.length; i++) {
			topIcons[i] = new BitmapDrawable(OGWorld.instance.getResources(), bitmaps[i]);
		}
		
		Bitmap[] numberBitmaps = new Bitmap[10];
		numberIcons = new Drawable[10];
		AppUtil.splitBitmapGrid(OGWorld.instance, R.drawable.number, 10);
		for(int i = 0; i < numberIcons.length; i++) {
			numberIcons[i] = new BitmapDrawable(OGWorld.instance.getResources(), numberBitmaps[i]);			
		}
	}

	/**
	 * Binds nothing when rankItems is null or empty, so a recycled row then keeps whatever it
	 * showed before.
	 */
	private void bindView(final RankViewHolder viewHolder, int i){
		float textSize = AppUtil.heightUnit(20);
		OGLogger.writeLog1("[计算字体大小].size="+textSize+"/"+OGWorld.density+"/"+OGWorld.screenHeight, false);
        if(RankDataManager.getInstance().rankItems!= null && RankDataManager.getInstance().rankItems.size()>0){
            RankItem mDataList = (RankItem) RankDataManager.getInstance().rankItems.get(i);
            viewHolder.nicknameText.setText(mDataList.nickname);
            viewHolder.userIdText.setText(mDataList.userId);
            viewHolder.areaText.setText(mDataList.area);
            viewHolder.jdText.setText(mDataList.userJd);
            // The current player's row gets a separate text color; every other row uses rank_text.
            if(mDataList.userId.equals(GameData.getUsername())) {
            	viewHolder.nicknameText.setTextColor(com.unicom.dcLoader.R.string.hello_world);
            	viewHolder.userIdText.setTextColor(com.unicom.dcLoader.R.string.hello_world);
            	viewHolder.areaText.setTextColor(com.unicom.dcLoader.R.string.hello_world);
            	viewHolder.jdText.setTextColor(com.unicom.dcLoader.R.string.hello_world);
            }
            else {
            	viewHolder.nicknameText.setTextColor(OGWorld.instance.getResources().getColor(R.color.rank_text));
            	viewHolder.userIdText.setTextColor(OGWorld.instance.getResources().getColor(R.color.rank_text));
            	viewHolder.areaText.setTextColor(OGWorld.instance.getResources().getColor(R.color.rank_text));
            	viewHolder.jdText.setTextColor(OGWorld.instance.getResources().getColor(R.color.rank_text));
            }
            viewHolder.nicknameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            viewHolder.userIdText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            viewHolder.areaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            viewHolder.jdText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            
            viewHolder.background.setBackgroundDrawable(null);
            // Positions 0 to 2 use the three top icons; from position 3 on a digit bitmap of
            // position plus one is drawn, so position 3 shows 4, and a new drawable is built on
            // each bind.
            switch(i) {
            case 0:
            	viewHolder.background.setBackgroundDrawable(topIcons[0]);
            	break;
            case 1:
            	viewHolder.background.setBackgroundDrawable(topIcons[1]);
            	break;
            case 2:
            	viewHolder.background.setBackgroundDrawable(topIcons[2]);
            	break;
            default:
            	viewHolder.background.setBackgroundDrawable(new BitmapDrawable(OGWorld.instance.getResources(), AppUtil.createDigitBitmap(OGWorld.instance, R.drawable.number, i + 1)));
            	break;
            }
        }

    }

	/**
	 * Inflates one row without attaching it to the parent, hides hiddenText and stores the holder
	 * as the tag so getView can reuse the row.
	 */
	protected View createView(final ViewGroup viewGroup) {
		//获取layout _XML
		View rootView = LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.rankdialog_item_2_0, viewGroup, false);
		RankViewHolder viewHolder = new RankViewHolder();
		//初始化控件
        viewHolder.hiddenText = (TextView) rootView.findViewById(R.id.hidden_text);
		viewHolder.nicknameText = (TextView) rootView.findViewById(R.id.nickname_text);
		viewHolder.userIdText = (TextView) rootView.findViewById(R.id.userid_text);
		viewHolder.areaText = (TextView) rootView.findViewById(R.id.area_text);
		viewHolder.jdText = (TextView) rootView.findViewById(R.id.jd_text);
		viewHolder.background = (ImageView) rootView.findViewById(R.id.rank_bg);
		rootView.setBackgroundResource(R.drawable.rank_item_bg_2_0);
		viewHolder.hiddenText.setVisibility(View.GONE);
		//绑定ViewHolder给ViewRoot，下次就能识别了。
		rootView.setTag(viewHolder);
		return rootView;
	}

	/**
	 * Reads rankItems.size() directly, so the list must already exist, which first happens in
	 * RankDataManager.onSuccess, before the list view queries the adapter.
	 */
	@Override
	public int getCount() {
		return RankDataManager.getInstance().rankItems.size();
	}

	@Override
	public Object getItem(int position) {
		return RankDataManager.getInstance().rankItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled convertView already carries its holder in the tag; only a null one triggers
	 * inflation.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView = convertView;
		if( convertView == null ){
           rootView = createView(parent);
        }
		RankViewHolder viewHolder = (RankViewHolder) rootView.getTag();
		bindView(viewHolder, position);	
		return rootView;
	}
}
