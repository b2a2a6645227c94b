/*
 * Static no-op helpers that take a LifecycleCallback; neither of them calls into it.
 */
package com.brabevel;

public final class LifecycleCallbackDefaults {
    public static void $default$onSuccess(LifecycleCallback callback) {
    }

    public static void $default$onRelease(LifecycleCallback callback) {
    }
}
