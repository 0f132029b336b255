/*
 * Holds two shared settings: a payment callback address and a channel code.
 */
package dravovan;

public class PayConstants {
	
	/**支付回调*/
	public static String payCallbackUrl = "http://sdbxapp.msdk.mobilem.360.cn/pay_callback.php";
	
	/**
	 * Not final, so any code can reassign it at run time.
	 */
	public static String channelCode = "100";
}
