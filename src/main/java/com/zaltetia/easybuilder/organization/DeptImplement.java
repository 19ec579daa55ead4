/*
 * Reads and writes rows of the EBSYS_DEPT table as Dept objects over a JDBC connection supplied at
 * construction. add, update and delete bind every Dept field to a prepared statement and report
 * whether the driver counted a changed row. query turns each selected row into a new Dept,
 * narrowed by a where expression stored earlier with setSqlWhere. The statement, result set, SQL
 * text, result flag and result list are instance fields that every method reuses, so each call
 * leaves them holding its own values.
 */
package com.zaltetia.easybuilder.organization;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 部門資料表 EBSYS_DEPT 的存取實作，資料庫連接由呼叫者負責關閉。
 */

public class DeptImplement{

    /**
     * OrganizationManager.getImplement creates a fresh instance for each operation after checking
     * that its connection is not null, and passes that connection here.
     */
    protected DeptImplement(Connection _connection){

        connection = _connection;
    }

    protected boolean add(Dept dept){

        try{
            if(connection != null){
               	// Placeholders follow the column list: 1 to 7 are the named department fields, 8
               	// to 12 the String attributes and 13 to 17 the int attributes. Adding a column
               	// means changing the list, the Values count and every later index together.
               	sql = "Insert Into EBSYS_DEPT(DEPTNAME,DEPT_DESC,DEPT_ADDRESS,DEPT_DETAIL,DEPT_PROPERTY,DEPT_TYPE,LEADER_NAME,ATTRIBUTE01,ATTRIBUTE02,ATTRIBUTE03,ATTRIBUTE04,ATTRIBUTE05,ATTRIBUTE06,ATTRIBUTE07,ATTRIBUTE08,ATTRIBUTE09,ATTRIBUTE10) Values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
               	ps = connection.prepareStatement(sql);
				ps.setString(1,dept.getDeptName());
				ps.setString(2,dept.getDeptDesc());
				ps.setString(3,dept.getDeptAddress());
				ps.setString(4,dept.getDeptDetail());
				ps.setString(5,dept.getDeptProperty());
				ps.setString(6,dept.getDeptType());
				ps.setString(7,dept.getLeaderName());
				ps.setString(8,dept.getAttribute01());
				ps.setString(9,dept.getAttribute02());
				ps.setString(10,dept.getAttribute03());
				ps.setString(11,dept.getAttribute04());
				ps.setString(12,dept.getAttribute05());
				// The int attributes are bound with setInt, so an attribute never set on the Dept
				// is written as 0, not as NULL.
				ps.setInt(13,dept.getAttribute06());
				ps.setInt(14,dept.getAttribute07());
				ps.setInt(15,dept.getAttribute08());
				ps.setInt(16,dept.getAttribute09());
				ps.setInt(17,dept.getAttribute10());
				// Success here means the driver reported at least one inserted row.
				if(ps.executeUpdate() > 0) bRet=true;
				ps.close();
			}
	        }catch(Exception e){
	            // Any exception, such as a constraint violation or a bad column name, makes the
	            // result false and is printed rather than thrown to the caller.
	            bRet = false;
	            e.printStackTrace();
        	}finally{
	            // Closing again in finally releases the statement when an exception skipped the
	            // close above; an error while closing is ignored.
	            try{
	                if(ps!=null){
	                	ps.close();
				}
                }catch(SQLException sqle){}
        }
        return bRet;
    }

    /**
     * Matches DEPTNAME by equality, so every row carrying that name is removed in one call.
     */
    protected boolean delete(String name){

        try{
            if(connection != null){
               	sql = "Delete From EBSYS_DEPT Where DEPTNAME = ?";
               	ps = connection.prepareStatement(sql);
				ps.setString(1,name);
				if(ps.executeUpdate() > 0) bRet=true;
				ps.close();
        	}
        }catch(Exception e){
            bRet = false;
            e.printStackTrace();
        }finally{
                try{
                    if(ps!=null){
                    	ps.close();
                    }
                }catch(SQLException sqle){}
        }
        return bRet;
    }

    protected ArrayList query(){

        try{
            if(connection != null){
                // The filter is appended as raw SQL text: a filter of DEPT_TYPE = 'A' yields
                // Select * From EBSYS_DEPT Where DEPT_TYPE = 'A'.
                sql = "Select * From EBSYS_DEPT";
                // 過濾條件為原樣拼接的 SQL where 表達式
                if(sqlWhere != null)
                    sql += " Where " + sqlWhere;
                ps = connection.prepareStatement(sql);
                rs = ps.executeQuery();
                // The list is empty when no row matches. It is set to null when an exception
                // occurs, which OrganizationManager.getDeptCount reports as -1.
                al = new ArrayList();
                while(rs.next()){
                    Dept dept = new Dept();
                    dept.setDeptName(rs.getString("DEPTNAME"));
					dept.setDeptDesc(rs.getString("DEPT_DESC"));
					dept.setDeptAddress(rs.getString("DEPT_ADDRESS"));
					dept.setDeptDetail(rs.getString("DEPT_DETAIL"));
					dept.setDeptProperty(rs.getString("DEPT_PROPERTY"));
					dept.setDeptType(rs.getString("DEPT_TYPE"));
					dept.setLeaderName(rs.getString("LEADER_NAME"));
					dept.setAttribute01(rs.getString("ATTRIBUTE01"));
					dept.setAttribute02(rs.getString("ATTRIBUTE02"));
					dept.setAttribute03(rs.getString("ATTRIBUTE03"));
					dept.setAttribute04(rs.getString("ATTRIBUTE04"));
					dept.setAttribute05(rs.getString("ATTRIBUTE05"));
					// getInt returns 0 for a SQL NULL, so an empty int attribute reads back as 0.
					dept.setAttribute06(rs.getInt("ATTRIBUTE06"));
					dept.setAttribute07(rs.getInt("ATTRIBUTE07"));
					dept.setAttribute08(rs.getInt("ATTRIBUTE08"));
					dept.setAttribute09(rs.getInt("ATTRIBUTE09"));
					dept.setAttribute10(rs.getInt("ATTRIBUTE10"));
					al.add(dept);
                }
                rs.close();
                ps.close();
            }
        }catch(Exception e){
            al = null;
            e.printStackTrace();
        }finally{
            try{
                if(ps!=null){
                    ps.close();
                }
            }catch(SQLException sqle){}
        }
        return al;
    }

    /**
     * The filter stays on this instance and applies to each later query call; null drops it.
     */
    protected void setSqlWhere(String where){

        sqlWhere = where;
    }

    /**
     * name picks the existing row by its current DEPTNAME, while placeholder 1 carries the new
     * one, so a Dept named B updated with name A renames row A to B.
     */
    protected boolean update(Dept dept,String name){

        try{
            if(connection != null){
                sql = "Update EBSYS_DEPT Set DEPTNAME = ? ,DEPT_DESC = ? ,DEPT_ADDRESS = ? ,DEPT_DETAIL = ? ,DEPT_PROPERTY = ? ,DEPT_TYPE = ? ,LEADER_NAME = ? ,ATTRIBUTE01 = ? ,ATTRIBUTE02 = ? ,ATTRIBUTE03 = ? ,ATTRIBUTE04 = ? ,ATTRIBUTE05 = ? ,ATTRIBUTE06 = ? ,ATTRIBUTE07 = ? ,ATTRIBUTE08 = ? ,ATTRIBUTE09 = ? ,ATTRIBUTE10 = ? Where DEPTNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,dept.getDeptName());
				ps.setString(2,dept.getDeptDesc());
				ps.setString(3,dept.getDeptAddress());
				ps.setString(4,dept.getDeptDetail());
				ps.setString(5,dept.getDeptProperty());
				ps.setString(6,dept.getDeptType());
				ps.setString(7,dept.getLeaderName());
				ps.setString(8,dept.getAttribute01());
				ps.setString(9,dept.getAttribute02());
				ps.setString(10,dept.getAttribute03());
				ps.setString(11,dept.getAttribute04());
				ps.setString(12,dept.getAttribute05());
				ps.setInt(13,dept.getAttribute06());
				ps.setInt(14,dept.getAttribute07());
				ps.setInt(15,dept.getAttribute08());
				ps.setInt(16,dept.getAttribute09());
				ps.setInt(17,dept.getAttribute10());
               	// Placeholder 18 is the old name in the Where clause, separate from the new name
               	// bound at index 1.
               	ps.setString(18,name);
				if(ps.executeUpdate() > 0) bRet=true;
				ps.close();
		    }
        }catch(Exception e){
            bRet = false;
            e.printStackTrace();
        }finally{
                try{
                    if(ps!=null){
                    	ps.close();
                    }
                }catch(SQLException sqle){}
        }
        return bRet;
    }

	private boolean bRet;
	private Connection connection;
	private PreparedStatement ps;
	private ResultSet rs;
	private String sql;
	private String sqlWhere;
			    
    private ArrayList al;
}
