/*
 * Holds only static methods. Each takes an AccountListener2, and all but one also take a
 * UserDataBean. Every body is empty, so a call has no effect and returns at once.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Final and stateless, so these methods are used only through the class name.
 */
public final class AccountListener2_CC {
   public static void $default$onHide(AccountListener2 accountListener2) {
   }

   public static void $default$onPasswordReset(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }

   public static void $default$onMobileAuthLogin(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }

   public static void $default$onAccountUpdated(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }

   public static void $default$onAccountRefreshed(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }

   public static void $default$onAccountCleared(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }

   public static void $default$onAccountUpdate(AccountListener2 accountListener2, UserDataBean userDataBean) {
   }
}
