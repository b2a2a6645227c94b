package com.brabevel;

/**
 * Both calls reply asynchronously through RegisterListener and include the device's local IP.
 */
public interface RegisterApi {


    ///[注册] 获得系统生成的随机账号密码
    void loadRandomRegistration(RegisterListener listener);

    /***
     * [注册] 用户注册
     * @param name 用户账号
     * @param password 用户密码
     * @param listener 回调接口
     */
    void register(String name, String password, RegisterListener listener);
}
