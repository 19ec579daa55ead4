/*
 * Runs businesses through add, filtered list, count, rename and delete against a fresh schema.
 * Filters set with setBusinessWhereExpression stay on the manager until they are set back to null.
 */
package com.zaltetia.easybuilder.business;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class BusinessManagerTest extends DatabaseTestCase {
    private final BusinessManager manager = new BusinessManager();

    private BusinessManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    private Business business(String name, String workFlowName) {
        Business business = manager.createBusiness();
        business.setBusinessName(name);
        business.setWorkFlowName(workFlowName);
        business.setBusinessDesc(name + " desc");
        return business;
    }

    @Test
    void addsListsCountsUpdatesAndDeletesBusinesses() throws SQLException {
        assertTrue(manager().addBusiness(business("leave", "approve")));
        assertTrue(manager().addBusiness(business("expense", "review")));
        assertEquals(2, manager().getBusinessCount());

        manager.setBusinessWhereExpression("WORKFLOWNAME = 'review'");
        ArrayList found = manager().getBusinessesCollection();
        assertEquals(1, found.size());
        Business read = (Business) found.get(0);
        assertEquals("expense", read.getBusinessName());
        assertEquals("expense desc", read.getBusinessDesc());
        manager.setBusinessWhereExpression(null);

        // Renames expense by its old name. The new object supplies the new name and the workflow.
        assertTrue(manager().updateBusiness(business("travel", "review"), "expense"));
        // The filter names the column BUSSINESSNAME. The renamed row, travel, is its one match.
        manager.setBusinessWhereExpression("BUSSINESSNAME = 'travel'");
        assertEquals(1, manager().getBusinessCount());
        manager.setBusinessWhereExpression(null);

        assertTrue(manager().deleteBusiness("leave"));
        // Deleting a name that is already gone is expected to return false, and the count stays at
        // 1.
        assertFalse(manager().deleteBusiness("leave"));
        assertEquals(1, manager().getBusinessCount());
    }
}
