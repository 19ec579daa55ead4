/*
 * Tests OrganizationManager on a fresh schema. Users, roles and user-role links are each expected
 * to be mirrored into OS_USER, OS_GROUP and OS_MEMBERSHIP, which the tests read directly with
 * queryValue over a separate connection; departments have no mirror checked. Domain objects are
 * built with new, except links, which come from the manager. Where expressions stay on the manager
 * until they are reset to null.
 */
package com.zaltetia.easybuilder.organization;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class OrganizationManagerTest extends DatabaseTestCase {
    /**
     * Expected stored form of the password abc. Users are read back with this value rather than
     * the plain text.
     */
    private static final String SHA256_OF_ABC = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    private final OrganizationManager manager = new OrganizationManager();

    private OrganizationManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    private User user(String name, String password, String deptName) {
        User user = new User();
        user.setUserName(name);
        user.setPassword(password);
        user.setDeptName(deptName);
        user.setHeight(180);
        return user;
    }

    private Role role(String name) {
        Role role = new Role();
        role.setRoleName(name);
        role.setRoleDesc(name + " desc");
        return role;
    }

    private Dept dept(String name, String leaderName) {
        Dept dept = new Dept();
        dept.setDeptName(name);
        dept.setLeaderName(leaderName);
        dept.setAttribute06(7);
        return dept;
    }

    private UserRoleMapping mapping(String userName, String roleName) {
        UserRoleMapping mapping = manager.createUserRoleMapping();
        mapping.setUserName(userName);
        mapping.setRoleName(roleName);
        return mapping;
    }

    /**
     * Parses a COUNT(*) result, which queryValue returns as text.
     */
    private int count(String sql) throws SQLException {
        return Integer.parseInt(queryValue(sql));
    }

    @Test
    void usersAreStoredWithHashedPasswordsInStepWithOsUser() throws SQLException {
        assertTrue(manager().addUser(user("alice", "abc", "sales")));
        assertTrue(manager().addUser(user("bob", "other", "it")));
        assertEquals(2, manager().getUserCount());

        manager.setUserWhereExpression("DEPTNAME = 'sales'");
        ArrayList found = manager().getUsersCollection();
        assertEquals(1, found.size());
        User alice = (User) found.get(0);
        assertEquals("sales", alice.getDeptName());
        assertEquals(180, alice.getHeight());
        // getPassword returns the stored hashed value, not the plain text that was given to
        // addUser.
        assertEquals(SHA256_OF_ABC, alice.getPassword());
        assertEquals(SHA256_OF_ABC, queryValue("SELECT PASSWORDHASH FROM OS_USER WHERE USERNAME = 'alice'"));
        // bob's password differs from alice's, so his stored value must not equal hers.
        assertNotEquals(SHA256_OF_ABC, queryValue("SELECT PASSWORD FROM EBSYS_USER WHERE USERNAME = 'bob'"));

        alice.setUserName("alicia");
        assertTrue(manager().updateUser(alice, "alice"));
        // The DEPTNAME filter is still set, so its first match is the renamed user, and the update
        // kept the department.
        assertEquals("sales", ((User) manager().getUsersCollection().get(0)).getDeptName());
        // Renaming also moves the OS_USER row: there is one row under the new name and none under
        // the old one.
        assertEquals(1, count("SELECT COUNT(*) FROM OS_USER WHERE USERNAME = 'alicia'"));
        assertEquals(0, count("SELECT COUNT(*) FROM OS_USER WHERE USERNAME = 'alice'"));
        manager.setUserWhereExpression(null);

        // Deleting an unknown user returns false.
        assertFalse(manager().deleteUser("nobody"));
        assertTrue(manager().deleteUser("alicia"));
        assertEquals(1, manager().getUserCount());
        // Deleting alicia also removed her OS_USER row, so bob's is the only one left.
        assertEquals("bob", queryValue("SELECT USERNAME FROM OS_USER"));
    }

    @Test
    void rolesKeepOsGroupInStepAndRollBackWhenItFails() throws SQLException {
        assertTrue(manager().addRole(role("admin")));
        assertTrue(manager().addRole(role("guest")));
        assertEquals(2, count("SELECT COUNT(*) FROM OS_GROUP"));

        // Renames guest to visitor. The description comes from the new object.
        assertTrue(manager().updateRole(role("visitor"), "guest"));
        manager.setRoleWhereExpression("ROLENAME = 'visitor'");
        assertEquals("visitor desc", ((Role) manager().getRolesCollection().get(0)).getRoleDesc());
        assertEquals(1, count("SELECT COUNT(*) FROM OS_GROUP WHERE GROUPNAME = 'visitor'"));
        manager.setRoleWhereExpression(null);

        assertTrue(manager().deleteRole("admin"));
        assertEquals(1, manager().getRoleCount());
        assertEquals("visitor", queryValue("SELECT GROUPNAME FROM OS_GROUP"));

        // A group named staff already exists, so mirroring the new role must fail. The role count
        // staying at 1 shows that the role row was rolled back as well.
        execute("INSERT INTO OS_GROUP(GROUPNAME) VALUES('staff')");
        assertFalse(manager().addRole(role("staff")));
        assertEquals(1, manager().getRoleCount());
    }

    @Test
    void addsListsCountsUpdatesAndDeletesDepts() throws SQLException {
        assertTrue(manager().addDept(dept("sales", "carol")));
        assertTrue(manager().addDept(dept("it", "dave")));
        assertEquals(2, manager().getDeptCount());

        manager.setDeptWhereExpression("LEADER_NAME = 'dave'");
        Dept it = (Dept) manager().getDeptsCollection().get(0);
        assertEquals("it", it.getDeptName());
        assertEquals(7, it.getAttribute06());

        assertTrue(manager().updateDept(dept("support", "erin"), "it"));
        // The filter LEADER_NAME = 'dave' is still set and the renamed dept is led by erin, so
        // nothing matches.
        assertEquals(0, manager().getDeptCount());
        manager.setDeptWhereExpression(null);

        assertTrue(manager().deleteDept("sales"));
        ArrayList left = manager().getDeptsCollection();
        assertEquals(1, left.size());
        assertEquals("erin", ((Dept) left.get(0)).getLeaderName());
    }

    @Test
    void userRoleMappingsKeepOsMembershipInStepAndDeleteByUserOrRole() throws SQLException {
        assertTrue(manager().addUserRoleMapping(mapping("alice", "admin")));
        assertTrue(manager().addUserRoleMapping(mapping("alice", "guest")));
        assertTrue(manager().addUserRoleMapping(mapping("bob", "guest")));
        assertEquals(3, count("SELECT COUNT(*) FROM OS_MEMBERSHIP"));

        // The old link is found by both of its names, bob and guest.
        assertTrue(manager().updateUserRoleMapping(mapping("bob", "admin"), "bob", "guest"));
        manager.setUserRoleMappingWhereExpression("ROLENAME = 'admin'");
        assertEquals(2, manager().getUserRoleMappingCount());
        assertEquals(2, count("SELECT COUNT(*) FROM OS_MEMBERSHIP WHERE GROUPNAME = 'admin'"));
        manager.setUserRoleMappingWhereExpression(null);

        // ROLE_NAME_TYPE_INTEGER makes the second argument a role name. This removes alice's guest
        // link, the only guest link left after the update, so 2 links remain.
        assertTrue(manager().deleteUserRoleMapping(OrganizationManager.ROLE_NAME_TYPE_INTEGER, "guest"));
        assertEquals(2, manager().getUserRoleMappingCount());
        // USER_NAME_TYPE_INTEGER matches by user, which removes alice's admin link.
        assertTrue(manager().deleteUserRoleMapping(OrganizationManager.USER_NAME_TYPE_INTEGER, "alice"));
        ArrayList left = manager().getUserRoleMappingsCollection();
        assertEquals(1, left.size());
        assertEquals("bob", ((UserRoleMapping) left.get(0)).getUserName());
        assertEquals("bob", queryValue("SELECT USERNAME FROM OS_MEMBERSHIP"));
    }
}
