/*
 * Runnable that LoginResultCallback.onSuccess posts. It reaches the page through outer.outer.face,
 * the LoginRunnable's interface.
 */
package dravovan;

class LoginSuccessScript implements Runnable {
    private final String script;
    final LoginResultCallback outer;

    LoginSuccessScript(LoginResultCallback outer, String script) {
        this.outer = outer;
        this.script = script;
    }

    @Override
    public void run() {
        outer.outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
    }
}
