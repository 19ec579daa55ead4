/*
 * Stores Role objects in EBSYS_ROLE and keeps an OS_GROUP row whose GROUPNAME equals the role name
 * in step with it. add, update and delete each run two statements with auto-commit off. They
 * commit when the result flag is still true after both statements and roll back otherwise, then
 * turn auto-commit back on. query reads EBSYS_ROLE alone, narrowed by an optional where
 * expression, and changes no transaction setting.
 */
package com.zaltetia.easybuilder.organization;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 角色資料表 EBSYS_ROLE 的存取實作，寫入操作會同步 OS_GROUP 並以交易方式提交或回滾。
 */

public class RoleImplement{

    /**
     * OrganizationManager.getImplement builds a new instance per operation around its non-null
     * connection.
     */
    protected RoleImplement(Connection _connection){

        connection = _connection;
    }

    protected boolean add(Role role){

        try{
            if(connection != null){
                // With auto-commit off, both inserts form one unit, so the rollback in finally
                // also undoes the EBSYS_ROLE row when the OS_GROUP insert fails.
                connection.setAutoCommit(false);
                sql = "Insert Into EBSYS_ROLE(ROLENAME,ROLE_DESC) Values(?,?)";
                ps = connection.prepareStatement(sql);
                ps.setString(1,role.getRoleName());
                ps.setString(2,role.getRoleDesc());
                if(ps.executeUpdate() > 0) bRet=true;
                ps.close();
                sql = "Insert Into OS_GROUP(GROUPNAME) Values(?)";
                ps = connection.prepareStatement(sql);
                ps.setString(1,role.getRoleName());
                // A zero count from the OS_GROUP insert withdraws the success of the first insert,
                // which leads to rollback.
                if(ps.executeUpdate() == 0) bRet=false;
				ps.close();
			}
	        }catch(Exception e){
	            bRet = false;
	            e.printStackTrace();
        	}finally{
	            try{
	                // Commit or rollback runs in finally so that it also happens after an
	                // exception. Auto-commit is restored for the caller's later work on the same
	                // connection, such as DeptImplement statements, which never commit. An
	                // SQLException here makes the result false.
	                if(connection!=null){
                        if(bRet)
	                        connection.commit();
                        else
                            connection.rollback();

                        connection.setAutoCommit(true);
                        if(ps != null) ps.close();
					}
                }catch(SQLException sqle){ bRet = false; }
        }
        return bRet;
    }

    /**
     * Removes the role and the OS_GROUP row of the same name together; a zero count from the
     * second delete rolls back both.
     */
    protected boolean delete(String name){

        try{
            if(connection != null){
                connection.setAutoCommit(false);
                sql = "Delete From EBSYS_ROLE Where ROLENAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,name);
                if(ps.executeUpdate() > 0) bRet=true;
                ps.close();
                sql = "Delete From OS_GROUP Where GROUPNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,name);
                if(ps.executeUpdate() == 0) bRet=false;
				ps.close();
			}
        }catch(Exception e){
            bRet = false;
            e.printStackTrace();
        }finally{
        	try{
	            if(connection!=null){
                    if(bRet)
	                    connection.commit();
                    else
                        connection.rollback();

                    connection.setAutoCommit(true);
                    if(ps != null) ps.close();
			}
        	}catch(SQLException sqle){ bRet = false; }
        }
        return bRet;
    }

    protected ArrayList query(){

        try{
            if(connection != null){
                sql = "Select * From EBSYS_ROLE";
                // 過濾條件為原樣拼接的 SQL where 表達式
                if(sqlWhere != null)
                    sql += " Where " + sqlWhere;
                ps = connection.prepareStatement(sql);
                rs = ps.executeQuery();
                al = new ArrayList();
                while(rs.next()){
                    Role role = new Role();
                    role.setRoleName(rs.getString("ROLENAME"));
                    role.setRoleDesc(rs.getString("ROLE_DESC"));
                    al.add(role);
                }
                rs.close();
                ps.close();
            }
        }catch(Exception e){
            // A null list tells OrganizationManager.getRoleCount to report -1.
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
     * Kept for each later query on this instance; null removes the filter.
     */
    protected void setSqlWhere(String where){

        sqlWhere = where;
    }

    /**
     * name is the current ROLENAME and the Role carries the new one. Renaming editor to reviewer
     * changes both EBSYS_ROLE and OS_GROUP, so the group name keeps matching the role.
     */
    protected boolean update(Role role,String name){

        try{
            if(connection != null){
                connection.setAutoCommit(false);
                sql = "Update EBSYS_ROLE Set ROLENAME = ? , ROLE_DESC = ? Where ROLENAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,role.getRoleName());
                ps.setString(2,role.getRoleDesc());
                ps.setString(3,name);
                if(ps.executeUpdate() > 0) bRet=true;
                ps.close();
                sql = "Update OS_GROUP Set GROUPNAME = ? Where GROUPNAME = ?";
                ps = connection.prepareStatement(sql);
                ps.setString(1,role.getRoleName());
                ps.setString(2,name);
                // If no OS_GROUP row had the old name, the result turns false and the role rename
                // is rolled back too.
                if(ps.executeUpdate() == 0) bRet=false;
				ps.close();
			}
		}catch(Exception e){
            bRet = false;
            e.printStackTrace();
        }finally{
            try{
                if(connection!=null){
                    if(bRet)
	                    connection.commit();
                    else
                        connection.rollback();

                    connection.setAutoCommit(true);
                    if(ps != null) ps.close();
                }
            }catch(SQLException sqle){ bRet = false; }
	    }
	    return bRet;
	}

	/**
	 * Instance state shared by all methods and rewritten by each call.
	 */
	private boolean bRet;
	private Connection connection;
	private PreparedStatement ps;
	private ResultSet rs;
	private String sql;
	private String sqlWhere;

    private ArrayList al;
}
