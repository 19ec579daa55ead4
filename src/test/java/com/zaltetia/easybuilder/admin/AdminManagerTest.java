/*
 * Drives AdminManager against a fresh schema in three tests, one each for administrators, logs and
 * parameters. The helpers build unsaved objects with the manager's create methods, and manager()
 * attaches the test's connection before each call. Where expressions are set on the manager field
 * and stay in force for every later list, count and update until they are reset to null. Several
 * counts below therefore measure the filter, not the whole table.
 */
package com.zaltetia.easybuilder.admin;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class AdminManagerTest extends DatabaseTestCase {
    private final AdminManager manager = new AdminManager();

    private AdminManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    private Administrator admin(String name, String password) {
        Administrator admin = manager.createAdmin();
        admin.setAdminName(name);
        admin.setPassword(password);
        return admin;
    }

    private Log log(String adminName, String action) {
        Log log = manager.createLog();
        log.setAdminName(adminName);
        log.setAction(action);
        log.setActionDesc(action + " desc");
        return log;
    }

    private Parameter parameter(String name, String value) {
        Parameter parameter = manager.createParameter();
        parameter.setParameterName(name);
        parameter.setParameterValue(value);
        return parameter;
    }

    @Test
    void addsListsCountsUpdatesAndDeletesAdministrators() throws SQLException {
        assertTrue(manager().addAdmin(admin("root", "secret")));
        assertTrue(manager().addAdmin(admin("ops", "hidden")));
        // A second add with a name that is already stored is expected to return false rather than
        // throw.
        assertFalse(manager().addAdmin(admin("ops", "again")));
        assertEquals(2, manager().getAdminCount());

        manager.setAdminWhereExpression("ADMINNAME = 'ops'");
        ArrayList found = manager().getAdminsCollection();
        assertEquals(1, found.size());
        assertEquals("hidden", ((Administrator) found.get(0)).getPassword());

        assertTrue(manager().updateAdmin(admin("audit", "changed"), "ops"));
        // The filter ADMINNAME = 'ops' is still set, and the rename to audit leaves no row that
        // matches it, so the count is 0.
        assertEquals(0, manager().getAdminCount());
        manager.setAdminWhereExpression("ADMINNAME = 'audit'");
        assertEquals("changed", ((Administrator) manager().getAdminsCollection().get(0)).getPassword());
        manager.setAdminWhereExpression(null);

        assertTrue(manager().deleteAdmin("root"));
        assertEquals(1, manager().getAdminCount());
    }

    @Test
    void logsTakeIdsFromTheSequenceAndDeleteByIdByExpressionOrAll() throws SQLException {
        assertTrue(manager().addLog(log("root", "login")));
        assertTrue(manager().addLog(log("ops", "logout")));
        assertTrue(manager().addLog(log("ops", "login")));
        ArrayList logs = manager().getLogsCollection();
        assertEquals(3, logs.size());
        Log first = (Log) logs.get(0);
        // Log IDs come from a sequence, so the three adds get 1, 2 and 3, and the list is expected
        // in that order. addLog also fills the action date, which the helper never sets.
        assertEquals(1, first.getLogID());
        assertEquals(2, ((Log) logs.get(1)).getLogID());
        assertNotNull(first.getActionDate());
        assertEquals("login desc", first.getActionDesc());

        assertTrue(manager().updateLog(log("root", "reboot"), 1));
        manager.setLogWhereExpression("ACTION = 'reboot'");
        assertEquals(1, manager().getLogCount());

        assertTrue(manager().deleteLog(1));
        // The reboot filter is still set, so deleting log 1 drops the matching count from 1 to 0.
        assertEquals(0, manager().getLogCount());

        manager.setLogWhereExpression("ADMINNAME = 'ops' AND ACTION = 'logout'");
        // With an expression set, the no-argument delete removes only the matching rows, here log
        // 2. With the expression null, as further down, it empties the table.
        assertTrue(manager().deleteLog());
        manager.setLogWhereExpression(null);
        logs = manager().getLogsCollection();
        assertEquals(1, logs.size());
        assertEquals(3, ((Log) logs.get(0)).getLogID());

        assertTrue(manager().addLog(log("root", "shutdown")));
        assertTrue(manager().deleteLog());
        assertEquals(0, manager().getLogCount());
    }

    @Test
    void addsListsCountsUpdatesAndDeletesParameters() throws SQLException {
        assertTrue(manager().addParameter(parameter("timeout", "30")));
        assertTrue(manager().addParameter(parameter("theme", "dark")));
        assertEquals(2, manager().getParameterCount());

        manager.setParameterWhereExpression("PARAMETERNAME = 'theme'");
        Parameter theme = (Parameter) manager().getParametersCollection().get(0);
        // Parameter IDs follow insert order: timeout got 1 and theme got 2.
        assertEquals(2, theme.getParameterID());
        assertEquals("dark", theme.getParameterValue());

        assertTrue(manager().updateParameter(parameter("theme", "light"), 2));
        assertEquals("light", ((Parameter) manager().getParametersCollection().get(0)).getParameterValue());
        manager.setParameterWhereExpression(null);

        // Deleting ID 1 removes timeout and leaves theme.
        assertTrue(manager().deleteParameter(1));
        ArrayList left = manager().getParametersCollection();
        assertEquals(1, left.size());
        assertEquals("theme", ((Parameter) left.get(0)).getParameterName());
    }
}
