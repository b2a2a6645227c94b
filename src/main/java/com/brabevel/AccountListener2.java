package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface AccountListener2 extends LifecycleCallback {
   default void onError(int i) {
   }

   default void onAccountChanged(UserDataBean userDataBean) {
   }

   default void onShow() {
   }

   default void onDismiss() {
   }

   default void onCancel() {
   }

   default void onAccountLoaded(UserDataBean userDataBean) {
   }

   default void onAccountSaved(UserDataBean userDataBean) {
   }

   default void onAccountRemoved(UserDataBean userDataBean) {
   }
}
