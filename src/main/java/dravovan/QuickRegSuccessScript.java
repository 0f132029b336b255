/*
 * Runnable that QuickRegCallback.onSuccess posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class QuickRegSuccessScript implements Runnable {
    private final String script;
    final QuickRegCallback outer;

    QuickRegSuccessScript(QuickRegCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
