/*
 * Writes, removes, changes and lists user records over a JDBC Connection supplied at construction,
 * keeping EBSYS_USER and the USERNAME/PASSWORDHASH pair in OS_USER in step. add, delete and update
 * each switch off auto-commit, run one statement against EBSYS_USER and a matching one against
 * OS_USER, then commit or roll back both together in finally and restore auto-commit. query reads
 * EBSYS_USER, optionally narrowed by a condition stored earlier through setSqlWhere, and turns
 * each row into a User. The SQL text, statement, result set, result list and success flag are
 * instance fields, so each call sees values left by the previous one.
 */
package com.zaltetia.easybuilder.organization;

import com.zaltetia.easybuilder.util.PasswordCreater;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class UserImplement {
    /**
     * May be null; then every method skips its database work, and the write methods return
     * whatever bRet currently holds.
     */
    private Connection connection;
    private String sql;
    private PreparedStatement ps;
    private ResultSet rs;
    /**
     * Persists across calls: once set, every later query uses it until setSqlWhere is called
     * again, and null restores the unfiltered select.
     */
    private String sqlWhere;
    private ArrayList al;
    /**
     * Shared result flag of add, delete and update; it is not reset at the start of a call, and
     * each method sets it true after its first statement changes a row and false when the second
     * changes none or anything throws.
     */
    private boolean bRet = false;
    /**
     * Protected, so only this package or subclasses create instances; the connection is kept as
     * given and is neither opened nor closed here.
     */
    protected UserImplement(Connection connection) {
        this.connection = connection;
    }
    protected boolean add(User user){
        try {
            if(connection != null){
                // With auto-commit off the two inserts form one unit: if the OS_USER insert fails,
                // the rollback in finally also undoes the EBSYS_USER row.
                connection.setAutoCommit(false);
                sql = "Insert Into EBSYS_USER(USERNAME,PASSWORD,CHINESENAME,SEX,BIRTHDAY,IDCARD,HOMETOWN,NATION,MARRIED,KNOWLEDGE," +
                        "HEALTH,HEIGHT,WEIGHT,BLOOD,POSTDATE,ADDRESS,ZIPCODE,PAY,CONPACTSDATE,CONPACTEDATE," +
                        "CONPACTTERM,DEPTNAME,ATTRIBUTE01,ATTRIBUTE02,ATTRIBUTE03,ATTRIBUTE04,ATTRIBUTE05,ATTRIBUTE06,ATTRIBUTE07,ATTRIBUTE08," +
                        "ATTRIBUTE09,ATTRIBUTE10) " +
                        "Values(?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?)";
                ps = connection.prepareStatement(sql);
                // Parameter indexes follow the column list one to one (1 is USERNAME, 32 is
                // ATTRIBUTE10); adding or moving a column means renumbering every later setter.
                ps.setString(1,user.getUserName());
                // Computed once and reused, so EBSYS_USER.PASSWORD and OS_USER.PASSWORDHASH
                // receive the same string.
                String encryptPassword = PasswordCreater.createHashPassword(user.getPassword());
                ps.setString(2,encryptPassword);
                ps.setString(3,user.getChineseName());
                ps.setString(4,user.getSex());
                ps.setString(5,user.getBirthday());
                ps.setString(6,user.getIdCard());
                ps.setString(7,user.getHomeTown());
                ps.setString(8,user.getNation());
                ps.setString(9,user.getMarried());
                ps.setString(10,user.getKnowLedge());
                ps.setString(11,user.getHealth());
                ps.setInt(12,user.getHeight());
                ps.setInt(13,user.getWeight());
                ps.setString(14,user.getBlood());
                ps.setString(15,user.getPostDate());
                ps.setString(16,user.getAddress());
                ps.setString(17,user.getZipCode());
                ps.setString(18,user.getPay());
                ps.setString(19,user.getConPactStartDate());
                ps.setString(20,user.getConPactEndDate());
                ps.setInt(21,user.getConPactTerm());
                ps.setString(22,user.getDeptName());
                ps.setString(23,user.getAttribute01());
                ps.setString(24,user.getAttribute02());
                ps.setString(25,user.getAttribute03());
                ps.setString(26,user.getAttribute04());
                ps.setString(27,user.getAttribute05());
                ps.setInt(28,user.getAttribute06());
                ps.setInt(29,user.getAttribute07());
                ps.setInt(30,user.getAttribute08());
                ps.setInt(31,user.getAttribute09());
                ps.setInt(32,user.getAttribute10());
                // executeUpdate returns the affected row count; a successful single-row insert
                // gives 1, which sets the flag.
                if(ps.executeUpdate() > 0){
                    bRet = true;
                }
                ps.close();
                sql = "Insert Into OS_USER(USERNAME,PASSWORDHASH) Values(?,?)";
                ps = connection.prepareStatement(sql);
                ps.setString(1,user.getUserName());
                ps.setString(2,encryptPassword);
                // A zero count from the second insert clears the flag, so finally rolls back the
                // EBSYS_USER insert as well.
                if (ps.executeUpdate() == 0){
                    bRet = false;
                }
                ps.close();
            }
        } catch (Exception ex) {
            // Any exception, from the password conversion or from the database, clears the flag
            // and leads to rollback; it is printed, not rethrown.
            bRet = false;
            ex.printStackTrace();
        } finally {
            try {
                if(connection != null){
                    // Deciding commit or rollback here makes it happen on every path; auto-commit
                    // is then restored so later work on the same connection is not left inside an
                    // open transaction.
                    if(bRet){
                        connection.commit();
                    }else{
                        connection.rollback();
                    }
                    connection.setAutoCommit(true);
                    if(ps != null) ps.close();
                }
            } catch (SQLException ex1) {
                // If commit, rollback or close itself throws, the method reports false.
                bRet = false;
            }
        }
        return bRet;
    }
    /**
     * Removes the named user from EBSYS_USER and OS_USER in one transaction with the same
     * commit/rollback pattern as add. Example: a name present only in EBSYS_USER gives counts 1
     * then 0, so the flag ends false and the first delete is rolled back.
     */
    protected boolean delete(String userName){
        try {
            if(connection != null){
                connection.setAutoCommit(false);
                sql = "Delete From EBSYS_USER Where USERNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,userName);
                if (ps.executeUpdate() > 0){
                    bRet = true;
                }
                ps.close();
                sql = "Delete From OS_USER Where USERNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,userName);
                if(ps.executeUpdate() == 0){
                    bRet = false;
                }
                ps.close();
            }
        }catch (Exception ex){
            bRet = false;
            ex.printStackTrace();
        }finally {
            try {
                if(connection != null){
                    if(bRet){
                        connection.commit();
                    }else{
                        connection.rollback();
                    }
                    connection.setAutoCommit(true);
                    if(ps != null) ps.close();
                }
            } catch (SQLException ex1) {
                bRet = false;
            }
        }
        return bRet;
    }
    /**
     * Runs the select and copies every column of each row into a new User, collecting them in the
     * raw ArrayList field al; an empty list means no row matched, and null is returned after an
     * exception.
     */
    protected ArrayList query(){
        try {
            if(connection != null){
                sql = "Select * From EBSYS_USER";
                // sqlWhere is a caller-supplied raw condition appended as-is
                if(sqlWhere != null){
                    sql = sql + " Where " + sqlWhere;
                }
                // The statement has no bound parameters; any condition is already part of the SQL
                // text.
                ps = connection.prepareStatement(sql);
                rs = ps.executeQuery();
                al = new ArrayList();
                while (rs.next()){
                    User user = new User();
                    // Column labels must match EBSYS_USER exactly or getString/getInt throws and
                    // the whole result becomes null.
                    user.setUserName(rs.getString("USERNAME"));
                    user.setPassword(rs.getString("PASSWORD"));
                    user.setChineseName(rs.getString("CHINESENAME"));
                    user.setSex(rs.getString("SEX"));
                    user.setBirthday(rs.getString("BIRTHDAY"));
                    user.setIdCard(rs.getString("IDCARD"));
                    user.setHomeTown(rs.getString("HOMETOWN"));
                    user.setNation(rs.getString("NATION"));
                    user.setMarried(rs.getString("MARRIED"));
                    user.setKnowLedge(rs.getString("KNOWLEDGE"));
                    user.setHealth(rs.getString("HEALTH"));
                    user.setHeight(rs.getInt("HEIGHT"));
                    user.setWeight(rs.getInt("WEIGHT"));
                    user.setBlood(rs.getString("BLOOD"));
                    user.setPostDate(rs.getString("POSTDATE"));
                    user.setAddress(rs.getString("ADDRESS"));
                    user.setZipCode(rs.getString("ZIPCODE"));
                    user.setPay(rs.getString("PAY"));
                    user.setConPactStartDate(rs.getString("CONPACTSDATE"));
                    user.setConPactEndDate(rs.getString("CONPACTEDATE"));
                    user.setConPactTerm(rs.getInt("CONPACTTERM"));
                    user.setDeptName(rs.getString("DEPTNAME"));
                    user.setAttribute01(rs.getString("ATTRIBUTE01"));
                    user.setAttribute02(rs.getString("ATTRIBUTE02"));
                    user.setAttribute03(rs.getString("ATTRIBUTE03"));
                    user.setAttribute04(rs.getString("ATTRIBUTE04"));
                    user.setAttribute05(rs.getString("ATTRIBUTE05"));
                    user.setAttribute06(rs.getInt("ATTRIBUTE06"));
                    user.setAttribute07(rs.getInt("ATTRIBUTE07"));
                    user.setAttribute08(rs.getInt("ATTRIBUTE08"));
                    user.setAttribute09(rs.getInt("ATTRIBUTE09"));
                    user.setAttribute10(rs.getInt("ATTRIBUTE10"));
                    al.add(user);
                }
                rs.close();
                // Closing an already closed JDBC statement has no effect, so the second close in
                // finally is harmless here and still releases the statement on the exception path.
                ps.close();
            }
        }catch (Exception ex){
            al = null;
            ex.printStackTrace();
        }finally {
            try{
                if(ps != null){
                    ps.close();
                }
            } catch (SQLException ex1) {
            }
        }
        return al;
    }
    /**
     * Takes effect for every following query call, not just the next one.
     */
    protected void setSqlWhere(String sqlWhere) {
        this.sqlWhere = sqlWhere;
    }
    /**
     * Rewrites every EBSYS_USER column of the row whose USERNAME equals oldUserName, then sets the
     * new name and password in the matching OS_USER row, in one transaction. Passing a new name in
     * user with the old one in oldUserName renames the user in both tables; passing the same name
     * keeps it.
     */
    protected boolean update(User user,String oldUserName){
        try {
            if(connection != null){
                connection.setAutoCommit(false);
                sql = "Update EBSYS_USER Set " +
                        "USERNAME = ? , " +
                        "PASSWORD = ? , " +
                        "CHINESENAME = ? , " +
                        "SEX = ? , " +
                        "BIRTHDAY = ? , " +
                        "IDCARD = ? , " +
                        "HOMETOWN  = ? , " +
                        "NATION  = ? , " +
                        "MARRIED  = ? , " +
                        "KNOWLEDGE = ? , " +
                        "HEALTH  = ? , " +
                        "HEIGHT = ? , " +
                        "WEIGHT = ? , " +
                        "BLOOD = ? , " +
                        "POSTDATE = ? , " +
                        "ADDRESS = ? , " +
                        "ZIPCODE = ? , " +
                        "PAY = ? , " +
                        "CONPACTSDATE = ? , " +
                        "CONPACTEDATE = ? , " +
                        "CONPACTTERM = ? , " +
                        "DEPTNAME = ? , " +
                        "ATTRIBUTE01 = ? , " +
                        "ATTRIBUTE02 = ? , " +
                        "ATTRIBUTE03 = ? , " +
                        "ATTRIBUTE04 = ? , " +
                        "ATTRIBUTE05 = ? , " +
                        "ATTRIBUTE06 = ? , " +
                        "ATTRIBUTE07 = ? , " +
                        "ATTRIBUTE08 = ? , " +
                        "ATTRIBUTE09 = ? , " +
                        "ATTRIBUTE10 = ? " +
                        "Where USERNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,user.getUserName());
                // The password field is passed through createHashPassword here just as in add; a
                // value taken from a User returned by query is the stored PASSWORD text and would
                // be converted once more.
                String encryptPassword = PasswordCreater.createHashPassword(user.getPassword());
                ps.setString(2,encryptPassword);
                ps.setString(3,user.getChineseName());
                ps.setString(4,user.getSex());
                ps.setString(5,user.getBirthday());
                ps.setString(6,user.getIdCard());
                ps.setString(7,user.getHomeTown());
                ps.setString(8,user.getNation());
                ps.setString(9,user.getMarried());
                ps.setString(10,user.getKnowLedge());
                ps.setString(11,user.getHealth());
                ps.setInt(12,user.getHeight());
                ps.setInt(13,user.getWeight());
                ps.setString(14,user.getBlood());
                ps.setString(15,user.getPostDate());
                ps.setString(16,user.getAddress());
                ps.setString(17,user.getZipCode());
                ps.setString(18,user.getPay());
                ps.setString(19,user.getConPactStartDate());
                ps.setString(20,user.getConPactEndDate());
                ps.setInt(21,user.getConPactTerm());
                ps.setString(22,user.getDeptName());
                ps.setString(23,user.getAttribute01());
                ps.setString(24,user.getAttribute02());
                ps.setString(25,user.getAttribute03());
                ps.setString(26,user.getAttribute04());
                ps.setString(27,user.getAttribute05());
                ps.setInt(28,user.getAttribute06());
                ps.setInt(29,user.getAttribute07());
                ps.setInt(30,user.getAttribute08());
                ps.setInt(31,user.getAttribute09());
                ps.setInt(32,user.getAttribute10());
                // Parameter 33 is the WHERE key; matching on oldUserName rather than the user's
                // name finds the row even when parameter 1 changes USERNAME.
                ps.setString(33,oldUserName);
                if(ps.executeUpdate() > 0){
                    bRet = true;
                }
                ps.close();
                sql = "Update OS_USER Set USERNAME = ? , PASSWORDHASH = ? Where USERNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,user.getUserName());
                ps.setString(2,encryptPassword);
                ps.setString(3,oldUserName);
                // A zero count means no OS_USER row had the old name; the flag goes false and both
                // updates are rolled back.
                if (ps.executeUpdate() == 0){
                    bRet = false;
                }
                ps.close();
            }
        } catch (Exception ex) {
            bRet = false;
            ex.printStackTrace();
        }finally {
            try {
                if(connection != null){
                    if(bRet){
                        connection.commit();
                    }else{
                        connection.rollback();
                    }
                    connection.setAutoCommit(true);
                    if(ps != null) ps.close();
                }
            } catch (SQLException ex1) {
                bRet = false;
            }
        }
        return bRet;
    }
}
