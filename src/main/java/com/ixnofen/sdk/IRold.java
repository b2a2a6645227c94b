package com.ixnofen.sdk;

public interface IRold {
    boolean isSupportMethod(String methodName);

    void submitGameRoleInfo(RoleInfo roleInfo);
}
