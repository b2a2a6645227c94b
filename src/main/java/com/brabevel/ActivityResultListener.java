package com.brabevel;

import android.content.Intent;

/**
 * 活动结果监听接口
 */
public interface ActivityResultListener {
    /**
     * 活动结果回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
