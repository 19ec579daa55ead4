/*
 * Exercises MapManager's maps and layers on a fresh schema. Maps are keyed by name and built with
 * createBusiness. Layers get numeric IDs on insert and can be deleted either by ID or by map name.
 * Where expressions stay on the manager field until they are reset to null.
 */
package com.zaltetia.easybuilder.map;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltetia.easybuilder.DatabaseTestCase;
import java.sql.SQLException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class MapManagerTest extends DatabaseTestCase {
    private final MapManager manager = new MapManager();

    private MapManager manager() throws SQLException {
        manager.setDBConnection(connection());
        return manager;
    }

    private Map map(String name, double maxX) {
        Map map = manager.createBusiness();
        map.setMapName(name);
        // Fractional and negative bounds check that the coordinates read back as the same doubles.
        map.setMapMinX(-1.5);
        map.setMapMinY(2.25);
        map.setMapMaxX(maxX);
        map.setMapMaxY(99.75);
        map.setAxlFileName(name + ".axl");
        return map;
    }

    private Layer layer(String mapName, String layerName) {
        Layer layer = manager.createLayer();
        layer.setMapName(mapName);
        layer.setLayerName(layerName);
        return layer;
    }

    @Test
    void addsListsCountsUpdatesAndDeletesMaps() throws SQLException {
        assertTrue(manager().addMap(map("city", 10)));
        assertTrue(manager().addMap(map("county", 20)));
        assertEquals(2, manager().getMapCount());

        manager.setMapWhereExpression("MAP_MAXX > 15");
        ArrayList found = manager().getMapsCollection();
        assertEquals(1, found.size());
        Map read = (Map) found.get(0);
        assertEquals("county", read.getMapName());
        assertEquals(-1.5, read.getMapMinX());
        assertEquals(2.25, read.getMapMinY());
        assertEquals(99.75, read.getMapMaxY());
        assertEquals("county.axl", read.getAxlFileName());

        assertTrue(manager().updateMap(map("town", 30), "city"));
        // The filter MAP_MAXX > 15 is still set. county (20) and the renamed town (30) match it,
        // and city no longer exists, so the count is 2.
        assertEquals(2, manager().getMapCount());
        manager.setMapWhereExpression(null);

        assertTrue(manager().deleteMap("county"));
        ArrayList left = manager().getMapsCollection();
        assertEquals(1, left.size());
        assertEquals("town", ((Map) left.get(0)).getMapName());
    }

    @Test
    void layersTakeIdsFromTheSequenceAndDeleteByIdOrMap() throws SQLException {
        assertTrue(manager().addLayer(layer("city", "roads")));
        assertTrue(manager().addLayer(layer("city", "rivers")));
        assertTrue(manager().addLayer(layer("county", "borders")));
        // The three adds used values 1 to 3 of SEQ_LAYER, so the next value drawn is 4.
        assertEquals("4", queryValue("SELECT SEQ_LAYER.NEXTVAL FROM DUAL"));

        manager.setLayerWhereExpression("LAYERNAME = 'rivers'");
        ArrayList found = manager().getLayersCollection();
        assertEquals(1, found.size());
        // rivers was the second add, so its ID is 2.
        assertEquals(2, ((Layer) found.get(0)).getLayerID());
        assertEquals("city", ((Layer) found.get(0)).getMapName());

        assertTrue(manager().updateLayer(layer("county", "rivers"), 2));
        manager.setLayerWhereExpression("MAPNAME = 'county'");
        // borders and the rivers row just moved from city both match.
        assertEquals(2, manager().getLayerCount());
        manager.setLayerWhereExpression(null);

        // Layer 3 is borders. Deleting by map name then removes roads, the last layer left on
        // city, which leaves only rivers.
        assertTrue(manager().deleteLayer(3));
        assertTrue(manager().deleteLayer("city"));
        ArrayList left = manager().getLayersCollection();
        assertEquals(1, left.size());
        assertEquals("rivers", ((Layer) left.get(0)).getLayerName());
    }
}
