/*
 * Builds and manages the change-password form and the dialogs shown around exiting the game. A
 * single shared instance inflates the layout into the bottom bar once and wires the submit and
 * cancel listeners. refreshTip then loads the current user's stored record to decide whether the
 * old password is asked for. The listener classes read the input fields, accountRecords and
 * hasPasswordSet directly, and ChangePasswordResultCallback writes result, token, roleName and
 * password back here. hide only queues an event, while closePanel removes the views and drops the
 * loaded records.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.List;

public class ChangePasswordPanel {
  /**
   * Created on the first getInstance call, without locking.
   */
  private static ChangePasswordPanel instance;

  private RelativeLayout tipLayout;

  EditText confirmPasswordInput;

  /**
   * Rows from login_user_table for the current user, each a String[] in refreshTip's column order.
   * Only index 0 is read, and the field is null after closePanel.
   */
  List accountRecords;

  /**
   * Set by refreshTip to true when the stored ischanpas column is anything but NO. The submit
   * listener then also checks the old password.
   */
  boolean hasPasswordSet = false;

  EditText newPasswordInput;

  EditText oldPasswordInput;

  String password;

  /**
   * Result code from the last change reply. "0" is the success case, and only then are token,
   * roleName and password filled.
   */
  String result;

  String roleName;

  String token;

  public static ChangePasswordPanel getInstance() {
    if (instance == null) {
      instance = new ChangePasswordPanel();
    }

    return instance;
  }

  public void show() {
    // The center_bg view serves as the marker that the form is already on screen, so calling show
    // again while it is present does nothing.
    if (AppUtil.indexOfChildInRelativeLayout(R.id.center_bg) == -1) {
      LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.change_password,
          OGWorld.instance.bottomBar);
      TextView titleLabel = (TextView) OGWorld.instance.findViewById(R.id.password_head);

      // Each view is resized through AppUtil.adjustLayout only when OGWorld.scaled is set. The
      // same pattern repeats for every view below.
      if (OGWorld.scaled) {
        AppUtil.adjustLayout(titleLabel);
      }

      TextView nicknameLabel = (TextView) OGWorld.instance.findViewById(R.id.nickname_label);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(nicknameLabel);
      }

      TextView oldPasswordLabel = (TextView) OGWorld.instance.findViewById(R.id.old_password_label);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(oldPasswordLabel);
      }

      TextView newPasswordLabel = (TextView) OGWorld.instance.findViewById(R.id.new_password_label);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(newPasswordLabel);
      }

      TextView confirmPasswordLabel = (TextView) OGWorld.instance
          .findViewById(R.id.confirm_password_label);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(confirmPasswordLabel);
      }

      RelativeLayout backgroundLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.center_bg);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(backgroundLayout);
      }

      ImageButton closeButton = (ImageButton) OGWorld.instance.findViewById(R.id.close_btn);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(closeButton);
      }

      // The button with id close_btn submits the form through ChangePasswordClickListener. The
      // cancel button, wired further down, only hides the panel.
      closeButton.setOnClickListener(new ChangePasswordClickListener(this));

      RelativeLayout nicknameLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.show_nickname_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(nicknameLayout);
      }

      RelativeLayout oldPasswordLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.old_passwd_input_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(oldPasswordLayout);
      }

      RelativeLayout newPasswordLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.new_passwd_input_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(newPasswordLayout);
      }

      RelativeLayout confirmPasswordLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.confirm_passwd_input_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(confirmPasswordLayout);
      }

      RelativeLayout buttonsLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.btn_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(buttonsLayout);
      }
      tipLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.password_save_tip);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(tipLayout);
      }

      RelativeLayout oldPasswordInputLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.show_old_passwd_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(oldPasswordInputLayout);
      }

      RelativeLayout newPasswordInputLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.show_new_passwd_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(newPasswordInputLayout);
      }

      RelativeLayout confirmPasswordInputLayout = (RelativeLayout) OGWorld.instance
          .findViewById(R.id.show_confirm_passwd_layout);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(confirmPasswordInputLayout);
      }

      ImageButton cancelButton = (ImageButton) OGWorld.instance
          .findViewById(R.id.cancel_change_passwd);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(cancelButton);
      }

      // The three input fields are kept as package-private fields because
      // ChangePasswordClickListener reads them directly.
      oldPasswordInput = (EditText) OGWorld.instance.findViewById(R.id.show_old_passwd_input);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(oldPasswordInput);
      }

      newPasswordInput = (EditText) OGWorld.instance.findViewById(R.id.show_new_passwd_input);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(newPasswordInput);
      }

      confirmPasswordInput = (EditText) OGWorld.instance.findViewById(R.id.show_confirm_passwd);

      if (OGWorld.scaled) {
        AppUtil.adjustLayout(confirmPasswordInput);
      }

      cancelButton.setOnClickListener(new CancelClickListener2(this));
      // refreshTip must run after tipLayout has been looked up above, because it sets that view's
      // visibility.
      refreshTip();
    }
  }

  public void refreshTip() {
    // Loads the current user's record. get(0) below assumes at least one row matches the username.
    accountRecords = DbUtils
        .loadTableData(
            "login_user_table",
            new String[] { "id", "account", "password", "ischanpas", "autologin",
                "remeberpas", "isvisiablepas", "acmentnum" }, new String[] { "account" },
            new String[] { GameData.getUsername() });
    String android_isADAP = ((String[]) accountRecords.get(0))[3];

    // the old password is only asked for once the initial password has been changed
    if (android_isADAP.equalsIgnoreCase("NO")) {
      tipLayout.setVisibility(View.GONE);
      hasPasswordSet = false;
    } else {
      tipLayout.setVisibility(View.VISIBLE);
      hasPasswordSet = true;
    }
  }

  public void hide() {
    // hide removes nothing itself. It posts event 1114198 to the shared EventQueue, and the views
    // stay until that event is handled.
    OGEvent ogMessage = new OGEvent(1114198);
    EventQueue.getInstance().addEvent(ogMessage);
  }

  public void closePanel() {
    // Removing the center_bg root also clears the marker show checks, so the next show inflates
    // the form again.
    AppUtil.removeChildById(R.id.center_bg);
    if (accountRecords != null) {
      accountRecords.clear();
    }
    accountRecords = null;
  }

  /**
   * Chooses one of three exit dialogs. A pay-marked device gets the charged notice with two
   * buttons. A user who has the password tip or a changed password gets the plain notice. Everyone
   * else gets the change-password prompt, and savePasswordTip is called before that prompt is
   * shown.
   */
  public void confirmExit() {
    DebugLog.debug("onExitGame :" + GameData.hasPasswordTip() + "/"
        + AppUtil.hasChangedPassword(GameData.getUsername()));

    if (DbUtils.isPayMarked()) {
      DebugLog.debug("onExitGame  ispay=" + DbUtils.isPayMarked());
      String noticeTitle = OGWorld.instance.getString(R.string.notice_title);
      String paymentMessage = OGWorld.instance.getString(R.string.change_password_has_charged);

      MessageBoxManager
          .getInstance()
          .sendDialogMessage(
              noticeTitle,
              paymentMessage,
              360,
              260,
              OGWorld.instance.getString(R.string.change_password_has_charged_button),
              1114197, 2, "none", -1, 1,
              OGWorld.instance.getString(R.string.change_password_has_charged_button2),
              1114199, 1, true, -1, "");
    } else if (GameData.hasPasswordTip() || AppUtil.hasChangedPassword(GameData.getUsername())) {
      DebugLog.debug("onExitGame  default");
      MessageBoxManager.getInstance().showFullDialog(
          OGWorld.instance.getString(R.string.notice_title),
          OGWorld.instance.getString(R.string.first_enter_passwd), 320, 210, "none", -1,
          OGWorld.instance.getString(R.string.first_enter_passwd_next),
          1114200, "none", -1, true, -1);

    } else {
      DebugLog.debug("onExitGame  tip pw");
      GameData.savePasswordTip();
      String account = GameData.getUsername();

      // A null username is replaced by an empty string so the formatted message still receives an
      // argument.
      if (account == null || account.equals("")) {
        account = "";
      }

      String confirmMessage = AppUtil.formatArgs(new String[] {
          OGWorld.instance.getString(R.string.change_password1), account });

      String noticeTitle = OGWorld.instance.getString(R.string.notice_title);
      MessageBoxManager
          .getInstance()
          .sendDialogMessage(
              noticeTitle,
              confirmMessage,
              360,
              260,
              OGWorld.instance.getString(R.string.change_password_button1),
              1114197, 1, "none", -1, 1,
              OGWorld.instance.getString(R.string.change_password_button2),
              1114200, 2, true, -1, "");
    }
  }

  /**
   * Shows the charged notice when payment is marked. Otherwise it exits at once through
   * HallController's exit state, without any dialog.
   */
  public void showPayOrExitTip() {
    if (DbUtils.isPayMarked()) {
      String noticeTitle = OGWorld.instance.getString(R.string.notice_title);
      String paymentMessage = OGWorld.instance.getString(R.string.change_password_has_charged);
      MessageBoxManager
          .getInstance()
          .sendDialogMessage(
              noticeTitle,
              paymentMessage,
              360,
              260,
              OGWorld.instance.getString(R.string.change_password_has_charged_button),
              1114197, 1, "none", -1, 1,
              OGWorld.instance.getString(R.string.change_password_has_charged_button3),
              1114204, 2, true, -1, null);
    } else {
      HallController.getInstance().getExitState().exitGame();
    }
  }
}
