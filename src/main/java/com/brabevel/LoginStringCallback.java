/*
 * Login result callback that toasts the returned text and passes it, with the user bean's name and
 * password, to the login dialog's showAccount.
 */
package com.brabevel;

import android.widget.Toast;

import com.brabevel.yysdk.bean.UserDataBean;

public class LoginStringCallback implements StringCallback {
    private final LoginDialog loginDialog;
    private final UserDataBean bean;

    public LoginStringCallback(LoginDialog loginDialog, UserDataBean bean) {
        this.loginDialog = loginDialog;
        this.bean = bean;
    }

    @Override
    public void onResult(String ext) {
        Toast.makeText(loginDialog.context, ext, Toast.LENGTH_SHORT).show();
        loginDialog.dialog.showAccount(ext,bean.getName() ,bean.getPassword());
    }
}
