package com.ixnofen.sdk.notifier;

public interface InitCheckNotifier {
    void ChangedForAll();

    void ChangedForHalf();

    void unChange();
}
