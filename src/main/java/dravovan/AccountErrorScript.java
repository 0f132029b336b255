/*
 * Runnable that AccountCallback.onError posts; when it runs it calls onOGhttpResult in the page
 * with the prepared arguments.
 */
package dravovan;

class AccountErrorScript implements Runnable {
    private final String script;
    final AccountCallback outer;

    AccountErrorScript(AccountCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
