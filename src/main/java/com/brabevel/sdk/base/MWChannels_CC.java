package com.brabevel.sdk.base;

import android.content.Intent;

public final /* synthetic */ class MWChannels_CC {
    public static void $default$onNewIntent(MWChannels _this, Intent intent) {
    }

    public static void $default$onActivityResult(MWChannels _this, int requestCode, int resultCode, Intent data) {
    }

    public static void $default$onRequestPermissionsResult(MWChannels _this, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void $default$creatingRole(MWChannels _this, String roleName, String roleId, String serverName, String serverId, int channelId, String channelUid) {
    }

    public static void $default$loginRole(MWChannels _this, String roleName, String roleId, String serverName, String serverId, int channelId) {
    }

    public static void $default$levelLog(MWChannels _this, String roleId, String serverId, String roleName, String serverName, int level) {
    }
}
