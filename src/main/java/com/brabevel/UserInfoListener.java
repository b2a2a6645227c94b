/*
 * Callback for payment and order events that extends LifecycleCallback. Every method has an empty
 * default body, and all but onPayRequestFailed receive a UserDataBean.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface UserInfoListener extends LifecycleCallback {
   default void onIntegralPaid(UserDataBean userDataBean) {
   }

   default void onPayRequestFailed() {
   }

   default void onChannelPayChecked(UserDataBean userDataBean) {
   }

   default void onOrderStatus(UserDataBean userDataBean) {
   }

   default void onPayCode(UserDataBean userDataBean) {
   }

   default void onChannelOrderCreated(UserDataBean userDataBean) {
   }

   default void onPayUrl(UserDataBean userDataBean) {
   }

   default void onOrderCreated(UserDataBean userDataBean) {
   }
}
