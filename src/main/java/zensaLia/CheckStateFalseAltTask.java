package zensaLia;

/**
 * Reports false through onCheck to the check thread's dialog listener, and does nothing when no
 * listener is set.
 */
class CheckStateFalseAltTask implements Runnable {
    final VersionCheckThread checkThread;

    CheckStateFalseAltTask(VersionCheckThread checkThread) {
        this.checkThread = checkThread;
    }

    public void run() {
        if(this.checkThread.dialog.checkStateListener != null) {
            this.checkThread.dialog.checkStateListener.onCheck(false);
        }
    }
}
