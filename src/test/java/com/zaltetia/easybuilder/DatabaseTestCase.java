package com.zaltetia.easybuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Gives each test its own in-memory H2 database in Oracle mode, with the shipped schema. */
public abstract class DatabaseTestCase {
    private String url;
    private Connection connection;

    @BeforeEach
    void createSchema() throws SQLException {
        url = "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
        execute("RUNSCRIPT FROM 'classpath:/easybuilder.sql'");
        connection = DriverManager.getConnection(url);
    }

    @AfterEach
    void closeConnection() throws SQLException {
        connection.close();
    }

    /** The test's one connection: the managers leave it open for the next call, as a caller that sets it once. */
    protected Connection connection() {
        return connection;
    }

    protected void execute(String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    /** The first column of the first row that the query returns, as text. */
    protected String queryValue(String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
