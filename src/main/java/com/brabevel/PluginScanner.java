package com.brabevel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brabevel.sdk.utils.LogUtil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dalvik.system.DexFile;

/**
 * 扫描插件路由类：先在类路径的包目录中查找，找不到时读取 APK 中的 dex
 */
public class PluginScanner {

    public static Set<String> findPluginNames(Context context, String[] packageNames) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        Set<String> names = new HashSet<>();
        for (String packageName : packageNames) {
            try {
                for (URL url : Collections.list(PluginScanner.class.getClassLoader().getResources(packageName.replace('.', '/')))) {
                    String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
                    for (String file : files == null ? new String[0] : files) {
                        if (file.endsWith(".class")) {
                            names.add(packageName + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e("scan classpath error:%s", e.getMessage());
            }
        }
        if (!names.isEmpty()) {
            return names;
        }
        ArrayList<String> apks = new ArrayList<>(Collections.singletonList(info.sourceDir));
        if (info.splitSourceDirs != null) {
            apks.addAll(Arrays.asList(info.splitSourceDirs));
        }
        for (String apk : apks) {
            try {
                DexFile dexFile = new DexFile(apk);
                for (String name : Collections.list(dexFile.entries())) {
                    for (String packageName : packageNames) {
                        if (name.startsWith(packageName + ".")) {
                            names.add(name);
                        }
                    }
                }
                dexFile.close();
            } catch (Exception e) {
                LogUtil.e("scan dex error:%s", e.getMessage());
            }
        }
        return names;
    }
}
