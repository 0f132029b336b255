/*
 * Builds the login form, fills it from accounts stored in login_user_table, and turns a submit
 * into a queued login event. initViews inflates the layout, pushes 8 onto the back stack and wires
 * the listener classes, which work directly on this panel's package-private fields. fillAccount
 * maps a stored record's autologin and remeberpas columns onto the checkboxes, the shared
 * HallController settings and the input fields. submitLogin and saveSettings both end in
 * hideLoginPanel, which pops that 8 and queues event 1114121.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

public class LoginPanel extends LayoutLoader {
  boolean autoLoginFlag = true;

  AutoCompleteTextView accountInput;

  CheckBox autoLoginBox;

  /**
   * The record last passed to fillAccount while accounts exist. saveSettings and
   * AutoLoginCheckListener read their columns from it.
   */
  String[] currentRecord;

  boolean dropdownHidden = true;

  private EditText hiddenInput;

  /**
   * Index into savedAccounts chosen from the dropdown; it stays 1000 until a choice is made.
   */
  int selectedIndex = 1000;

  List savedAccounts;

  /**
   * Account and password of the last filled record. submitLogin compares the inputs against them
   * to tell a stored hash from a freshly typed password.
   */
  private String savedAccount;

  private String savedPassword;

  /**
   * True when login_user_table had no rows. submitLogin then always hashes the typed password.
   */
  boolean noSavedAccounts = true;

  /**
   * Mirrors whether the current record's remeberpas column is 1. AutoLoginCheckListener checks it
   * before allowing an uncheck.
   */
  boolean passwordSaved = true;

  boolean rememberFlag = true;

  private EditText passwordInput;

  CheckBox rememberBox;

  final void submitLogin() {
    // While HallController.loginBusy is set, a notice dialog is shown and nothing is sent.
    if (HallController.loginBusy) {
      String noticeTitle = OGWorld.instance.getString(R.string.notice_title);
      String noticeMessage = OGWorld.instance.getString(R.string.startup_info);
      MessageBoxManager.getInstance().showFullDialog(noticeTitle, noticeMessage, 0, 0, "none", -1,
          "准奏", 65542, "none", -1, false, -1);
      return;
    }

    if (AppUtil.checkNetworkOrToast()) {

      String account = accountInput.getText().toString();
      String password = passwordInput.getText().toString();

      if (account.equalsIgnoreCase("") || password.equalsIgnoreCase("")) {
        Toast.makeText(OGWorld.instance, "亲，账号或密码不能为空哦！", 500).show();
      } else {
        OGEvent ogMessage = new OGEvent(1114172);
        Bundle bundle = new Bundle();
        // Example: for saved account a with stored hash h, submitting a with h sends h as it is.
        // Submitting a with any other text sends that text's digestHex and clears passwordMatched.
        if (noSavedAccounts) {

          bundle.putString("account", account);
          bundle.putString("password", AppUtil.digestHex(password.getBytes()));
        } else {

          // a stored record already holds the hashed password, so it is sent unchanged
          if (savedAccount.equalsIgnoreCase(account) && savedPassword.equalsIgnoreCase(password)) {
            bundle.putString("account", account);
            bundle.putString("password", password);
          } else {
            HallController.passwordMatched = false;
            bundle.putString("account", account);
            bundle.putString("password", AppUtil.digestHex(password.getBytes()));
          }

        }
        ogMessage.setBundleValue(bundle);
        EventQueue.getInstance().addEvent(ogMessage);
        // The panel is hidden as soon as the event is queued, without waiting for the login
        // outcome.
        hideLoginPanel();
      }

    }

  }

  public void initViews() {
    LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.mainpage,
        OGWorld.instance.bottomBar);
    // 8 marks the login panel on the back stack
    HallController.backStack.add(Integer.valueOf(8));

    TextView accountLabel = (TextView) OGWorld.instance.findViewById(R.id.account_text_label);

    if (OGWorld.scaled) {
      AppUtil.adjustLayout(accountLabel);
    }

    TextView passwordLabel = (TextView) OGWorld.instance.findViewById(R.id.password_text_label);

    if (OGWorld.scaled) {
      AppUtil.adjustLayout(passwordLabel);
    }

    TextView serverLabel = (TextView) OGWorld.instance.findViewById(R.id.login_server);

    if (OGWorld.scaled) {
      AppUtil.adjustLayout(serverLabel);
    }

    accountInput = (AutoCompleteTextView) OGWorld.instance.findViewById(R.id.account_input);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(accountInput);
    }

    passwordInput = (EditText) OGWorld.instance.findViewById(R.id.passwd_input);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(passwordInput);
    }

    hiddenInput = (EditText) OGWorld.instance.findViewById(R.id.passwd_input_hidden);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(hiddenInput);
    }

    RelativeLayout passwordRow = (RelativeLayout) OGWorld.instance.findViewById(R.id.password_line);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(passwordRow);
    }

    RelativeLayout verifyRow = (RelativeLayout) OGWorld.instance
        .findViewById(R.id.fast_setting_line);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(verifyRow);
    }

    RelativeLayout forgotRow = (RelativeLayout) OGWorld.instance.findViewById(R.id.fast_setting);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(forgotRow);
    }

    RelativeLayout agreementRow = (RelativeLayout) OGWorld.instance.findViewById(R.id.checkbox_row);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(agreementRow);
    }

    RelativeLayout helpRow = (RelativeLayout) OGWorld.instance.findViewById(R.id.help_checkbox_row);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(helpRow);
    }

    RelativeLayout optionsRow = (RelativeLayout) OGWorld.instance.findViewById(2131297946);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(optionsRow);
    }

    ImageButton toggleButton = (ImageButton) OGWorld.instance.findViewById(R.id.toggle);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(toggleButton);
    }
    // The toggle button saves the settings and hides the panel, while the show_passwd button
    // toggles the account dropdown.
    toggleButton.setOnClickListener(new SaveSettingsListener(this));

    ImageButton showPasswordButton = (ImageButton) OGWorld.instance.findViewById(R.id.show_passwd);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(showPasswordButton);
    }
    showPasswordButton.setOnClickListener(new DropdownToggleListener(this));

    RelativeLayout buttonsLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.buttons);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(buttonsLayout);
    }

    Button confirmButton = (Button) OGWorld.instance.findViewById(R.id.confirm_btn);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(confirmButton);
    }

    confirmButton.setOnClickListener(new LoginClickListener(this));

    Button hiddenConfirmButton = (Button) OGWorld.instance.findViewById(R.id.confirm_btn_hidden);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(hiddenConfirmButton);
    }
    hiddenConfirmButton.setOnClickListener(new LoginButtonListener(this));

    Button cancelButton = (Button) OGWorld.instance.findViewById(R.id.cancel_btn);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(cancelButton);
    }

    // Only the visible confirm button is shown; both confirm buttons submit in the same way.
    hiddenConfirmButton.setVisibility(View.GONE);
    confirmButton.setVisibility(View.VISIBLE);
    cancelButton.setVisibility(View.VISIBLE);
    cancelButton.setOnClickListener(new SaveAndExitListener(this));

    accountInput.setOnItemClickListener(new AccountItemClickListener(this));

    rememberBox = (CheckBox) OGWorld.instance.findViewById(R.id.remember_password_checkbox);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(rememberBox);
    }

    autoLoginBox = (CheckBox) OGWorld.instance.findViewById(R.id.auto_login_checkbox);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(autoLoginBox);
    }

    // This column list includes headurl, so autologin and remeberpas land at indexes 5 and 6,
    // which fillAccount and saveSettings depend on.
    savedAccounts = DbUtils.loadTableData(
        "login_user_table",
        new String[] { "id", "account", "password", "ischanpas", "headurl", "autologin",
            "remeberpas", "isvisiablepas", "acmentnum" }, null, null);

    if (savedAccounts == null || savedAccounts.size() == 0) {
      noSavedAccounts = true;
    } else {
      noSavedAccounts = false;
      // The last row is treated as the newest account and is filled in by default.
      fillAccount((String[]) savedAccounts.get(savedAccounts.size() - 1));

      // newest account first
      List accountList = new ArrayList();
      for (int i = savedAccounts.size(); i > 0; i--) {
        accountList.add(((String[]) savedAccounts.get(i - 1))[1]);
        DebugLog.debug("jdoe" + ((String[]) savedAccounts.get(i - 1))[1]);
      }

      ItemAdapter adapter = new ItemAdapter(OGWorld.instance, accountList);
      // A threshold of 100 typed characters keeps suggestions from opening while the user types,
      // so the list opens only through showDropDown.
      accountInput.setThreshold(100);
      accountInput.setAdapter(adapter);
    }
  }

  public void onHide() {

  }

  /**
   * Applies the same flag and checkbox logic as AutoLoginCheckListener's non-dialog branch, for
   * callers that pass a Boolean.
   */
  public void onRememberChanged(Boolean checked) {
    if (checked.booleanValue()) {
      HallController.rememberPass = 1;
      autoLoginFlag = true;
    } else {
      HallController.autoLogin = 0;
      HallController.rememberPass = 0;
      rememberFlag = false;
      autoLoginFlag = false;
    }
    rememberBox.setChecked(this.rememberFlag);
    autoLoginBox.setChecked(this.autoLoginFlag);
  }

  public void fillAccount(String[] record) {

    // With no saved accounts only the two flags are set. Otherwise the record drives the flags,
    // the HallController settings, the checkboxes and the inputs.
    if (noSavedAccounts) {
      rememberFlag = true;
      autoLoginFlag = true;
    } else {
      currentRecord = record;
      // column 5: autologin
      if (record[5].equalsIgnoreCase("1")) {
        rememberFlag = true;
        HallController.autoLogin = 1;
      } else {
        HallController.autoLogin = 0;
        rememberFlag = false;
      }
      // column 6: remeberpas
      if (record[6].equalsIgnoreCase("1")) {
        HallController.rememberPass = 1;
        HallController.autoLoginState = 1;
        autoLoginFlag = true;
        passwordSaved = true;
      } else {
        HallController.rememberPass = 0;
        HallController.autoLoginState = 0;
        autoLoginFlag = false;
        passwordSaved = false;
      }
      rememberBox.setChecked(rememberFlag);
      autoLoginBox.setChecked(autoLoginFlag);

      if (passwordSaved) {
        accountInput.setText(record[1]);
        // A remembered password is put back as the stored hash, which submitLogin then recognises
        // and sends unchanged.
        passwordInput.setText(record[2]);
      } else {
        accountInput.setText(record[1]);
        passwordInput.setText("");
      }
    }
    // record is read even when noSavedAccounts is true, so callers must pass a non-null record
    // with at least three columns.
    savedAccount = record[1];
    savedPassword = record[2];
    // The listeners are attached after the boxes are set, so the setChecked calls above do not
    // fire them on the first fill. Later fills replace them.
    rememberBox.setOnCheckedChangeListener(new RememberCheckListener(this));
    autoLoginBox.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
  }

  public void saveSettings() {
    // Puts the HallController settings back to the current record's values, discarding checkbox
    // changes made since fillAccount. Integer.valueOf throws on a non-numeric column.
    if (currentRecord != null) {
      HallController.autoLogin = Integer.valueOf(currentRecord[5]);
      HallController.rememberPass = Integer.valueOf(currentRecord[6]);
    }

    hideLoginPanel();
  }

  public void hideLoginPanel() {
    // Pops and queues only when the top of the back stack is 8, so a second call does nothing. The
    // stack must not be empty.
    if (HallController.backStack.get(-1 + HallController.backStack.size()) != null
        && ((Integer) HallController.backStack.get(-1 + HallController.backStack.size()))
            .intValue() == 8) {
      HallController.backStack.remove(-1 + HallController.backStack.size());
      OGEvent msg = new OGEvent(1114121);
      EventQueue.getInstance().addEvent(msg);
    }
  }
}
