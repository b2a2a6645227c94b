package com.brabevel;

/**
 * 实名查询
 */
public interface Reporter {
    void report(String token, String type, UserEventListener listener);
}
