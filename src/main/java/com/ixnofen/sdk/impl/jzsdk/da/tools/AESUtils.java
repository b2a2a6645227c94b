package com.ixnofen.sdk.impl.jzsdk.da.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求体加密：AES/ECB/PKCS5Padding，结果为 Base64（NO_WRAP）
 */
public class AESUtils {

    public static final String KEY = "AES_KEY_PLACEHLD";//sdk加密key（16字节）

    public static String getEncryptedString(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES 加密失败", e);
        }
    }
}
