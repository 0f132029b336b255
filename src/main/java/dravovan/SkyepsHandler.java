/*
 * Parses a result string, delivered as msg.obj with what 1000, into a key-value map and prints
 * diagnostics. When msg_code is 100 and pay_status is present, it parses pay_status and pay_price,
 * prints error_code if given, and prints a line for status 101 or 102. Nothing is sent onward, and
 * other what values are ignored.
 */
package dravovan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.og.unite.charge.third.SKYEPSThird;

import java.util.HashMap;
import java.util.Map;

public class SkyepsHandler extends Handler {

    final SKYEPSThird third;

    public SkyepsHandler(SKYEPSThird third, Looper myLooper) {
        super(myLooper);
        this.third = third;
    }
    @Override
    public void handleMessage(Message msg) {
        System.out.println("skyeps handleMessage Thread:" + Thread.currentThread().getId());
        super.handleMessage(msg);
        switch (msg.what) {
        case 1000:
            Looper.myLooper();
            String retinfo = (String) msg.obj;
    
            // the result is a query string of key=value pairs joined by '&'
            Map retmap = new HashMap();
            // Splitting on both '&' and '=' gives alternating keys and values, e.g.
            // "msg_code=100&pay_status=102" becomes four items. With an odd count, such as a
            // trailing key with no value, the last key is skipped.
            String retstrs[] = retinfo.split("&|=");
            for (int i = 0; i + 1 < retstrs.length; i += 2) {
                retmap.put(retstrs[i], retstrs[i + 1]);
            }
            // A missing msg_code makes get return null and Integer.parseInt throw
            // NumberFormatException, as does any non-numeric value; the same holds for pay_price
            // once pay_status is present.
            int errcode = Integer.parseInt((String) retmap.get("msg_code"));
            if (errcode == 100) {
                Message mess = new Message();
                if (retmap.get("pay_status") != null) {
                    int ret_pay_status = Integer.parseInt((String) retmap
                            .get("pay_status"));
                    int ret_pay_price = Integer.parseInt((String) retmap
                            .get("pay_price"));
                    if (retmap.get("error_code") != null) {
                        int ret_errcode = Integer.parseInt((String) retmap
                                .get("error_code"));
                        System.out.println("SKYEPS..callback...errcrCode："
                                + ret_errcode + "--retInfo:" + retinfo);
                    }
                    // Tracing "msg_code=100&pay_status=102&pay_price=600": errcode is 100 and
                    // status is 102, so the yes line prints. Status 101 prints the no line, and
                    // any other status prints nothing.
                    switch (ret_pay_status) {
                    case 101:
                        System.out.println("EGAME..callback... no");
                        break;
                    case 102:
                        System.out.println("SKYEPS..callback...yes");
                        break;
                    default:
                        break;
                    }
                }
            }
            break;
        }

    }
}
