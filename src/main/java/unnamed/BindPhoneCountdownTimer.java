/*
 * Counts down for BindPhonePage: every tick keeps the send button disabled and, while codeSent is
 * true, shows the whole seconds left; finishing re-enables the button and clears the message.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

class BindPhoneCountdownTimer extends CountDownTimer {

	final BindPhonePage owner;

	public BindPhoneCountdownTimer(BindPhonePage page, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		owner = page;
	}

	@Override
	public void onFinish()
	{
		owner.enableSendButton();
		owner.messageView.setTextColor(Color.RED);
		owner.messageView.setText("");
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		if (owner.sendCodeButton != null && owner.sendCodeButton.isClickable())
		{
			owner.disableSendButton();
		}
		if (owner.codeSent)
		{
			owner.messageView.setTextColor(0xFF613E00);
			// The division truncates, so 59,500 ms left shows as 59.
			owner.messageView.setText("验证码下发中，剩余"
			        + String.valueOf(millisUntilFinished / 1000L) + "秒");
		}
	}
}
