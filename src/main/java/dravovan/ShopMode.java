/*
 * Shop modes with integer codes, MALL 0 and QUICK 1, read through getCode.
 */
package dravovan;

public enum ShopMode {
	MALL(0),
	QUICK(1);
	private int code=0;
	private ShopMode(int i)
	{
		this.code=i;
	}
	public int getCode()
	{
		return code;
	}
}
