/*
 * Builds and fills the daily check-in panel. bindViews inflates the check-in layout into the
 * bottom bar and pushes a 1 marker onto HallController.backStack. It passes each view to
 * AppUtil.adjustLayout when OGWorld.scaled is set, attaches four click listeners and shows either
 * the VIP quick-pay block or the plain hint, depending on GameData.isVip. showCheckinInfo calls
 * bindViews itself, parses a JSON string into a day, a comma-separated reward list and an optional
 * HTML promo, then writes the amounts, the reward texts and the per-day slot styling. Every
 * listener ends in cancelPendingRequest, which pops the marker and queues an event.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckinPanel extends LayoutLoader {

	/* [绑定控件] */
	// 提示与奖励文本
	private TextView mainText = null;
	/**
	 * Receives the HTML reward message, including the halved VIP bonus, in showCheckinInfo.
	 */
	private TextView rewardText = null;
	/**
	 * Holds the plain one-line reward message; bindViews makes it visible only for non-VIP
	 * players.
	 */
	private TextView hintText = null;
	// 签到奖励数
	private TextView title1, amount1;
	/**
	 * amount2 to amount5 are bound to the ids amount3 to amount6, one step off from their names,
	 * while amount1 matches amount1.
	 */
	private TextView title2, amount2;
	private TextView title3, amount3;
	private TextView title4, amount4;
	private TextView amount5;
	/**
	 * Bound to id title11; it is the text of the second day slot and receives tomorrow's reward
	 * text on day 1.
	 */
	private TextView quickPayText1 = null;

	// 签到空图标
	private ImageView icon1 = null;
	/**
	 * icon1 to icon5 mark the five day slots; showCheckinInfo picks each background by comparing
	 * the slot's day with the current day.
	 */
	private ImageView icon2 = null;
	private ImageView icon3 = null;
	private ImageView icon4 = null;
	private ImageView icon5 = null;

	/**
	 * Kept as a field, unlike most containers here, because the VIP check at the end of bindViews
	 * toggles its visibility.
	 */
	private RelativeLayout checkinLayout = null;

	/** 加载签到界面 */
	@Override
    public void bindViews() {
		// Inflating with bottomBar as the root attaches the panel to it directly. The 1 then added
		// to HallController.backStack is the marker that cancelPendingRequest checks for, and each
		// call adds another one.
		LayoutInflater factory = LayoutInflater
				.from(OGWorld.instance.appContext);
		factory.inflate(R.layout.checkin_panel,
				OGWorld.instance.bottomBar);
		// 加入堆栈标示
		HallController.backStack
				.add(Integer.valueOf(1));

		// 绑定控件
		// 签到基本信息
		title1 = (TextView) OGWorld.instance.findViewById(R.id.title1);
		// Every view looked up in this method goes through AppUtil.adjustLayout only when
		// OGWorld.scaled is set.
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(title1);
		}
		amount1 = (TextView) OGWorld.instance.findViewById(R.id.amount1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(amount1);
		}
		quickPayText1 = (TextView) OGWorld.instance.findViewById(R.id.title11);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(quickPayText1);
		}
		amount2 = (TextView) OGWorld.instance.findViewById(R.id.amount3);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(amount2);
		}
		title2 = (TextView) OGWorld.instance.findViewById(R.id.title2);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(title2);
		}
		amount3 = (TextView) OGWorld.instance.findViewById(R.id.amount4);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(amount3);
		}
		title3 = (TextView) OGWorld.instance.findViewById(R.id.title3);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(title3);
		}
		amount4 = (TextView) OGWorld.instance.findViewById(R.id.amount5);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(amount4);
		}
		title4 = (TextView) OGWorld.instance.findViewById(R.id.title4);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(title4);
		}
		amount5 = (TextView) OGWorld.instance.findViewById(R.id.amount6);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(amount5);
		}

		mainText = (TextView) OGWorld.instance.findViewById(R.id.mainText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(mainText);
		}

		// Fetched by a numeric id and only scaled; it is not stored or used afterwards.
		ImageView claimImage = (ImageView) OGWorld.instance
				.findViewById(2131297470);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(claimImage);
		}

		// 签到空图标
		icon1 = (ImageView) OGWorld.instance.findViewById(R.id.title1Button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon1);
		}
		icon2 = (ImageView) OGWorld.instance.findViewById(R.id.title2Button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon2);
		}
		icon3 = (ImageView) OGWorld.instance.findViewById(R.id.title3Button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon3);
		}
		icon4 = (ImageView) OGWorld.instance.findViewById(R.id.title4Button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon4);
		}
		icon5 = (ImageView) OGWorld.instance.findViewById(R.id.title5Button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon5);
		}

		// 签到空底
		RelativeLayout layout1 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title1Layout);
		// Apart from checkinLayout, the containers fetched from here on are only scaled and are
		// not kept once the method returns.
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout1);
		}
		RelativeLayout layout2 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title2Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout2);
		}
		RelativeLayout layout3 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title3Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout3);
		}
		RelativeLayout layout4 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title4Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout4);
		}
		RelativeLayout layout4_1 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title4Layout1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout4_1);
		}
		RelativeLayout layout5 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title5Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout5);
		}
		RelativeLayout layout6 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title6Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout6);
		}
		RelativeLayout layout7 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title7Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout7);
		}
		RelativeLayout layout8 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title8Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout8);
		}
		RelativeLayout layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title1Layout1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout);
		}
		RelativeLayout layout9 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title9Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout9);
		}
		RelativeLayout layout10 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title10Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout10);
		}
		RelativeLayout layout11 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.title11Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout11);
		}
		RelativeLayout layout12 = (RelativeLayout) OGWorld.instance
				.findViewById(2131297451);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout12);
		}
		RelativeLayout layout13 = (RelativeLayout) OGWorld.instance
				.findViewById(2131297454);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout13);
		}
		RelativeLayout layout14 = (RelativeLayout) OGWorld.instance
				.findViewById(2131297456);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(layout14);
		}
		this.checkinLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.checkinLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(checkinLayout);
		}
		RelativeLayout checkinLayoutQuickpayLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.checkinLayoutQuickpayLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(checkinLayoutQuickpayLayout);
		}
		this.hintText = (TextView) OGWorld.instance
				.findViewById(R.id.checkinLayoutText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(hintText);
		}
		// The claim button's listener refreshes the event panel before it closes the check-in
		// panel.
		Button button = (Button) OGWorld.instance.findViewById(R.id.buttonClaim);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(button);
		}
		button.setOnClickListener(new CheckinClaimListener(this));

		RelativeLayout checkinPanel = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.checkinLayout0);
		ImageButton checkinButton = (ImageButton) OGWorld.instance
				.findViewById(R.id.claim);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(checkinButton);
			AppUtil.adjustLayout(checkinPanel);
		}
		// The outer panel and the claim image button both only close the check-in panel.
		checkinPanel.setOnClickListener(new PanelClickListener(this));
		checkinButton.setOnClickListener(new ButtonClickListener(this));
		// 立即签到按钮

		RelativeLayout checkinLayoutQuickpay = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.checkinLayoutQuickpay);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(checkinLayoutQuickpay);
		}
		// buttonQuickPay gets QuickPayClaimListener, which behaves like the claim button: it
		// refreshes the event panel, then closes.
		Button buttonClaim = (Button) OGWorld.instance
				.findViewById(R.id.buttonQuickPay);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(checkinLayoutQuickpay);
		}
		this.rewardText = (TextView) OGWorld.instance
				.findViewById(R.id.checkinLayoutRewordText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(rewardText);
		}
		buttonClaim.setOnClickListener(new QuickPayClaimListener(this));

		// 判断是否是钻石会员，不是则显示《每日签到的》
		if (GameData.isVip()) {
			// VIP players see the quick-pay block. hintText and checkinLayout are hidden with
			// INVISIBLE, which still keeps their space in the layout.
			checkinLayoutQuickpay.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.INVISIBLE);
			checkinLayout.setVisibility(View.INVISIBLE);
		} else {
			// Non-VIP players get the reverse: the hint and the day slots are shown and the
			// quick-pay block is hidden.
			checkinLayoutQuickpay.setVisibility(View.INVISIBLE);
			hintText.setVisibility(View.VISIBLE);
			checkinLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 发送签到请求 */
	public void sendCheckinRequest(String s) {
		// Wraps s in an OGEvent with code 1114149 and queues it on the EventQueue instance;
		// nothing is shown or awaited here.
		OGEvent e = new OGEvent(1114149);
		e.setStringValue(s);
		EventQueue.getInstance().addEvent(e);
	}

	/** 关闭签到界面并发送取消事件 */
	public void cancelPendingRequest() {
		// Goes on only when the top of HallController.backStack is the 1 marker from bindViews. If
		// the top entry is null or any other value, nothing is popped and no event is queued.
		if (HallController.backStack.get(HallController.backStack.size() - 1) == null
				|| ((Integer) HallController.backStack.get(HallController.backStack.size() - 1)).intValue() != 1) {
			return;
		}
		// The marker is popped before event 1114150 is queued, so a later call queues nothing
		// unless another 1 is now on top, for example one left by an earlier bindViews.
		HallController.backStack.remove(HallController.backStack.size() - 1);
		OGEvent e = new OGEvent(1114150);
		EventQueue.getInstance().addEvent(e);
	}

	/** 给控件填充签到内容 */
	public void showCheckinInfo(String s) {
		// bindViews runs first so that every view field is set; each call therefore inflates the
		// panel again and pushes another backStack marker.
		bindViews();
		// For example, {"Value":2,"Message":"100,200,300,400,500","QuickPay":""} gives day 2,
		// money as five strings and an empty promo.
		Bundle bu = parseCheckinBundle(s);
		// //////////////////签到天数//////////////////////
		int day = bu.getInt("day");
		String[] money = bu.getStringArray("money");
		String strQuickPay = bu.getString("strQuickPay");
		// An absent or empty QuickPay falls back to the built-in VIP promotion text.
		if (strQuickPay == null || strQuickPay.equals("")) {
			strQuickPay = "<font size=4 color=#FFFFFF>申请</font>"
					+ "<font color=#0099FF>钻石会员</font>"
					+ "<font color=#FFFFFF>立即获得</font>"
					+ "<font color=#ff005a>更多金币</font>"
					+ "<font color=#FFFFFF>，同时享有</font>"
					+ "<font color=#ff005a>1.5倍签到奖励</font>"
					+ "<font color=#FFFFFF>和更多惊喜哦！</font>";
		}
		// Html.fromHtml turns the font tags into colored spans for mainText.
		Spanned sp = Html.fromHtml(strQuickPay);
		mainText.setText(sp);

		// 签到空金帀样式
		Drawable grayCheckin = OGWorld.instance.getResources().getDrawable(
				R.drawable.gray_checkin);
		// 签到空按钮样式
		Drawable grayButton = OGWorld.instance.getResources().getDrawable(
				R.drawable.gray_button);
		// 签到空按钮背景
		Drawable blackButton = OGWorld.instance.getResources().getDrawable(
				R.drawable.black_button);
		// 签到空图标样式
		Drawable blackCheckin = OGWorld.instance.getResources().getDrawable(
				R.drawable.black_checkin);

		// 签到奖励
		amount1.setText(AppUtil.formatCount(Integer.valueOf(money[0])) + "金币");
		// money needs at least five entries, each numeric, because Integer.valueOf throws
		// NumberFormatException on a non-number and index 4 is read.
		amount2.setText(AppUtil.formatCount(Integer.valueOf(money[1])) + "金币");
		amount3.setText(AppUtil.formatCount(Integer.valueOf(money[2])) + "金币");
		amount4.setText(AppUtil.formatCount(Integer.valueOf(money[3])) + "金币");
		amount5.setText(AppUtil.formatCount(Integer.valueOf(money[4])) + "金币");
		// Days 1 to 4 read today's reward at money[day - 1] and tomorrow's at money[day]. With the
		// list above and day 2, the hint names 200 and GameData.setRegion gets "300".
		if (day < 5) {
			// 签到按钮提示语
			hintText.setText("您已经连续登录" + " 第" + day + "天，获得" + money[day - 1]
					+ "金币奖励");
			// 保存明天金额
			GameData.setRegion(money[day]);
			// The VIP bonus is half of today's reward by integer division, so both 200 and 201
			// give 100.
			int vip_bonus = (int) (Integer.valueOf(money[day - 1]) / 2);
			// 签到按钮对应的奖励数
			String rewordString = "<font size=5 color=#FFFFFF>" + "您已经连续登录第"
					+ "</font>" + "<font color=#FF0033>" + day + "天，"
					+ "</font>" + "<font color=#FFFFFF>" + "获得了" + "</font>"
					+ "<font color=#FF0033>"
					+ AppUtil.formatCount((Integer.valueOf(money[day - 1])))
					+ "金币" + "</font>"
					+ "<font color=#FFFFFF>的奖励，"
					+ "</font>"
					+ "<font color=#FFFFFF>由于您是"
					+ "</font>"
					// 蓝色大字
					+ "<font color=#0099FF>"
					+ "钻石会员，"
					+ "</font>"
					+ "<font color=#FFFFFF>"
					+ "加送"
					+ "</font>"
					// 红色数字
					+ "<font color=#FF0033>" + vip_bonus + "金币" + "</font>"
					// 白色大字
					+ "<font color=#FFFFFF>"
					+ "!会员有效期还有</font>"
					+ "<font color=#FFFFFF>" + GameData.getVipDays() + "天"
					+ "</font>";
			// 写日志查看原因
			OGLogger.writeLog1("[membersource]=" + rewordString, false);
			Spanned dayReword = Html.fromHtml(rewordString);
			rewardText.setText(dayReword);
		} else {
			// 签到按钮提示语
			hintText.setText("您已经连续登录" + "第" + day + "天,获得" + money[4]
					+ "金币奖励");
			// 保存明天金额
			GameData.setRegion(money[4]);
			// From day 5 on, the last entry money[4] stands for both today's and tomorrow's
			// reward. With the list above, day 7 shows 500 and a bonus of 250.
			int vip_bonus = (int) (Integer.valueOf(money[4]) / 2);
			// 签到按钮对应的奖励数
			String rewordString = "<font size=5 color=#FFFFFF>" + "您已经连续登录第"
					+ "</font>" + "<font color=#FF0033>" + day + "天，"
					+ "</font>" + "<font color=#FFFFFF>" + "获得了" + "</font>"
					+ "<font color=#FF0033>"
					+ AppUtil.formatCount((Integer.valueOf(money[4]))) + "金币"
					+ "</font>"
					+ "<font color=#FFFFFF>的奖励，"
					+ "</font>"
					+ "<font color=#FFFFFF>由于您是"
					+ "</font>"
					// 蓝色大字
					+ "<font color=#0099FF>" + "钻石会员，" + "</font>"
					+ "<font color=#FFFFFF>" + "加送" + "</font>"
					// 红色数字
					+ "<font color=#FF0033>" + vip_bonus + "金币" + "</font>"
					// 白色大字
					+ "<font color=#FFFFFF>" + "!会员有效期还有</font>"
					+ "<font color=#FFFFFF>" + GameData.getVipDays() + "天"
					+ "</font>";
			// 写日志查看原因
			OGLogger.writeLog1("[membersource]=" + rewordString, false);
			Spanned dayReword = Html.fromHtml(rewordString);
			rewardText.setText(dayReword);
		}
		Spanned ss;
		// Slots are styled by position; their texts are title1, quickPayText1, title2, title3 and
		// title4. Slots up to today get color 0xFF402604 and later slots white. Earlier icons get
		// blackCheckin, today's icon grayCheckin, tomorrow's grayButton and later ones
		// blackButton.
		if (day == 1) {
			title1.setTextColor(0xFF402604);
			quickPayText1.setTextColor(0xFFFFFFFF);
			title2.setTextColor(0xFFFFFFFF);
			title3.setTextColor(0xFFFFFFFF);
			title4.setTextColor(0xFFFFFFFF);
			icon1.setBackgroundDrawable(grayCheckin);
			icon2.setBackgroundDrawable(grayButton);
			icon3.setBackgroundDrawable(blackButton);
			icon4.setBackgroundDrawable(blackButton);
			icon5.setBackgroundDrawable(blackButton);
			// Tomorrow's slot text is replaced by buildQuickPayHtml(money[day]), here money[1].
			// That slot's own amount view is hidden, so only the promise shows.
			ss = buildQuickPayHtml(money[day]);
			quickPayText1.setText(ss);
			amount2.setVisibility(View.GONE);
		} else if (day == 2) {
			title1.setTextColor(0xFF402604);
			quickPayText1.setTextColor(0xFF402604);
			title2.setTextColor(0xFFFFFFFF);
			title3.setTextColor(0xFFFFFFFF);
			title4.setTextColor(0xFFFFFFFF);
			icon1.setBackgroundDrawable(blackCheckin);
			icon2.setBackgroundDrawable(grayCheckin);
			icon3.setBackgroundDrawable(grayButton);
			icon4.setBackgroundDrawable(blackButton);
			icon5.setBackgroundDrawable(blackButton);
			ss = buildQuickPayHtml(money[day]);
			// On day 2 tomorrow is slot three, whose text is title2 and whose amount view is
			// amount3.
			title2.setText(ss);
			amount3.setVisibility(View.GONE);
		} else if (day == 3) {
			title1.setTextColor(0xFF402604);
			quickPayText1.setTextColor(0xFF402604);
			title2.setTextColor(0xFF402604);
			title3.setTextColor(0xFFFFFFFF);
			title4.setTextColor(0xFFFFFFFF);
			icon1.setBackgroundDrawable(blackCheckin);
			icon2.setBackgroundDrawable(blackCheckin);
			icon3.setBackgroundDrawable(grayCheckin);
			icon4.setBackgroundDrawable(grayButton);
			icon5.setBackgroundDrawable(blackButton);
			ss = buildQuickPayHtml(money[day]);
			title3.setText(ss);
			amount4.setVisibility(View.GONE);
		} else if (day == 4) {
			title1.setTextColor(0xFF402604);
			quickPayText1.setTextColor(0xFF402604);
			title2.setTextColor(0xFF402604);
			title3.setTextColor(0xFF402604);
			title4.setTextColor(0xFFFFFFFF);
			icon1.setBackgroundDrawable(blackCheckin);
			icon2.setBackgroundDrawable(blackCheckin);
			icon3.setBackgroundDrawable(blackCheckin);
			icon4.setBackgroundDrawable(grayCheckin);
			icon5.setBackgroundDrawable(grayButton);
			ss = buildQuickPayHtml(money[day]);
			title4.setText(ss);
			amount5.setVisibility(View.GONE);
		} else if (day >= 5) {
			// From day 5 every slot is past or current, so no tomorrow text is written and no
			// amount view is hidden.
			title1.setTextColor(0xFF402604);
			quickPayText1.setTextColor(0xFF402604);
			title2.setTextColor(0xFF402604);
			title3.setTextColor(0xFF402604);
			title4.setTextColor(0xFF402604);
			icon1.setBackgroundDrawable(blackCheckin);
			icon2.setBackgroundDrawable(blackCheckin);
			icon3.setBackgroundDrawable(blackCheckin);
			icon4.setBackgroundDrawable(blackCheckin);
			icon5.setBackgroundDrawable(grayCheckin);
		}
		// Logs the hint text together with its visibility constant, so the state that was shown
		// can be checked afterwards.
		OGLogger.writeLog2("[m_checkin_layout_hint]" + hintText.getText() + "/"
				+ hintText.getVisibility(), false);
	}

	/** 释放签到，当前为空 */
	public void release() {
	}

	/** 生成明天可领取金币的提示 */
	private Spanned buildQuickPayHtml(String moneyString) {

		Spanned ss;
		// moneyString must be numeric because it goes through Integer.valueOf before
		// AppUtil.formatCount.
		ss = Html.fromHtml("<font size=3 color=#66CC66>"
				+ "明天登录</font>" + "<font color=#ffffff>"
				+ "可领取</font>" + "<font color=#FFFF00>"

				+ AppUtil.formatCount(Integer.valueOf(moneyString)) + "金币"

				+ "</font>" + "<font color=#ffffff>" + "哦!" + "</font>");
		return ss;
	}

	// 获取、封装签到信息
	private Bundle parseCheckinBundle(String s) {
		// Fills a new Bundle from the JSON reply: Value becomes day, QuickPay becomes strQuickPay
		// and Message is split into money.
		Bundle b = null;
		String moneyValue = null;
		b = new Bundle();
		try {
			JSONObject data = new JSONObject(s);
			// 签到的天数
			b.putInt("day", data.getInt("Value"));
			// 保存签到需要的金币数
			moneyValue = data.getString("Message");
			// QuickPay is read after Value and Message. If it is missing, the JSONException is
			// caught with day already stored and the reward string already read.
			String quickPay = data.getString("QuickPay");
			b.putString("strQuickPay", quickPay);
			DebugLog.log("quickPay=" + quickPay);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// 用逗号分隔保存5天的登录信息
		String[] moneySplit = moneyValue.split(",");
		// Splitting "100,200,300,400,500" on commas gives five strings that showCheckinInfo reads
		// by index 0 to 4. No trimming is done, so a space after a comma stays in the entry.
		b.putStringArray("money", moneySplit);
		return b;

	}

}
