/*
 * Callback interface for account events that extends LifecycleCallback. Every method has an empty
 * default body, so an implementer such as AutoLoginDialog overrides only the events it needs.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface AccountListener2 extends LifecycleCallback {
   default void onError(int i) {
   }

   default void onAccountChanged(UserDataBean userDataBean) {
   }

   default void onFailed() {
   }

   default void onDismiss() {
   }

   default void onCancel() {
   }

   default void onAccountLoaded(UserDataBean userDataBean) {
   }

   default void onPasswordReset(UserDataBean userDataBean) {
   }

   default void onMobileAuthLogin(UserDataBean userDataBean) {
   }
}
