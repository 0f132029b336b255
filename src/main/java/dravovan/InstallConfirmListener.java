/*
 * When the user confirms, it makes the downloaded APK readable and asks the system to open it as a
 * package archive, which starts the installer.
 */
package dravovan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorlarel.alipay.BaseHelper;
import com.lorlarel.alipay.MobileSecurePayHelper;

public class InstallConfirmListener implements DialogInterface.OnClickListener {
    final MobileSecurePayHelper helper;
    private final String apkPath;
    private final Context context;

    public InstallConfirmListener(MobileSecurePayHelper helper, String apkPath, Context context) {
        this.helper = helper;
        this.apkPath = apkPath;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Mode 644 lets other processes, such as the package installer, read the file.
        BaseHelper.chmod("644", this.apkPath);
        Intent intent = new Intent("android.intent.action.VIEW");
        // This is the new-task flag, needed because a plain Context, not an Activity, starts the
        // intent.
        intent.addFlags(268435456);
        String str = "file://" + this.apkPath;
        intent.setDataAndType(Uri.parse(str), "application/vnd.android.package-archive");
        this.context.startActivity(intent);
    }
}
