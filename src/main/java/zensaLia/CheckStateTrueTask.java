package zensaLia;

/**
 * Reports true through onCheck to the check thread's dialog listener, and does nothing when no
 * listener is set.
 */
class CheckStateTrueTask implements Runnable {
    final VersionCheckThread checkThread;

    CheckStateTrueTask(VersionCheckThread checkThread) {
        this.checkThread = checkThread;
    }

    public void run() {
        if(this.checkThread.dialog.checkStateListener != null) {
            this.checkThread.dialog.checkStateListener.onCheck(true);
        }

    }
}
