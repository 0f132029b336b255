/*
 * Runnable that QuickRegCallback.onError posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class QuickRegErrorScript implements Runnable {
    private final String script;
    final QuickRegCallback outer;

    QuickRegErrorScript(QuickRegCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
