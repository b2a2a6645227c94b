/*
 * Reads an input stream to its end into a byte array, copying in 4096-byte chunks, and leaves the
 * source stream open for the caller.
 */
package com.brabevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        copyStream(inputStream, byteBuffer);

        byteBuffer.close();
        return byteBuffer.toByteArray();
    }

    public static void copyStream(InputStream src, OutputStream target) throws IOException {
        byte[] inbuf = new byte[4096];
        int    n     = 0;
        while ((n = src.read(inbuf)) != -1) {
            // Writes only the n bytes actually read in this pass.
            target.write(inbuf, 0, n);
        }
    }


}
