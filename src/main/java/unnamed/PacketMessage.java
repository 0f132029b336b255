/*
 * Holds a message with name (field 1), priority (field 2), text (field 3) and two repeated
 * Measurement fields, items (4) and extras (5), written in protobuf wire format through
 * CodedOutputStream. PacketMessageBuilder fills instances by setting each value together with its
 * has-flag. On build it swaps non-empty lists for read-only views. getSerializedSize computes the
 * byte count once and caches it. writeTo emits only the scalar fields whose flag is set, then
 * every list element in order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PacketMessage extends GeneratedMessageLite {
	
	//=========================================================
	// Static Fields
	//=========================================================
	private static final PacketMessage DEFAULT_INSTANCE = new PacketMessage(true);
	static {
		// Runs the bootstrap hook before the default instance's fields are initialized.
		Bootstrap.init();
		DEFAULT_INSTANCE.initFields();
	}
	
	//=========================================================
	// Constructors
	//=========================================================
	PacketMessage(){
		initFields();
	}
	private PacketMessage(boolean noInit){}
	
	//=========================================================
	// Methods
	//=========================================================
	public static PacketMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	public static PacketMessageBuilder newBuilder() { return PacketMessageBuilder.create(); }
	private void initFields() {}
	
	//---------------------------------------------------------
	// Overriding Methods of Extended Class
	//---------------------------------------------------------
	
	@Override
	public int getSerializedSize(){
		// A cached size is returned as is, so fields changed after the first call are not counted;
		// serialize only finished messages.
		int size = memoizedSize;
		if (size != -1) return size;
		size = 0;
		if (hasName()) {
			size += CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8");
		}
		if (hasPriority()) {
			size += CodedOutputStream.computeInt32Size(2, getPriority());
		}
		if (hasText()) {
			size += CodedOutputStream.computeStringSizeWithCharset(3, getText(), "UTF-8");
		}
		// Each list element adds its own tagged, length-prefixed size, so the repeated fields cost
		// the sum over their elements.
		for (Measurement element : (List<Measurement>) getItemsList()) {
			size += CodedOutputStream.computeMessageSize(4, element);
		}
		for (Measurement element : (List<Measurement>) getExtrasList()) {
			size += CodedOutputStream.computeMessageSize(5, element);
		}
		memoizedSize = size;
		return size;
	}
	@Override
	public void writeTo(CodedOutputStream output) throws IOException{
		// Makes sure memoizedSize is computed before any bytes are written.
		getSerializedSize();
		if (hasName()) {
			output.writeStringWithCharset(1, getName(),"UTF-8");
		}
		if (hasPriority()) {
			output.writeInt32(2, getPriority());
		}
		if (hasText()) {
			output.writeStringWithCharset(3, getText(),"UTF-8");
		}
		for (Measurement element : (List<Measurement>) getItemsList()) {
			output.writeMessage(4, element);
		}
		for (Measurement element : (List<Measurement>) getExtrasList()) {
			output.writeMessage(5, element);
		}
	}
	
	//=========================================================
    // Member Fields
	//=========================================================
	boolean hasName;					//---required String name
	String	name = "";
	boolean hasPriority;				//---required int32 priority
	int 	priority = 0;
	boolean hasText;					//---optional String text
	String	text = "";
	/**
	 * Both lists start as the shared empty list; the builder replaces it with an ArrayList on the
	 * first add instead of changing the shared one.
	 */
	List	items = Collections.emptyList();
	List	extras = Collections.emptyList();
	
	/**
	 * Cached result of getSerializedSize; it stays -1 until the first computation.
	 */
	private int memoizedSize = -1;

	//=========================================================
    // Access and Tools
	//=========================================================
	
	public boolean hasName() { return hasName;}
	public String getName() { return name;}
	
	public boolean hasPriority() { return hasPriority;}
	public int 	getPriority() { return priority;}
	
	public boolean hasText() { return hasText;}
	public String getText() { return text;}
	
	public List getItemsList() { return items;}
	public List getExtrasList() { return extras;}
	
	/**
	 * A message is complete only when name and priority were set and every item and extra is
	 * itself initialized; text is optional and is not checked. Example: a message with name and
	 * priority but one uninitialized item returns false.
	 */
	public final boolean isInitialized() {
	    if (!hasName) return false;
	    if (!hasPriority) return false;
	    
	    Iterator itr = getItemsList().iterator();
	    Measurement item;
	    while(itr.hasNext()){
	    	item = (Measurement)itr.next();
	    	if(!item.isInitialized())
	    		return false;
	    }
	    itr = getExtrasList().iterator();
	    while(itr.hasNext()){
	    	item = (Measurement)itr.next();
	    	if(!item.isInitialized())
	    		return false;
	    }

	    return true;
	}

}
