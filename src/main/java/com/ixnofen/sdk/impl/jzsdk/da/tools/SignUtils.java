package com.ixnofen.sdk.impl.jzsdk.da.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名：参数按 key 升序，跳过空值，拼成 k=v&...，末尾加签名 key，取小写 MD5
 */
public class SignUtils {

    public static String getIxnofenSign(Map<String, String> params, String key) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                builder.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        builder.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
