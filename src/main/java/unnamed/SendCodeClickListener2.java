/*
 * Checks the typed phone number when the send-code button is clicked. Only when the network is up
 * and the number is exactly 11 characters does it post event 1114249 carrying the number;
 * otherwise it shows a red message.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

class SendCodeClickListener2 implements View.OnClickListener {

	final BindPhonePage owner;

	SendCodeClickListener2(BindPhonePage bindphonepage)
	{
		owner = bindphonepage;
	}

	@Override
	public void onClick(View v)
	{
		owner.phoneNumber = owner.phoneInput.getText().toString();
		if (!AppUtil.isNetworkAvailable())
		{
			owner.messageView.setTextColor(Color.RED);
			owner.messageView.setText("网络信号不佳，请稍后再试。");
		}
		else if (owner.phoneNumber.equalsIgnoreCase(""))
		{
			owner.messageView.setTextColor(Color.RED);
			owner.messageView.setText("手机号码不能为空");
		}
		else if (owner.phoneNumber.length() > 11)
		{
			owner.messageView.setTextColor(Color.RED);
			owner.messageView.setText("手机号码不能大于11位");
		}
		else if (owner.phoneNumber.length() < 11)
		{
			owner.messageView.setTextColor(Color.RED);
			owner.messageView.setText("手机号码不能小于11位");
		}
		else
		{
			OGEvent e = new OGEvent(1114249);
			e.setStringValue(owner.phoneNumber);
			EventQueue.getInstance().addEvent(e);
		}
	}
}
