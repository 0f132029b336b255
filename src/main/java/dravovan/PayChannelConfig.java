/*
 * Static tables of payment channel names and package identifiers, plus a default pay type and a
 * debug switch. payPackages lines up by index with the first 19 of the 28 channelNames; the later
 * names have no package entry.
 */
package dravovan;

/**
 * 各渠道支付类型代号
 * 
 *
 */
public class PayChannelConfig {

	/**
	 * 支付渠道名称
	 */
	public static final String[] channelNames = new String[] { "ALIPAY","YDBASE_SDK",
		"ICBC","PAYYALM_BANK","PAYYALM_CREDIT","YDMM","UMPAY","SENDSMS","YDMM_R","OPPO","UNIPAY","LTMINI","HUAWEI","LTGAME","ALIPAY2","QIFAN"
		,"EGAME","360SDK","XIAOMISDK","WEIXIN","EGAMESMS","SINASDK","SKYEPS","TIANYIPAY","YDMM_U","ANZHI","VIVO","SOGOU"};
	
	/**
	 * Kept apart from channelNames, and nothing here pairs these names with a package.
	 */
	public static final String[] otherChannelNames = new String[] { 
		"BAIDUGAME","LENOVO","YDBASE_SDK_DJ","UMPAYBANK","UNIONPAYBANK","MO9","CARTOON","HAIMA","UC","UNIPAY_CHANNEL"};
	
	/**
	 * 支付渠道类型代号
	 */
	public static final String[] payPackages = new String[] {
		"thran_pay_alipay","thran_pay_ydbase","thran_pay_icbc","thran_pay_payyalm_bank","thran_pay_payyalm_credit","thran_pay_ydmm",
		"thran_pay_umpay","thran_pay_sendsms","thran_pay_ydmmr","thran_pay_oppo","thran_pay_unipay","thran_pay_ltmini","thran_pay_huawei","thran_pay_ltgame"
		,"thran_pay_alipay","thran_pay_alipay","thran_pay_egame","thran_pay_ega360sdk","thran_pay_xiaomisdk"};

	/**
	 * Public and mutable, so any code can change the default at run time.
	 */
	public static String defaultPayType = "alipay";
	/**
	 * 是否是测试模式
	 */
	public static boolean debugMode = true;
}
