package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface UserEventListener extends LifecycleCallback {
   default void onProgress(int i, int i2) {
   }

   default void onUserLoaded(UserDataBean userDataBean) {
   }

   default void onUserBound(UserDataBean userDataBean) {
   }

   default void onUserSaved(UserDataBean userDataBean) {
   }

   default void onUserVerified(UserDataBean userDataBean) {
   }

   default void onUserRefreshed(UserDataBean userDataBean) {
   }

   default void onUserCleared(UserDataBean userDataBean) {
   }
}
