/*
 * Runnable that ChangePasswordCallback posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class ChangePasswordScript implements Runnable {
    private final String script;
    final ChangePasswordCallback outer;

    ChangePasswordScript(ChangePasswordCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
