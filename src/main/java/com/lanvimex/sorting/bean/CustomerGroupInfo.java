/*
 * Holds one customer group record as plain fields, with a getter and a setter each and no other
 * logic. Status, flags and counts fall back to Java defaults until they are set.
 */
package com.lanvimex.sorting.bean;

public class CustomerGroupInfo {
    /**
     * 分组Id
     */
    private String customerGroupId;
    /**
     * 所属组织Id
     */
    private String businessTypeId;
    /**
     * 所属组织名称
     */
    private String businessTypeText;
    /**
     * 分组名称
     */
    private String customerGroupName;
    /**
     * 是否系统默认 1:是(不可删除)
     */
    private boolean isSystem;
    /**
     * 操作人名称
     */
    private String operatorEmployeeName;
    /**
     * 操作人员账号
     */
    private String operatorEmployeeId;

    //    状态1:冻结 2:正常
    private int statusId;
    /**
     * 状态name
     */
    private String statusText;
    /**
     * 时间
     */
    private String creationTime;

    /**
     * isDefault and customerCount have no description; they start as false and 0.
     */
    private boolean isDefault;
    private int customerCount;


    /**
     * Kept as a String, so it may be null or non-numeric, and any parsing is left to callers.
     */
    private String discountRate;//折扣率

    /**
     * Its accessors are isCheck and setCheck; it starts false.
     */
    private boolean isCheck;
    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public String getCustomerGroupName() {
        return customerGroupName;
    }

    public void setCustomerGroupName(String customerGroupName) {
        this.customerGroupName = customerGroupName;
    }

    /**
     * Only reports the flag; this class does not itself block deleting a group marked as system.
     */
    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public String getOperatorEmployeeName() {
        return operatorEmployeeName;
    }

    public void setOperatorEmployeeName(String operatorEmployeeName) {
        this.operatorEmployeeName = operatorEmployeeName;
    }

    public String getOperatorEmployeeId() {
        return operatorEmployeeId;
    }

    public void setOperatorEmployeeId(String operatorEmployeeId) {
        this.operatorEmployeeId = operatorEmployeeId;
    }

    /**
     * Returns the raw code. Per the field note, 1 is frozen and 2 is normal, and 0 means the code
     * was never set. statusText is stored separately and is not derived from it.
     */
    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Writes isDefault. The parameter cannot be named default, since that is a reserved word in
     * Java.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
