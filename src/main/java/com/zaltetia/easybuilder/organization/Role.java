/*
 * Plain holder for a role's name and description. OrganizationManagerTest renames a role by
 * passing its old name along with a Role that carries the new one.
 */
package com.zaltetia.easybuilder.organization;

public class Role {
    private String roleName;
    private String roleDesc;

    public Role() {
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
