package com.brabevel;

import java.util.ArrayList;

public interface GameConfigApi {
    void loadGameConfiguration(GameConfigListener listener);

    void sendHeartbeat(String accessToken, GameConfigListener listener);

    void checkPopup(String type, ArrayList<String> popupId, GameConfigListener listener);
}
