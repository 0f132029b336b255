/*
 * Plain holder for one custom event or error record; the constructor stamps createTime with the
 * current wall-clock time in milliseconds.
 */
package miraVia;

import java.util.Map;

/**
 *  custom event entity
 * */
public class EventInfo  {
    public String eventId;
    public String eventLabel;
    public long eventDuration;
    public String sessionId;
    public String accountId;
    public long createTime;
    public Map eventParams = null;
    public long errorTime;
    public String errorDescription;
    public String errorDigest;

	public EventInfo() {
		super();
		createTime = System.currentTimeMillis();
	}
}
