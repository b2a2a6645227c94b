package com.brabevel;

public interface BaseListener {
    void onError(int requestCode, int code, String message);
}
