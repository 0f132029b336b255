/*
 * Product badge kinds, each mapped to an integer code from 0 to 7 that getCode returns.
 */
package dravovan;

public enum ProductBadge {

	None(0),
	HOT(1),
	Recommend(2),
	Discount(3),
	Act(4),
	Presented(5),
	ExtraPresented(6),
	Preferential(7);
	private int code=0;
	private ProductBadge(int i)
	{
		this.code=i;
	}
	public int getCode()
	{
		return code;
	}
}
