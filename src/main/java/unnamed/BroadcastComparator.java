/*
 * Orders broadcast ChatEntry items by ascending timestamp, then by ascending rank field when
 * timestamps tie; GameData.addBroadcast sorts its queue with it after each insert.
 */
package unnamed;

import java.util.Comparator;

final class BroadcastComparator implements Comparator<ChatEntry> {

	/**
	 * Logs both sender ids and timestamps on every comparison, so one sort writes many log lines.
	 * Example: equal timestamps with ranks 3 and 1 return 2, which puts the rank-1 entry first.
	 */
	public int compareBroadcasts(ChatEntry chatEntry1, ChatEntry chatEntry2) {
		long lo1 = chatEntry1.timestamp;
		long lo2 = chatEntry2.timestamp;
		int rnk1 = chatEntry1.rank;
		int rnk2 = chatEntry2.rank;
		DebugLog.log("xixixi "+chatEntry1.senderId +"/"+chatEntry2.senderId +"/"+chatEntry1.timestamp+"/"+chatEntry2.timestamp);
		if(lo1 == lo2)
			return rnk1 - rnk2;
		// The timestamps are compared as longs, so large gaps keep their sign.
		return Long.compare(lo1, lo2);
	}

	@Override
	public int compare(ChatEntry chatEntry1, ChatEntry chatEntry2) {
		return compareBroadcasts(chatEntry1, chatEntry2);
	}

}
