/*
 * A plain data holder for one payment order, with one getter and one setter per field and no
 * validation or derived values.
 */
package dravovan;

public class OrderInfo2 {
	/**
	 * Every field is a String and stays null until its setter is called.
	 */
	private String orderId;

	private String productId;

	private String productName;

	private String roleName;

	private String currency;

	private String extra;

	/**
	 * The signature is stored as given. Nothing here computes it or checks it against the other
	 * fields.
	 */
	private String sign;

	private String notifyUrl;

	private String payType;

	/**
	 * The amount is kept as text, so its format and units are whatever the caller supplies.
	 * Nothing here parses or range-checks it.
	 */
	private String amount;

	private String serverName;

	private String channelId;

	private String remark;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerName() {
		return serverName;
	}

	/**
	 * The value is stored into serverName, even though the parameter has a different name.
	 */
	public void setServerName(String server_name) {
		this.serverName = server_name;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
