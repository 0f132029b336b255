/*
 * Runnable that PhoneBindCheckCallback posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class PhoneBindCheckScript implements Runnable {
    private final String script;
    final PhoneBindCheckCallback outer;

    PhoneBindCheckScript(PhoneBindCheckCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
