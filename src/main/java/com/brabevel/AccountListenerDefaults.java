/*
 * Static no-op counterparts of the AccountListener default methods; each takes the listener as its
 * first argument and does nothing with it.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.AccountDataBean;

public final class AccountListenerDefaults {
    public static void $default$onStart(AccountListener listener) {
    }

    public static void $default$onStatus(AccountListener listener, int status) {
    }

    public static void $default$onAccountData(AccountListener listener, AccountDataBean accountData) {
    }

    public static void $default$onEnd(AccountListener listener) {
    }
}
