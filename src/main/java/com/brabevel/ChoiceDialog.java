package com.brabevel;

import java.util.ArrayList;

/**
 * 游戏配置、弹窗检测与心跳
 */
public interface ChoiceDialog {
    void init(LoginResultListener listener);

    void show(String type, ArrayList<String> popupIds, LoginResultListener listener);

    void sendHeartbeat(String token, LoginResultListener listener);
}
