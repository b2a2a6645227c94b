/*
 * Holds only static methods that take a LoginResultListener, some also with an int or a
 * UserDataBean. Every body is empty, so calling any of them has no effect.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public final class LoginResultListener_CC {
   public static void $default$onError(LoginResultListener loginResultListener, int i) {
   }

   public static void $default$onUserChanged(LoginResultListener loginResultListener, UserDataBean userDataBean) {
   }

   public static void $default$onStart2(LoginResultListener loginResultListener) {
   }

   public static void $default$onDismiss(LoginResultListener loginResultListener) {
   }

   public static void $default$onSwitch(LoginResultListener loginResultListener, UserDataBean userDataBean) {
   }
}
