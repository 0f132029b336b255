/*
 * Builds a PacketMessage by writing straight into a private instance, through setters and adders
 * or by merging another message or a wire-format stream. build hands that instance out and clears
 * the field, so each builder yields one message. copyBuilder, duplicate, copyInstance and clone
 * each return a fresh builder merged from the current state. Both stream-merge overrides delegate
 * to mergeFromStream.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PacketMessageBuilder extends BaseCommand {

	//=========================================================
	// Constructors
	//=========================================================
	private PacketMessageBuilder() {}
	/**
	 * Each builder starts with its own new PacketMessage, whose constructor runs initFields.
	 */
	static PacketMessageBuilder create() {
		PacketMessageBuilder builder = new PacketMessageBuilder();
		builder.message = new PacketMessage();
		return builder;
	}

	//=========================================================
	// Methods
	//=========================================================
    
	public PacketMessageBuilder setPriority(int value) {
		message.hasPriority = true;
		message.priority = value;
		return this;
	}
	public PacketMessageBuilder setName(String value) {
		// A null value is rejected before the flag is set, so hasName stays unchanged on failure.
		if (value == null) throw new NullPointerException();
		message.hasName = true;
		message.name = value;
		return this;
	}
	public PacketMessageBuilder mergeFrom(PacketMessage other){
		// Merging the shared default instance does nothing. Otherwise each set field overwrites
		// this builder's value and list contents are appended.
		if (other == PacketMessage.getDefaultInstance()) return this;
	    if (other.hasName()) {
	      setName(other.getName());
	    }
	    if (other.hasPriority()) {
	    	setPriority(other.getPriority());
	    }
	    if (other.hasText()) {
	    	setText(other.getText());
	    }
	    if (!other.items.isEmpty()) {
	    	// The shared empty list cannot take elements, so it is replaced by an ArrayList first;
	    	// a list that already holds elements keeps them.
	    	if(message.items.isEmpty()){
		    	message.items = new ArrayList();
			}
			message.items.addAll(other.items);
	    }
	    if (!other.extras.isEmpty()) {
	    	if(message.extras.isEmpty()){
		    	message.extras = new ArrayList();
			}
			message.extras.addAll(other.extras);
	    }
	    return this;
	}
	public PacketMessageBuilder addItems(Measurement value){
		if(value == null) throw new NullPointerException();
		if(message.items.isEmpty()){
	    	message.items = new ArrayList();
		}
		message.items.add(value);
		return this;
	}
	@Override
	public Message2 duplicate(){ return copyBuilder(); }
	@Override
	public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}
	@Override
	public BaseCommand copyInstance(){ return copyBuilder(); }
	@Override
	public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}
	
	public PacketMessageBuilder setText(String value) {
		if(value == null) throw new NullPointerException();
		message.hasText = true;
		message.text = value;
		return this;
	}
	public PacketMessageBuilder addExtras(Measurement value){
		if(value == null) throw new NullPointerException();
		if(message.extras.isEmpty()){
	    	message.extras = new ArrayList();
		}
		message.extras.add(value);
		return this;
	}
	public PacketMessageBuilder copyBuilder(){
		return PacketMessageBuilder.create().mergeFrom(message);
	}
	public PacketMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		while (true) {
			// Tags are field number times 8 plus wire type: 10 is field 1 length-delimited
			// (1*8+2), 16 is field 2 varint (2*8+0), and 26, 34 and 42 are fields 3, 4 and 5
			// length-delimited.
			int tag = input.readTag();
			switch (tag) {
			// Tag 0 marks the end of input and returns the builder as filled.
			case 0: return this;
			default: {
				// Unknown tags go to checkFlag, and when it returns false the merge stops with the
				// fields read so far.
				if (!checkFlag(input, extensionRegistry, tag)) {
					return this;
				}
				break;
			}
			case 10: {
				setName(input.readString("UTF-8"));
				break;
			}
			case 16: {
				setPriority(input.readInt32());
				break;
			}
			case 26: {
				setText(input.readString("UTF-8"));
				break;
			}
			case 34: {
				// Each nested Measurement is read into its own builder and appended, so the
				// repeated fields keep their wire order.
				MeasurementBuilder subBuilder = Measurement.newBuilder();
				input.readMessage(subBuilder, extensionRegistry);
				addItems(subBuilder.build());
				break;
			}
			case 42: {
				MeasurementBuilder subBuilder = Measurement.newBuilder();
				input.readMessage(subBuilder, extensionRegistry);
				addExtras(subBuilder.build());
				break;
			}
			}
		}
	}
	@Override
	public Object clone(){
		return copyBuilder();
	}
	public PacketMessage build(){
		// message is null only after a previous build.
		if (message == null) throw new IllegalStateException("build() has already been called on this Builder.");
		// A list that is still the shared empty one stays as is; others are wrapped read-only, so
		// the built message's lists can't be changed through its getters.
		if (message.items != Collections.EMPTY_LIST) {
			message.items = Collections.unmodifiableList(message.items);
		}
		if (message.extras != Collections.EMPTY_LIST) {
			message.extras = Collections.unmodifiableList(message.extras);
		}
		PacketMessage returnMe = message;
		// Clearing the field detaches the message, so later builder calls cannot alter it.
		message = null;
		return returnMe;
	}
	
	//=========================================================
    // Member Fields
	//=========================================================
	private PacketMessage message;

}
