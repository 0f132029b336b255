/*
 * Holds one session with its activity and custom-event entries and packs them through DataWriter:
 * computeSize predicts the byte count and writeTo emits the same values, nesting each entry's own
 * packing after a count. Both methods must stay in step, so a field added to one needs matching
 * handling in the other.
 */
package miraVia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * session properties it has all properties in session.
 * 
 */
public class SessionEntry implements Packable {

	public String sessionId ;
	public long sessionStartTime;
	public int state ;
	public int sessionDuration ;
	/**
	 * Only toString reads this; computeSize and writeTo both leave it out.
	 */
	public int sessionInterval ;
	public int sessionConnected ;
	public List activityEntries ;
	public List appEventEntries ;

	public SessionEntry() {

		sessionId = "";
		sessionStartTime = 0;
		state = 0;
		sessionDuration = 0;
		sessionInterval = 0;
		sessionConnected = 0;
		// Both lists start empty rather than null, since computeSize and writeTo call size() and
		// iterate them directly.
		activityEntries = new ArrayList();
		appEventEntries = new ArrayList();
	}

	/**
	 *  get data length
	 * */
	public int computeSize() {
		int num = 0;
		// The leading 7 is sized and written like any int, ahead of the fields.
		num += DataWriter.sizeOf(7);
		// mSessionId
		num += DataWriter.sizeOf(sessionId);
		// mSessionStartTime
		num += DataWriter.sizeOf(sessionStartTime);
		// state
		num += DataWriter.sizeOf(state);
		// mSessionDuration
		num += DataWriter.sizeOf(sessionDuration);
		// mSessionConnected
		num += DataWriter.sizeOf(sessionConnected);
		// mActivityEntryList
		num += DataWriter.sizeOf(activityEntries.size());
 
		// Each element is cast to ActivityEntry, so any other type in the list throws
		// ClassCastException here and in writeTo.
		for (Iterator iterator = activityEntries.iterator(); iterator.hasNext();) {
			ActivityEntry actEntry = (ActivityEntry) iterator.next();
			num += actEntry.computeSize();
		}

		// AppEventEntry size
		num += DataWriter.sizeOf(appEventEntries.size());
		for (Iterator iterator = appEventEntries.iterator(); iterator.hasNext();) {
			AppEventEntry appEventEntry = (AppEventEntry) iterator.next();
			num += appEventEntry.computeSize();

		}
		return num;
	}

	/**
	 * write data into stream
	 */
	@Override
	public void writeTo(DataWriter dataWriter) {
		dataWriter.write(Integer.valueOf(7));
		dataWriter.write(sessionId);
		dataWriter.write(sessionStartTime);
		dataWriter.write(Integer.valueOf(state));
		dataWriter.write(Integer.valueOf(sessionDuration));
		dataWriter.write(Integer.valueOf(activityEntries.size()));
		 
		for (Iterator iterator = activityEntries.iterator(); iterator.hasNext();) {
			ActivityEntry actEntry = (ActivityEntry) iterator.next();
			dataWriter.write((Packable) actEntry);
		}

		dataWriter.write(Integer.valueOf(appEventEntries.size()));
		for (Iterator iterator = appEventEntries.iterator(); iterator.hasNext();) {
			AppEventEntry appEventEntry = (AppEventEntry) iterator.next();
			dataWriter.write((Packable) appEventEntry);
		}
		// Written last, after both lists, though computeSize adds it earlier; the total still
		// matches because summing sizes ignores order.
		dataWriter.write(Integer.valueOf(sessionConnected));
	}

	/**
	 *  get string representation of current instance.
	 * */
	@Override
	public String toString() {
		return "SessionEntry [mSessionId=" + sessionId + ", mSessionStartTime="
				+ sessionStartTime + ", state=" + state + ", mSessionDuration="
				+ sessionDuration + ", mSessionInterval=" + sessionInterval + ", "
				+ "mSessionConnected=" + sessionConnected + ", mActivityEntryList="
				+ activityEntries + ", mAppEventEntryList=" + appEventEntries + "]";
	}
}
