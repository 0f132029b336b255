/*
 * Turns a message into SDK calls. arg1 picks what happens: re-initialise the SDK, pay, do both in
 * that order, report a flow-package result, or report a pay result. Every branch reads its
 * context, app id, pay data and callback back from the shared Utils.
 */
package com.unicom.dcLoader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PayResultHandler extends Handler {
    final Utils utils;

    PayResultHandler(Utils utils) {
        this.utils = utils;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // obj must be non-null, since toString is called on it; an empty text leaves both the
        // message and the pay code empty.
        String text = message.obj.toString();
        String resultMessage = "";
        String payCode = "";
        // text has the form "<message>[paycode=<code>]"
        if(!text.equals("")) {
            resultMessage = text.substring(0, text.indexOf("["));
            // Example: "ok[paycode=123]" puts "[" at index 2, so the message is "ok"; the code
            // starts at 2 + 9 = 11 and ends at "]" (index 14), giving "123".
            payCode = text.substring(text.indexOf("[paycode=") + "[paycode=".length(), text.indexOf("]"));
        }

        if(message.arg1 == 100021) {
            this.utils.initSDK(Utils.getContext(this.utils), Utils.getAppId(this.utils), Utils.getCallback());
        } else if(message.arg1 == 100022) {
            // 100022 initialises first and then pays with the code, name and amount stored on
            // Utils.
            this.utils.initSDK(Utils.getContext(this.utils), Utils.getAppId(this.utils), Utils.getCallback());
            this.utils.pay(Utils.getContext(this.utils), Utils.getPayCode(this.utils), Utils.getPayName(this.utils), Utils.getPayAmount(this.utils), Utils.getCallback());
        } else if(message.arg1 == 100023) {
            this.utils.pay(Utils.getContext(this.utils), Utils.getPayCode(this.utils), Utils.getPayName(this.utils), Utils.getPayAmount(this.utils), Utils.getCallback());
        } else if(message.arg1 >= 40 && message.arg1 <= 54) {
            Bundle data = message.getData();
            Utils.getCallback().FlowPackageResult(message.arg1, data.getString("msg"), data.getString("ipaddr"), data.getString("pidresult"), data.getString("pid"));
        } else {
            // Every other code is passed on as a pay result, with the parsed pay code and message.
            Utils.getCallback().PayResult(payCode, message.arg1, resultMessage);
        }

    }
}
