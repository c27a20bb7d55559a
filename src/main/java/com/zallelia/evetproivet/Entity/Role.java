/*
 * Holds a role as a code, a name and an on/off value. It can be built all at once, or built empty
 * and filled through setters.
 */
package com.zallelia.evetproivet.Entity;

public class Role {

    private String RoleCode;
    private String RoleName;
    private boolean RoleValue;

    public Role(String RoleCode,String RoleName,boolean RoleValue){
        this.RoleCode=RoleCode;
        this.RoleName=RoleName;
        this.RoleValue=RoleValue;
    }

    /**
     * Starts with empty strings and false rather than null, so the getters return non-null text
     * until a setter is given null.
     */
    public Role(){
        this.RoleCode="";
        this.RoleName="";
        this.RoleValue=false;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public boolean isRoleValue() {
        return RoleValue;
    }

    public void setRoleValue(boolean roleValue) {
        RoleValue = roleValue;
    }
}
