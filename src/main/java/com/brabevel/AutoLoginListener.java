/*
 * Callback where onAutoLoginResult must be implemented and onAutoLoginStart defaults to doing
 * nothing.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface AutoLoginListener extends LifecycleCallback {
   default void onAutoLoginStart(UserDataBean userDataBean) {
   }

   void onAutoLoginResult(UserDataBean userDataBean);
}
