package com.og.unite.common;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import dravovan.JsNotifyRunnable;

public class OGSdkWebViewDialog$JsObject
{
  public final OGSdkWebViewDialog dialog;
  
  public OGSdkWebViewDialog$JsObject(OGSdkWebViewDialog dialog)
  {
    this.dialog = dialog;
  }
  
  // JS支付回调
  @JavascriptInterface
  public void notify(int code)
  {
    ((Activity)OGSdkWebViewDialog.getContext(this.dialog)).runOnUiThread(new JsNotifyRunnable(this, code));
    return;
  }
}
