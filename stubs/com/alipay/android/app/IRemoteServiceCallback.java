/*
 * Stand-in for the Alipay client's service callback (com.alipay.android.app), part of a billing service
 * that can't be had here: the type the pay helper registers.
 */
package com.alipay.android.app;

public interface IRemoteServiceCallback {
}
