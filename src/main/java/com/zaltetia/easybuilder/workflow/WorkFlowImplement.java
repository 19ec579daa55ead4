/*
 * Runs insert, delete, select and update statements on the EBSYS_WORKFLOW table over a connection
 * given at construction. Each method prepares its SQL into the shared ps field, binds values from
 * a WorkFlow or a name, and closes the statement again in finally. Results live in fields, bRet
 * for writes and al for queries, and failures are printed and turned into false or null. A filter
 * set through setSqlWhere before query is added as a Where clause.
 */
package com.zaltetia.easybuilder.workflow;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class WorkFlowImplement
{
	private Connection connection;
	private PreparedStatement ps;
	private ResultSet rs;
	private String sql;
	/**
	 * Not reset at the start of each method, so a true from one write carries into later calls on
	 * the same instance; WorkFlowManager builds a fresh instance per operation.
	 */
	private boolean bRet = false;
	private ArrayList al;
	private String sqlWhere;

	protected WorkFlowImplement(Connection connection) 
	{
		this.connection = connection;
	}
	
	protected boolean add(WorkFlow workFlow)
	{
 		try
		{
			if( connection != null ) 
			{
				sql = "Insert Into EBSYS_WORKFLOW(WORKFLOWNAME,WORKFLOW_DESC,WORKFLOW_FILENAME) "+
					  "Values(?,?,?)";
				ps = connection.prepareStatement(sql);
				ps.setString(1,workFlow.getWorkFlowName());
				ps.setString(2,workFlow.getWorkFlowDesc());
				ps.setString(3,workFlow.getWorkFlowFileName());
				// Success means at least one row changed; a zero count leaves bRet at its prior
				// value.
				if( ps.executeUpdate() > 0 )
					bRet = true;
				ps.close();
			}
		}
		catch(Exception ex) 
		{ 
			bRet = false;
			ex.printStackTrace();
		}
		finally
		{
			try 
			{
				if( ps != null )
					ps.close();
			}
			catch(SQLException ex) { }
		}
		
		return bRet;
	}
	
	protected boolean delete(String workFlowName)
	{
		try
		{
			if( connection != null  ) 
			{
				sql = "Delete From EBSYS_WORKFLOW Where WORKFLOWNAME = ?";
				ps = connection.prepareStatement(sql);
				ps.setString(1,workFlowName);
				if( ps.executeUpdate() > 0 )
					bRet = true;
				ps.close();
			}
		}
		catch(Exception ex) 
		{ 
			bRet = false;
			ex.printStackTrace();
		}
		finally
		{
			try 
			{
				if( ps != null )
					ps.close();
			}
			catch(SQLException ex) { }
		}		
		
		return bRet;
	}
	
	protected ArrayList query()
	{
		try
		{
			if( connection != null  ) 
			{
				sql = "Select * From EBSYS_WORKFLOW";
				// A null filter selects every row; otherwise the text is appended verbatim after
				// Where.
				if( sqlWhere != null )
					sql += " Where "+sqlWhere;
					
				ps = connection.prepareStatement(sql);
				rs = ps.executeQuery();
				al = new ArrayList();
				while( rs.next() ) 
				{
					WorkFlow workFlow = new WorkFlow();
					workFlow.setWorkFlowName(rs.getString("WORKFLOWNAME"));
					workFlow.setWorkFlowDesc(rs.getString("WORKFLOW_DESC"));
					workFlow.setWorkFlowFileName(rs.getString("WORKFLOW_FILENAME"));
					al.add(workFlow);
				}
				rs.close();
				ps.close();
			}				
		}
		catch(Exception ex) 
		{ 
			// On any failure the partly filled list is dropped and null returned, which
			// WorkFlowManager reports as a count of -1.
			al = null;
			ex.printStackTrace();
		}
		finally
		{
			try 
			{
				if( ps != null )
					ps.close();
			}
			catch(SQLException ex) { }
		}
		
		return al;
	}
	
	protected void setSqlWhere(String sqlWhere) { this.sqlWhere = sqlWhere; }
	
	protected boolean update(WorkFlow workFlow,String oldWorkFlowName) 
	{
		try
		{
			if( connection != null ) 
			{
				sql = "Update EBSYS_WORKFLOW "+
					  "Set WORKFLOWNAME = ? , "+
					  "WORKFLOW_DESC = ? , "+
					  "WORKFLOW_FILENAME = ? "+
					  "Where WORKFLOWNAME = ?";
				ps = connection.prepareStatement(sql);
				ps.setString(1,workFlow.getWorkFlowName());
				ps.setString(2,workFlow.getWorkFlowDesc());
				ps.setString(3,workFlow.getWorkFlowFileName());
				// The fourth parameter finds the row by its old name, so the name column itself
				// can change in the same statement.
				ps.setString(4,oldWorkFlowName);
				if( ps.executeUpdate() > 0 )
					bRet = true;
				ps.close();
			}
		}
		catch(Exception ex) 
		{ 
			bRet = false;
			ex.printStackTrace();
		}
		finally
		{
			try 
			{
				if( ps != null )
					ps.close();
			}
			catch(SQLException ex) { }
		}
		
		return bRet;
	}
}
