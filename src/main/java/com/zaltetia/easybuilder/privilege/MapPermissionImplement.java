/*
 * Reads and writes rows of the EBSYS_MAP_PERMISSION table through a caller-supplied JDBC
 * connection, mapping each row to a MapPermission with a map name, a permission name, a name type
 * and four bounding values. Each operation prepares its own statement, keeps it in a shared field,
 * runs it and closes it again in a finally block. Writes report a boolean and reads return a list;
 * a filter set with setSqlWhere stays on the instance and is appended to every later query.
 */
package com.zaltetia.easybuilder.privilege;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class MapPermissionImplement
{
	/**
	 * Owned by the caller; no method here closes it.
	 */
	private Connection  	connection ;
	private String      	sql ;
	private PreparedStatement ps;
	private ResultSet       rs;
	private ArrayList       al;
	/**
	 * Raw condition text appended after " Where " in query; null reads the whole table.
	 */
	private String          sqlWhere;		
	private boolean     bRet=false;

	protected MapPermissionImplement(Connection conn)
	{	
		this.connection = conn;
	}	
	
	//向数据库中添加一个新的地图权限
	protected boolean add(MapPermission mapPermission)
	{
		try 
		{
			if(connection != null)
			{
				// The placeholders follow the column order: three strings, then the four doubles
				// UR_MINX, UR_MINY, UR_MAXX, UR_MAXY.
				sql = "Insert Into EBSYS_MAP_PERMISSION(MAPNAME,URNAME,NAMETYPE,UR_MINX,UR_MINY,UR_MAXX,UR_MAXY) Values(?,?,?,?,?,?,?)";
				ps = connection.prepareStatement(sql);
				ps.setString(1,mapPermission.getMapName());
				ps.setString(2,mapPermission.getURName());
				ps.setString(3,mapPermission.getNameType());
				ps.setDouble(4,mapPermission.getURMinx());
				ps.setDouble(5,mapPermission.getURMiny());
				ps.setDouble(6,mapPermission.getURMaxx());
				ps.setDouble(7,mapPermission.getURMaxy());

				if(ps.executeUpdate() > 0)
					bRet=true;

				ps.close();				
			}	
		}
		catch(Exception ex)
		{
			// Failures are printed and reported as false instead of being thrown to the caller.
			bRet = false;
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				// Closes the statement even when an exception skipped the close in the try; errors
				// from this close are ignored so they cannot replace the result.
				if(ps != null)
					ps.close();
			}
			catch(SQLException ex2)
			{				
			}
		}
		return bRet;
	}

	//根据地图名称从数据库中删除地图权限
	protected boolean delete(String mapName)
	{
		try 
		{
			if(connection != null)
			{
				// Matches on map name only, so every permission row for that map is removed.
				sql = "Delete From EBSYS_MAP_PERMISSION Where MAPNAME = ?";
				ps = connection.prepareStatement(sql);	
				ps.setString(1,mapName);

				if(ps.executeUpdate() > 0)
					bRet=true;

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
				if(ps != null)
					ps.close();
			}
			catch(SQLException ex2)
			{				
			}
		}
		return bRet;
	}
	
	//根据权限名称/权限类型从数据库中删除地图权限
	protected boolean delete(String urName,String nameType)
	{
		try 
		{
			if(connection != null)
			{
				sql = "Delete From EBSYS_MAP_PERMISSION Where URNAME = ? And NAMETYPE = ?";
				ps = connection.prepareStatement(sql);	
				ps.setString(1,urName);
				ps.setString(2,nameType);
				
				if(ps.executeUpdate() > 0)
					bRet=true;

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
				if(ps != null)
					ps.close();
			}
			catch(SQLException ex2)
			{				
			}
		}
		return bRet;
	}

	//返回权限表中的地图权限对象
	protected ArrayList query()
	{
		try 
		{
			if(connection != null)
			{
				sql = "Select * From EBSYS_MAP_PERMISSION";
				// Example: with sqlWhere "MAPNAME = 'A'" the statement becomes Select * From
				// EBSYS_MAP_PERMISSION Where MAPNAME = 'A'; the text is inserted unchanged, so it
				// must be valid SQL for these columns.
				if(sqlWhere != null)
					sql += " Where "+sqlWhere;
				ps = connection.prepareStatement(sql);
				rs = ps.executeQuery();

				// A new list per call, so an empty table gives an empty list, not null.
				al = new ArrayList();
				while(rs.next())
				{
					MapPermission mapPermission = new MapPermission();
					mapPermission.setMapName(rs.getString("MAPNAME"));
					mapPermission.setURName(rs.getString("URNAME"));
					mapPermission.setNameType(rs.getString("NAMETYPE"));
					mapPermission.setURMinx(rs.getDouble("UR_MINX"));
					mapPermission.setURMiny(rs.getDouble("UR_MINY"));
					mapPermission.setURMaxx(rs.getDouble("UR_MAXX"));
					mapPermission.setURMaxy(rs.getDouble("UR_MAXY"));					
					al.add(mapPermission);					
				}
				
				rs.close();
				ps.close();				
			}	
		}
		catch(Exception ex)
		{
			// Null on failure lets callers tell a failed read from an empty one.
			al = null;
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				if(ps != null)
					ps.close();
			}
			catch(SQLException ex2)
			{				
			}
		}
		return al;
	}

	//设置查询地图权限时使用的过滤条件
	protected void setSqlWhere(String sqlWhere)
	{
		this.sqlWhere = sqlWhere;
	}
	
	//根据地图名称及原权限名称/权限类型更新权限表中的相应地图权限
	protected boolean update(MapPermission mapPermission,String oldURName,String oldNameType)
	{
		try 
		{
			if(connection != null)
			{
				// The WHERE uses the object's own map name, so only the permission name, type and
				// bounds can change; e.g. map "M", old name "a", old type "role" rewrites the row
				// (M, a, role).
				sql = "Update EBSYS_MAP_PERMISSION Set MAPNAME = ? , URNAME = ? , NAMETYPE = ? , UR_MINX = ? , UR_MINY = ? , UR_MAXX = ? , UR_MAXY = ? Where URNAME = ? And NAMETYPE = ? And MAPNAME = ?";
				ps = connection.prepareStatement(sql);	

				ps.setString(1,mapPermission.getMapName());
				ps.setString(2,mapPermission.getURName());
				ps.setString(3,mapPermission.getNameType());
				ps.setDouble(4,mapPermission.getURMinx());
				ps.setDouble(5,mapPermission.getURMiny());
				ps.setDouble(6,mapPermission.getURMaxx());
				ps.setDouble(7,mapPermission.getURMaxy());
				ps.setString(8,oldURName);
				ps.setString(9,oldNameType);
				ps.setString(10,mapPermission.getMapName());

				if(ps.executeUpdate() > 0)
					bRet=true;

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
				if(ps != null)
					ps.close();
			}
			catch(SQLException ex2)
			{				
			}
		}
		return bRet;
	}

}
