/*
 * Holds the chat panel's view logic on top of BasePage: it edits the input box, binds the
 * controller's two adapters, toggles the message box and refreshes the count and lists. Methods
 * that touch inputText or messageBoxLayout check for null, but refreshLists and setupViews assume
 * inflateLayout has already run.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * Chat panel page: binds the message list, quick phrases and input box.
 */
public class ChatPanel extends BasePage {
    public int unreadCount = 0;

    public void appendInput(String text) {
        if (inputText != null) {
            String current = inputText.getText().toString();
            if (current != null && !current.contains(text)) {
                current = current + text;
                inputText.setText(current);
            }
        }
    }

    public void setInput(String text) {
        if (inputText != null) {
            inputText.setText(text);
        }
    }

    @Override
    public void setupViews() {
        chatList.setAdapter(ChatController.getInstance().getMessageAdapter());
        chatList.setSelector(new ColorDrawable(0));
        // Mode 2 is ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, so new messages scroll the list to the
        // bottom; the next line starts it on the last entry.
        chatList.setTranscriptMode(2);
        chatList.setSelection(chatList.getAdapter().getCount() - 1);

        hideMessageBox();

        gridList.setAdapter(ChatController.getInstance().getQuickPhraseAdapter());
        gridList.setSelector(new ColorDrawable(0));
        gridList.setOnItemClickListener(new TipItemClickListener(this));

        titleText.setOnClickListener(new ConfirmClickListener(this));

        refreshLists();
    }

    public void hideMessageBox() {
        DebugLog.debug("hideMessageBox");
        if (messageBoxLayout != null) {
            messageBoxLayout.setVisibility(8);
        }
    }

    public void toggleMessageBox() {
        DebugLog.debug("showMessageBox");
        if (messageBoxLayout != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so each call flips between shown and removed
            // from layout.
            if (messageBoxLayout.getVisibility() == 0) {
                messageBoxLayout.setVisibility(8);
            } else {
                messageBoxLayout.setVisibility(0);
            }
        }
    }

    public void refreshLists() {
        countText.setText(String.valueOf(GameData.broadcastIndex));
        ChatController.getInstance().getMessageAdapter().notifyDataSetChanged();
        ChatController.getInstance().getQuickPhraseAdapter().notifyDataSetChanged();
    }

    public String getInput() {
        return (inputText != null) ? inputText.getText().toString() : "";
    }

    public void closeWindow() {
        AppUtil.clearEntries();
    }

    public void requestSend() {
        OGEvent event = new OGEvent(3211266);
        EventQueue.getInstance().addEvent(event);
    }
}
