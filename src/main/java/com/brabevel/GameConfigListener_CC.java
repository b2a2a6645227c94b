/*
 * Static no-op matching onEmpty's default; it ignores both arguments.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public final class GameConfigListener_CC {
    public static void $default$onEmpty(GameConfigListener gameConfigListener, UserDataBean result) {
    }
}
