/*
 * Runnable that PhoneLoginCallback.onSuccess posts; when it runs it calls onOGhttpResult in the
 * page with the prepared arguments.
 */
package dravovan;

class PhoneLoginSuccessScript implements Runnable {
    private final String script;
    final PhoneLoginCallback outer;

    PhoneLoginSuccessScript(PhoneLoginCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
