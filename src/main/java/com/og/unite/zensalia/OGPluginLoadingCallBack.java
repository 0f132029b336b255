package com.og.unite.zensalia;

/**
 * @ClassName: OGPluginLoadingCallBack.java
 * @Description: 加载插件回调
 */
public  interface OGPluginLoadingCallBack {
  /**
   * The result is a single flag; no error detail is passed.
   */
  public void onLoad(boolean isLoaded);
}
