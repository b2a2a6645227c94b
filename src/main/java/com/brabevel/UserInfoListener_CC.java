/*
 * One static no-op that takes a UserInfoListener and a UserDataBean.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public final class UserInfoListener_CC {
   public static void $default$onUserSaved(UserInfoListener userInfoListener, UserDataBean userDataBean) {
   }
}
