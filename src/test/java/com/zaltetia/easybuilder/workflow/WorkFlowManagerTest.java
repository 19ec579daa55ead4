/*
 * Exercises WorkFlowManager against the test database: two workflows are added, filtered by a raw
 * SQL where expression, one is renamed and another deleted, with counts and fields checked after
 * each step. The where expression is state held by the single manager field, so it applies to
 * later count and list calls until it is set back to null.
 */
package com.zaltetia.easybuilder.workflow;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class WorkFlowManagerTest extends DatabaseTestCase {
    private final WorkFlowManager manager = new WorkFlowManager();

    /**
     * Binds the connection again before each use, so every manager call in the test goes through
     * connection().
     */
    private WorkFlowManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    /**
     * Builds an unsaved workflow whose description is the name plus " desc", which is what the
     * check on its description expects.
     */
    private WorkFlow workFlow(String name, String fileName) {
        WorkFlow workFlow = manager.createWorkFlow();
        workFlow.setWorkFlowName(name);
        workFlow.setWorkFlowDesc(name + " desc");
        workFlow.setWorkFlowFileName(fileName);
        return workFlow;
    }

    @Test
    void addsListsCountsUpdatesAndDeletesWorkFlows() throws SQLException {
        assertTrue(manager().addWorkFlow(workFlow("approve", "approve.xml")));
        assertTrue(manager().addWorkFlow(workFlow("review", "review.xml")));
        assertEquals(2, manager().getWorkFlowCount());

        manager.setWorkFlowWhereExpression("WORKFLOW_FILENAME = 'review.xml'");
        ArrayList found = manager().getWorkFlowsCollection();
        assertEquals(1, found.size());
        assertEquals("review", ((WorkFlow) found.get(0)).getWorkFlowName());
        assertEquals("review desc", ((WorkFlow) found.get(0)).getWorkFlowDesc());

        assertTrue(manager().updateWorkFlow(workFlow("audit", "audit.xml"), "review"));
        // The filter still matches only review.xml, so after that row becomes audit.xml the
        // filtered count drops to 0.
        assertEquals(0, manager().getWorkFlowCount());
        manager.setWorkFlowWhereExpression(null);

        assertTrue(manager().deleteWorkFlow("approve"));
        ArrayList left = manager().getWorkFlowsCollection();
        assertEquals(1, left.size());
        assertEquals("audit.xml", ((WorkFlow) left.get(0)).getWorkFlowFileName());

        manager.setWorkFlowWhereExpression("NOSUCHCOLUMN = 1");
        // A where expression naming an unknown column makes the count query fail, and the manager
        // reports it as -1 instead of throwing.
        assertEquals(-1, manager().getWorkFlowCount());
    }
}
