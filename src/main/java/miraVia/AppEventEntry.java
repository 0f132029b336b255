package miraVia;

import java.util.Map;

/**
 *  app custom event entity
 * 
 */
public class AppEventEntry implements Packable {

	public  String eventId;
	public  String eventLabel;
	public  int count;
	public long timestamp;
	public Map eventParams = null ;

	/**
	 * timestamp starts at 0 and eventParams at null unless set by the caller.
	 */
	public AppEventEntry() {
		eventId = "";
		eventLabel = "";
		count = 0;
	}

	/**
	 *  get all data size for current instance.
	 *   return data size
	 * */
	public int computeSize() {
		int num = 0;
		num += DataWriter.sizeOf(5);
		num += DataWriter.sizeOf(eventId);
		num += DataWriter.sizeOf(eventLabel);
		num += DataWriter.sizeOf(count);
		num += DataWriter.sizeOf(timestamp);
		num += DataWriter.sizeOf(eventParams);
		return num;
	}

	/**
	 * write all data into the stream.
	 *  dataWriter  data in the stream
	 * */
	@Override
	public void writeTo(DataWriter dataWriter) {
		// The header and fields written here determine the stream layout; any change must be
		// matched by the reader and by computeSize.
		dataWriter.write(5);
		dataWriter.write(eventId);
		dataWriter.write(eventLabel);
		dataWriter.write(Integer.valueOf(count));
		dataWriter.write(timestamp);
		// The params map is written whole, and it may be null.
		dataWriter.write(eventParams);
	}

}
