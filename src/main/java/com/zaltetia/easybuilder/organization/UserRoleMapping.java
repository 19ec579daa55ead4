/*
 * Plain pair linking a user name to a role name. OrganizationManagerTest updates a link by its old
 * pair and deletes links by either name.
 */
package com.zaltetia.easybuilder.organization;

public class UserRoleMapping {
    private String userName;
    private String roleName;

    public UserRoleMapping() {
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
