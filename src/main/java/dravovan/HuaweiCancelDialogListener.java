/*
 * Dialog button listener that dismisses the clicked dialog and does nothing else, whichever button
 * id it receives.
 */
package dravovan;

import android.content.DialogInterface;

import com.og.unite.third.OGSdkHuaWei;

/**
 * 对话框取消点击监听器类
 *
 */
public class HuaweiCancelDialogListener implements DialogInterface.OnClickListener {
    
	final OGSdkHuaWei huaweiSdk;
	public HuaweiCancelDialogListener(OGSdkHuaWei _huaweiSdk) {
		huaweiSdk=_huaweiSdk;
	}

	@Override
    public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
    }
}
