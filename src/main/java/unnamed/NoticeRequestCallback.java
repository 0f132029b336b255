package unnamed;

public class NoticeRequestCallback extends AbstractMessage {
    private HttpRequester target;

    public void retry() {
        if (this.target != null) {
            this.target.clearCallback();
        }
    }

    @Override
    public void onFailed(int retried) {
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice("[onTimeOut]");
    }

    @Override
    public void onError(int retried, int respStatus) {
        DebugLog.log("[onFailed]." + retried);
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice("[onFailed]");
    }

    @Override
    public void onSuccess(int retried, String respContent) {
        DebugLog.log("[onSucced]." + retried + "/msg=" + respContent);
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice(respContent);
    }
}
