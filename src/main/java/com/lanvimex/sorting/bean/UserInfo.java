/*
 * Plain holder for the logged-in user. It keeps the session token, the tenant and account
 * identifiers, the display names, the avatar link and the identity list, plus two fields kept only
 * on the device: the saved password and the remember-password choice. Every getter returns the
 * field exactly as stored, and every setter replaces it with no checks.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 登录用户
 */
public class UserInfo {

    /**
     * Starts null and changes only through setToken; nothing in this class derives or refreshes
     * it.
     */
    private String token;
    /**
     * 租户Id
     */
    private String tenantId;
    /**
     * 企业编码
     */
    private String tenantCode;
    /**
     * 账号
     */
    private String employeeAccount;
    private String realName;
    private String companyName;
    /**
     * 头像
     */
    private String redirectUrl;
    /**
     * 身份
     */
    private List<String> identitys;
    /**
     * 密码(本地保存)
     */
    private String pwd;
    /**
     * 是否记住密码(本地保存)
     */
    private boolean isRememberPwd;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getEmployeeAccount() {
        return employeeAccount;
    }

    public void setEmployeeAccount(String employeeAccount) {
        this.employeeAccount = employeeAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public List<String> getIdentitys() {
        return identitys;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up through
     * getIdentitys.
     */
    public void setIdentitys(List<String> identitys) {
        this.identitys = identitys;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Starts false until setRememberPwd is called.
     */
    public boolean isRememberPwd() {
        return isRememberPwd;
    }

    public void setRememberPwd(boolean rememberPwd) {
        isRememberPwd = rememberPwd;
    }
}
