package com.og.unite.zensalia;

/**
 * @ClassName: OGPluginCheckCallBack.java
 * @Description: 检查插件回调
 */
public  interface OGPluginCheckCallBack {
  /**
   * The result is a single flag; no error detail is passed.
   */
  public void onCheck(boolean isInstalled);
}
