/*
 * Stand-in for Lenovo's pay SDK (com.lenovo.paysdk), a billing service that can't be had here: the result
 * callback the code extends, and the result it gets.
 */
package com.lenovo.paysdk;

public abstract class IPayResultCallback {

	public abstract void onPayResult(ResultBean resultBean);

	public static class ResultBean {
		private final boolean success;
		private final int detailCode;

		public ResultBean(boolean success, int detailCode) {
			this.success = success;
			this.detailCode = detailCode;
		}

		public boolean isSuccess() {
			return success;
		}

		public int getDetailCode() {
			return detailCode;
		}
	}
}
