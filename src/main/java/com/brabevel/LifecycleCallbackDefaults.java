package com.brabevel;

public final class LifecycleCallbackDefaults {
    public static void $default$onCreate2(LifecycleCallback callback) {
    }

    public static void $default$onRelease(LifecycleCallback callback) {
    }
}
