package xai;

import android.content.Context;

import com.xh.xaisdk.utils.ConfigUtil;

import java.util.Map;

/**
 * 应用的域名和appid，读取自 assets/xaisdk.properties
 */
public class XAIDomain {

    private static XAIDomain _instance;
    private DomainInfo domainInfo;

    public static synchronized XAIDomain get() {
        if (_instance == null) {
            _instance = new XAIDomain();
        }
        return _instance;
    }

    public synchronized DomainInfo getDomainInfo(Context ctx) {
        if (domainInfo == null) {
            Map<String, String> config = ConfigUtil.loadConfig(ctx, new String[]{"domain", "appid"}).getSdkConfigMap();
            domainInfo = new DomainInfo();
            domainInfo.domain = config.get("domain");
            domainInfo.appid = config.get("appid");
        }
        return domainInfo;
    }

    public static class DomainInfo {
        public String domain;
        public String appid;
    }
}
