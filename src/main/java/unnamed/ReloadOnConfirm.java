package unnamed;

/** TimeoutCallback that posts a UI refresh. */
class ReloadOnConfirm implements TimeoutCallback {
    final BagView host;

    ReloadOnConfirm(BagView host) {
        this.host = host;
    }

    /**
     * Only posts a UI refresh, the same as the other callbacks.
     */
    @Override
    public void onTimeout() {
        AppUtil.postUiRefresh();
    }
}
