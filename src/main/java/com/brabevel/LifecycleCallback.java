/*
 * Callback with three optional hooks whose default bodies do nothing.
 */
package com.brabevel;

public interface LifecycleCallback {
    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onRequestFinished() {
    }
}
