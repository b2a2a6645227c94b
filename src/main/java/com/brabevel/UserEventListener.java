/*
 * Callback for phone binding, password change and real-name events. It extends LifecycleCallback,
 * and every method defaults to an empty body. onPayRealNameCheck takes two int flags instead of a
 * UserDataBean.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface UserEventListener extends LifecycleCallback {
   default void onPayRealNameCheck(int display, int force) {
   }

   default void onPhoneChanged(UserDataBean userDataBean) {
   }

   default void onPhoneBound(UserDataBean userDataBean) {
   }

   default void onRealNameSubmitted(UserDataBean userDataBean) {
   }

   default void onPasswordChanged(UserDataBean userDataBean) {
   }

   default void onLoginRealNameCheck(UserDataBean userDataBean) {
   }

   default void onPhoneUnbound(UserDataBean userDataBean) {
   }
}
