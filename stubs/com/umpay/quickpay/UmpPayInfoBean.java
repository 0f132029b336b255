/*
 * Stand-in for Umpay's quick pay SDK (com.umpay.quickpay), a billing service that can't be had here: the
 * pay information the code passes.
 */
package com.umpay.quickpay;

public class UmpPayInfoBean {
}
