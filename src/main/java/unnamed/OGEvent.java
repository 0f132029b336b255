/*
 * Carries one event: an id, a priority that defaults to 1, a timeout that defaults to 15 seconds,
 * an optional payload and a handled flag. The payload is either a Bundle or a String; setting one
 * clears the other.
 */
package unnamed;

import android.os.Bundle;

public class OGEvent {
    public int eventId;
    public long timeoutMillis;
    public int priority;

    private Bundle bundleValue;
    private boolean hasBundle;

    private String stringValue;
    private boolean hasString;

    private boolean handled;

    public OGEvent(int id) {
        eventId = id;
        priority = 1;
        // 15 * 1000 = 15000 milliseconds.
        timeoutMillis = 15 * 1000;

        bundleValue = null;
        hasBundle = false;

        hasString = false;
        handled = false;
        DebugLog.debug("[new OGEvent].id=" + id);
    }

    public boolean hasBundle() {
        return hasBundle;
    }

    public Bundle getBundleValue() {
        return bundleValue;
    }

    /**
     * hasBundle becomes true even when value is null, and any String payload is dropped.
     */
    public void setBundleValue(Bundle value) {
        bundleValue = value;
        hasBundle = true;

        stringValue = null;
        hasString = false;
    }

    public boolean hasString() {
        return hasString;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * hasString becomes true even when value is null, and any Bundle payload is dropped.
     */
    public void setStringValue(String value) {
        stringValue = value;
        hasString = true;

        bundleValue = null;
        hasBundle = false;
    }

    public boolean isHandled() {
        return this.handled;
    }

    /**
     * Nothing in this class clears the flag once it is set.
     */
    public void markHandled() {
        this.handled = true;
    }
}
