/*
 * Runnable that PhoneRegCallback.onError posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class PhoneRegErrorScript implements Runnable {
    private final String script;
    final PhoneRegCallback outer;

    PhoneRegErrorScript(PhoneRegCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
