/*
 * Static no-op versions of the ActionListener defaults, taking the listener explicitly.
 */
package com.brabevel;

public final class ActionListenerDefaults {
    public static void $default$onShow(ActionListener listener) {
    }

    public static void $default$onFailure(ActionListener listener) {
    }
}
