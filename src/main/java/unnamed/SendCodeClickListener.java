/*
 * Validates the typed phone number and posts it as a code-request event, choosing the event id
 * from the owner's bindMode. Each failure shows a red message in codeStatusText.
 */
package unnamed;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener
{
	final BindPhoneFragment owner;
	SendCodeClickListener(BindPhoneFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.phoneNumber = owner.phoneInput.getText().toString();
		
		// The network check comes first, so with no connection even an empty number gets the
		// network message.
		if(AppUtil.isNetworkAvailable())
		{
			if(owner.phoneNumber.equalsIgnoreCase(""))
			{
				owner.codeStatusText.setTextColor(0xffff0000);
				owner.codeStatusText.setText("手机号码不能为空");
			}
			else if(owner.phoneNumber.length()>11){
				owner.codeStatusText.setTextColor(0xffff0000);
				owner.codeStatusText.setText("手机号码不能大于11位");
			}
			else if(owner.phoneNumber.length()<11){
				owner.codeStatusText.setTextColor(0xffff0000);
				owner.codeStatusText.setText("手机号码不能小于11位");
			}
			else
			{
				// This listener neither starts the countdown nor disables the send button itself.
				if(owner.bindMode)
				{
					OGEvent pe = new OGEvent(1114238);
					pe.setStringValue(owner.phoneNumber);
					EventQueue.getInstance().addEvent(pe);
				}
				else
				{
					OGEvent pe = new OGEvent(1114257);
					pe.setStringValue(owner.phoneNumber);
					EventQueue.getInstance().addEvent(pe);
				}
			}
		}
		else
		{
			owner.codeStatusText.setTextColor(0xffff0000);
			owner.codeStatusText.setText("网络信号不佳，请稍后再试。");
		}
	}

}
