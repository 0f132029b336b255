/*
 * Routes the outcome of the notice request to NoticePanel. Every outcome first finishes event
 * 1114148 with 2, then posts either the response body or a marker: onFailed posts "[onTimeOut]"
 * and onError posts "[onFailed]". A marker is not a JSON object, so parseNotices reading it would
 * catch a JSONException and return an empty list.
 */
package unnamed;

public class NoticeRequestCallback extends AbstractMessage {
    private HttpRequester target;

    public void retry() {
        // Does nothing until target has been set.
        if (this.target != null) {
            this.target.clearCallback();
        }
    }

    @Override
    public void onFailed(int requestId) {
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice("[onTimeOut]");
    }

    @Override
    public void onError(int requestId, int respStatus) {
        DebugLog.log("[onFailed]." + requestId);
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice("[onFailed]");
    }

    @Override
    public void onSuccess(int requestId, String respContent) {
        DebugLog.log("[onSucced]." + requestId + "/msg=" + respContent);
        EventQueue.getInstance().finishEvent(1114148, 2);
        HallController.getInstance().getNoticePanel().postNotice(respContent);
    }
}
