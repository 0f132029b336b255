/*
 * Dialog button listener that dismisses the dialog and then, if the shared OGSdkHuaWei.buoySdk has
 * been created, asks it to update the app using the application context and the stored SDK
 * instance.
 */
package dravovan;

import android.content.DialogInterface;

import com.og.unite.third.OGSdkHuaWei;

/**
 * 更新对话框监听器类
 *
 */
public class HuaweiUpdateDialogListener implements DialogInterface.OnClickListener {
    
	final OGSdkHuaWei huaweiSdk;
	public HuaweiUpdateDialogListener(OGSdkHuaWei _huaweiSdk) {
		huaweiSdk=_huaweiSdk;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // 调用SDK更新接口
		if(OGSdkHuaWei.buoySdk!=null)
		{
			OGSdkHuaWei.buoySdk.updateApp(OGSdkHuaWei.getActivity(huaweiSdk).getApplicationContext(), huaweiSdk);
		}
		
    }
}
