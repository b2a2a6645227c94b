package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Callback whose onGameConfig, onHeartbeat and onPopup must be implemented. onRequestFailed is an
 * optional empty default.
 */
public interface LoginResultListener extends LifecycleCallback {
   default void onRequestFailed() {
   }

   void onGameConfig(UserDataBean userDataBean);

   void onHeartbeat(UserDataBean userDataBean);

   void onPopup(UserDataBean userDataBean);
}
