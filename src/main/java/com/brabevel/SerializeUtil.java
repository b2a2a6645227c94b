/*
 * Turns any Serializable object into a Base64 string of its Java serialized bytes, and turns such
 * a string back into an object. Neither method throws: failures give an empty string on the
 * serialize side and null on the deserialize side. AccountStore uses this to keep a map as a
 * single preference value.
 */
package com.brabevel;

import android.util.Base64;

import com.brabevel.sdk.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SerializeUtil
 * @description Java 对象的序列化和反序列化。注意：被序列化的对象必须实现 Serializable 接口
 */
public class SerializeUtil {

    /**
     * 序列化对象
     */
    public static String serialize(Object object) {
        String serStr = "";
        // A null or non-Serializable object is logged and returns an empty string.
        if (object instanceof Serializable) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(object);
                // Base64.DEFAULT output contains line breaks, and Base64.decode accepts them, so
                // the round trip still works.
                serStr = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
                oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.e("the object must implement Serializble");
        }
        return serStr;
    }

    /**
     * 反序列化对象
     */
    public static Object deserialize(String text) {
        // 反序列化对象
        try {
            // Null or empty text returns null without decoding. AccountStore relies on this when
            // nothing has been saved yet.
            if (text == null || text.equals("")) {
                return null;
            }
            byte[] bytes = Base64.decode(text.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The object's class must be loadable and match the stored form. Any error in decoding
            // or reading is printed and ends in null.
            return ois.readObject();
        } catch (Exception e) {
            // 捕获可能的空指针异常或其他异常
            e.printStackTrace();
        }
        return null;
    }
}
