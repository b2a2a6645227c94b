package com.ixnofen.sdk;

public interface ICustomize {
    boolean isSupportMethod(String method);

    void event(String eventName, Object... params);
}
