/*
 * Builds and drives a phone-number bind or unbind panel, inflated into the game's bottom bar.
 * showBindView must run first: it inflates the layout, captures the views the listeners and
 * callbacks read, and wires the send, bind and close buttons to listener classes that share this
 * object's fields. After a send-code event is posted, results come back through startCountdown,
 * onCodeSent or onGetCodeFailed, which toggle the send button, the code field and the bind button.
 * The bind outcome arrives through onBindResult or showBindError, and dismissView pops the panel's
 * back-stack marker.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class BindPhoneFragment extends LayoutLoader implements TimeoutCallback
{
	/**
	 * Cleared by startCountdown, stopCountdown and onGetCodeFailed, and set only by onCodeSent;
	 * the countdown shows the remaining seconds only while this is true.
	 */
	public boolean codeSent = false;
	ImageButton sendCodeButton;
	TextView codeStatusText;
	EditText codeInput;
	EditText phoneInput;
	/**
	 * Last number that SendCodeClickListener read from phoneInput.
	 */
	String phoneNumber="";
	TextView bindResultText;
	private ImageButton bindButton;
	/**
	 * Created lazily in startCountdown and nulled in stopCountdown, so a start after a stop builds
	 * a fresh 60-second timer.
	 */
	private CodeCountDownTimer countDownTimer;
	private boolean pendingFlag = false;
	/**
	 * True to bind, false to unbind. It is recomputed from GameData.isPhoneBound each time the
	 * panel is built, and both click listeners read it to choose event ids.
	 */
	public boolean bindMode = true;
	@Override
	public void onTimeout()
	{
	}

	public void onShow()
	{
	}

	public void showBindView()
	{
		// Skips everything when a bindZoom view already exists, so a second call neither inflates
		// a second panel nor pushes another back-stack marker.
		if(AppUtil.indexOfChildInRelativeLayout(R.id.bindZoom) == -1)
		{
			bindMode = !GameData.isPhoneBound();
			LayoutInflater inflater = LayoutInflater.from(OGWorld.instance.appContext);
			inflater.inflate(R.layout.bindphone_panel, OGWorld.instance.bottomBar);
			// 11 marks the bind panel on the back stack
			HallController.backStack.add(11);
			TextView text = (TextView)OGWorld.instance.findViewById(R.id.bindViewtitle);
			// Each view below gets AppUtil.adjustLayout only when OGWorld.scaled is set. All
			// lookups follow the inflate, so the ids must exist in bindphone_panel.
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(text);
			}
			if(bindMode) text.setText("绑定本账号");
			else text.setText("解除绑定");
			TextView bindTypeText = (TextView)OGWorld.instance.findViewById(R.id.bindTypeText);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindTypeText);
			}
			TextView desKey = (TextView)OGWorld.instance.findViewById(R.id.bindDes0);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(desKey);
			}
			TextView desc = (TextView)OGWorld.instance.findViewById(R.id.bindDes);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(desc);
			}
			TextView descText = (TextView)OGWorld.instance.findViewById(2131297788);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(descText);
			}
			codeStatusText = (TextView)OGWorld.instance.findViewById(R.id.bindDes1);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(codeStatusText);
			}
			TextView tipText = (TextView)OGWorld.instance.findViewById(R.id.bindDes2);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(tipText);
			}
			bindResultText = (TextView)OGWorld.instance.findViewById(R.id.bindDes3);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindResultText);
			}
			RelativeLayout bindphone = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindView);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindphone);
			}
			RelativeLayout verfyCode = (RelativeLayout)OGWorld.instance.findViewById(R.id.bind_verfy_code);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(verfyCode);
			}
			RelativeLayout bindZoom = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindZoom);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindZoom);
			}
			RelativeLayout buttonZoom = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindButtonZoom);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(buttonZoom);
			}
			RelativeLayout btn1 = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindBtn1);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(btn1);
			}
			RelativeLayout btn2 = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindBtn2);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(btn2);
			}
			RelativeLayout btn3 = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindBtn3);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(btn3);
			}
			RelativeLayout btn4 = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindBtn4);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(btn4);
			}
			RelativeLayout phone = (RelativeLayout)OGWorld.instance.findViewById(R.id.rl_phone);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(phone);
			}
			RelativeLayout bindResultZoom = (RelativeLayout)OGWorld.instance.findViewById(R.id.bindResultZoom);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindResultZoom);
			}
			codeInput = (EditText)OGWorld.instance.findViewById(R.id.verfycodeinput);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(codeInput);
			}
			// The code field stays disabled until onCodeSent enables it.
			codeInput.setEnabled(false);
			
			phoneInput = (EditText)OGWorld.instance.findViewById(R.id.phone_input);
			
			// Prefills the number saved in GameData, skipping null or empty values.
			if(phoneInput!=null&&GameData.savedPhoneNumber != null&&!GameData.savedPhoneNumber.equals("")){
				phoneInput.setText(GameData.savedPhoneNumber);
			}
			
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(phoneInput);
			}
			String mockDes = "";
			if(bindMode)
			{
				// Bind mode appends GameData.bindDescSuffix to the resource text; unbind mode uses
				// the resource alone. Both pass through AppUtil.formatArgs.
				mockDes = OGWorld.instance.getString(R.string.bind_text_des) + GameData.bindDescSuffix; 
			}
			else
			{
				mockDes = OGWorld.instance.getString(R.string.mock_bind_tips);
			}
			mockDes = AppUtil.formatArgs(mockDes);
			desc.setText(mockDes);
			ImageButton closeBtn = (ImageButton)OGWorld.instance.findViewById(R.id.bindViewclose);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(closeBtn);
			}
			closeBtn.setOnClickListener(new ClosePanelListener(this));
			sendCodeButton = (ImageButton)OGWorld.instance.findViewById(R.id.sendbutton);
			// The send button starts clickable with its normal background; the countdown ticks
			// disable it.
			enableSendButton();
			sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(sendCodeButton);
			}
			bindButton = (ImageButton)OGWorld.instance.findViewById(R.id.bindbutton);
			bindButton.setOnClickListener(new BindClickListener(this));
			// Binding stays off until onCodeSent reports a sent code.
			bindButton.setEnabled(false);
			if(OGWorld.scaled)
			{
				AppUtil.adjustLayout(bindButton);
			}
			if(bindMode){
			bindTypeText.setText("手机账号绑定");
			}
			else
			{
				bindTypeText.setText("手机账号解绑");
			}
		}
	}
	
	/**
	 * Clearing codeSent first means the tick text appears only after onCodeSent. 60000 ms with
	 * 1000 ms ticks gives roughly one update per second, and start on an existing timer runs it
	 * from the full duration again.
	 */
	public void startCountdown()
	{
		DebugLog.log("xixixi startTimeCount");
		codeSent = false;
		if(this.countDownTimer == null)
		{
			this.countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		}
		this.countDownTimer.start();		
	}
	
	/**
	 * Only cancels and discards the timer; restoring the send button is left to the caller, as
	 * onGetCodeFailed does before calling this.
	 */
	private void stopCountdown()
	{
		DebugLog.log("xixixi closeTimeCount");
		codeSent = false;
		if(this.countDownTimer != null)
		{
			this.countDownTimer.cancel();
		}
		this.countDownTimer = null;
	}
	
	/**
	 * Both branches colour the result text yellow, set the sound flag, post event 65540 and close
	 * the panel through dismissView. True shows a success dialog naming the bound number; false
	 * shows the unbind text in a plain dialog.
	 */
	public void onBindResult(boolean pSuccess)
	{
		if(pSuccess)
		{
			bindResultText.setTextColor(0xffffff00);
			GameData.setSoundOn(true);
			bindResultText.setText("绑定成功！");
			// When the current user has not changed the password, the dialog adds a tip about
			// changing the initial password, and its button carries event id 1114197 instead of
			// -1.
			if(AppUtil.hasChangedPassword(GameData.getUsername()))
			{
				String title1 = OGWorld.instance.getString(R.string.dialog_title); 
				String bindSuccess = "[meta fontColor=\"0x613e00\" /]恭喜您成功为本账号绑定手机号码" + GameData.boundPhoneNumber + " 以后就可以用手机号码登录游戏啦！";
				MessageBoxManager.getInstance().showFullDialog(title1, bindSuccess, 0, 0, "none", -1, "准奏", -1, 
						"none", -1, true, -1);
			}
			else
			{
				String title1 = OGWorld.instance.getString(R.string.dialog_title); 
				String bindSuccess = "[meta fontColor=\"0x613e00\" /]恭喜您成功为本账号绑定手机号码" + GameData.boundPhoneNumber + " 以后就可以用手机号码登录游戏啦！";
				String tips = "[meta fontColor=\"0xFF005A\" /]" + "\n温馨提示：您还没有重置过密码，为了保护您的账号安全，方便地使用手机账号登录游戏，建议您及时修改初始密码！";
				bindSuccess += tips;
				MessageBoxManager.getInstance().showFullDialog(title1, bindSuccess, 0, 0, "none", -1, "去修改", 1114197, 
						"none", -1, true, -1);
			}
		}
		else
		{
			bindResultText.setTextColor(0xffffff00);
			GameData.setSoundOn(false);
			bindResultText.setText("解除绑定成功！");
			MessageBoxManager.getInstance().showDialogWithoutTitle("解除绑定成功！");
		}
		OGEvent pe = new OGEvent(65540);
		EventQueue.getInstance().addEvent(pe);
		dismissView();
	}
	
	/**
	 * Shows the given error in red without closing the panel or touching the countdown.
	 */
	public void showBindError(String pError)
	{
		bindResultText.setTextColor(0xffff0000);
		bindResultText.setText(pError);
	}
	
	/**
	 * The null checks let this run even before showBindView has captured the views.
	 */
	public void onCodeSent()
	{
		DebugLog.log("xixixi onResultSuccessGetVerfiyCode");
		codeSent = true;
		if(bindButton != null)
		{
			bindButton.setEnabled(true);
		}
		if(this.codeInput != null)
		{
			this.codeInput.setEnabled(true);
		}
	}
	
	/**
	 * Re-enables sending before stopping the timer so a new code can be requested at once.
	 * codeStatusText is used unchecked, so showBindView must already have run.
	 */
	public void onGetCodeFailed(String pError)
	{
		DebugLog.log("xixixi onResultfaildGetVerfiyCode=" + pError);
		codeSent = false;
		enableSendButton();
		stopCountdown();
		codeStatusText.setTextColor(0xffff0000);
		codeStatusText.setText(pError);
	}
	
	public void dismissView()
	{
		// only close when the bind panel (11) is on top of the back stack
		if(HallController.backStack.get(HallController.backStack.size() - 1) != null
			&&  ((Integer)HallController.backStack.get(HallController.backStack.size() - 1)) == 11)
		{
			stopCountdown();
			HallController.backStack.remove(HallController.backStack.size() - 1);
			OGEvent pe = new OGEvent(1114231);
			EventQueue.getInstance().addEvent(pe);
		}
	}
	
	/**
	 * Clickability doubles as the state flag: CodeCountDownTimer.onTick disables the button only
	 * while it is still clickable.
	 */
	final void enableSendButton()
	{
		if(sendCodeButton != null)
		{
			sendCodeButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(R.drawable.btn_credit_n));
			sendCodeButton.setClickable(true);
		}
	}
	
	final void disableSendButton()
	{
		if(sendCodeButton != null)
		{
			sendCodeButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(R.drawable.btn_disable));
			sendCodeButton.setClickable(false);
		}
	}
}
