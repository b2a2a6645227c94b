/*
 * Fetches the device OAID through the MdidSdkHelper library and hands it to an AppIdsUpdater. The
 * constructor stores the updater and runs JLibrary.InitEntry on the SDK application context.
 * getDeviceIds then calls MdidSdkHelper.InitSdk with this object as listener, and OnSupport later
 * passes the OAID to the updater.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.ixnofen.sdk.JZSDK;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;
    /**
     * 传入接口，用于获取异步返回的oaid
     */
    public MiitHelper(AppIdsUpdater updater) {
        _listener = updater;
        init();
    }
    public void getDeviceIds(Context cxt) {
        //获取移动安全联盟的 OAID，初始化失败的错误码标记为不支持
        long start = System.currentTimeMillis();
        int result = CallFromReflect(cxt);
        long end = System.currentTimeMillis();
        // Any of these five return codes marks OAID as unsupported and records the code. Other
        // codes leave the flag unchanged.
        if(result== 1008612){
            JZSDKImplApplication.setIsSupportOaid(false,result);
        }else if(result== 1008613){
            JZSDKImplApplication.setIsSupportOaid(false,result);
        }else if(result== 1008611){
            JZSDKImplApplication.setIsSupportOaid(false,result);
        }else if(result== 1008614){
            JZSDKImplApplication.setIsSupportOaid(false,result);
        }else if(result== 1008615){
            JZSDKImplApplication.setIsSupportOaid(false,result);
        }
    }

    private void init() {
        try {
            JLibrary.InitEntry(JZSDK.getInstance().getApplication().getApplicationContext());
        } catch (Exception e) {
            // Failures are only printed, so construction still completes and getDeviceIds can
            // still be called.
            e.printStackTrace();
        }

    }

    private int CallFromReflect(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // Without a supplier nothing is reported, so the updater is not called for this result.
        if(_supplier==null){
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        StringBuilder builder = new StringBuilder();
        if(_listener!=null) {
            _listener.OnIdsAvalid(oaid);
        }

    }

    public interface AppIdsUpdater { void OnIdsAvalid(String oaid);}
}
