/*
 * Handles the bind button. It checks that the code field is filled, then posts the entered code as
 * an event and leaves the exchange to whatever drains EventQueue.
 */
package unnamed;

import android.view.View;

class BindClickListener implements View.OnClickListener
{
	final BindPhoneFragment owner;
	BindClickListener(BindPhoneFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// An empty field stops here with a red message, before the network is checked.
		if(owner.codeInput.getText().toString().equalsIgnoreCase(""))
		{
			owner.bindResultText.setTextColor(0xffff0000);
			owner.bindResultText.setText("验证码不能为空");
			return;
		}
		if(AppUtil.isNetworkAvailable())
		{
			// bindMode picks one of two event ids, and both events carry the same code text.
			if(owner.bindMode)
			{
				OGEvent pe = new OGEvent(1114239);
				pe.setStringValue(owner.codeInput.getText().toString());
				EventQueue.getInstance().addEvent(pe);
			}
			else
			{
				OGEvent pe = new OGEvent(1114258);
				pe.setStringValue(owner.codeInput.getText().toString());
				EventQueue.getInstance().addEvent(pe);
			}
		}
		else
		{
			owner.bindResultText.setTextColor(0xffff0000);
			owner.bindResultText.setText("网络信号不佳，请稍后再试。");
		}
	}

}
