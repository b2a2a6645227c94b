package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface LoginResultListener extends LifecycleCallback {
   default void onStart2() {
   }

   void onLogin(UserDataBean userDataBean);

   void onRegister(UserDataBean userDataBean);

   void onSwitch(UserDataBean userDataBean);
}
