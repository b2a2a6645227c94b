package com.brabevel;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地日志文件：以 EventBuffer 序列化保存在 files 目录
 */
public class LogFileWriter {

    /** 追加日志到文件 */
    public static synchronized <T> void write(Context context, String fileName, EventBuffer<T> events) {
        EventBuffer<T> all = read(context, fileName);
        all.addAll(events);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), fileName)))) {
            out.writeObject(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取文件中的日志，没有时返回空列表 */
    @SuppressWarnings("unchecked")
    public static synchronized <T> EventBuffer<T> read(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (EventBuffer<T>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new EventBuffer<>();
    }

    public static synchronized void delete(Context context, String fileName) {
        new File(context.getFilesDir(), fileName).delete();
    }
}
