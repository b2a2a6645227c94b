package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface UserInfoListener extends LifecycleCallback {
   default void onUserChanged(UserDataBean userDataBean) {
   }

   default void onSessionStart() {
   }

   default void onBindUser(UserDataBean userDataBean) {
   }

   default void onUnbindUser(UserDataBean userDataBean) {
   }

   default void onUserUpdate(UserDataBean userDataBean) {
   }

   default void onAuthChanged(UserDataBean userDataBean) {
   }

   default void onProfileChanged(UserDataBean userDataBean) {
   }

   default void onVerified(UserDataBean userDataBean) {
   }
}
