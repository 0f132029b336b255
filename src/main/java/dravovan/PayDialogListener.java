/*
 * No-argument callbacks for a pay dialog's confirm and cancel buttons, wired by
 * PayConfirmClickListener and PayCancelClickListener.
 */
package dravovan;

/**
 * 弹出支付框的按钮监听器用于获取点击事件。
 */
public interface PayDialogListener {
    public void onConfirm();
    public void onCancel();
}
