package unnamed;

/** TimeoutCallback that posts a UI refresh. */
class ReloadOnCancel implements TimeoutCallback {
    final BagView host;

    ReloadOnCancel(BagView host) {
        this.host = host;
    }

    /**
     * Posts a UI refresh and does nothing else when called.
     */
    @Override
    public void onTimeout() {
        AppUtil.postUiRefresh();
    }
}
