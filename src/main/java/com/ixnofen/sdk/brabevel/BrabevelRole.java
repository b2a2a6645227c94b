/*
 * Adapts the role interface to the Brabevel channel: submitGameRoleInfo sends role data to
 * BrabevelSDK.updateRole first and then uploads it through JZGameManager.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.utils.Arrays;

public class BrabevelRole implements IRold{

    private static final String TAG = "BrabevelRole";
    private Activity context;

    /**
     * Method names that isSupportMethod answers true for; only submitGameRoleInfo is listed.
     */
    private String[] supportedMethods = {"submitGameRoleInfo"};

    public BrabevelRole(Activity context) {
        this.context = context;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void submitGameRoleInfo(RoleInfo roleInfo) {
        BrabevelSDK.getInstance().updateRole(context,roleInfo);
        JZGameManager.getInstance().uploadRoleInfo(roleInfo);
    }
}
