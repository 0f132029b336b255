/*
 * On click, calls BindPhonePage.finishBind, which acts only when marker 12 tops the back stack.
 */
package unnamed;

import android.view.View;

class ConfirmClickListener3 implements View.OnClickListener {

	final BindPhonePage    owner;

	ConfirmClickListener3(BindPhonePage bindphonepage)
	{
		owner = bindphonepage;
	}

	@Override
	public void onClick(View v)
	{
		owner.finishBind();
	}
}
