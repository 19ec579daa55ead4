/*
 * Reads and writes rows of EBSYS_FORM_PERMISSION through a JDBC connection given at construction,
 * as FormPermission objects. Each row ties a form name to a urName and nameType with four integer
 * permission columns. Writes run one prepared statement each in the connection's current commit
 * mode and report success through the shared bRet field. query returns matching rows, filtered by
 * an optional condition set earlier with setSqlWhere.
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

public class FormPermissionImplement {
	private ResultSet rs;
	private PreparedStatement ps;
	private String sql;
	private ArrayList list;
	protected FormPermissionImplement(Connection connection){
		this.connection=connection;
	}
	/**
	 * Inserts all seven columns from the object; true once a row is inserted.
	 */
	protected boolean add(FormPermission formPermission){
		try{
			if(connection != null){
				sql="Insert Into EBSYS_FORM_PERMISSION(FORMNAME,URNAME,NAMETYPE,FORM_VISIBLE,FORM_EDIT,FORM_SUBMIT,FORM_PRINT) Values(?,?,?,?,?,?,?)";
				ps=connection.prepareStatement(sql);
				ps.setString(1,formPermission.getFormName());
				ps.setString(2,formPermission.getURName());
				ps.setString(3,formPermission.getNameType());
				ps.setInt(4,formPermission.getFormVisible());
				ps.setInt(5,formPermission.getFormEdit());
				ps.setInt(6,formPermission.getFormSubmit());
				ps.setInt(7,formPermission.getFormPrint());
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
	 * The row is found by oldURName, oldNameType and the object's own form name, so the permission
	 * can move to a new urName or nameType but stays on the same form; e.g. form F with old pair
	 * (u1, T) becomes (u2, T) on F.
	 */
	protected boolean update(FormPermission formPermission,String oldURName,String oldNameType){
		try{
			if(connection != null){
				sql="Update EBSYS_FORM_PERMISSION Set FORMNAME = ? , URNAME = ? , NAMETYPE = ? , FORM_VISIBLE = ? , FORM_EDIT = ? , FORM_SUBMIT = ? , FORM_PRINT = ? Where URNAME = ? And NAMETYPE = ? And FORMNAME = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,formPermission.getFormName());
				ps.setString(2,formPermission.getURName());
				ps.setString(3,formPermission.getNameType());
				ps.setInt(4,formPermission.getFormVisible());
				ps.setInt(5,formPermission.getFormEdit());
				ps.setInt(6,formPermission.getFormSubmit());
				ps.setInt(7,formPermission.getFormPrint());
				ps.setString(8,oldURName);
				ps.setString(9,oldNameType);
				// The form name fills both the SET and the WHERE clause, so FORMNAME is rewritten
				// with the value it already has.
				ps.setString(10,formPermission.getFormName());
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
	 * Removes the permissions of every urName for this form.
	 */
	protected boolean delete(String formName){
		try{
			if(connection != null){
				sql="Delete From EBSYS_FORM_PERMISSION Where FORMNAME = ?";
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
	/**
	 * Removes the permissions of this urName and nameType on every form.
	 */
	protected boolean delete(String urName,String nameType){
		try{
			if(connection != null){
				sql="Delete From EBSYS_FORM_PERMISSION Where URNAME = ? And NAMETYPE = ?";
				ps=connection.prepareStatement(sql);
				ps.setString(1,urName);
				ps.setString(2,nameType);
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
	protected ArrayList query(){
		try{
			if(connection != null){
				sql="Select * From EBSYS_FORM_PERMISSION";
				// sqlWhere is appended as raw SQL after " Where " and persists until set to null.
				if(sqlWhere !=null) sql=sql+" Where "+sqlWhere;
				ps=connection.prepareStatement(sql);
				rs=ps.executeQuery();
				list=new ArrayList();
				while (rs.next()) {
					FormPermission formPermission=new FormPermission();
					formPermission.setFormName(rs.getString("FORMNAME"));
					formPermission.setURName(rs.getString("URNAME"));
					formPermission.setNameType(rs.getString("NAMETYPE"));
					// getInt returns 0 for an SQL NULL, so a null column reads back the same as 0.
					formPermission.setFormVisible(rs.getInt("FORM_VISIBLE"));
					formPermission.setFormEdit(rs.getInt("FORM_EDIT"));
					formPermission.setFormSubmit(rs.getInt("FORM_SUBMIT"));
					formPermission.setFormPrint(rs.getInt("FORM_PRINT"));
					list.add(formPermission);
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
	 * Result flag shared by add, update and both delete methods.
	 */
	private boolean bRet=false;
}
