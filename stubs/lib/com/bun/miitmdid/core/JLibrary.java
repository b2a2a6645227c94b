package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA OAID SDK's JLibrary (not served by any registry): nothing to load on this host.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
