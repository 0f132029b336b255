/*
 * Holder for one payment record, filled once through the constructor and read through getters;
 * isDone reports whether state equals 1, and state itself has no getter.
 */
package unnamed;

public class PayRecord {
	
	private int code;
	private String title;
	private int count;
	private String desc;
	private int price;
	private int state;
	private String message;
	
	/**
	 * The parameter order is code, count, title, which differs from the field declaration order,
	 * so callers must pass count before title.
	 */
	public PayRecord(int code, int count, String title, String desc,
			int price, int state, String message){
		this.code = code;
		this.count = count;
		this.title = title;
		this.desc = desc;
		this.price = price;
		this.state = state;
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
	
	public boolean isDone(){
		return state == 1;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getCount() {
		return count;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public int getPrice() {
		return price;
	}
	
	
}
