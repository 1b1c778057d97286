/*
 * Login and password change operations, both of which return nothing to the caller.
 */
package com.lanvimex.sorting.repository;

public interface LoginRepository {
    void login(String tenantCode, String employeeCode, String password, boolean isLogin);

    void updatePassword(String password, String confirmPassword);
}
