/*
 * Tests PrivilegeManager on a fresh schema. Forms and functions are plain named records, while the
 * four permission kinds link a form, a function, a layer ID or a map name to a URNAME/NAMETYPE
 * pair. Each helper builds an unsaved object through the matching create method. formPermission
 * and mapPermission also store the length of the name in one numeric field, so a surviving row
 * shows which pair's values were written. Where expressions stay on the manager until reset to
 * null, so a count right after an update still uses the old filter.
 */
package com.zaltetia.easybuilder.privilege;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

/**
 * Each permission test adds rows for two URNAME/NAMETYPE pairs (alice/U on one object,
 * admins/R on two), updates alice's by her old pair and one of admins' by the object and
 * the old pair, then deletes by the object's key and by a pair, checking that each update
 * and delete leaves the other rows alone.
 */
class PrivilegeManagerTest extends DatabaseTestCase {
    private final PrivilegeManager manager = new PrivilegeManager();

    /**
     * Attaches the test's connection before returning the shared manager.
     */
    private PrivilegeManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    private Form form(String name, String action) {
        Form form = manager.createForm();
        form.setFormName(name);
        form.setFormAction(action);
        form.setFormDesc(name + " desc");
        form.setFormFileName(name + ".jsp");
        return form;
    }

    private Function function(String name) {
        Function function = manager.createFunction();
        function.setFunctionName(name);
        function.setFunctionDesc(name + " desc");
        return function;
    }

    private FormPermission formPermission(String formName, String urName, String nameType) {
        FormPermission permission = manager.createFormPermission();
        permission.setFormName(formName);
        permission.setURName(urName);
        permission.setNameType(nameType);
        permission.setFormVisible(1);
        // FormPrint is the length of the name, for example 5 for carol and 6 for admins.
        permission.setFormPrint(urName.length());
        return permission;
    }

    private FunctionPermission functionPermission(String functionName, String urName, String nameType) {
        FunctionPermission permission = manager.createFunctionPermission();
        permission.setFunctionName(functionName);
        permission.setURName(urName);
        permission.setNameType(nameType);
        return permission;
    }

    private LayerPermission layerPermission(int layerID, String urName, String nameType) {
        LayerPermission permission = manager.createLayerPermission();
        permission.setLayerID(layerID);
        permission.setURName(urName);
        permission.setNameType(nameType);
        return permission;
    }

    private MapPermission mapPermission(String mapName, String urName, String nameType) {
        MapPermission permission = manager.createMapPermission();
        permission.setMapName(mapName);
        permission.setURName(urName);
        permission.setNameType(nameType);
        // Fixed fractional and negative bounds check that the doubles round-trip unchanged. URMaxy
        // is the length of the name.
        permission.setURMinx(-10.5);
        permission.setURMiny(20.25);
        permission.setURMaxx(30.75);
        permission.setURMaxy(urName.length());
        return permission;
    }

    @Test
    void addsListsCountsUpdatesAndDeletesForms() throws SQLException {
        assertTrue(manager().addForm(form("orders", "edit")));
        assertTrue(manager().addForm(form("reports", "view")));
        assertEquals(2, manager().getFormCount());

        manager.setFormWhereExpression("FORMACTION = 'view'");
        // Only reports has the view action.
        Form reports = (Form) manager().getFormsCollection().get(0);
        assertEquals("reports", reports.getFormName());
        assertEquals("reports.jsp", reports.getFormFileName());

        // Renames reports to charts with the edit action, so the view filter, which is still
        // active, then counts 0.
        assertTrue(manager().updateForm(form("charts", "edit"), "reports"));
        assertEquals(0, manager().getFormCount());
        manager.setFormWhereExpression(null);

        assertTrue(manager().deleteForm("orders"));
        ArrayList left = manager().getFormsCollection();
        assertEquals(1, left.size());
        // charts desc shows that the update rewrote the description from the new object.
        assertEquals("charts desc", ((Form) left.get(0)).getFormDesc());
    }

    @Test
    void addsListsCountsUpdatesAndDeletesFunctions() throws SQLException {
        assertTrue(manager().addFunction(function("zoom")));
        assertTrue(manager().addFunction(function("pan")));
        assertEquals(2, manager().getFunctionCount());

        manager.setFunctionWhereExpression("FUNCTIONNAME = 'pan'");
        assertEquals("pan desc", ((Function) manager().getFunctionsCollection().get(0)).getFunctionDesc());

        assertTrue(manager().updateFunction(function("measure"), "pan"));
        // The filter still asks for pan, which is now measure, so the count is 0.
        assertEquals(0, manager().getFunctionCount());
        manager.setFunctionWhereExpression(null);

        assertTrue(manager().deleteFunction("zoom"));
        ArrayList left = manager().getFunctionsCollection();
        assertEquals(1, left.size());
        assertEquals("measure", ((Function) left.get(0)).getFunctionName());
    }

    @Test
    void formPermissionsUpdateByPairAndDeleteByFormOrPair() throws SQLException {
        assertTrue(manager().addFormPermission(formPermission("orders", "alice", "U")));
        assertTrue(manager().addFormPermission(formPermission("orders", "admins", "R")));
        assertTrue(manager().addFormPermission(formPermission("reports", "admins", "R")));
        manager.setFormPermissionWhereExpression("NAMETYPE = 'R'");
        // Two rows carry NAMETYPE R: admins on orders and admins on reports.
        assertEquals(2, manager().getFormPermissionCount());
        manager.setFormPermissionWhereExpression(null);

        assertTrue(manager().updateFormPermission(formPermission("orders", "carol", "U"), "alice", "U"));
        // Renames only the admins row on reports to staff. The admins row on orders must remain so
        // that the pair delete below can find it.
        assertTrue(manager().updateFormPermission(formPermission("reports", "staff", "R"), "admins", "R"));
        // Deleting by form name removes the staff row on reports. That leaves carol's and admins'
        // rows on orders, so the count is 2.
        assertTrue(manager().deleteFormPermission("reports"));
        assertEquals(2, manager().getFormPermissionCount());
        // The pair delete then removes admins on orders, which leaves only carol.
        assertTrue(manager().deleteFormPermission("admins", "R"));

        ArrayList left = manager().getFormsPermissionCollection();
        assertEquals(1, left.size());
        FormPermission carol = (FormPermission) left.get(0);
        assertEquals("carol", carol.getURName());
        assertEquals("orders", carol.getFormName());
        assertEquals(1, carol.getFormVisible());
        // 5 is the length of carol, so the stored row holds the values from carol's update.
        assertEquals(5, carol.getFormPrint());
    }

    @Test
    void functionPermissionsUpdateByPairAndDeleteByFunctionOrPair() throws SQLException {
        // Function permissions carry only the function name and the pair.
        assertTrue(manager().addFunctionPermission(functionPermission("zoom", "alice", "U")));
        assertTrue(manager().addFunctionPermission(functionPermission("zoom", "admins", "R")));
        assertTrue(manager().addFunctionPermission(functionPermission("pan", "admins", "R")));
        manager.setFunctionPermissionWhereExpression("NAMETYPE = 'R'");
        // The two R rows are admins on zoom and admins on pan.
        assertEquals(2, manager().getFunctionPermissionCount());
        manager.setFunctionPermissionWhereExpression(null);

        assertTrue(manager().updateFunctionPermission(functionPermission("zoom", "carol", "U"), "alice", "U"));
        assertTrue(manager().updateFunctionPermission(functionPermission("pan", "staff", "R"), "admins", "R"));
        // Removes the staff row on pan, which leaves carol and admins on zoom.
        assertTrue(manager().deleteFunctionPermission("pan"));
        assertEquals(2, manager().getFunctionPermissionCount());
        // Removes admins on zoom, which leaves only carol's row.
        assertTrue(manager().deleteFunctionPermission("admins", "R"));

        ArrayList left = manager().getFunctionsPermissionCollection();
        assertEquals(1, left.size());
        assertEquals("carol", ((FunctionPermission) left.get(0)).getURName());
        assertEquals("zoom", ((FunctionPermission) left.get(0)).getFunctionName());
    }

    @Test
    void layerPermissionsUpdateByPairAndDeleteByLayerOrPair() throws SQLException {
        // Layer permissions refer to layers by number. No layer rows are added, and the test still
        // expects these adds to succeed.
        assertTrue(manager().addLayerPermission(layerPermission(1, "alice", "U")));
        assertTrue(manager().addLayerPermission(layerPermission(1, "admins", "R")));
        assertTrue(manager().addLayerPermission(layerPermission(2, "admins", "R")));
        manager.setLayerPermissionWhereExpression("NAMETYPE = 'R'");
        assertEquals(2, manager().getLayerPermissionCount());
        manager.setLayerPermissionWhereExpression(null);

        // Moves alice's U row on layer 1 to carol.
        assertTrue(manager().updateLayerPermission(layerPermission(1, "carol", "U"), "alice", "U"));
        assertTrue(manager().updateLayerPermission(layerPermission(2, "staff", "R"), "admins", "R"));
        // Removes the staff row on layer 2. carol's row and admins' row on layer 1 remain.
        assertTrue(manager().deleteLayerPermission(2));
        assertEquals(2, manager().getLayerPermissionCount());
        assertTrue(manager().deleteLayerPermission("admins", "R"));

        ArrayList left = manager().getLayersPermissionCollection();
        assertEquals(1, left.size());
        assertEquals("carol", ((LayerPermission) left.get(0)).getURName());
        // carol's row kept layer 1 from the update.
        assertEquals(1, ((LayerPermission) left.get(0)).getLayerID());
    }

    @Test
    void mapPermissionsKeepTheirCoordinatesAndDeleteByMapOrPair() throws SQLException {
        // The rows are alice on city and admins on both city and county. Each row also stores the
        // fixed bounds and a URMaxy taken from the length of the name.
        assertTrue(manager().addMapPermission(mapPermission("city", "alice", "U")));
        assertTrue(manager().addMapPermission(mapPermission("city", "admins", "R")));
        assertTrue(manager().addMapPermission(mapPermission("county", "admins", "R")));
        manager.setMapPermissionWhereExpression("NAMETYPE = 'R'");
        assertEquals(2, manager().getMapPermissionCount());
        manager.setMapPermissionWhereExpression(null);

        assertTrue(manager().updateMapPermission(mapPermission("city", "carol", "U"), "alice", "U"));
        assertTrue(manager().updateMapPermission(mapPermission("county", "staff", "R"), "admins", "R"));
        // Removes the staff row on county, which leaves two rows on city.
        assertTrue(manager().deleteMapPermission("county"));
        assertEquals(2, manager().getMapPermissionCount());
        assertTrue(manager().deleteMapPermission("admins", "R"));

        ArrayList left = manager().getMapsPermissionCollection();
        assertEquals(1, left.size());
        MapPermission carol = (MapPermission) left.get(0);
        assertEquals("carol", carol.getURName());
        assertEquals("city", carol.getMapName());
        assertEquals(-10.5, carol.getURMinx());
        assertEquals(20.25, carol.getURMiny());
        assertEquals(30.75, carol.getURMaxx());
        // URMaxy 5.0 is the length of carol's name, and the other bounds read back exactly.
        assertEquals(5.0, carol.getURMaxy());
    }
}
