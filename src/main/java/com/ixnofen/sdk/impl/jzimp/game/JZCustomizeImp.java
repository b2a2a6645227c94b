/*
 * Reports every method name as supported and ignores all events, doing no work for either.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import com.ixnofen.sdk.ICustomize;

public class JZCustomizeImp implements ICustomize {

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

    @Override
    public void event(String eventName, Object... params) {

    }
}
