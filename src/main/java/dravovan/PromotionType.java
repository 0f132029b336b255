/*
 * Promotion kinds with integer codes 0 to 4, read through getCode.
 */
package dravovan;

public enum PromotionType {
	None(0),
	LASTUSED(1),
	PREFERENTIAL(2),
	EXTRA(3),
	DISCOUNT(4);
	private int code=0;
	private PromotionType(int i)
	{
		this.code=i;
	}
	public int getCode()
	{
		return code;
	}
}
