package unzip;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import xai.XAiConchJs;

/**
 * 解压zip包。引擎报告的md5（onGetLayaStrHash）记在 XAiConchJs.zipFileMd5s 里，解压前校验
 */
public class UnZipFiles {

    private static final String TAG = "UnZipFiles";

    public static class ZipFileObj {
        public String md5;
    }

    // 解压 zipFile 到 destDir
    public static boolean unzip(String zipFile, String destDir) {
        try {
            ZipFileObj obj = XAiConchJs.zipFileMd5s.get(zipFile);
            if (obj != null && !obj.md5.equalsIgnoreCase(md5(zipFile))) {
                Log.e(TAG, "md5校验失败:" + zipFile);
                return false;
            }
            File dest = new File(destDir);
            try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
                for (ZipEntry entry; (entry = zis.getNextEntry()) != null; ) {
                    File file = new File(dest, entry.getName());
                    if (!file.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                        throw new IOException("解压路径越出目标目录:" + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(zis, out);
                    }
                }
            }
            Log.d(TAG, "解压完成:" + zipFile + " -> " + destDir);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "解压失败:" + zipFile, e);
            return false;
        }
    }

    // 引擎报告文件的md5
    public static void recordMd5(String path, String md5) {
        ZipFileObj obj = new ZipFileObj();
        obj.md5 = md5;
        XAiConchJs.zipFileMd5s.put(path, obj);
    }

    // 在后台线程解压
    public static void unzipInBackground(final String zipFile, final String destDir) {
        new Thread(new Runnable() {
            public void run() {
                unzip(zipFile, destDir);
            }
        }).start();
    }

    private static String md5(String path) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
