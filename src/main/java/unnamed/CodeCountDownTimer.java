/*
 * Runs the resend cooldown for the owner's send-code button: ticks keep the button disabled and
 * show the seconds left, and finishing restores it and clears the status.
 */
package unnamed;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer
{
	final BindPhoneFragment owner;
	public CodeCountDownTimer(BindPhoneFragment owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish()
	{
		owner.enableSendButton();
		owner.codeStatusText.setTextColor(0xffff0000);
		owner.codeStatusText.setText("");
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// The disable runs only on a tick where the button is still clickable.
		if(owner.sendCodeButton != null && owner.sendCodeButton.isClickable())
		{
			owner.disableSendButton();
		}
		if(owner.codeSent)
		{
			owner.codeStatusText.setTextColor(0xff613e00);
			// Integer division floors, so 59999 ms left shows 59.
			owner.codeStatusText.setText("验证码下发中，剩余" + String.valueOf(millisUntilFinished / 1000) + "秒");
		}
	}
}
