/*
 * Applies a chosen saved account to the login dialog. onStart clears the field's optional-account
 * flag and closes the popup. onAccountData fills the account and password fields, then closes the
 * popup.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class AccountSelectListener implements AccountListener {
    private final LoginDialog dialog;

    public AccountSelectListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.etAccount.setIsOptionalAccount(false);
        dialog.optionalAccountPopup.dismiss();
    }

    @Override
    public void onAccountData(AccountDataBean accountDataBean) {
        dialog.etAccount.setText(accountDataBean.getAccount());
        if (accountDataBean.getPassword() != null && accountDataBean.getPassword().length() > 0) {
            dialog.etTotalPassword.setText(accountDataBean.getPassword());
        } else {
            // With no stored password, the bean is kept in dialog.vo and the password field shows
            // the cipher_text string resource instead of a real password.
            dialog.vo = accountDataBean;
            dialog.etTotalPassword.setText(MappingDerUtil.getResource(dialog.activity,
                    "string", "cipher_text"));
        }
        dialog.optionalAccountPopup.dismiss();
    }
}
