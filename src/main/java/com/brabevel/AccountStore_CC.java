/*
 * Holds only static methods. Each takes an AccountStore, and some also take an int pair or a
 * UserDataBean. Every body is empty, so a call neither reads nor changes the store.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Final with only static members, so the class holds no state of its own.
 */
public final class AccountStore_CC {
   public static void $default$onProgress(AccountStore accountStore, int i, int i2) {
   }

   public static void $default$onRegister(AccountStore accountStore, UserDataBean userDataBean) {
   }

   public static void $default$onAccountLoaded(AccountStore accountStore, UserDataBean userDataBean) {
   }

   public static void $default$onUserBound(AccountStore accountStore, UserDataBean userDataBean) {
   }

   public static void $default$onBindUser(AccountStore accountStore, UserDataBean userDataBean) {
   }

   public static void $default$onUserVerified(AccountStore accountStore, UserDataBean userDataBean) {
   }

   public static void $default$onUnbindUser(AccountStore accountStore, UserDataBean userDataBean) {
   }
}
