/*
 * Role-event constants, each given as an int code from 0 to 4 and a string name. The two forms
 * pair by name, as LEVEL_UP = 2 with LEVEL_UP_STR.
 */
package com.xh.xaisdk;

public interface SubmitAction {
    /**
     * 进入服务器
     */
    String ENTER_SERVER_STR="ENTER_SERVER";

    int ENTER_SERVER=0;

    int CREATE_ROLE=1;
    /**
     * 创建角色
     */
    String CREATE_ROLE_STR="CREATE_ROLE";


    /**
     * 升级
     */
    int LEVEL_UP=2;
    String LEVEL_UP_STR="LEVEL_UP";


    /**
     * 注销登录
     */
    int LOGOUT=3;

    String LOGOUT_STR="LOGOUT";

    /**
     * 更改名称
     */
    int NAME_CHANGE=4;
    String NAME_CHANGE_STR="NAME_CHANGE";
}
