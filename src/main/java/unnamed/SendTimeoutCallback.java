package unnamed;

/** TimeoutCallback for the sending dialog; posts a UI refresh. */
class SendTimeoutCallback implements TimeoutCallback {
    final ChatController host;

    SendTimeoutCallback(ChatController host) {
        this.host = host;
    }

    /**
     * Passed with the 8000 ms sending dialog in onSendMessage, and only posts a refresh.
     */
    @Override
    public void onTimeout() {
        AppUtil.postUiRefresh();
    }
}
