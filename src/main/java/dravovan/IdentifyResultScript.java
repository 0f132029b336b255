/*
 * Runnable that delivers an identify result to the page. It calls onOGhttpResult when
 * useHttpResultCallback is set and onLogin7Event otherwise; both receive the same arguments.
 */
package dravovan;

class IdentifyResultScript implements Runnable {
    private final boolean useHttpResultCallback;
    private final String script;
    final IdentifyCallback outer;

    IdentifyResultScript(IdentifyCallback outer, boolean useHttpResultCallback, String script) {
        this.outer = outer;
        this.useHttpResultCallback = useHttpResultCallback;
        this.script = script;
    }

    @Override
    public void run() {
        if(useHttpResultCallback) {
            outer.face.mWebView.loadUrl("javascript:onOGhttpResult(" + script +")");
        } else {
            outer.face.mWebView.loadUrl("javascript:onLogin7Event(" + script +")");
        }
    }
}
