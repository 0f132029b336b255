/*
 * Runnable that LoginResultCallback.onError posts. It reaches the page through outer.outer.face,
 * the LoginRunnable's interface.
 */
package dravovan;

class LoginErrorScript implements Runnable {
    private final String script;
    final LoginResultCallback outer;

    LoginErrorScript(LoginResultCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
