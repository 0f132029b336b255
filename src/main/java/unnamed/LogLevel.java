package unnamed;

/**
 * Whose log lines DebugLog prints: DEV_ALL prints every developer's lines, another value only the
 * lines tagged with it.
 */
public enum LogLevel {
    /**
     * MessageSender logs its socket lines under DEV_ALL.
     */
    DEV_ALL, DEV_YOUYR, DEV_XUESJ
}
