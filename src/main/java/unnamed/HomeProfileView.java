/*
 * Builds and fills a player profile screen on Android, for either the signed-in user
 * (GameData.userProfile) or another player (GameState.state, when isHeadOpenMode is set).
 * showGameView inflates the layout into OGWorld.instance.bottomBar, looks up each view by id,
 * rescales each one when OGWorld.scaled is set, and wires the click listeners; it must run before
 * showHeadOpenView, which fills those views with data. On a first load, loadTextData reads
 * achievement definitions from a JSON asset and sets each item's progress from the Bounds entries
 * in achieveList. Completed items go to openedTasks and into the grid through refreshTaskGrid.
 * ProfileManager.viewStack holds the value 1 while this screen is open, and popView removes it and
 * posts an event.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 玩家信息界面类
 * 继承自 LayoutLoader 界面加载器
 * */
public class HomeProfileView extends LayoutLoader implements ImageListener {
	/**
	 * 静态成员变量
	 * 
	 * 访问时可以不创建对象
	 * 直接使用类名.成员变量名称
	 * 就可以访问了
	 * 
	 * 静态变量被所有对象共享
	 * 一个类只存在一份实例
	 * */
    public static final String[] zodiacAnimals = {"猴","鸡","狗","猪","鼠","牛","虎","兔","龙","蛇","马","羊"};
    
    /**
     * Thirteen entries, with the same sign at both ends, because getZodiacInfo indexes this with a
     * month from 0 to 12: a day on or before the month's boundary in constellationDays steps back
     * one month (e.g. month 3, day 15 gives index 2), and a later day keeps the month number
     * (month 3, day 25 gives index 3; December 25 gives index 12).
     */
    public static final String[] constellations = {"魔羯座","水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","魔羯座"};
    
    //每个月星座分界的日期
    public static final int[] constellationDays = {20,18,20,20,20,21,22,22,22,22,21,21};
    
	/**
	 * Shows the remaining VIP days as "(还剩N天)"; set by bindBaseInfo and refreshRemainingDays, and
	 * only visible while GameData.isVip() is true.
	 */
	private TextView remainingDaysText;
	/**
	 * First row of the own-profile page; bindBaseInfo fills it from GameData.userProfile.subtitle.
	 */
	private TextView nameText;
	/**
	 * Holds the masked value from GameData.getPlayerTitle(), or empty text; its visibility follows
	 * GameData.isEnabled together with avatarEditButton.
	 */
	private TextView phoneText;
	//用户名(EditText)
	EditText accountEdit ;
	//等级文本
	private TextView levelText;
	//编辑用户名按钮
	private ImageButton editNameButton;
	//排名
	private TextView rankText;
	//电话按钮
	private ImageButton phoneButton;
	//个性签名
	private TextView signatureText;
	//兴趣
	private TextView hobbyText;
	//状态
	private TextView stateText;
	//“更多”按钮的文字
	private TextView moreButtonText;
	//头像编辑按钮
	private ImageButton avatarEditButton;
	//昵称
	EditText nicknameEdit;
	//性别 (RadioGroup)
	private RadioGroup genderGroup;
	//男 (RadioButton)
	RadioButton maleRadio;
	//女 (RadioButton)
	RadioButton femaleRadio;
	//血型
	TextView bloodTypeText;
	//血型按钮
	private ImageButton bloodTypeButton;
	//出生年份
	TextView birthYearText;
	//出生年份按钮
	private ImageButton birthYearButton;
	//出生月份
	TextView birthMonthText;
	//出生月份按钮
	private ImageButton birthMonthButton;
	//内容布局
	RelativeLayout contentLayout;
	//显示列表按钮
	Button toolButtonA;
	//新开罗按钮
	Button toolButtonB;
	//工具栏
	RelativeLayout toolLayout;
	//显示列表按钮的文字
	private TextView toolTextA;
	//任务总数
	private TextView taskCountText;
	//新开罗按钮的文字
	private TextView toolTextB;
	//列表布局
	RelativeLayout listLayout;
	//显示列表
	ListView infoList;
	//出生日期
	TextView birthDayText;
	//出生日期按钮
	private ImageButton birthDayButton;
	//年龄
	TextView ageText;
	//生肖
	TextView zodiacText;
	int pendingCountA;
	//星座 
	TextView constellationText;
    int pendingCountB;
	//身高
	EditText heightEdit;
	//体重
    EditText weightEdit;
	//兴趣
    EditText hobbyEdit;
	//任务列表A的布局
	private RelativeLayout taskLayoutA;
	//任务列表B的布局
	private RelativeLayout taskLayoutB;
	//任务列表C的布局
	private RelativeLayout taskLayoutC;
	/**
	 * taskTitleA to taskTitleE show index 2 of openedStats, totalStats, rateStats, exchangeStats
	 * and finishedStats, in that order, taken from GameState.state or GameData.userProfile
	 * depending on the mode.
	 */
	TextView taskTitleA;
	TextView taskTitleB;
	TextView taskTitleC;
	TextView taskTitleD;
	TextView taskTitleE;
	//完成百分比 eg:88%
	TextView taskPercentText;
	/**
	 * On the first load, bindFortuneSection hides taskCountA and taskCountB and shows taskCountC.
	 */
	TextView taskCountA;
	TextView taskCountB;
	TextView taskCountC;
	//新开罗历史任务
	GridView taskGrid;
	//没有开新萝的任务列表布局
	RelativeLayout gridEmptyLayout;
	/**
	 * Created lazily by refreshTaskGrid the first time the grid has no adapter, then reused for
	 * later refreshes.
	 */
	public CardGridAdapter gridAdapter;//新开罗历史任务列表的适配器
	//头像图片 (ImageView)
	private ImageView avatarView;
	//返回按钮
	private ImageButton backButton;
	RelativeLayout headLayout;
	//名字布局
	RelativeLayout nameLayout;
	/**
	 * A click on this row runs SaveAccountClickListener, and a click on nameLayout runs
	 * ResetViewClickListener; both are bound in bindClickListeners.
	 */
	RelativeLayout genderLayout;
	RelativeLayout birthLayout ;
	/**
	 * Bound to PageOneTabClickListener, PageTwoTabClickListener and PageThreeTabClickListener in
	 * bindClickListeners; these three are found by id in showGameView before that call.
	 */
	Button saveButton;
	Button cancelButton;
	Button resetButton;	
	/**
	 * Visible on the own profile and gone in head-open mode; listLayout has the opposite
	 * visibility, so only one of the two sections shows at a time.
	 */
	RelativeLayout listContainer;
	/**
	 * On the first open of the screen, this view is passed with bottomPopupLayout to
	 * AppUtil.postLayout; the preference "userinfo_bottom" keeps that step from running again.
	 */
	ScrollView scrollViewA;
	ScrollView scrollViewB;	
	RelativeLayout bottomLayout;
	//新头像布局的返回按钮
	private ImageButton backIconButton;
	//登出按钮
	Button logoutButton;
	//待处理任务
	TextView taskBadgeText;
	//剩余天数
	private RelativeLayout remainingLayoutA;
	/**
	 * remainingLayoutA and remainingLayoutB are always switched together, to 0 (View.VISIBLE) or 8
	 * (View.GONE), by the VIP check.
	 */
	private RelativeLayout remainingLayoutB;
	
	//帐号
	private String accountName = "";
	//头像URL路径
	private String avatarUrl = null;
	//第一次加载
	private boolean firstLoad = true;
	//性别
	int genderIndex = 0;
	//血型
	int bloodTypeIndex = 4;
	//是否显示开脑袋试图
    boolean hasHeadOpenView = false;
    //所有的任务列表
    List allTasks = new ArrayList();
    //已执行的任务列表
    List openedTasks = new ArrayList();
    //是否是开脑袋模式状态
    boolean isHeadOpenMode = false; 
    //基础信息列表的适配器
    InfoListAdapter infoAdapter = new InfoListAdapter(OGWorld.instance);
    //基础信息列表数据
    List infoItems = new ArrayList();
    /**
     * Filled once by loadInfoItems from GameState.state with ten entries in a fixed order: name,
     * gender label, cache key, birth date text, age, two labels, and three free-text fields.
     */
    List detailItems = new ArrayList();//详细信息
    
	//三个小人图标
    Drawable iconOne = OGWorld.instance.getResources().getDrawable(2130837659);
    /**
     * Field initialisers such as these and infoAdapter run at construction and read
     * OGWorld.instance, so OGWorld.instance must already be set before a HomeProfileView is
     * created.
     */
    Drawable iconTwo = OGWorld.instance.getResources().getDrawable(2130837657);
    Drawable iconThree = OGWorld.instance.getResources().getDrawable(2130837658);

	//任务数据的分类键
    String[] tabKeys = {
			"happyall","happyone","happytwo", "happyfour", "happyten", 
			"classesall","classesone","classestwo",	
			"laiziall", "laizione", "laizitwo"
			};
	
	/**
	 * 开脑袋模式下填充基础信息列表
	 * */
    private void  loadInfoItems( ) {
    	// Each list is built only while it is empty, so repeat calls keep the first values and
    	// just re-bind the adapter. The add order fixes the row order: subtitle, city, coin,
    	// lastSync, online label, imagePath, localPath, which is seven rows.
    	if( infoItems.size()==0){
			infoItems.add( GameState.state.subtitle);
			infoItems.add( GameState.state.city);
			infoItems.add( String.valueOf(GameState.state.coin) );
			infoItems.add( String.valueOf(GameState.state.lastSync) );	
			// Viewing one's own profile (the username matches subtitle, ignoring case) always
			// shows 在线. For anyone else, nextInt(2)+1 gives 1 or 2, so either label is picked with
			// equal chance each time the list is first built.
			if( GameData.getUsername().equalsIgnoreCase(GameState.state.subtitle)){
				infoItems.add( "在线");
			}else{
				int temp = new Random().nextInt(2)+1;
				if( temp == 1){
					infoItems.add( "在线");
				}else{
					infoItems.add( "离线");
				}
			}
			infoItems.add( GameState.state.imagePath);
			infoItems.add( GameState.state.localPath);
		}
		
		if(detailItems.size()==0){
			detailItems.add( GameState.state.versionName);			
			// The gender index is turned into a yes/no label through NetworkLabels.getYesNo, and
			// the result is stored as a string.
			detailItems.add( String.valueOf(NetworkLabels.getYesNo( GameState.state.pageIndex)));
			detailItems.add( NetworkLabels.cacheKey );
			// screenHeight, dpi and batteryLevel carry the birth year, month and day here, the
			// same fields bindProfileFields shows in the birth text views. For example, 1990, 5
			// and 12 give "1990 年5 月12 日".
			detailItems.add( GameState.state.screenHeight +" 年"+ GameState.state.dpi+" 月"+ GameState.state.batteryLevel+" 日"  );
			detailItems.add( String.valueOf(GameState.state.age) );	
			detailItems.add( NetworkLabels.getDirection(GameState.state.monthValue));	
			detailItems.add( NetworkLabels.getPosition( GameState.state.weekdayValue));	
			detailItems.add( GameState.state.userName );	
			detailItems.add( GameState.state.userToken );	
			detailItems.add( GameState.state.serverUrl );	
		}
		// Runs on every call, even when both lists were already filled, so the list view is
		// re-bound to the current data.
		refreshInfoAdapter();
    }
    /**
     * 利用列表显示更新基础信息
     */
	private void refreshInfoAdapter() {
		// Type 1 selects how InfoListAdapter lays out the rows. setAdapter comes before
		// notifyDataSetChanged, so the list draws from the freshly set items.
		infoAdapter.setItemsByType(infoItems, 1);
		infoList.setAdapter(infoAdapter);
		infoAdapter.notifyDataSetChanged();
	}
	/**
	 * 初始化自己的基础信息
	 * */
	private void  bindBaseInfo( ) {		
		// Logs the lastSync and coin values that feed rankText and levelText below.
		DebugLog.debug("initBaseData bean="+GameData.userProfile.lastSync+"/"+GameData.userProfile.coin);
		//第一行
		nameText.setText( GameData.userProfile.subtitle);	
		
		// The phone text is shown only while GameData.isSoundOn() is true; otherwise it is
		// cleared. A value longer than five characters keeps its first three and last four
		// characters around "****", so "abcdefghijk" becomes "abc****hijk" and "abcdef" becomes
		// "abc****cdef", because the two ends overlap. A null value or one of five characters or
		// fewer leaves the text empty.
		if( GameData.isSoundOn()==true ){
			String tempStr = GameData.getPlayerTitle();
			phoneText.setText("");
			if( tempStr!=null && tempStr.length() > 5 ){
				tempStr = tempStr.substring(0, 3)+"****"+tempStr.substring(tempStr.length()-4);
				phoneText.setText( tempStr );
			}			
		}else{
			phoneText.setText("");
		}	
		
		//第二行：帐号
		accountEdit.setText(GameData.userProfile.city);
		// accountName mirrors the city value shown in accountEdit; saveAccountName writes
		// accountName back to GameData.userProfile.city.
		accountName = GameData.userProfile.city;

		//等级
		if( GameData.getDeadline() >= 100000000L){
			levelText.setText(AppUtil.formatCount(GameData.userProfile.coin));
		}else{
			levelText.setText(String.valueOf(GameData.userProfile.coin));
		}

		
		//剩余天数
		if( GameData.isVip() == true){
			// 0 is View.VISIBLE and 8 is View.GONE; both rows change together, and the day count
			// is rewritten each time, e.g. 30 days gives "(还剩30天)".
			remainingLayoutB.setVisibility(0) ;
			remainingLayoutA.setVisibility(0);
			remainingDaysText.setText("(还剩"+GameData.getVipDays() +"天)");
		}else{
			remainingLayoutB.setVisibility(8) ;
			remainingLayoutA.setVisibility(8);
		}
		
		//排名
		rankText.setText( String.valueOf(GameData.userProfile.lastSync) );
		
		//用户个性签名
		signatureText.setText( GameData.userProfile.imagePath );
	 
		//用户兴趣
		hobbyText.setText( GameData.userProfile.localPath );
		
		//用户状态
		stateText.setText( GameData.userProfile.remotePath );

		
		//修改用户名
		editNameButton.setOnClickListener(new EditNameClickListener(this));

	
		//头像编辑
		if( avatarEditButton!=null ){
			// Re-enabled on every bind. The background drawable is chosen by GameData.isSoundOn(),
			// and GameData.isEnabled then shows or hides both this button and phoneText. That
			// visibility check runs only when the button was found.
			avatarEditButton.setEnabled(true);
			if( GameData.isSoundOn() ){
				avatarEditButton.setBackgroundDrawable( OGWorld.instance.getResources().getDrawable(2130837772));
			}else{
				avatarEditButton.setBackgroundDrawable( OGWorld.instance.getResources().getDrawable(2130837773));
			}
			
			avatarEditButton.setOnClickListener(new SendCreateRequestClickListener(this));
			
			if( GameData.isEnabled==true ){
				avatarEditButton.setVisibility(View.VISIBLE);
				phoneText.setVisibility(View.VISIBLE);
			}else{
				avatarEditButton.setVisibility(View.GONE);
				phoneText.setVisibility(View.GONE);
			}
		}
		//电话按钮
		phoneButton.setOnClickListener(new BattleClickListener(this));
		
		/**
		 * 更多
		 * */
		moreButtonText.setOnClickListener( new SendRequestClickListener(this));
	}
	
	/**
	 * Fills the editable profile page from GameData.userProfile. The birth year, month and day
	 * texts must be set before refreshZodiacViews, because getZodiacInfo parses those three views
	 * to get the age, zodiac and constellation.
	 */
	private void bindProfileFields() {
		//基础信息页面 昵称
		nicknameEdit.setText( GameData.userProfile.versionName);
		
		//血型
		bloodTypeText.setText( NetworkLabels.getNetworkName(NetworkLabels.cacheVersion) );
		
		// bloodTypeIndex starts out as the same index that chose the text above, so the blood type
		// picker can begin from the stored value.
		bloodTypeIndex = NetworkLabels.cacheVersion;

		//出生年份
		birthYearText.setText( String.valueOf(GameData.userProfile.screenHeight) );
		
		//出生月份
		birthMonthText.setText( String.valueOf(GameData.userProfile.dpi) );
		
		//出生日期
		birthDayText.setText( String.valueOf(GameData.userProfile.batteryLevel));
		
		//基础信息页面 身高
		heightEdit.setText( GameData.userProfile.userName );
		
		//基础信息页面 体重
		weightEdit.setText( GameData.userProfile.userToken );
		
		//基础信息页面 最爱
		hobbyEdit.setText( GameData.userProfile.serverUrl );

		// Each of the three birth texts must hold an integer at this point; Integer.valueOf in
		// getZodiacInfo throws NumberFormatException otherwise.
		refreshZodiacViews();
		//基础信息页面 设置性别
		if( GameData.userProfile.pageIndex == 0 ){
			genderIndex = 0;
			maleRadio.setChecked(true);
		}else if( GameData.userProfile.pageIndex == 1 ){
			genderIndex = 1;
			femaleRadio.setChecked(true);
		}
		// The listener is attached after the radio is set from the profile. On the first call no
		// GenderCheckedListener from here exists yet, so that initial setChecked does not reach
		// one.
		genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
		
		//血型按钮
		bloodTypeButton.setOnClickListener(new ChoiceDialogOpener(this));
		
		//出生年份按钮
		birthYearButton.setOnClickListener(new DateChoiceDialogOpener(this));
		
		//出生月份按钮
		birthMonthButton.setOnClickListener(new MonthChoiceDialogOpener(this));
		
		//出生日期按钮
		birthDayButton.setOnClickListener(new DurationClickListener(this));
	}
	
	/**
	 * Runs its body only while firstLoad is true, so the statistics and the three entry listeners
	 * are set once per load cycle. showHeadOpenView clears firstLoad after this call, and
	 * resetFirstLoad sets it again.
	 */
	private void bindFortuneSection() {
		if( firstLoad == true){			
			taskCountA.setVisibility(View.INVISIBLE);
			taskCountB.setVisibility(View.INVISIBLE);
			taskCountC.setVisibility(View.VISIBLE);
			
			if( isHeadOpenMode ){
				//已开启的和全部完成度
				if( GameState.state.openedStats.size()>=3){
					taskTitleA.setText( (String)GameState.state.openedStats.get(2));
					taskTitleB.setText( (String)GameState.state.totalStats.get(2));
					taskTitleC.setText( (String)GameState.state.rateStats.get(2)+"%");
					taskTitleD.setText( (String)GameState.state.exchangeStats.get(2) );
					taskTitleE.setText( (String)GameState.state.finishedStats.get(2) );	
					
					// Float.valueOf throws NumberFormatException if either text is not numeric.
					// The percentage is finished/total*100 cut to an int, e.g. 7 of 8 gives 87.5
					// and shows "87%". A total of "0" shows "0%" instead; float division by zero
					// does not throw, and its result is simply not used.
					float factorA = Float.valueOf( (String)GameState.state.totalStats.get(2) );
					float factorB = Float.valueOf( (String)GameState.state.finishedStats.get(2) );
					String tempString = String.valueOf((int)(factorB/factorA*100f));
					if(  ((String)GameState.state.totalStats.get(2)).equalsIgnoreCase("0") ){
						taskPercentText.setText("0%");
					}else{					
						taskPercentText.setText( tempString+"%");
					}	
				}
			}else{
				// Same calculation as the head-open branch, read from the signed-in user's profile
				// instead of the viewed player's state.
				if( GameData.userProfile.openedStats.size()>=3){

					taskTitleA.setText( (String)GameData.userProfile.openedStats.get(2));
					taskTitleB.setText( (String)GameData.userProfile.totalStats.get(2));
					taskTitleC.setText( (String)GameData.userProfile.rateStats.get(2)+"%");
					taskTitleD.setText( (String)GameData.userProfile.exchangeStats.get(2) );
					taskTitleE.setText( (String)GameData.userProfile.finishedStats.get(2) );
					float factorA = Float.valueOf( (String)GameData.userProfile.totalStats.get(2) );
					float factorB = Float.valueOf( (String)GameData.userProfile.finishedStats.get(2) );
					String tempString = String.valueOf((int)(factorB/factorA*100f));
					if(  ((String)GameData.userProfile.totalStats.get(2)).equalsIgnoreCase("0") ){
						taskPercentText.setText("0%");
					}else{					
						taskPercentText.setText( tempString+"%");
					}
				}
			}
			
			
			// All three entry rows get a listener on the first load only, whatever the size of the
			// stats lists.
			taskLayoutC.setOnClickListener(new ThirdEntryClickListener(this));			
			taskLayoutA.setOnClickListener( new FirstEntryClickListener(this));			
			taskLayoutB.setOnClickListener( new SecondEntryClickListener(this));
    	}
		
	}
	
	/**
	 * Every view dereferenced here is assigned in showGameView, which calls this only after all
	 * its findViewById lookups.
	 */
	private void bindClickListeners() {
		genderLayout.setOnClickListener(new SaveAccountClickListener(this));
		nameLayout.setOnClickListener(new ResetViewClickListener(this));
		//关闭
		backButton.setOnClickListener( new PlayClickListener(this));
		saveButton.setOnClickListener(new PageOneTabClickListener(this));
		cancelButton.setOnClickListener(new PageTwoTabClickListener(this));
		resetButton.setOnClickListener(new PageThreeTabClickListener(this));				
		//头像图片的返回按钮
		backIconButton.setOnClickListener( new RefreshClickListener(this));
		//登出
		logoutButton.setOnClickListener(new SubmitProfileClickListener(this));	
		toolButtonA.setOnClickListener(new ListTabOneClickListener(this));
		toolButtonB.setOnClickListener(new ListTabTwoClickListener(this));
	}

  	/**
  	 * The four labels are A, B, AB and O, in that order; a new list is built on each call.
  	 */
  	final List getBloodTypes() {
	    List bloodTypes = new ArrayList();
	    bloodTypes.add("A型");
	    bloodTypes.add("B型");
	    bloodTypes.add("AB型");
	    bloodTypes.add("O型");
	    return bloodTypes;
  	}
             
  	/**
  	 * Lists years from the current one down to 1900 inclusive, newest first, so current year Y
  	 * gives Y − 1900 + 1 entries.
  	 */
  	final List getBirthYears() {
	    List years = new ArrayList();
	    
	    Calendar calendar = Calendar.getInstance();
	    int minYear = 1900;
	    
   	    int maxYear = calendar.get(Calendar.YEAR);
   	    maxYear = calendar.get(Calendar.YEAR);
	    
	    for( int i=maxYear; i>=minYear; i--){
	    	years.add( String.valueOf(i) );
	    }

	    return years;
  	}
  	
  	/**
  	 * Lists "12" down to "01"; values below 10 get a leading zero so every entry has two digits.
  	 */
  	final List getBirthMonths() {
	    List months = new ArrayList();
	    
	    for( int i=12; i>=1; i--){
	    	if (i<10){
		    	months.add( "0"+String.valueOf(i) );
	    	}else{
	    		months.add( String.valueOf(i) );
	    	}	    	
	    }
	    
	    return months;
  	}
  	
  	/**
  	 * Throws NumberFormatException if the year or month text is not an integer. The calendar is
  	 * set to day 1 of the chosen month so that getActualMaximum sees that month and not one rolled
  	 * over from a large current day; for example, year 2000 and month 02 give a maximum of 29 and
  	 * a list from "29" down to "01".
  	 */
  	final List getBirthDays() {
	    List days = new ArrayList();
	    
	    String yearStr = birthYearText.getText().toString();
	    String monthStr = birthMonthText.getText().toString();
	    String dayStr = birthDayText.getText().toString();
	    
	    int yearIndex = Integer.valueOf(yearStr);
	    int monthIndex = Integer.valueOf(monthStr);
	    int dayIndex = Integer.valueOf(dayStr);
	   
	    Calendar calendar = Calendar.getInstance();
	    //Calendar 的月份从0开始
	    calendar.set(yearIndex , monthIndex - 1 ,1);
	    int maxDay = calendar.getActualMaximum(Calendar.DATE);

	    for( int i=maxDay; i>=1; i--){
	    	if (i<10){
		    	days.add( "0"+String.valueOf(i) );
	    	}else{
	    		days.add( String.valueOf(i) );
	    	}
	    }	    
	    return days;
  	}
  	
	/**
	 * getZodiacInfo returns age, zodiac and constellation at indices 0, 1 and 2. A month that
	 * sends the constellation index below zero leaves index 2 out, and get(2) then throws.
	 */
	final void refreshZodiacViews() {
		ArrayList zodiacs = this.getZodiacInfo();
		ageText.setText( (String)zodiacs.get(0) );
		zodiacText.setText( (String)zodiacs.get(1) );
		constellationText.setText( (String)zodiacs.get(2) );
	}
    /**
     * 开脑袋 显示个人试图界面
     * */
	public void showHeadOpenView(){
		DebugLog.debug("fromHeadOpenView");
		if( isHeadOpenMode ){
			refreshPlayerAvatar(GameState.state.avatarUrl);
			contentLayout.setVisibility(View.INVISIBLE);
			loadInfoItems();
		}else{
			refreshPlayerAvatar(GameData.userProfile.avatarUrl);
			contentLayout.setVisibility(View.VISIBLE);
			bindBaseInfo();	
			bindProfileFields( );
			
		}
		loadTextData();
		bindFortuneSection();
		
		firstLoad=false ;
	}
	
	/**
	 * 加载并初始化玩家信息界面
	 * */
	public void showGameView( Boolean headOpen ){
		//界面尚未加载时才执行
		if( AppUtil.indexOfChildInRelativeLayout( 2131297518 ) == -1 ){
			// An empty stack gets 1 pushed and the screen is built. If 1 is already on top, only
			// the level and rank texts are refreshed and nothing is inflated. If another value is
			// on top, the screen is built without pushing.
			if( ProfileManager.viewStack.size() == 0 ){
				ProfileManager.viewStack.add(1);
			}else if( (Integer)ProfileManager.viewStack.get(ProfileManager.viewStack.size() - 1 ) == 1){
				//界面已在栈顶，只刷新等级和排名
				if( levelText!=null ){
					levelText.setText(String.valueOf(GameData.getDeadline()));
				}
				if( rankText!=null ){
					rankText.setText(String.valueOf(GameData.getLastSyncTime()) );
				}			
				return ;
			}
			
			// The layout must be inflated into the bottom bar before any of the findViewById
			// lookups below, because they search the activity for views this layout adds.
			LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903067, OGWorld.instance.bottomBar); 
			
			isHeadOpenMode = headOpen;
			
			TextView backTitleText = (TextView) OGWorld.instance.findViewById(2131297528);
			// Every view found below follows the same pattern: AppUtil.adjustLayout rescales it
			// only while OGWorld.scaled is set. Views used only for that rescaling stay local
			// variables; views the other methods use are stored in fields.
			if( OGWorld.scaled )
				AppUtil.adjustLayout(backTitleText);
			TextView headLayoutText = (TextView) OGWorld.instance.findViewById(2131297531);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(headLayoutText);
			TextView nameLayoutText = (TextView) OGWorld.instance.findViewById(2131297533);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nameLayoutText);
			TextView birthLayoutText = (TextView) OGWorld.instance.findViewById(2131297536);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthLayoutText);
			TextView genderLayoutText = (TextView) OGWorld.instance.findViewById(2131297538);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderLayoutText);
			
			saveButton = (Button) OGWorld.instance.findViewById(2131297670);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(saveButton);
			cancelButton = (Button) OGWorld.instance.findViewById(2131297672);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(cancelButton);
			resetButton = (Button) OGWorld.instance.findViewById(2131297674);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(resetButton);
			
			TextView nameLabel = (TextView) OGWorld.instance.findViewById(2131297548);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nameLabel);
			//昵称
			nameText = (TextView) OGWorld.instance.findViewById(2131297549);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nameText);
			//手机号码
			phoneText = (TextView) OGWorld.instance.findViewById(2131297551);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(phoneText);
			TextView accountLabel = (TextView) OGWorld.instance.findViewById(2131297554);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(accountLabel);
		
			TextView levelLabel = (TextView) OGWorld.instance.findViewById(2131297563);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(levelLabel);
			levelText = (TextView) OGWorld.instance.findViewById(2131297564);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(levelText);
			TextView rankLabel = (TextView) OGWorld.instance.findViewById(2131297568);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(rankLabel);
			rankText = (TextView) OGWorld.instance.findViewById(2131297569);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(rankText);
			
			TextView signatureLabel = (TextView) OGWorld.instance.findViewById(2131297573);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(signatureLabel);
			signatureText = (TextView) OGWorld.instance.findViewById(2131297574);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(signatureText);
			
			TextView hobbyLabel = (TextView) OGWorld.instance.findViewById(2131297577);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyLabel);
			hobbyText = (TextView) OGWorld.instance.findViewById(2131297578);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyText);
			
			TextView stateLabel = (TextView) OGWorld.instance.findViewById(2131297581);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(stateLabel);
			stateText = (TextView) OGWorld.instance.findViewById(2131297582);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(stateText);
			
			TextView moreLabel = (TextView) OGWorld.instance.findViewById(2131297585);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(moreLabel);
			moreButtonText = (TextView) OGWorld.instance.findViewById(2131297586);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(moreButtonText);
			
			TextView nicknameLabel = (TextView) OGWorld.instance.findViewById(2131297590);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nicknameLabel);
			TextView genderLabel = (TextView) OGWorld.instance.findViewById(2131297594);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderLabel);
			
			//血型
			TextView bloodTypeLabel = (TextView) OGWorld.instance.findViewById(2131297600);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bloodTypeLabel);
			bloodTypeText = (TextView) OGWorld.instance.findViewById(2131297601);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bloodTypeText);
			
			//出生年份
			TextView birthYearLabel = (TextView) OGWorld.instance.findViewById(2131297605);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthYearLabel);
			birthYearText = (TextView) OGWorld.instance.findViewById(2131297606);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthYearText);
			
			//出生月份
			TextView birthMonthLabel = (TextView) OGWorld.instance.findViewById(2131297608);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthMonthLabel);
			birthMonthText = (TextView) OGWorld.instance.findViewById(2131297609);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthMonthText);
			
			//出生日期
			TextView birthDayLabel = (TextView) OGWorld.instance.findViewById(2131297611);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthDayLabel);
			birthDayText = (TextView) OGWorld.instance.findViewById(2131297612);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthDayText);
			TextView birthDaySuffixText = (TextView) OGWorld.instance.findViewById(2131297614);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthDaySuffixText);
			
			//年龄
			TextView ageLabel = (TextView) OGWorld.instance.findViewById(2131297617);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(ageLabel);
			ageText = (TextView) OGWorld.instance.findViewById(2131297618);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(ageText);
			
			//生肖
			TextView zodiacLabel = (TextView) OGWorld.instance.findViewById(2131297621);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(zodiacLabel);
			zodiacText = (TextView) OGWorld.instance.findViewById(2131297622);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(zodiacText);
			
			//星座
			TextView constellationLabel = (TextView) OGWorld.instance.findViewById(2131297625);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(constellationLabel);
			constellationText = (TextView) OGWorld.instance.findViewById(2131297626);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(constellationText);
			
			//身高
			TextView heightLabel = (TextView) OGWorld.instance.findViewById(2131297629);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(heightLabel);
			//体重
			TextView weightLabel = (TextView) OGWorld.instance.findViewById(2131297633);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(weightLabel);
			//兴趣
			TextView hobbyEditLabel = (TextView) OGWorld.instance.findViewById(2131297637);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyEditLabel);
			
			//任务列A布局
			taskLayoutA = (RelativeLayout) OGWorld.instance.findViewById(2131297641);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskLayoutA);
			//任务列B布局
			taskLayoutB = (RelativeLayout) OGWorld.instance.findViewById(2131297645);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskLayoutB);
			//任务列C布局
			taskLayoutC = (RelativeLayout) OGWorld.instance.findViewById(2131297649);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskLayoutC);
			
			taskCountA = (TextView) OGWorld.instance.findViewById(2131297644);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskCountA);
			taskCountB = (TextView) OGWorld.instance.findViewById(2131297648);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskCountB);
			taskCountC = (TextView) OGWorld.instance.findViewById(2131297652);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskCountC);
			
			TextView taskTitleALabel = (TextView) OGWorld.instance.findViewById(2131297656);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleALabel);
			taskTitleA = (TextView) OGWorld.instance.findViewById(2131297657);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleA);
			TextView taskTitleBLabel = (TextView) OGWorld.instance.findViewById(2131297658);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleBLabel);
			taskTitleB = (TextView) OGWorld.instance.findViewById(2131297659);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleB);
			TextView taskTitleCLabel = (TextView) OGWorld.instance.findViewById(2131297660);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleCLabel);
			taskTitleC = (TextView) OGWorld.instance.findViewById(2131297661);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleC);
			TextView taskTitleDLabel = (TextView) OGWorld.instance.findViewById(2131297663);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleDLabel);
			taskTitleD = (TextView) OGWorld.instance.findViewById(2131297664);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleD);
			TextView taskTitleELabel = (TextView) OGWorld.instance.findViewById(2131297665);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleELabel);
			taskTitleE = (TextView) OGWorld.instance.findViewById(2131297666);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskTitleE);
			TextView taskPercentLabel = (TextView) OGWorld.instance.findViewById(2131297667);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskPercentLabel);
			//完成度
			taskPercentText = (TextView) OGWorld.instance.findViewById(2131297668);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskPercentText);
			
			//头像图片
			avatarView = (ImageView) OGWorld.instance.findViewById(2131297525);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(avatarView);
			RelativeLayout rootLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297518);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(rootLayout);
			LinearLayout headerLinear = (LinearLayout) OGWorld.instance.findViewById(2131297522);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(headerLinear);
			RelativeLayout headerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297523);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(headerLayout);
			
			//内容显示试图
			contentLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297526);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(contentLayout);
			
			RelativeLayout avatarFrame = (RelativeLayout) OGWorld.instance.findViewById(2131297524);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(avatarFrame);
			RelativeLayout titleRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297529);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(titleRowLayout);
			headLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297530);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(headLayout);
			//名字布局
			nameLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297532);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nameLayout);
			RelativeLayout titleInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297534);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(titleInnerLayout);
			birthLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297535);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthLayout);
			genderLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297537);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderLayout);
			listContainer = (RelativeLayout) OGWorld.instance.findViewById(2131297544);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(listContainer);
			
			RelativeLayout nameRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297547);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nameRowLayout);
			RelativeLayout accountRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297552);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(accountRowLayout);
			RelativeLayout accountInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297553);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(accountInnerLayout);
			RelativeLayout remainingRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297556);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingRowLayout);
			RelativeLayout levelRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297562);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(levelRowLayout);
			RelativeLayout rankRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297566);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(rankRowLayout);
			RelativeLayout rankInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297567);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(rankInnerLayout);
			RelativeLayout signatureRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297571);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(signatureRowLayout);
			RelativeLayout signatureInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297572);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(signatureInnerLayout);
			RelativeLayout hobbyRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297575);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyRowLayout);
			RelativeLayout hobbyInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297576);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyInnerLayout);
			RelativeLayout stateRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297579);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(stateRowLayout);
			RelativeLayout stateInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297580);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(stateInnerLayout);
			RelativeLayout moreRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297583);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(moreRowLayout);
			RelativeLayout moreInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297584);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(moreInnerLayout);
			RelativeLayout nicknameRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297589);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nicknameRowLayout);
			RelativeLayout genderRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297592);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderRowLayout);
			RelativeLayout genderInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297593);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderInnerLayout);
			RelativeLayout bloodTypeRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297598);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bloodTypeRowLayout);
			RelativeLayout bloodTypeInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297599);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bloodTypeInnerLayout);
			RelativeLayout birthRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297603);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthRowLayout);
			RelativeLayout birthInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297604);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthInnerLayout);
			RelativeLayout ageRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297615);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(ageRowLayout);
			RelativeLayout ageInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297616);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(ageInnerLayout);
			RelativeLayout zodiacRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297619);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(zodiacRowLayout);
			RelativeLayout zodiacInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297620);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(zodiacInnerLayout);
			RelativeLayout constellationRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297623);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(constellationRowLayout);
			RelativeLayout constellationInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297624);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(constellationInnerLayout);
			RelativeLayout heightRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297627);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(heightRowLayout);
			RelativeLayout heightInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297628);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(heightInnerLayout);
			RelativeLayout weightRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297631);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(weightRowLayout);
			RelativeLayout weightInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297632);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(weightInnerLayout);
			RelativeLayout hobbyEditRowLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297635);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyEditRowLayout);
			RelativeLayout hobbyEditInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297636);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyEditInnerLayout);
			
			//底部布局
			bottomLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297639);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bottomLayout);
			RelativeLayout taskStatsLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297654);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskStatsLayout);
			
			//返回按钮
			backButton = (ImageButton) OGWorld.instance.findViewById(2131297527);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(backButton);
			//编辑用户名按钮
			editNameButton = (ImageButton) OGWorld.instance.findViewById(2131297565);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(editNameButton);
			//头像编辑按钮
			avatarEditButton = (ImageButton) OGWorld.instance.findViewById(2131297550);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(avatarEditButton);
			//打电话按钮
			phoneButton = (ImageButton) OGWorld.instance.findViewById(2131297570);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(phoneButton);
			//血型按钮
			bloodTypeButton = (ImageButton) OGWorld.instance.findViewById(2131297602);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(bloodTypeButton);
			//男性按钮
			maleRadio = (RadioButton) OGWorld.instance.findViewById(2131297596);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(maleRadio);
			//女性按钮
			femaleRadio = (RadioButton) OGWorld.instance.findViewById(2131297597);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(femaleRadio);
			//出生年份按钮
			birthYearButton = (ImageButton) OGWorld.instance.findViewById(2131297607);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthYearButton);
			//出生月按钮
			birthMonthButton = (ImageButton) OGWorld.instance.findViewById(2131297610);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthMonthButton);
			//出生日按钮
			birthDayButton = (ImageButton) OGWorld.instance.findViewById(2131297613);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(birthDayButton);
			
			//底部滚动布局A
			scrollViewA = (ScrollView) OGWorld.instance.findViewById(2131297545);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(scrollViewA);	
			//底部滚动布局B
			scrollViewB = (ScrollView) OGWorld.instance.findViewById(2131297587);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(scrollViewB);	
			
			//用户名
			accountEdit = (EditText) OGWorld.instance.findViewById(2131297555);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(accountEdit);
			//昵称
			nicknameEdit = (EditText) OGWorld.instance.findViewById(2131297591);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(nicknameEdit);
			//身高
			heightEdit = (EditText) OGWorld.instance.findViewById(2131297630);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(heightEdit);
			//体重
			weightEdit = (EditText) OGWorld.instance.findViewById(2131297634);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(weightEdit);
			//兴趣
			hobbyEdit = (EditText) OGWorld.instance.findViewById(2131297638);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(hobbyEdit);
			
			//性别按钮组
			genderGroup = (RadioGroup) OGWorld.instance.findViewById(2131297595);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(genderGroup);
			
			//新头像图片布局
			RelativeLayout headImageLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297519);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(headImageLayout);
			
			//新头像布局的返回按钮
			backIconButton = (ImageButton) OGWorld.instance.findViewById(2131297520);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(backIconButton);
			
			//登出按钮
			logoutButton = (Button) OGWorld.instance.findViewById(2131297521);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(logoutButton);
			
			//剩余天数
			remainingLayoutB = (RelativeLayout) OGWorld.instance.findViewById(2131297557);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingLayoutB);
			TextView remainingDaysLabel = (TextView) OGWorld.instance.findViewById(2131297558);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingDaysLabel);
			TextView remainingDaysClickText = (TextView) OGWorld.instance.findViewById(2131297559);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingDaysClickText);
			// The click on this text runs ClearDataClickListener, which is attached here rather
			// than in bindClickListeners.
			remainingDaysClickText.setOnClickListener( new ClearDataClickListener(this) );
			
			//剩余天数动态文字
			remainingDaysText = (TextView) OGWorld.instance.findViewById(2131297560);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingDaysText);
			remainingLayoutA = (RelativeLayout) OGWorld.instance.findViewById(2131297561);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(remainingLayoutA);
			
			// Viewing another player's profile hides the logout button. Nothing here shows it
			// again for the own profile, so the layout's default visibility applies.
			if(isHeadOpenMode){
				logoutButton.setVisibility(View.GONE);
			}
			
			gridEmptyLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297540);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(gridEmptyLayout);
			//新开罗任务表格
			taskGrid = (GridView) OGWorld.instance.findViewById(2131297541);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskGrid);
			toolButtonA = (Button) OGWorld.instance.findViewById(2131297671);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(toolButtonA);
			toolButtonB = (Button) OGWorld.instance.findViewById(2131297673);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(toolButtonB);
			
			toolLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297675);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(toolLayout);
			toolTextA = (TextView) OGWorld.instance.findViewById(2131297676);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(toolTextA);
			taskBadgeText = (TextView) OGWorld.instance.findViewById(2131297539);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskBadgeText);
			taskCountText = (TextView) OGWorld.instance.findViewById(2131297677);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(taskCountText);
			toolTextB = (TextView) OGWorld.instance.findViewById(2131297678);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(toolTextB);
			//全部列表
			listLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297542);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(listLayout);
			infoList = (ListView) OGWorld.instance.findViewById(2131297543);
			if( OGWorld.scaled )
				AppUtil.adjustLayout(infoList);
			
			//全部列表
			if(isHeadOpenMode){
				listContainer.setVisibility( View.GONE);
				listLayout.setVisibility( View.VISIBLE);
				gridEmptyLayout.setVisibility(View.GONE);
			}else{
				listContainer.setVisibility( View.VISIBLE);
				listLayout.setVisibility( View.GONE);
				gridEmptyLayout.setVisibility(View.GONE);
			}
			
			// Must follow the lookups above, since every button and layout it wires is one of the
			// fields just assigned.
			bindClickListeners();
				
			LinearLayout bottomPopupLayout = (LinearLayout) OGWorld.instance.findViewById(2131297546);
        
			//只在第一次打开时执行一次
			if( AppUtil.getAnnouncementPref("userinfo_bottom")==null ||  !AppUtil.getAnnouncementPref("userinfo_bottom").equals("1")    ){    
				// The flag is saved before the layout is posted. Once "userinfo_bottom" reads "1",
				// later opens skip the postLayout step.
				AppUtil.savePreference("userinfo_bottom", "1");
				
				AppUtil.postLayout(scrollViewA, bottomPopupLayout); 
			}
		}
		
	}
	
	/**
	 * Wraps the key in an OGEvent of type 1441819 and queues it on the shared EventQueue; the
	 * event is handled elsewhere and not run here.
	 */
	public void sendViewEvent(final String keyString){
		final OGEvent event = new OGEvent(1441819);
		event.setStringValue( keyString);
				
		EventQueue.getInstance().addEvent(event);
	}
	
    /**
     * 头像加载完成后显示并缓存
     * 
     * 实现接口 ImageListener
     * */
    @Override
    public void onImageLoaded( String url , ImageEntry iEntry ) {
    	// Called by the ImageLoader that refreshPlayerAvatar starts. Saving under
    	// AppUtil.baseFileName(url) is what lets a later refreshPlayerAvatar with the same url
    	// find the image with loadDrawableFromFile and skip the download.
    	avatarView.setImageDrawable( (Drawable)iEntry.result );
		AppUtil.saveStreamToFile(AppUtil.baseFileName(url), AppUtil.drawableToStream( (Drawable)iEntry.result  ));
    }
    
	/**
	 * Restores the account field to the stored city value, dropping any unsaved edit in
	 * accountEdit.
	 */
	public void resetAccountText() {
		accountEdit.setText(GameData.userProfile.city);
	}

	/**
	 * 改变玩家头像
	 * 从文件中加载一张图片，没有则下载
	 */
	public void refreshPlayerAvatar( String url ) {
		// A null url throws on equalsIgnoreCase. An empty url shows the default avatar drawable.
		// Otherwise the file cache named by baseFileName is tried first, and on a miss an
		// ImageEntry (resultType 2, cacheable) is registered and a download starts, with this
		// object as the listener that receives onImageLoaded.
		DebugLog.debug("refreshGmaePlyaerInfoView="+url);
		this.avatarUrl = url;
		if( this.avatarUrl.equalsIgnoreCase("")==false){
			Drawable drawable = AppUtil.loadDrawableFromFile(AppUtil.baseFileName(avatarUrl));
			if (drawable != null){	
				avatarView.setImageDrawable(drawable);
			}else{
				ImageEntry entry = new ImageEntry();
				entry.resultType = 2;
				entry.url = url;
				entry.cacheable = true;
				ImageRegistry.getInstance().add(entry);
				new ImageLoader(this).download(entry.url);
			}
		}else{
			avatarView.setImageDrawable( OGWorld.instance.getResources().getDrawable(2130837706));	
		}
	}
	
	/**
	 * 保存帐号
	 * */
	public void saveAccountName(){
		// Copies the cached accountName into the profile. It does not read accountEdit.
		GameData.userProfile.city = accountName; 
	}
	
	/**
	 * 读取任务数据并统计已完成的任务
	 * */
	public void loadTextData(){
		// Runs only while firstLoad is true. Each run appends to allTasks and openedTasks, so the
		// item lists grow with each load cycle that resetFirstLoad starts.
		if(firstLoad == true){
			String text = null ;   
            InputStream is;   
            	//用文件输入流去读取文本文件   
                try {   
                	//得到资源信息类，借此可以获得assets目录下的文件   
                	AssetManager assetManager = OGWorld.instance.getAssets();   
                	is = assetManager.open("json/text.json");   
                	// The buffer is sized by available() and filled by one read call. The bytes
                	// are then decoded as UTF-8 into the JSON text.
                	int len = is.available();   
                	byte[] buffer = new byte[len];   
                	is.read(buffer);   
                	//将得到的字节流按照utf-8的编码规则编码成字符串型存放在text中   
                	text = new String(buffer,"utf-8");   
                }   
                catch(IOException e) {   
                	//若是捕获到异常则将text置空,并控制台打印异常信息   
                   	text = null;   
                   	// On an IOException text stays null, and that null goes on into the JSONObject
                   	// constructor below.
                   	e.printStackTrace();   
                }   		
                
        		JSONObject jsonObject;		
				try {
					jsonObject = new JSONObject( text );
					
        			// Section i reads the key tabKeys[i], so the asset must have no more top-level
        			// keys than tabKeys has entries (11). Sections 0, 5 and 8 are the "all" groups
        			// and use the games played (padding).
        			for (int i = 0; i < jsonObject.length(); i++) {
        				JSONArray countryArray = jsonObject.getJSONArray( tabKeys[i] );
        				for (int j = 0; j < countryArray.length(); j++) {
        					//每一个任务 
        					CardItem item = new CardItem( countryArray.getJSONObject(j) );
        					
        					// Section 0 reads achieveList[0].padding. A list that is empty gives
        					// progress 0. A finished item is clamped to its goal, marked with
        					// state 1, added to openedTasks, and skipped by continue so it never
        					// reaches allTasks.
        					if( i==0){
        						if( isHeadOpenMode){
        							if( GameState.state.achieveList.size() <= 0 ){
        								item.progress = 0;
        							}else{
        								item.progress = ((Bounds)GameState.state.achieveList.get(0)).padding;
        							}
        						}else if( GameData.userProfile.achieveList.size() <= 0 ){
        							item.progress = 0;
        						}else{
        							item.progress = ((Bounds)GameData.userProfile.achieveList.get(0)).padding;
        						}
        						if( item.progress >= item.goal ){
        							item.progress = item.goal;
        							item.state = 1;
        							openedTasks.add(item);
        							continue;
        						}
        					}else if( i==5){
        						// Section 5 uses achieveList[4].padding; a list with four or fewer
        						// entries counts as no progress.
        						if( isHeadOpenMode){
        							if( GameState.state.achieveList.size() <= 4 ){
        								item.progress = 0;
        							}else{
        								item.progress = ((Bounds)GameState.state.achieveList.get(4)).padding;
        							}
        						}else if( GameData.userProfile.achieveList.size() <= 4 ){
        							item.progress = 0;
        						}else{
        							item.progress = ((Bounds)GameData.userProfile.achieveList.get(4)).padding;
        						}
        						if( item.progress >= item.goal ){
        							item.state = 1;
        							item.progress = item.goal;
        							openedTasks.add(item);
        							continue;
        						}
        					}else if( i==8){
        						// Section 8 uses achieveList[8].padding; a list with eight or
        						// fewer entries counts as no progress.
        						if( isHeadOpenMode){
        							if( GameState.state.achieveList.size() <= 8 ){
        								item.progress = 0;
        							}else{
        								item.progress = ((Bounds)GameState.state.achieveList.get(8)).padding;
        							}
        						}else if( GameData.userProfile.achieveList.size() <= 8 ){
        							item.progress = 0;
        						}else{
        							item.progress = ((Bounds)GameData.userProfile.achieveList.get(8)).padding;
        						}
        						if( item.progress >= item.goal ){
        							item.state = 1;
        							item.progress = item.goal;
        							openedTasks.add(item);
        							continue;
        						}
        					}else {
        						
        						//对应的进度下标
        						int level = i>5&&i<=8 ? (i-2) : (i-1);
        						// The first three items of a section use the wins (right). Items from
        						// the fourth on use the wins in a row (bottom) and are flagged advanced when
        						// complete.
        						if( j>2){
        							// A list too short for the index counts as no progress. A
        							// finished item also gets advanced set, which the first three
        							// items of a section never get.
        							if( isHeadOpenMode){
            							if( GameState.state.achieveList.size() <= level ){
            								item.progress = 0;
            							}else{
            								item.progress = ((Bounds)GameState.state.achieveList.get(level)).bottom;
            							}
            						}else if( GameData.userProfile.achieveList.size() <= level ){
            							item.progress = 0;
            						}else{
            							item.progress = ((Bounds)GameData.userProfile.achieveList.get(level)).bottom;
            						}
        							if( item.progress >= item.goal ){
        								item.state = 1;
        								item.progress = item.goal;
        								item.advanced = true;
        								openedTasks.add(item);
        								continue;
        							}
        						}else{
        							 // The first three items of a section use the same size guard
        							 // but read the right field, so they are never flagged
        							 // advanced.
        							 if( isHeadOpenMode){
             							if( GameState.state.achieveList.size() <= level ){
             								item.progress = 0;
             							}else{
             								item.progress = ((Bounds)GameState.state.achieveList.get(level)).right;
             							}
             						}else if( GameData.userProfile.achieveList.size() <= level ){
             							item.progress = 0;
             						}else{
             							item.progress = ((Bounds)GameData.userProfile.achieveList.get(level)).right;
             						}
         							if( item.progress >= item.goal ){
         								item.state = 1;
         								item.progress = item.goal;
         								openedTasks.add(item);
         								continue;
         							}
        						}
        					}
        					// Only items still short of their goal reach this line; every finished
        					// item took a continue above.
        					allTasks.add(item);/*未完成的任务*/
        				}
        			}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Completed items are inserted before all unfinished ones, in the order they were
				// found.
				allTasks.addAll(0,openedTasks );/*完成的仙务提前，未完成的仙务在后*/
				// Reads the current user's row from login_user_table. Index 8 of each row is the
				// "acmentnum" column, the stored count used for the badge below, and the code
				// expects at least one row for this username.
				List results = DbUtils.loadTableData("login_user_table", new String[] {"id","account","password","ischanpas","headurl","autologin","remeberpas","isvisiablepas","acmentnum"}, new String[] {"account"},new String[] {GameData.getUsername()});
				// Head-open mode shows the number of completed items, or hides the badge when
				// there are none. The own profile shows only the completed items beyond the stored
				// count: 5 completed with a stored 3 shows "2", and 3 or fewer completed hides the
				// badge.
				if( isHeadOpenMode ){
					if( openedTasks.size()==0 || openedTasks==null ){
						taskBadgeText.setVisibility(View.GONE);
					}else{
						taskBadgeText.setVisibility(View.VISIBLE);
						taskBadgeText.setText(String.valueOf(openedTasks.size()));
					}
				}else{
					if(  Integer.valueOf( ((String[])results.get(0))[8] ) >= openedTasks.size() ){
						taskBadgeText.setVisibility(View.GONE);
					}else{
						taskBadgeText.setVisibility(View.VISIBLE);
						taskBadgeText.setText(String.valueOf( (openedTasks.size()- Integer.valueOf( ((String[])results.get(0))[8]  ))    ));
					}
				}
				
				// The grid is refreshed only inside the first-load branch, after openedTasks is
				// final for this load.
				refreshTaskGrid();			
		}
	}
	
	/*刷新桃花任务表格*/
	public void refreshTaskGrid(){
		// The adapter is created only while the grid has none, so gridAdapter must stay set after
		// the first call. The grid shows only openedTasks, and taskCountText shows how many there
		// are.
		if(taskGrid.getAdapter()==null){
			gridAdapter = new CardGridAdapter(taskGrid,OGWorld.instance);
		}

		gridAdapter.setItems(openedTasks);
		taskGrid.setAdapter(gridAdapter);
		taskCountText.setText( String.valueOf(openedTasks.size()) );
		taskGrid.setOnItemClickListener( new ItemClickListener2(this) );	
	}

	/**
	 * 根据出生日期得到年龄、生肖和星座
	 * */
	public ArrayList getZodiacInfo(){
		// Throws NumberFormatException if any birth text is not an integer, so the birth views
		// must hold numbers before this runs.
		ArrayList zodiacs = new ArrayList();
		String yearStr = birthYearText.getText().toString();
	    String monthStr = birthMonthText.getText().toString();
	    String dayStr = birthDayText.getText().toString();
	    
	    int yearIndex = Integer.valueOf(yearStr);
	    int monthIndex = Integer.valueOf(monthStr);
	    int dayIndex = Integer.valueOf(dayStr);
	    
	    //获取本地时间记录
	    long nowDay  = 0;
	    long pastDay = 0;
	    
	    // Both dates become approximate day counts of year*365 + month*30 + day. The current month
	    // is read 0-based, so it is shifted by one to match the 1-based birth month.
	    Calendar nowCalendar = Calendar.getInstance();
	    int nowYear = nowCalendar.get(Calendar.YEAR) ;
	    nowDay += nowYear * 365; 
	    
	    int nowMonth = nowCalendar.get(Calendar.MONTH);//0-11
	    nowDay += (nowMonth+1) * 30; 
	    
	    int nowDate = nowCalendar.get(Calendar.DATE);
	    nowDay += nowDate; 
	    
		// Only the YEAR of this calendar is read, to pick zodiacAnimals[year % 12]; for example
		// 1996 % 12 = 4 selects the fifth entry.
		Calendar pastCalendar = Calendar.getInstance();
		//Calendar 的月份从0开始
		pastCalendar.set(yearIndex , monthIndex - 1 ,dayIndex);
			  
		// Age is the day difference divided by 365, cut to an integer. Born on month 5 day 12 and
		// checked 30 years later on month 5 day 11 gives (30*365 − 1)/365 = 29, and it reaches 30
		// on day 12.
		pastDay = yearIndex*365 + monthIndex * 30 + dayIndex ;
		zodiacs.add(String.valueOf((nowDay-pastDay)/365));
		
		//得到生肖，简单处理
		zodiacs.add( zodiacAnimals[ pastCalendar.get(Calendar.YEAR)%12 ] );
		
		//未过当月分界日则属于上一个星座
		if( dayIndex<=constellationDays[monthIndex-1] )
			monthIndex-=1;
		// After the boundary step the month is between 0 and 12 for valid input, and
		// constellations covers all of those values.
		if(monthIndex>=0){
	    	zodiacs.add( constellations[monthIndex] );
		}

		return zodiacs;
	}
	
	/** Shows an achievement picked in the grid: its title and the progress towards its goal. */
	public void select(CardItem item) {
		// Shows, for example, "title 3/10" for an item with progress 3 and goal 10, in a message
		// box titled 成就.
		MessageBoxManager.getInstance().showDialog("成就", item.title + " " + item.progress + "/" + item.goal);
	}

	/**
	 * Lets the next showHeadOpenView run loadTextData and bindFortuneSection again.
	 */
	public void resetFirstLoad(){
		firstLoad = true;
	}
	
	  /**
	   * Pops only when this screen's marker 1 is on top of the stack, then queues an OGEvent of
	   * type 1441795. Otherwise the stack is left alone and no event is sent.
	   */
	  public void popView(){
			if( ProfileManager.viewStack.size()>0 && (Integer)ProfileManager.viewStack.get(ProfileManager.viewStack.size() - 1 ) == 1){
				ProfileManager.viewStack.remove(  ProfileManager.viewStack.size() - 1 );
				
				//界面已移除，通过事件通知上层
				final OGEvent event = new OGEvent( 1441795 );
				EventQueue.getInstance().addEvent(event);
			}
	  }
	  
	  /**
	   * Repeats the VIP block of bindBaseInfo, so it can update the remaining-days rows without
	   * rebinding the whole profile; it needs the views assigned by showGameView.
	   */
	  public void refreshRemainingDays(){
		  if( GameData.isVip() == true){
				remainingLayoutB.setVisibility(0) ;
				remainingLayoutA.setVisibility(0);
				remainingDaysText.setText("(还剩"+GameData.getVipDays() +"天)");
			}else{
				remainingLayoutB.setVisibility(8) ;
				remainingLayoutA.setVisibility(8);
			}
	  }
}
