/*
 * Result codes for listener callbacks: 0 means success, -1 failure and 1 cancel.
 */
package com.xh.xaisdk;

public interface XaiCode {
    /**
     * 成功
     */
    int CODE_SUCCESS =0;
    int CODE_FAIL =-1;
    /**
     * 取消
     */
    int CODE_CANCEL =1;

}
