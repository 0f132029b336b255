package dravovan;

/**
 * 道具的类型
 */
public enum ItemType {
	// 金币
	GOLD(1),
	// 钻石
	DIAMOND(2),
	// vip会员 
	MEMEBER(100),
	//背包
	BAG(7),
	//礼物
	GIFT(8);
	/**
	 * Codes are not sequential. BAG is 7, GIFT is 8 and MEMEBER is 100.
	 */
	private int code = 0;

	private ItemType(int i) {
		this.code = i;
	}

	public int getCode() {
		return code;
	}
}
