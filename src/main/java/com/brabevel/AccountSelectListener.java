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
        dialog.accountField.setIsOptionalAccount(false);
        dialog.accountPopup.dismiss();
    }

    @Override
    public void onAccountData(AccountDataBean accountDataBean) {
        dialog.accountField.setText(accountDataBean.getAccount());
        if (accountDataBean.getPassword() != null && accountDataBean.getPassword().length() > 0) {
            dialog.passwordField.setText(accountDataBean.getPassword());
        } else {
            dialog.saveAccount(accountDataBean);
            dialog.passwordField.setText(MappingDerUtil.getResource(dialog.getActivity(),
                    "string", "cipher_text"));
        }
        dialog.accountPopup.dismiss();
    }
}
