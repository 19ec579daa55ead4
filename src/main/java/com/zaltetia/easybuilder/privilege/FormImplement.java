/*
 * Reads and writes rows of EBSYS_FORM through a JDBC connection given at construction, moving them
 * in and out as Form objects. add, update and delete each run one prepared statement in whatever
 * commit mode the connection already has. They report success through the shared bRet field. query
 * lists rows, optionally filtered by a condition stored beforehand with setSqlWhere.
 */
package com.zaltetia.easybuilder.privilege;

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

public class FormImplement {
	private ResultSet rs;
	private PreparedStatement ps;
	private String sql;
	private ArrayList list;
	protected FormImplement(Connection connection){
		this.connection=connection;
	}
	/**
	 * Sets no transaction mode of its own, so the insert commits only as the connection's current
	 * auto-commit setting allows.
	 */
	protected boolean add(Form form){
		try{
			if(connection != null){
				sql="Insert Into EBSYS_FORM(FORMNAME,FORMACTION,FORM_DESC,FORM_FILENAME) Values(?,?,?,?)";
				ps=connection.prepareStatement(sql);
				ps.setString(1,form.getFormName());
				ps.setString(2,form.getFormAction());
				ps.setString(3,form.getFormDesc());
				ps.setString(4,form.getFormFileName());
				// bRet is not reset per call, so a zero count keeps the value left by an earlier
				// call.
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (ps != null)
				ps.close();
			}catch(SQLException closeEx){}
		}
		return bRet;
	}
	/**
	 * oldFormName selects the row, so a Form named b passed with "a" renames form a to b and
	 * rewrites its other columns.
	 */
	protected boolean update(Form form,String oldFormName){
		try{
			if(connection != null){
				sql="Update EBSYS_FORM Set FORMNAME = ? , FORMACTION = ? , FORM_DESC = ? , FORM_FILENAME = ? Where FORMNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,form.getFormName());
				ps.setString(2,form.getFormAction());
				ps.setString(3,form.getFormDesc());
				ps.setString(4,form.getFormFileName());
				ps.setString(5,oldFormName);
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (ps != null)
				ps.close();
			}catch(SQLException closeEx){}
		}
		return bRet;
	}
	/**
	 * Removes every EBSYS_FORM row with that name; true needs at least one deleted row.
	 */
	protected boolean delete(String formName){
		try{
			if(connection != null){
				sql="Delete From EBSYS_FORM Where FORMNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,formName);
				if(ps.executeUpdate()>0) bRet=true;
				ps.close();
			}
		}
		catch(Exception ex){
			bRet=false;
			ex.printStackTrace();
		}
		finally{
			try{
				if (ps != null)
				ps.close();
			}catch(SQLException closeEx){}
		}
		return bRet;
	}
	protected void setSqlWhere(String sqlWhere){
		this.sqlWhere=sqlWhere;
	}
	public ArrayList query(){
		try{
			if(connection != null){
				sql="Select * From EBSYS_FORM";
				// sqlWhere is appended as raw SQL after " Where "; it persists across calls until
				// set to null.
				if(sqlWhere !=null) sql=sql+" Where "+sqlWhere;
				ps=connection.prepareStatement(sql);
				rs=ps.executeQuery();
				list=new ArrayList();
				while (rs.next()) {
					Form form=new Form();
					form.setFormName(rs.getString("FORMNAME"));
					form.setFormAction(rs.getString("FORMACTION"));
					form.setFormDesc(rs.getString("FORM_DESC"));
					form.setFormFileName(rs.getString("FORM_FILENAME"));
					list.add(form);
				}
				rs.close();
				ps.close();
			}
		}
		catch(Exception ex){
			// An exception yields null, while no matching rows yields an empty list.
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
	private String sqlWhere;
	private Connection connection;
	/**
	 * Result flag shared by add, update and delete.
	 */
	private boolean bRet=false;
}
