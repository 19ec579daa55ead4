/*
 * Keeps user-to-role links in two tables, EBSYS_USER_ROLE_MAPPING and OS_MEMBERSHIP, in step
 * through one JDBC connection given at construction. Each write method turns off auto-commit and
 * runs the same change against both tables. Its finally block then commits or rolls back according
 * to the shared bRet flag and turns auto-commit back on. query reads only the first table,
 * filtered by an optional condition stored earlier through setSqlWhere.
 */
package com.zaltetia.easybuilder.organization;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Title: EasyBuilder Project</p>
 *
 * <p>Description: EasyBuilder框架</p>
 *
 */

public class UserRoleMappingImplement {
	/**
	 * Statement, result set, SQL text and result list are instance fields that every method
	 * overwrites, so each call starts with whatever the previous call left in them.
	 */
	private ResultSet rs;
	private PreparedStatement ps;
	private String sql;
	private ArrayList list;
	/**
	 * The connection may be null; the write methods then run no statements, skip commit and
	 * rollback, and return bRet as it stood.
	 */
	protected UserRoleMappingImplement(Connection connection){
		this.connection=connection;
	}
	protected boolean add(UserRoleMapping urm){
		try{
			if(connection != null){
				//加入EasyBuilder权限数据库数据
				connection.setAutoCommit(false);
				sql="Insert Into EBSYS_USER_ROLE_MAPPING(USERNAME,ROLENAME) Values(?,?)";
				ps=connection.prepareStatement(sql);
				ps.setString(1,urm.getUserName());
				ps.setString(2,urm.getRoleName());
				// bRet is a field that starts false and is not reset at the start of a call, so a
				// zero count here keeps its previous value.
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
				//加入OS_MEMBERSHIP权限数据库数据
				sql="Insert Into OS_MEMBERSHIP(USERNAME,GROUPNAME) Values(?,?)";
				ps=connection.prepareStatement(sql);
				ps.setString(1,urm.getUserName());
				ps.setString(2,urm.getRoleName());
				// No OS_MEMBERSHIP row inserted clears bRet, which makes the finally block roll
				// back the first insert as well.
				if(ps.executeUpdate()==0) bRet = false;
				ps.close();
			}
		}
		catch(Exception ex){
			// Any exception from either statement clears bRet, so both tables are rolled back
			// together.
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (connection != null){
					// Commit or rollback follows bRet, then auto-commit is restored for later
					// users of the connection; an SQLException in this block turns the result to
					// false even after a commit.
					if(bRet) connection.commit();
					else connection.rollback();
					connection.setAutoCommit(true);
					// On the normal path ps was already closed in the try, and JDBC treats closing
					// a closed statement as a no-op.
					if(ps != null) ps.close();
				}
			}catch(SQLException closeEx){ bRet=false; }
		}
		return bRet;
	}
	/**
	 * urm carries the new pair and userName, roleName select the existing one; moving user a from
	 * r1 to r2 means urm(a, r2) with "a" and "r1".
	 */
	protected boolean update(UserRoleMapping urm,String userName,String roleName){
		try{
			if(connection != null){
				connection.setAutoCommit(false);
				//修改EasyBuilder数据库数据
				sql="Update EBSYS_USER_ROLE_MAPPING Set USERNAME = ? , ROLENAME = ? Where USERNAME = ? And ROLENAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,urm.getUserName());
				ps.setString(2,urm.getRoleName());
				ps.setString(3,userName);
				ps.setString(4,roleName);
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
				//修改OS_MEMBERSHIP数据库数据
				sql="Update OS_MEMBERSHIP Set USERNAME = ? , GROUPNAME = ? Where USERNAME = ? And GROUPNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,urm.getUserName());
				ps.setString(2,urm.getRoleName());
				ps.setString(3,userName);
				ps.setString(4,roleName);
				// If no OS_MEMBERSHIP row matched the old pair, bRet is cleared and the first
				// table's update is rolled back too.
				if(ps.executeUpdate()==0) bRet = false;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (connection != null){
					if(bRet) connection.commit();
					else connection.rollback();
					connection.setAutoCommit(true);
					if(ps != null) ps.close();
				}
			}catch(SQLException closeEx){ bRet=false; }
		}
		return bRet;
	}
	/**
	 * Removes every mapping for the role from both tables; if rows exist in
	 * EBSYS_USER_ROLE_MAPPING but none in OS_MEMBERSHIP, the whole delete is rolled back and false
	 * returned.
	 */
	protected boolean deleteRoleWhere(String roleName){
		try{
			if(connection != null){
				connection.setAutoCommit(false);
				//删除EasyBuilder数据库数据
				sql="Delete From EBSYS_USER_ROLE_MAPPING Where ROLENAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,roleName);
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
				//删除OS_MEMBERSHIP数据库数据
				sql="Delete From OS_MEMBERSHIP Where GROUPNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,roleName);
				if(ps.executeUpdate()==0) bRet = false;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (connection != null){
					if(bRet) connection.commit();
					else connection.rollback();
					connection.setAutoCommit(true);
					if(ps != null) ps.close();
				}
			}catch(SQLException closeEx){ bRet=false; }
		}
		return bRet;
	}
	/**
	 * Same two-table delete as deleteRoleWhere, keyed on the user name instead of the role name.
	 */
	protected boolean deleteUserWhere(String userName){
		try{
			if(connection != null){
				connection.setAutoCommit(false);
				//删除EasyBuilder数据库数据
				sql="Delete From EBSYS_USER_ROLE_MAPPING Where USERNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,userName);
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
				//删除OS_MEMBERSHIP数据库数据
				sql="Delete From OS_MEMBERSHIP Where USERNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,userName);
				if(ps.executeUpdate()==0) bRet = false;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (connection != null){
					if(bRet) connection.commit();
					else connection.rollback();
					connection.setAutoCommit(true);
					if(ps != null) ps.close();
				}
			}catch(SQLException closeEx){ bRet=false; }
		}
		return bRet;
	}
	protected ArrayList query(){
		try{
			if(connection != null){
				sql="Select * From EBSYS_USER_ROLE_MAPPING";
				// sqlWhere is appended as raw SQL after " Where ", so setSqlWhere("ROLENAME =
				// 'r1'") yields "Select * From EBSYS_USER_ROLE_MAPPING Where ROLENAME = 'r1'".
				if(sqlWhere !=null) sql=sql+" Where "+sqlWhere;
				ps=connection.prepareStatement(sql);
				rs=ps.executeQuery();
				list=new ArrayList();
				while (rs.next()) {
					UserRoleMapping urm=new UserRoleMapping();
					urm.setUserName(rs.getString("USERNAME"));
					urm.setRoleName(rs.getString("ROLENAME"));
					list.add(urm);
				}
				rs.close();
				ps.close();
			}
		}
		catch(Exception ex){
			// An exception yields null, while a query matching no rows yields an empty list.
			list=null;
			ex.printStackTrace();
		}
		finally{
			try{
				if (ps != null)
				ps.close();
			}catch(SQLException closeEx){}
		}
		return list;
	}
	/**
	 * The condition stays in effect for every later query until it is set to null.
	 */
	protected void setSqlWhere(String sqlWhere){
		this.sqlWhere=sqlWhere;
	}
	private String sqlWhere;
	private Connection connection;
	/**
	 * Result flag shared by all write methods and never reset between calls.
	 */
	private boolean bRet=false;
}
