/*
 * Counts runs in 1000 ms steps. Once 5000 is reached, it lists process ids, drops those in Utils'
 * excluded list and kills the largest remaining pid. It then cancels itself and restarts the
 * loader while the loader count is at most 3. All pid arrays live on the shared Utils and are
 * reached through its static accessors.
 */
package com.unicom.dcLoader;

import android.util.Log;

import java.util.TimerTask;

class ProcessKillTask extends TimerTask {
    /**
     * Grows by 1000 on each run, so the fifth run is the first to reach 5000.
     */
    private int elapsedMillis = 0;
    final Utils utils;

    ProcessKillTask(Utils utils) {
        this.utils = utils;
    }

    public boolean cancel() {
        Log.e("loader_dbg", "kill thread is cancel");
        return super.cancel();
    }

    // After 5 seconds, kills the highest pid that is not in the excluded list and reloads.
    public void run() {
        int index = 0;
        this.elapsedMillis += 1000;
        System.out.println(this.elapsedMillis);
        int candidateCount;
        // The char literal compares as 5000, so runs before the fifth only count and print.
        if(this.elapsedMillis >= '\u1388') {
            Utils.setAllPids(this.utils, DynProcessUtil.getProcessIdList());
            if(Utils.getAllPids(this.utils) != null) {
                // Sized to all pids, but only the first candidateCount slots are filled; the rest
                // stay 0.
                Utils.setKillCandidates(this.utils, new int[Utils.getAllPids(this.utils).length]);
                candidateCount = 0;

                for(int i = 0; i < Utils.getAllPids(this.utils).length; ++i) {
                    boolean notExcluded = true;

                    for(int j = 0; j < Utils.getExcludedPids(this.utils).length; ++j) {
                        if(Utils.getAllPids(this.utils)[i] == Utils.getExcludedPids(this.utils)[j]) {
                            notExcluded = false;
                            break;
                        }
                    }

                    if(notExcluded) {
                        Utils.getKillCandidates(this.utils)[candidateCount] = Utils.getAllPids(this.utils)[i];
                        ++candidateCount;
                    }
                }

                int maxPid;
                // Example: candidates 1200 and 1350 with a count of 2 give maxPid 1350.
                for(maxPid = Utils.getKillCandidates(this.utils)[0]; index < candidateCount; ++index) {
                    if(Utils.getKillCandidates(this.utils)[index] > maxPid) {
                        maxPid = Utils.getKillCandidates(this.utils)[index];
                    }
                }

                try {
                    // With no candidates, maxPid holds an unfilled slot, so the kill is skipped.
                    if(candidateCount > 0) {
                        Log.e("loader_dbg", "kill pid:" + maxPid);
                        android.os.Process.killProcess(maxPid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Cancelling stops any further runs of this task; the restart check below runs even
            // when the pid list came back null.
            this.cancel();
            if(Utils.getLoaderCount(this.utils) <= 3) {
                Log.e("loader_dbg", "loader " + Utils.getLoaderCount(this.utils) + " times");
                Utils.restartLoader(this.utils, Utils.getContext(this.utils));
            }
        }

    }
}
