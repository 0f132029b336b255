package miraVia;

/**
 * Activity of session properties ,
 * you can set data to stream data by this class .
 * 
 */
public class ActivityEntry implements Packable {

	/**
	 * Four fields, written in declaration order after a header of 4.
	 */
	public  String activityName;
	public  long startTime;
	public  int state;
	public  String activityRef;

	/**
	 * Strings default to empty rather than null so sizing and writing never see null.
	 */
	public ActivityEntry() {
		activityName = "";
		startTime = 0;
		state = 0;
		activityRef = "";
	}

	/**
	 * get all data size for current instance.
	 * 
	 *  return data size */
	public int computeSize() {
		int num = 0;
		// The header value 4 is the field count and must change if a field is added.
		num += DataWriter.sizeOf(4);
		num += DataWriter.sizeOf(activityName);
		num += DataWriter.sizeOf(startTime);
		num += DataWriter.sizeOf(state);
		num += DataWriter.sizeOf(activityRef);
		return num;
	}

	/**
	 * write all the data in stream.
	 * @param  dataWriter  data in this stream
	 * */
	@Override
	public void writeTo(DataWriter dataWriter) {
		// The order here must stay identical to computeSize and to the reader.
		dataWriter.write(Integer.valueOf(4));
		dataWriter.write(activityName);
		dataWriter.write(Long.valueOf(startTime));
		dataWriter.write(Integer.valueOf(state));
		dataWriter.write(activityRef);
	}

}
