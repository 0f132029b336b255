/*
 * A Runnable that shows a long toast naming the unreachable host and the detail text, using the
 * application context of OGSdkThran.mApp. It must run on a thread with a looper, such as the UI
 * thread.
 */
package dravovan;

import android.widget.Toast;

import com.og.unite.main.OGSdkThran;

public class ServerUnreachableToast implements Runnable {

    private final String host;
    private final String detail;

    public ServerUnreachableToast(String host, String detail) {
        this.host = host;
        this.detail = detail;
    }

    @Override
    public void run() {
        Toast.makeText(OGSdkThran.mApp.getApplicationContext(), "目标服务器" + host + "无法连接 重新连接备份服务器 =" + detail, Toast.LENGTH_LONG).show();
    }
}
