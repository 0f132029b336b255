/*
 * Keeps one lazily created instance that snapshots the wall-clock time and two counters from
 * GameData.userProfile when mark is called. The getters report differences from that snapshot. The
 * depth counter only moves up and down through enter and exit.
 */
package unnamed;

public class ProfileTimer {

    private static ProfileTimer instance = null;

    public long startTimeMillis;
    public long startCountO;
    public long startCountN;
    public int depth;

    public static ProfileTimer getInstance() {
        if (instance == null) {
            instance = new ProfileTimer();
        }

        return instance;
    }

    /**
     * Records the current time and counters as the starting point.
     */
    public void mark() {
        this.startTimeMillis = System.currentTimeMillis();
        // The counter readings are taken together with the time, so the elapsed values and minutes
        // cover one interval.
        this.startCountO = GameData.userProfile.countO;
        this.startCountN = GameData.userProfile.countN;
    }

    public void enter() {
        this.depth++;
    }

    public void exit() {
        this.depth--;
    }

    public long getElapsedO() {
        return GameData.userProfile.countO - this.startCountO;
    }

    public long getElapsedN() {
        return GameData.userProfile.countN - this.startCountN;
    }

    public String getElapsedMinutes() {
        // Elapsed milliseconds go through integer division: 150000 ms gives 150 s, which gives
        // "2". Before mark, startTimeMillis is 0, so the result counts from the epoch.
        return "" + ((System.currentTimeMillis() - startTimeMillis) / 1000 / 60);
    }
}
