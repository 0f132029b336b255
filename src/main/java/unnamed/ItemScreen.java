/*
 * A two-tab list screen shares one ListView: the everyday tab is filled from TaskRegistry's tasks
 * and the system tab from GameRoom's cards, and refreshTabs swaps the adapter. initViews must run
 * first, because it inflates the layout, loads the static tab drawables the listeners use and
 * builds the system list. loadEverydayItems then builds the everyday list and creates both
 * adapters. applyEventChanges moves finished system entries into a done list, and showItemResult
 * removes one done entry and reports its rewards in a dialog.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ItemScreen extends LayoutLoader {

	private List everydayItems = new ArrayList();
	private List systemItems = new ArrayList();
	/**
	 * Finished entries waiting for their result. While this list is non-empty, R.id.iDoneText is
	 * shown.
	 */
	private List systemDoneItems = new ArrayList();
	private ListView listView;
	private RoomListAdapter everydayAdapter;
	private ChallengeListAdapter systemAdapter;
	/**
	 * These drawables are shared with the tab listeners and stay null until initViews loads them.
	 */
	static Drawable selectedTabDrawable = null;
	static Drawable unselectedTabDrawable = null;
	static Drawable systemTabDrawable = null;
	String everydayKey = "EVERYDAY";
	String systemKey = "SYSTEM";

	/**
	 * Every assignment to currentTab takes one of the two key fields, which lets refreshTabs and
	 * showItemResult compare it by reference.
	 */
	String currentTab = everydayKey;
	TextView everydayTab;
	TextView systemTab;

	/**
	 * These are loaded at construction, so OGWorld.instance must already exist when this screen is
	 * created.
	 */
	private Drawable defaultIcon = OGWorld.instance.getResources().getDrawable(2130837568);
	private Drawable altIcon = OGWorld.instance.getResources().getDrawable(2130837567);

	public void requestRefresh() {
		OGEvent event = new OGEvent(2359297);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * This acts only while the system tab is shown. It finds the first done entry whose title
	 * equals itemName and adds, for each of its records, the currency name for the record's count
	 * followed by the record's value, doubled for VIP users. For example, a record with value 50
	 * adds the name plus "100 " for a VIP user. It then removes the entry, updates systemAdapter
	 * (which must already exist) and the done label, and shows the dialog even when nothing
	 * matched.
	 */
	public void showItemResult(String itemName) {
		if (currentTab != systemKey || systemDoneItems == null) {
			return;
		}
		String msg = "";
		
		int length = systemDoneItems.size();
		for (int i = 0; i < length; i++){
			ProductInfo product = (ProductInfo)systemDoneItems.get(i);
			if (product.title.compareTo(itemName) == 0) {
				int pcount = product.records.size();		
				for (int a = 0; a < pcount; a++){
					Measurement rec = (Measurement)product.records.get(a);
					int key = rec.getCount();
					Long amount1 = rec.getTimestamp();
					if (GameData.isVip()){
						amount1 = amount1 * 2;
					}
					msg += QuickChargeDialog.getCurrencyName(key) + amount1 + " ";
				}
				
				// The loop breaks right after this removal, so the shifted indices are never read.
				systemDoneItems.remove(i);
				break;
			}
		}
		
		if (systemItems != null && systemDoneItems != null){		
			systemAdapter.setData(systemItems, systemDoneItems);
			systemAdapter.notifyDataSetChanged();
		}	
		updateDoneVisibility();
		
        String text = AppUtil.formatArgs(new String[] { OGWorld.instance.getString(2131034460), msg});
        MessageBoxManager.getInstance().showFullDialog("\u63d0\u793a", text, 0, 0, "none", -1, "\u51c6\u594f",
        		-1, "none", -1, true, -1);
	}

	/**
	 * Maps types 1 to 20 to drawable resource IDs and any other value to 0. loadSystemItems passes
	 * the card position plus one, so any card after the twentieth gets 0.
	 */
	public int getTypeIcon(int type) {
		if (1 == type) {
			return  2130837883;
		}else if(2 == type) {
			return  2130837894;	
		}else if(3 == type) {
			return  2130837896;	
		}else if(4 == type) {
			return  2130837897;	
		}else if(5 == type) {
			return  2130837898;	
		}else if(6 == type) {
			return  2130837899;	
		}else if(7 == type) {
			return  2130837900;	
		}else if(8 == type) {
			return  2130837901;	
		}else if(9 == type) {
			return  2130837902;	
		}else if(10 == type) {
			return  2130837884;	
		}else if(11 == type) {
			return  2130837885;	
		}else if(12 == type) {
			return  2130837886;	
		}else if(13 == type) {
			return  2130837887;	
		}else if(14 == type) {
			return  2130837888;	
		}else if(15 == type) {
			return  2130837889;	
		}else if(16 == type) {
			return  2130837890;	
		}else if(17 == type) {
			return  2130837891;	
		}else if(18 == type) {
			return  2130837892;	
		}else if(19 == type) {
			return  2130837893;	
		}else if(20 == type) {
			return  2130837895;	
		}
		return 0;
	}
	
	/**
	 * Tags each tab with its key so the listeners can compare the clicked tag with currentTab. No
	 * adapter is set here, so the list stays empty until refreshTabs runs.
	 */
	public void initViews() {
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903107, OGWorld.instance.bottomBar);

		selectedTabDrawable = OGWorld.instance.getResources().getDrawable(2130837659);
		unselectedTabDrawable = OGWorld.instance.getResources().getDrawable(2130837657);
		systemTabDrawable = OGWorld.instance.getResources().getDrawable(2130837658);

		everydayTab = (TextView)OGWorld.instance.findViewById(R.id.everydayTab);
		everydayTab.setTag(everydayKey);
		if (OGWorld.scaled) { AppUtil.adjustLayout(everydayTab); }
		everydayTab.setOnClickListener(new EverydayTabListener(this));
		
		systemTab = (TextView)OGWorld.instance.findViewById(R.id.systemTab);
		systemTab.setTag(systemKey);
		if (OGWorld.scaled) { AppUtil.adjustLayout(systemTab); }
		systemTab.setOnClickListener(new SystemTabListener(this));
		
		RelativeLayout tabSection = (RelativeLayout)OGWorld.instance.findViewById(R.id.tabSection);
		if (OGWorld.scaled) { AppUtil.adjustLayout(tabSection); }
		RelativeLayout topNav = (RelativeLayout)OGWorld.instance.findViewById(R.id.topNav);
		if (OGWorld.scaled) { AppUtil.adjustLayout(topNav); }
		RelativeLayout bodySection = (RelativeLayout)OGWorld.instance.findViewById(R.id.bodySection);
		if (OGWorld.scaled) { AppUtil.adjustLayout(bodySection); }
		RelativeLayout keyLine = (RelativeLayout)OGWorld.instance.findViewById(R.id.keyline);
		if (OGWorld.scaled) { AppUtil.adjustLayout(keyLine); }
		
		listView = (ListView)OGWorld.instance.findViewById(R.id.list);
		if (OGWorld.scaled) { AppUtil.adjustLayout(listView); }
	
		RelativeLayout calloutArea = (RelativeLayout)OGWorld.instance.findViewById(R.id.calloutArea);
		if (OGWorld.scaled) { AppUtil.adjustLayout(calloutArea); }
				
				
		final ImageButton helpButton = (ImageButton)OGWorld.instance.findViewById(R.id.helpButton);
		if (OGWorld.scaled) { AppUtil.adjustLayout(helpButton); }
		helpButton.setOnClickListener(new HelpButtonListener(this));
		
		TextView iDoneText = (TextView)OGWorld.instance.findViewById(R.id.iDoneText);
		if (OGWorld.scaled) { AppUtil.adjustLayout(iDoneText); }
		
		loadSystemItems();
	}

	/**
	 * Rebuilds systemItems with one ProductInfo per activity of each card in GameRoom.cardBuffer;
	 * a null buffer leaves the list empty. Each entry takes its title from the card, its desc and
	 * minLevel from the activity, its state from the count of the activity's first item, and
	 * copies of the activity's extras and items. Every activity must therefore have at least one
	 * item.
	 */
	public void loadSystemItems() {
		if (!systemItems.isEmpty()){
			systemItems.clear();
		}
	
		if (GameRoom.cardBuffer != null) {
			
			int cardCount = GameRoom.cardBuffer.size();
			for (int i = 0; i < cardCount; i++) {
				Bundle2 card = (Bundle2)GameRoom.cardBuffer.get(i);
				java.lang.String name = card.getName();
				java.lang.String label = card.getLabel();
				String precedence = card.getKind();
				int count2 = card.getCount();
				List items = card.getItemsList();
				int aCount = card.getItemsCount();
				
				
				for (int a = 0; a < aCount; a++) {
					PacketMessage activity = (PacketMessage)items.get(a);				
					java.lang.String name1 = activity.getName();
					java.lang.String text = activity.getText();
					int priority = activity.getPriority();
					List items1 = activity.getItemsList();					
					List extras = activity.getExtrasList();
					
					
					ProductInfo product = new ProductInfo();
					product.title = name;										
					product.minLevel = priority;
					product.desc = name1;												
					product.state = ((Measurement)items1.get(0)).getCount();
					// The icon depends on the card's index and not the activity's, so all
					// activities of one card share it.
					product.maxLevel = getTypeIcon(i + 1);
					for ( int z = 0 ; z < extras.size(); z++){						
						product.records.add(extras.get(z));
					}
					for ( int z = 0 ; z < items1.size(); z++){
						product.items.add(items1.get(z));
					}					
					systemItems.add(product);	
				}
				
			}
		}
	
	}

	/**
	 * Sorts the registry's tasks by top in ascending order, then moves the last four to the front.
	 * For tops 1 to 6, addAll gives 3,4,5,6,1,2,3,4,5,6, and copying all but the last four yields
	 * 3,4,5,6,1,2. The registry needs at least four tasks, or subList gets a negative start.
	 */
	public void loadEverydayItems() {
		if (everydayItems == null || everydayItems.size() == 0) {
		}
		else {
			//reset tables
			everydayItems.clear();
		}
		
		List tempList = new ArrayList();
		Set keys = TaskRegistry.table.keySet();
		
		for(Object key : keys){
			Margins task = (Margins)(TaskRegistry.table.get((Integer)key));			
			tempList.add(task);
		}
		
		//bubble sort
		for (int i = 0; i < tempList.size(); i++) {
			for (int j = 0; j < tempList.size() - 1 - i; j++) {
				
				Margins one = (Margins)tempList.get(j);
				Margins two = (Margins)tempList.get((j + 1));				
				if (one.top > two.top){
					// Both remove(j) calls take out the pair at j and j+1, and the two adds put
					// that pair back swapped.
					tempList.remove(j);
					tempList.remove(j);
					tempList.add(j, two);
					tempList.add((j + 1), one);					
				}
			}
		}
		
		List sub = tempList.subList(tempList.size() - 4, tempList.size());
		
		tempList.addAll(0, sub);
		
		for (int i = 0; i < (tempList.size() - 4); i++){
			everydayItems.add(tempList.get(i));
		}
		
		if (everydayAdapter == null){
			everydayAdapter = new RoomListAdapter(OGWorld.instance);
		}
		if (systemAdapter == null){
			systemAdapter = new ChallengeListAdapter();
		}
		
		refreshTabs();
	}

	/**
	 * The system adapter is created empty here and gets its lists only when refreshTabs runs on
	 * the system tab.
	 */
	public void resetAdapters(){
		everydayAdapter = new RoomListAdapter(OGWorld.instance);
		if (everydayItems != null){
			everydayAdapter.setItems(everydayItems);
			listView.setAdapter(everydayAdapter);
		}
		systemAdapter = new ChallengeListAdapter();
	}
	
	public void clearHooks() {
		
	}

	/**
	 * On the system tab, the everyday tab uses systemTabDrawable instead of the plain unselected
	 * drawable. This method needs initViews for the tab views and loadEverydayItems for the
	 * everyday adapter.
	 */
	public void refreshTabs() {		
		if (currentTab == everydayKey){
			systemTab.setBackgroundDrawable(unselectedTabDrawable);
			everydayTab.setBackgroundDrawable(selectedTabDrawable);
			if (everydayItems != null){
				everydayAdapter.setItems(everydayItems);
				listView.setAdapter(everydayAdapter);
			}
		} else if (currentTab == systemKey){
			systemTab.setBackgroundDrawable(selectedTabDrawable);
			everydayTab.setBackgroundDrawable(systemTabDrawable);
			
			if (systemItems != null && systemDoneItems != null && systemAdapter != null){
				
				systemAdapter.setData(systemItems, systemDoneItems);
				listView.setAdapter(systemAdapter);
			}
			
			if (systemAdapter != null) listView.setAdapter(systemAdapter);
		}
	}
	
	/**
	 * The view is looked up again on each call, and it is shown only while at least one done entry
	 * remains.
	 */
	public void updateDoneVisibility() {
		
		if (systemDoneItems != null){
			boolean item = (systemDoneItems.size() == 0) ? false : true;
			final TextView iDoneText = (TextView)OGWorld.instance.findViewById(R.id.iDoneText);
			if (item){
				iDoneText.setVisibility(View.VISIBLE);
			}
			else{
				iDoneText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * For each range, an end of 1 removes the system entry with the range's name. An end of 0 with
	 * a start of 1 moves that entry to the done list. Other combinations, and names with no match,
	 * change nothing, and only the first match is touched.
	 */
	public void applyEventChanges() {
		if (systemDoneItems.isEmpty()) {
			systemDoneItems.clear();
		}
	
		int pp = GameRoom.sortedCardList.size();
		for (int k = 0;k < pp; k++){
			int pid = ((Range)GameRoom.sortedCardList.get(k)).getEnd();
			int newPrestige = ((Range)GameRoom.sortedCardList.get(k)).getStart();
			java.lang.String name1 = ((Range)GameRoom.sortedCardList.get(k)).getName();		
		
			if (pid == 1){
			//activity removed
				int i1 = systemItems.size();
				for (int i = 0; i < i1; i++){
					if (((ProductInfo)systemItems.get(i)).title.compareTo(name1) == 0){
						systemItems.remove(i);
						break;
					}
				}	
			}
			else if (pid == 0 && 1 == newPrestige){
				//activity completed
				int i1 = systemItems.size();
				for (int i = 0; i < i1; i++){
					if (((ProductInfo)systemItems.get(i)).title.compareTo(name1) == 0){
						ProductInfo product = (ProductInfo)systemItems.get(i);				
						systemItems.remove(i);				
						systemDoneItems.add(product);
						break;
					}
				}
			}
		}
		updateDoneVisibility();
		
	}
}
