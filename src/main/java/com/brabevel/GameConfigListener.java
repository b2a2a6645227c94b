/*
 * Receives config, popup and heartbeat replies. onEmpty does nothing unless overridden.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public  interface GameConfigListener extends BaseListener{
    void onGameConfigLoaded(UserDataBean configResult);

    void onPopupLoaded(UserDataBean popupResult);

    default void onEmpty(UserDataBean result){}
}
