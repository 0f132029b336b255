/*
 * Shop scenes with integer codes 100, 101, 102 and 104, read through getCode.
 */
package dravovan;

public enum ShopScene {
	COMMON(100),SHOP(101),QUICK(102),ROOM(104);
	private int code=0;
	private ShopScene(int i)
	{
		this.code=i;
	}
	public int getCode()
	{
		return code;
	}
}
