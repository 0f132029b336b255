/*
 * Runs a phone-binding screen inflated into OGWorld.instance.bottomBar. initViews finds the
 * widgets, rescales each one when OGWorld.scaled is set, and wires the confirm, send-code and
 * verify listeners. enableInputs sets codeSent and unlocks the code fields and the submit button.
 * startCountdown runs a 60-second BindPhoneCountdownTimer that keeps the send button locked and
 * shows the seconds left while codeSent is true. Because startCountdown clears codeSent,
 * enableInputs has to follow it for the countdown text to appear.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

/**
 * <pre>
 * 0. 输入手机号
 * 1. 点击提交
 * 2. 等待60s
 * 3. 输入验证码
 * 4. 点击验证
 * </pre>
 * 
 */
public class BindPhonePage extends LayoutLoader implements TimeoutCallback
{

	/**
	 * Read by both the send-code and verify listeners; initViews prefills it from
	 * GameData.getPlayerTitle() when that is non-empty.
	 */
	EditText phoneInput;
	/**
	 * Disabled until enableInputs runs; its text is the third part of the verify payload.
	 */
	EditText extraInput;
	private EditText remarkInput;
	EditText codeInput;

	private ImageButton submitButton;
	/**
	 * Switched by enableSendButton and disableSendButton between two backgrounds and between
	 * clickable and not; the timer disables it on every tick.
	 */
	ImageButton sendCodeButton;

	/**
	 * Status line shared with the timer and the send-code listener; errors are shown in red.
	 */
	TextView messageView;
	private TextView phoneLabel;
	private TextView codeLabel;
	TextView titleText;

	/**
	 * Created lazily by startCountdown and set to null by cancelCountdown, so a countdown after a
	 * cancel runs on a new timer.
	 */
	private BindPhoneCountdownTimer ct;

	/**
	 * Gates the countdown text in BindPhoneCountdownTimer.onTick; only enableInputs sets it, and
	 * startCountdown, cancelCountdown and showError clear it.
	 */
	public boolean codeSent = false;

	private boolean loaded = false;

	String phoneNumber = "";

	public void onStop()
	{
	}

	@Override
	public void onTimeout()
	{

	}

	/**
	 * Returns at once if a child with id activity_get_validate_code is already present, so a
	 * second call neither inflates again nor pushes marker 12 twice.
	 */
	public void initViews()
	{
		if (AppUtil.indexOfChildInRelativeLayout(R.id.activity_get_validate_code) != -1) return;

		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903074, OGWorld.instance.bottomBar);

		// Marker 12 on the back stack stands for this page; finishBind acts only while it is the
		// top entry.
		HallController.backStack.add(Integer.valueOf(12));

		TextView inputSpace = (TextView) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityTxt6);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(inputSpace);
		}
		TextView inputSpace2 = (TextView) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityTxt7);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(inputSpace2);
		}
		TextView inputSpace3 = (TextView) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityTxt11);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(inputSpace3);
		}
		messageView = (TextView) OGWorld.instance.findViewById(R.id.activity_get_validate_code_txt_2);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(messageView);
		}
		TextView labelSpace = (TextView) OGWorld.instance.findViewById(R.id.activity_get_validate_code_txt);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(labelSpace);
		}
		titleText = (TextView) OGWorld.instance.findViewById(R.id.activity_modify_phone_txt);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(titleText);
		}
		RelativeLayout phoneLabelLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_rly_2);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(phoneLabelLayout);
		}
		RelativeLayout phoneBackground = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_rly_3);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(phoneBackground);
		}
		RelativeLayout verifyBackground = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(verifyBackground);
		}
		RelativeLayout v1 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityRly4);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(v1);
		}
		RelativeLayout v2 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityRly6);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(v2);
		}
		RelativeLayout v3 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityRly5);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(v3);
		}
		RelativeLayout v4 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityRly8);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(v4);
		}
		RelativeLayout v5 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityRly7);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(v5);
		}
		RelativeLayout codeInputLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_txt_4);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(codeInputLayout);
		}
		RelativeLayout codeLayout = (RelativeLayout) OGWorld.instance
				.findViewById(2131297823);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(codeLayout);
		}
		codeInput = (EditText) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_et_3);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(codeInput);
		}
		phoneInput = (EditText) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_et_2);
		if (phoneInput != null)
		{
			String t = GameData.getPlayerTitle();
			if (t != null && !t.equals("")) phoneInput.setText(t);
		}
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(phoneInput);
		}
		RelativeLayout nameLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_rly_1);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(nameLayout);
		}
		RelativeLayout remarkLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_rly);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(remarkLayout);
		}
		labelSpace = (TextView) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityTxt4);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(labelSpace);
		}
		labelSpace = (TextView) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityTxt3);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(labelSpace);
		}
		phoneLabel = (TextView) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_txt_3);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(phoneLabel);
		}
		codeLabel = (TextView) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_txt_5);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(codeLabel);
		}
		remarkInput = (EditText) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_et);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(remarkInput);
		}

		// The code-related inputs stay disabled until enableInputs runs.
		remarkInput.setEnabled(false);
		extraInput = (EditText) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_et_4);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(extraInput);
		}
		extraInput.setEnabled(false);


		ImageButton btn = (ImageButton) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_confirm_btn);
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(btn);
		}
		btn.setOnClickListener(new ConfirmClickListener3(this));
		sendCodeButton = (ImageButton) OGWorld.instance
				.findViewById(R.id.getValidateCodeActivityBtn3);
		// The send button starts clickable; BindPhoneCountdownTimer.onTick disables it on each
		// tick of a countdown.
		enableSendButton();
		sendCodeButton.setOnClickListener(new SendCodeClickListener2(this));
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(sendCodeButton);
		}
		submitButton = (ImageButton) OGWorld.instance
				.findViewById(R.id.activity_get_validate_code_btn);
		submitButton.setOnClickListener(new VerifyClickListener(this));
		if (OGWorld.scaled)
		{
			AppUtil.adjustLayout(submitButton);
		}
		// Submission stays off until enableInputs turns it on.
		submitButton.setEnabled(false);

	}

	/**
	 * Reuses the held timer if there is one, otherwise makes one of 60,000 ms that ticks every
	 * 1,000 ms; codeSent is cleared first, so the seconds stay hidden until enableInputs runs.
	 */
	public void startCountdown()
	{
		this.codeSent = false;
		if (ct == null)
		{
			ct = new BindPhoneCountdownTimer(this, 60000, 1000L);
		}
		ct.start();

	}

	/**
	 * Does nothing unless marker 12 is the top back-stack entry; otherwise it cancels the
	 * countdown, pops the marker and posts event 1114242.
	 */
	public void finishBind()
	{
		if (HallController.backStack.get(HallController.backStack.size() - 1) != null
				&& ((Integer) HallController.backStack.get(HallController.backStack.size() - 1))
						.intValue() == 12)
		{
			cancelCountdown();
			HallController.backStack.remove(HallController.backStack.size() - 1);
			OGEvent e = new OGEvent(1114242);
			EventQueue.getInstance().addEvent(e);
		}
	}

	/**
	 * Setting ct to null makes the next startCountdown build a fresh timer instead of restarting a
	 * cancelled one.
	 */
	private void cancelCountdown()
	{
		this.codeSent = false;
		if (ct != null)
		{
			ct.cancel();
		}
		ct = null;
	}

	/**
	 * Returns the page to a state where a new code can be requested: codeSent off, send button
	 * clickable, timer stopped, and msg shown in red.
	 */
	public void showError(String msg)
	{
		this.codeSent = false;
		enableSendButton();
		cancelCountdown();
		messageView.setTextColor(Color.RED);
		messageView.setText(msg);
	}

	/**
	 * The null check makes both button toggles do nothing before initViews has found the button.
	 */
	final void enableSendButton()
	{
		if (sendCodeButton != null)
		{
			sendCodeButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(
					2130837778));
			sendCodeButton.setClickable(true);
		}
	}

	final void disableSendButton()
	{
		if (sendCodeButton != null)
		{
			sendCodeButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(
					2130837776));
			sendCodeButton.setClickable(false);
		}
	}

	/**
	 * Marks a code as sent, which lets a running timer show its countdown, and unlocks the extra
	 * and remark fields and the submit button, each one null-checked.
	 */
	public void enableInputs()
	{
		codeSent = true;
		if (this.extraInput != null)
		{
			this.extraInput.setEnabled(true);
		}
		if (this.remarkInput != null)
		{
			this.remarkInput.setEnabled(true);
		}
		if (this.submitButton != null)
		{
			this.submitButton.setEnabled(true);
		}
	}

	/**
	 * Posts event 65540, shows the success title in yellow, posts event 1114248, then calls
	 * finishBind, which leaves the page only when marker 12 is on top.
	 */
	public void showModifySuccess()
	{
		this.titleText.setTextColor(Color.YELLOW);
		OGEvent e = new OGEvent(65540);
		EventQueue.getInstance().addEvent(e);
		this.titleText.setText("修改成功");
		OGEvent event = new OGEvent(1114248);
		EventQueue.getInstance().addEvent(event);
		finishBind();
	}

	/**
	 * Only the title changes; the timer, the inputs and the back stack stay as they are.
	 */
	public void showModifyFailure()
	{
		this.titleText.setTextColor(Color.RED);
		this.titleText.setText("修改失败");
	}

}
