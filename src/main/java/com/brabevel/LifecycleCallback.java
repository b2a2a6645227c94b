package com.brabevel;

public interface LifecycleCallback {
    default void onCreate2() {
    }

    default void onDestroy2() {
    }

    default void onRequestFinished() {
    }
}
