/*
 * Runs in three steps: load the schema through a connection and statement that are closed at once,
 * store two businesses, one map and two layers through two managers that share a second
 * connection, then print each kind back. Only the layer listing is narrowed, by a where expression
 * on the map name.
 */
import com.zaltetia.easybuilder.business.Business;
import com.zaltetia.easybuilder.business.BusinessManager;
import com.zaltetia.easybuilder.map.Layer;
import com.zaltetia.easybuilder.map.Map;
import com.zaltetia.easybuilder.map.MapManager;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Adds a few businesses, a map and its layers to an in-memory H2 database in Oracle mode
 * (standing in for the Oracle server), then lists them back through the managers, over
 * one connection that the managers leave open and that the example closes at the end.
 */
public class Example {
    /**
     * Both open() calls reach the same database because it is named. DB_CLOSE_DELAY=-1 keeps its
     * contents after the script's connection closes. MODE=Oracle makes H2 accept Oracle syntax.
     */
    private static final String URL = "jdbc:h2:mem:example;MODE=Oracle;DB_CLOSE_DELAY=-1";

    public static void main(String[] args) throws SQLException {
        try (Connection c = open(); Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:/easybuilder.sql'");
        }

        Connection connection = open();
        BusinessManager businesses = new BusinessManager();
        businesses.setDBConnection(connection);
        for (String name : new String[] {"leave", "expense"}) {
            Business business = businesses.createBusiness();
            business.setBusinessName(name);
            business.setWorkFlowName("approve");
            business.setBusinessDesc(name + " requests");
            businesses.addBusiness(business);
        }

        MapManager maps = new MapManager();
        maps.setDBConnection(connection);
        // On MapManager, createBusiness returns a fresh Map, which is filled in here and stored
        // with addMap.
        Map map = maps.createBusiness();
        map.setMapName("city");
        map.setMapMaxX(100);
        map.setMapMaxY(80);
        map.setAxlFileName("city.axl");
        maps.addMap(map);
        for (String name : new String[] {"roads", "rivers"}) {
            Layer layer = maps.createLayer();
            layer.setMapName("city");
            layer.setLayerName(name);
            maps.addLayer(layer);
        }

        // The collections are raw ArrayLists, so each element is cast to the type that its manager
        // stores.
        for (Object o : businesses.getBusinessesCollection()) {
            Business b = (Business) o;
            System.out.println("business " + b.getBusinessName() + " (" + b.getWorkFlowName() + "): " + b.getBusinessDesc());
        }
        for (Object o : maps.getMapsCollection()) {
            Map m = (Map) o;
            System.out.println("map " + m.getMapName() + " " + m.getMapMaxX() + " x " + m.getMapMaxY() + " from " + m.getAxlFileName());
        }
        maps.setLayerWhereExpression("MAPNAME = 'city'");
        for (Object o : maps.getLayersCollection()) {
            Layer l = (Layer) o;
            System.out.println("layer " + l.getLayerID() + " " + l.getLayerName() + " on " + l.getMapName());
        }
        connection.close();
    }

    private static Connection open() throws SQLException {
        return DriverManager.getConnection(URL);
    }
}
