/*
 * Checks the code field and then the network, showing red errors in titleText, and otherwise posts
 * event 1114250 whose string joins code, phone and extra input with "####".
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

class VerifyClickListener implements View.OnClickListener {

	final BindPhonePage owner;

	VerifyClickListener(BindPhonePage bindphonepage)
	{
		owner = bindphonepage;
	}

	@Override
	public void onClick(View paramView)
	{
		if (owner.codeInput.getText().toString().equalsIgnoreCase(""))
		{
			owner.titleText.setTextColor(Color.RED);
			owner.titleText.setText("验证码不能为空");
		}
		else if (!AppUtil.isNetworkAvailable())
		{
			owner.titleText.setTextColor(Color.RED);
			owner.titleText.setText("网络信号不佳，请稍后再试。");
		}
		else
		{
			// For example, code 1234, phone 12345678901 and an empty extra field give
			// "1234####12345678901####".
			String param = owner.codeInput.getText().toString() + "####" +
			        owner.phoneInput.getText().toString() + "####" + owner.extraInput.getText().toString();
			OGEvent e = new OGEvent(1114250);
			e.setStringValue(param);
			EventQueue.getInstance().addEvent(e);
		}
	}
}
