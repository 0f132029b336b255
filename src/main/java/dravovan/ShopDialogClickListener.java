/*
 * Click handler whose only action is to dismiss the PayDialog it was built with.
 */
package dravovan;

import android.view.View;

class ShopDialogClickListener implements View.OnClickListener {
	final PayDialog host;

	ShopDialogClickListener(PayDialog host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.dismiss();

	}

}
