package unnamed;

/**
 * The profile of the player being viewed (one's own or another's), filled from PlayerInfoAck.
 */
public class GameState {
    /**
     * Static, so one profile is shared by the whole process.
     */
    public static NetworkLabels state = new NetworkLabels();
}
