/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: the network helper the code names (no downloads are made).
 */
package com.lorlarel.alipay;

public class NetworkManager {
}
