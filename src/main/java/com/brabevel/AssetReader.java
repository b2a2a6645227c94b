/*
 * Reads a text asset from the app's assets into one string, after checking that its name appears
 * in the asset root listing. A missing asset or a read failure gives null, and lines are joined
 * with no separator between them.
 */
package com.brabevel;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(Context c, String asset) {
        if (assetExists(c, asset)) {
            try (InputStreamReader isr = new InputStreamReader(c.getAssets().open(asset));
                 BufferedReader br = new BufferedReader(isr)) {
                String      line;
                StringBuilder sb  = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Compares only against names listed at the asset root, so a name containing a folder path
     * never matches; a listing error also yields false.
     */
    public static boolean assetExists(Context c, String asset) {
        boolean b = false;
        try {
            for (String assetName : c.getAssets().list("")) {
                if (assetName.equals(asset)) {
                    b = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

}
