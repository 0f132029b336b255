/*
 * Receives the outcome of an option dialog: a confirm with a key and a value, or a cancel.
 */
package dravovan;

/**
 * 按钮的监听器用于获取点击事件。
 */
public interface OptionDialogCallback {
    public void onConfirm(String key, String value);
    public void onCancel();
}
