package com.zaltetia.easybuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;

/** Gives each test its own in-memory H2 database in Oracle mode, with the shipped schema. */
public abstract class DatabaseTestCase {
    private String url;

    @BeforeEach
    void createSchema() throws SQLException {
        url = "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
        execute("RUNSCRIPT FROM 'classpath:/easybuilder.sql'");
    }

    /** A fresh connection: every manager call closes the one it was given. */
    protected Connection connection() throws SQLException {
        return DriverManager.getConnection(url);
    }

    protected void execute(String sql) throws SQLException {
        try (Connection c = connection(); Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    /** The first column of the first row that the query returns, as text. */
    protected String queryValue(String sql) throws SQLException {
        try (Connection c = connection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
