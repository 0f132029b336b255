/*
 * Runnable that PhoneLoginCallback.onError posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class PhoneLoginErrorScript implements Runnable {
    private final String script;
    final PhoneLoginCallback outer;

    PhoneLoginErrorScript(PhoneLoginCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
