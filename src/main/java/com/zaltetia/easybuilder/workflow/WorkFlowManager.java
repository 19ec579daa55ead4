/*
 * Public entry point for workflow records: callers set a connection with setDBConnection and
 * optionally a where expression, then each operation builds a new WorkFlowImplement on that
 * connection and delegates to it. Only the connection and filter text carry over between
 * operations.
 */
package com.zaltetia.easybuilder.workflow;

import java.sql.Connection;
import java.util.ArrayList;

public class WorkFlowManager
{
	private Connection connection;
	private String value;

	public WorkFlowManager() { }

	public boolean addWorkFlow(WorkFlow workFlow)  
	{ 
		return getImplement().add(workFlow);  
	}
	
	public WorkFlow createWorkFlow() { return new WorkFlow(); }
	
	public boolean deleteWorkFlow(String workFlowName)  
	{ 
		return getImplement().delete(workFlowName);  
	}
	
	/**
	 * Returns null, after printing the message, when no connection has been set.
	 */
	private WorkFlowImplement getImplement()
	{
		WorkFlowImplement workFlowImplement = null;
		try
		{
			if( connection == null ) 
				throw new Exception("Database Connection Is Null!");
				
			workFlowImplement = new WorkFlowImplement(this.connection);
		}
		catch(Exception ex) 
		{ 
			workFlowImplement = null;
			System.out.println("Error Description: "+ex.getMessage());
		}

		return workFlowImplement;
	}
	
	public int getWorkFlowCount()
	{
		ArrayList al = this.getWorkFlowsCollection();
		// -1 tells a failed query apart from an empty table, which gives 0.
		if( al == null )
			return -1;
		return al.size();
	}
	
	public ArrayList getWorkFlowsCollection()
	{
		WorkFlowImplement workFlowImplement = this.getImplement();
		if( value != null )
			workFlowImplement.setSqlWhere(value);
			
		return workFlowImplement.query();
	}
   
	public void setDBConnection(Connection connection) 
	{
		this.connection = connection;
	}
   
	public void setWorkFlowWhereExpression(String value) { this.value = value; }
	
	public boolean updateWorkFlow(WorkFlow workFlow,String oldWorkFlowName) 
	{ 
		return getImplement().update(workFlow, oldWorkFlowName); 
	}
}
