/*
 * Listener whose onEnd hides the soft keyboard of the login dialog's window, then opens the
 * dialog's optional-account popup anchored below the account field, so the list is not covered by
 * the keyboard.
 */
package com.brabevel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class AccountDropdownListener implements AccountListener {
    private final LoginDialog dialog;

    public AccountDropdownListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEnd() {
        InputMethodManager imm = (InputMethodManager) dialog.activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
        dialog.optionalAccountPopup.showAsDropDown(dialog.etAccount);
    }
}
