/*
 * Builds an AlertDialog from a JSON text with title, message and negative fields. It attaches
 * confirm and cancel buttons that forward to an OptionDialogCallback and shows the dialog on the
 * activity's UI thread.
 */
package dravovan;

import android.app.Activity;
import android.app.AlertDialog;

import com.og.unite.common.OGSdkPub;

import org.json.JSONObject;

public class OptionDialogHelper {

    /** 弹出提示框。
     *
     * @param type 点击确定时传给回调的类型。
     * @param message 点击确定时传给回调的信息。
     * @param jsonconfig 提示框要显示的标题、信息和按钮等配置文字信息。
     * @param listener 提示框的回调函数。
     * @param activity 提示框的上下文。
     */
    public static void showOptionWindow(final String type, final String message,
                                        String jsonconfig, final OptionDialogCallback listener,
                                        Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // getString throws when a key is missing, so every key read here must be present. Any
            // such failure, or malformed JSON, is swallowed by the empty catch, and no dialog
            // appears.
            JSONObject config = new JSONObject(jsonconfig);
            String title = config.getString("title");
            String content = config.getString("message");
            String positon = config.getString("message");
            String negative = config.getString("negative");

            OGSdkPub.writeFileLog(1,
                    "[showOptionWindow]" + "title = " + title + "/message =" + content + "//position == " + positon + "//negative ==" + negative);

            if (title != null && title.length() > 0)
                builder.setTitle(title);

            if (content != null && content.length() > 0)
                builder.setMessage(content);

            // Without a listener the dialog has no buttons. Cancel goes in the neutral slot, not
            // the negative one.
            if (listener != null) {
                if (positon != null && positon.length() > 0) {
                    builder.setPositiveButton("确定", new OptionPositiveListener(listener, type, message));
                }
                if (negative != null && negative.length() > 0) {
                    builder.setNeutralButton("取消", new OptionNeutralListener(listener));
                }
            }

            // Posting the show lets this method be called from a background thread.
            activity.runOnUiThread(new DialogShowRunnable(builder));
        } catch (Exception e) {
        }
    }
}
