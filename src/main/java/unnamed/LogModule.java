package unnamed;

/**
 * The part of the game a DebugLog line comes from; MODULE_ALL prints every part.
 */
public enum LogModule {
    /**
     * MessageSender tags its send and receive failures with MODULE_SOCKET.
     */
    MODULE_ALL, MODULE_GAME, MODULE_SOCKET
}
