/*
 * Single-method callback that receives one String result.
 */
package com.brabevel;

public interface StringCallback {
    void onResult(String result);
}
