/*
 * Gives callers one entry point for six tables: forms, functions, and map, layer, form and
 * function permissions. Each public operation asks getImplement for a new table-specific helper
 * bound to the stored connection, forwards its arguments and returns the helper's result
 * unchanged. Filter expressions are kept per table on this object and handed to a fresh helper on
 * every collection read, and the count methods reuse those reads. setDBConnection must be called
 * before any other operation, because getImplement returns null while no connection is set.
 */
package com.zaltetia.easybuilder.privilege;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * 权限管理功能类,通过本类的对象可以实现数据库中权限表的插入、删除、修改、统计及查询功能
 * 本类使用举例如下：
 * <pre>
 * PrivilegeManager pm = new PrivilegeManager();
 * pm.setDBConnection(connection);
 *
 * //设置图层权限的查询条件
 * pm.setLayerPermissionWhereExpression(whereExpression);
 * //读取图层权限表中符合条件的权限集合
 * ArrayList al = pm.getLayersPermissionCollection();
 * //定义一个迭代器(Iterator)对象,用于遍历所有的权限对象
 * Iterator it = al.iterator();
 * if(it.hasNext())
 * {
 * 	LayerPermission layerPermission = (LayerPermission)it.next();
 * }
 * </pre>
 * @see LayerPermission
 */
public class PrivilegeManager
{
	/**
	* 地图操作类型为Form
	 */
	final public static int              FORM_TYPE_INTEGER           = 1;
	/**
	 * 地图操作类型为Function
	 */
	final public static int              FUNCTION_TYPE_INTEGER       = 2;
	/**
	 * 地图操作类型为MapPermission
	 */	
	final public static int              MAPPERMISSION_TYPE_INTEGER  = 3;
	/**
	 * 地图操作类型为LayerPermission
	 */
	final public static int              LAYERPERMISSION_TYPE_INTEGER= 4;
	/**
	 * 地图操作类型为FormPermission
	 */
	final public static int              FORMPERMISSION_TYPE_INTEGER = 5;
	/**
	 * 地图操作类型为FunctionPermission
	 */
	final public static int              FUNCTIONPERMISSION_TYPE_INTEGER = 6;
	

	/**
	 * Passed to every helper built in getImplement; this class never opens or closes it.
	 */
	private Connection 		         connection;
	/**
	 * Per-table filter expressions, null until their setter is called; each stays in force for all
	 * later reads until replaced, and null means no filter.
	 */
	private String 					 formValue;
	private String 					 functionValue;
	private String 					 mapPermissionValue;
	private String 					 layerPermissionValue;
	private String 					 formPermissionValue;
	private String 					 functionPermissionValue;		

	/**
	 * 向数据库中添加一个新的窗口名称记录
	 * @param form 窗口对象
	 */
	public boolean addForm(Form form)
	{
		// A new helper is built on every call, so each operation starts from a freshly constructed
		// object.
		FormImplement formImplement = (FormImplement)getImplement(FORM_TYPE_INTEGER);
		return formImplement.add(form);
	}

	/**
	 * 向数据库中添加一个新的窗口权限名称记录
	 * @param formPermission 窗口权限对象
	 */
	public boolean addFormPermission(FormPermission formPermission)
	{
		FormPermissionImplement formPermissionImplement = (FormPermissionImplement)getImplement(FORMPERMISSION_TYPE_INTEGER);
		return formPermissionImplement.add(formPermission);
	}
	
	/**
	 * 向数据库中添加一个新的地图功能名称记录
	 * @param function 地图功能对象
	 */
	public boolean addFunction(Function function)
	{
		FunctionImplement functionImplement = (FunctionImplement)getImplement(FUNCTION_TYPE_INTEGER);
		return functionImplement.add(function);
	}

	/**
	 * 向数据库中添加一个新的地图功能权限名称记录
	 * @param functionPermission 地图功能权限对象
	 */
	public boolean addFunctionPermission(FunctionPermission functionPermission)
	{
		FunctionPermissionImplement functionPermissionImplement = (FunctionPermissionImplement)getImplement(FUNCTIONPERMISSION_TYPE_INTEGER);
		return functionPermissionImplement.add(functionPermission);
	}

	/**
	 * 向数据库中添加一个新的图层权限名称记录
	 * @param layerPermission 图层权限对象
	 */	
	public boolean addLayerPermission(LayerPermission layerPermission)
	{
		LayerPermissionImplement layerPermissionImplement = (LayerPermissionImplement)getImplement(LAYERPERMISSION_TYPE_INTEGER);
		return layerPermissionImplement.add(layerPermission);
	}

	/**
	 * 向数据库中添加一个新的地图权限名称记录
	 * @param mapPermission 地图权限对象
	 */
	public boolean addMapPermission(MapPermission mapPermission)
	{
		MapPermissionImplement mapPermissionImplement = (MapPermissionImplement)getImplement(MAPPERMISSION_TYPE_INTEGER);
		// Returns the helper's flag, which for map permissions is true once the insert changed a
		// row.
		return mapPermissionImplement.add(mapPermission);
	}
	
	/**
	 *  建立一个新的窗口对象
	 *  @return 窗口对象
	 */
	public Form createForm()
	{
		// Only builds an empty object; nothing reaches the database until it is passed to an add
		// or update method.
		return new Form();
	}

	/**
	 *  建立一个新的窗口权限对象
	 *  @return 窗口权限对象
	 */
	public FormPermission createFormPermission()
	{
		return new FormPermission();
	}

	/**
	 *  建立一个新的地图功能对象
	 *  @return 地图功能对象
	 */	
	public Function createFunction()
	{
		return new Function();
	}

	/**
	 *  建立一个新的地图功能权限对象
	 *  @return 地图功能权限对象
	 */	
	public FunctionPermission createFunctionPermission()
	{
		return new FunctionPermission();
	}

	/**
	 *  建立一个新的图层权限对象
	 *  @return 图层权限对象
	 */	
	public LayerPermission createLayerPermission()
	{
		return new LayerPermission();
	}


	/**
	 *  建立一个新的地图权限对象
	 *  @return 地图权限对象
	 */	
	public MapPermission createMapPermission()
	{
		return new MapPermission();
	}
	
	/**
	 *  根据窗口名称从数据库中删除一个窗口对象
	 *  @param formName 窗口名称
	 */
	public boolean deleteForm(String formName)
	{
		FormImplement formImplement = (FormImplement)getImplement(FORM_TYPE_INTEGER);
		return formImplement.delete(formName);
	}

	/**
	 *  根据窗口名称从数据库中删除一个窗口权限对象
	 *  @param formName 窗口名称
	 */
	public boolean deleteFormPermission(String formName)
	{
		FormPermissionImplement formPermissionImplement = (FormPermissionImplement)getImplement(FORMPERMISSION_TYPE_INTEGER);
		// Keyed by form name alone; the overload below instead matches a permission name together
		// with its name type.
		return formPermissionImplement.delete(formName);
	}
	
	/**
	 *  根据窗口权限名称/类别从数据库中删除一个窗口权限对象
	 *  @param urName 权限名称
	 *  @param nameType 权限类别
	 */
	public boolean deleteFormPermission(String urName,String nameType)
	{
		FormPermissionImplement formPermissionImplement = (FormPermissionImplement)getImplement(FORMPERMISSION_TYPE_INTEGER);
		return formPermissionImplement.delete(urName,nameType);
	}
	
	/**
	 *  根据地图功能名称从数据库中删除一个地图功能对象
	 *  @param functionName 地图功能名称
	 */
	public boolean deleteFunction(String functionName)
	{
		FunctionImplement functionImplement = (FunctionImplement)getImplement(FUNCTION_TYPE_INTEGER);
		return functionImplement.delete(functionName);
	}

	/**
	 *  根据地图功能名称从数据库中删除一个地图功能权限对象
	 *  @param functionName 地图功能名称
	 */
	public boolean deleteFunctionPermission(String functionName)
	{
		FunctionPermissionImplement functionPermissionImplement = (FunctionPermissionImplement)getImplement(FUNCTIONPERMISSION_TYPE_INTEGER);
		return functionPermissionImplement.delete(functionName);
	}

	/**
	 *  根据地图功能权限名称/类别从数据库中删除一个地图功能权限对象
	 *  @param urName 权限名称
	 *  @param nameType 权限类别
	 */
	public boolean deleteFunctionPermission(String urName,String nameType)
	{
		FunctionPermissionImplement functionPermissionImplement = (FunctionPermissionImplement)getImplement(FUNCTIONPERMISSION_TYPE_INTEGER);
		return functionPermissionImplement.delete(urName,nameType);
	}
	
	/**
	 *  根据图层ID从数据库中删除一个图层权限对象
	 *  @param layerID 图层ID
	 */
	public boolean deleteLayerPermission(int layerID)
	{
		LayerPermissionImplement layerPermissionImplement = (LayerPermissionImplement)getImplement(LAYERPERMISSION_TYPE_INTEGER);
		// Layer permissions are removed by numeric layer id, unlike the name-keyed deletes of the
		// other tables.
		return layerPermissionImplement.delete(layerID);
	}

	/**
	 *  根据图层权限名称/类别从数据库中删除一个图层权限对象
	 *  @param urName 权限名称
	 *  @param nameType 权限类别
	 */
	public boolean deleteLayerPermission(String urName,String nameType)
	{
		LayerPermissionImplement layerPermissionImplement = (LayerPermissionImplement)getImplement(LAYERPERMISSION_TYPE_INTEGER);
		return layerPermissionImplement.delete(urName,nameType);
	}
	
	/**
	 *  根据地图名称从数据库中删除一个地图权限对象
	 *  @param mapName 地图名称
	 */
	public boolean deleteMapPermission(String mapName)
	{
		MapPermissionImplement mapPermissionImplement = (MapPermissionImplement)getImplement(MAPPERMISSION_TYPE_INTEGER);
		// For map permissions this removes every row of that map, whatever its permission name or
		// type.
		return mapPermissionImplement.delete(mapName);
	}
	
	/**
	 *  根据地图权限名称/类别从数据库中删除一个地图权限对象
	 *  @param urName 权限名称
	 *  @param nameType 权限类别
	 */
	public boolean deleteMapPermission(String urName,String nameType)
	{
		MapPermissionImplement mapPermissionImplement = (MapPermissionImplement)getImplement(MAPPERMISSION_TYPE_INTEGER);
		// Only rows matching both the permission name and the name type are removed.
		return mapPermissionImplement.delete(urName,nameType);
	}
	
	/**
	 *  返回对窗口对象的计数值
	 *  @return 窗口对象的计数值
	 */
	public int getFormCount()
	{
		ArrayList al = this.getFormsCollection();
		// A null list means the read failed, so -1 separates a failure from an empty table, which
		// counts as 0.
		if(al == null)
			return -1;
		return al.size();
	}

	/**
	 *  返回对窗口权限对象的计数值
	 *  @return 窗口权限对象的计数值
	 */
	public int getFormPermissionCount()
	{
		ArrayList al = this.getFormsPermissionCollection();
		if(al == null)
			return -1;
		return al.size();
	}
	
	/**
	 *  返回对窗口对象的集合
	 *  @return 窗口对象的集合
	 */
	public ArrayList getFormsCollection()
	{
		FormImplement formImplement = (FormImplement)getImplement(FORM_TYPE_INTEGER);
		// The filter is handed over only when an expression is stored.
		if(formValue != null)
			formImplement.setSqlWhere(formValue);

		// Returns the helper's list as is, so a failed read reaches the caller as null.
		return formImplement.query();
	}

	/**
	 *  返回对窗口权限对象的集合
	 *  @return 窗口权限对象的集合
	 */
	public ArrayList getFormsPermissionCollection()
	{
		FormPermissionImplement formPermissionImplement = (FormPermissionImplement)getImplement(FORMPERMISSION_TYPE_INTEGER);
		if(formPermissionValue != null)
			formPermissionImplement.setSqlWhere(formPermissionValue);

		return formPermissionImplement.query();
	}

	/**
	 *  返回对功能对象的计数值
	 *  @return 功能对象的计数值
	 */
	public int getFunctionCount()
	{
		ArrayList al = this.getFunctionsCollection();
		if(al == null)
			return -1;
		return al.size();
	}

	/**
	 *  返回对功能权限对象的计数值
	 *  @return 功能权限对象的计数值
	 */
	public int getFunctionPermissionCount()
	{
		ArrayList al = this.getFunctionsPermissionCollection();
		if(al == null)
			return -1;
		return al.size();
	}

	/**
	 *  返回对功能对象的集合
	 *  @return 功能对象的集合
	 */
	public ArrayList getFunctionsCollection()
	{
		FunctionImplement functionImplement = (FunctionImplement)getImplement(FUNCTION_TYPE_INTEGER);
		if(functionValue != null)
			functionImplement.setSqlWhere(functionValue);

		return functionImplement.query();
	}

	/**
	 *  返回对功能权限对象的集合
	 *  @return 功能权限对象的集合
	 */
	public ArrayList getFunctionsPermissionCollection()
	{
		FunctionPermissionImplement functionPermissionImplement = (FunctionPermissionImplement)getImplement(FUNCTIONPERMISSION_TYPE_INTEGER);
		if(functionPermissionValue != null)
			functionPermissionImplement.setSqlWhere(functionPermissionValue);

		return functionPermissionImplement.query();
	}
	
	//根据操作类型创建对应的数据库操作对象,连接为空时返回null
	private Object getImplement(int type) 
	{
		// Stays null for a type code outside the six constants, which returns null without
		// printing anything.
		Object implementObj = null;
		try
		{
			// Raising and immediately catching routes a missing connection through the same report
			// as other failures and yields null.
			if(connection == null)
				throw new Exception("Database Connection Is Null!");
			
			// Each constant picks exactly one helper class, and callers cast the result to that
			// class, so a constant and its cast must stay paired.
			if(type == FORM_TYPE_INTEGER) 		
				implementObj = new FormImplement(connection);
			else if(type == FUNCTION_TYPE_INTEGER) 
				implementObj = new FunctionImplement(connection);
			else if(type == MAPPERMISSION_TYPE_INTEGER)
				implementObj = new MapPermissionImplement(connection);
			else if(type == LAYERPERMISSION_TYPE_INTEGER)
				implementObj = new LayerPermissionImplement(connection);
			else if(type == FORMPERMISSION_TYPE_INTEGER)
				implementObj = new FormPermissionImplement(connection);
			else if(type == FUNCTIONPERMISSION_TYPE_INTEGER)
				implementObj = new FunctionPermissionImplement(connection);				
		}
		catch(Exception ex)
		{
			implementObj = null;
			// The error goes to standard output only; callers see just the null result.
			System.out.println("Error Description: " + ex.getMessage());
		}
		return implementObj;
	}

	/**
	 *  返回对图层权限对象的计数值
	 *  @return 图层权限对象的计数值
	 */	
	public int getLayerPermissionCount()
	{
		ArrayList al = this.getLayersPermissionCollection();
		if(al == null)
			return -1;
		return al.size();
	}

	/**
	 *  返回对图层权限对象的集合
	 *  @return 图层权限对象的集合
	 */	
	public ArrayList getLayersPermissionCollection()
	{
		LayerPermissionImplement layerPermissionImplement = (LayerPermissionImplement)getImplement(LAYERPERMISSION_TYPE_INTEGER);
		if(layerPermissionValue != null)
			layerPermissionImplement.setSqlWhere(layerPermissionValue);

		return layerPermissionImplement.query();
	}

	/**
	 *  返回对地图权限对象的计数值
	 *  @return 地图权限对象的计数值
	 */
	public int getMapPermissionCount()
	{
		// Example: with a map filter matching three rows this returns 3; if the read throws, it
		// returns -1.
		ArrayList al = this.getMapsPermissionCollection();
		if(al == null)
			return -1;
		return al.size();
	}
	
	/**
	 *  返回对地图权限对象的集合
	 *  @return 地图权限对象的集合
	 */
	public ArrayList getMapsPermissionCollection()
	{
		MapPermissionImplement mapPermissionImplement = (MapPermissionImplement)getImplement(MAPPERMISSION_TYPE_INTEGER);
		// A new MapPermissionImplement starts with no filter, so when no expression is stored the
		// whole table is read; e.g. "URNAME = 'a'" limits the list to that permission name.
		if(mapPermissionValue != null)
			mapPermissionImplement.setSqlWhere(mapPermissionValue);

		return mapPermissionImplement.query();
	}
	
	/**
	 *  设置数据库连接
	 *  @param connection 数据库连接
	 */
	public void setDBConnection(Connection connection)
	{
		// Replacing the connection affects only later calls, since helpers are built per
		// operation.
		this.connection = connection;
	}


	/**
	 *  设置对窗口权限对象的记录过滤语句
	 *  @param formPermissionValue 窗口权限对象的记录过滤语句
	 */
	public void setFormPermissionWhereExpression(String formPermissionValue)
	{
		// The text is later placed into the SQL unchanged when the form permission collection is
		// read; setting null reads every row again.
		this.formPermissionValue = formPermissionValue;
	}
	/**
	 *  设置对窗口对象的记录过滤语句
	 *  @param formValue 窗口对象的记录过滤语句
	 */
	public void setFormWhereExpression(String formValue)
	{
		this.formValue = formValue;
	}

	
	/**
	 *  设置对功能权限对象的记录过滤语句
	 *  @param functionPermissionValue 功能权限对象的记录过滤语句
	 */
	public void setFunctionPermissionWhereExpression(String functionPermissionValue)
	{
		this.functionPermissionValue = functionPermissionValue;
	}

	/**
	 *  设置对功能对象的记录过滤语句
	 *  @param functionValue 功能对象的记录过滤语句
	 */
	public void setFunctionWhereExpression(String functionValue)
	{
		this.functionValue = functionValue;
	}

	/**
	 *  设置对图层权限对象的记录过滤语句
	 *  @param layerPermissionValue 图层权限对象的记录过滤语句
	 */
	public void setLayerPermissionWhereExpression(String layerPermissionValue)
	{
		// Used by both getLayersPermissionCollection and getLayerPermissionCount, which reads
		// through the same filter.
		this.layerPermissionValue = layerPermissionValue;
	}

	
	/**
	 *  设置对地图权限对象的记录过滤语句
	 *  @param mapPermissionValue 地图权限对象的记录过滤语句
	 */
	public void setMapPermissionWhereExpression(String mapPermissionValue)
	{
		// Also governs getMapPermissionCount, which counts through the same filtered read.
		this.mapPermissionValue = mapPermissionValue;
	}
	
	/**
	 *  根据窗口名称更新数据库中的窗口
	 *  @param form 窗口
	 *  @param oldFormName 原来的窗口名称
	 */
	public boolean updateForm(Form form,String oldFormName)
	{
		FormImplement formImplement = (FormImplement)getImplement(FORM_TYPE_INTEGER);
		return formImplement.update(form,oldFormName);
	}

	/**
	 *  根据窗口名称及原权限名称/权限类别更新数据库中的窗口权限
	 *  @param formPermission 窗口权限
	 *  @param oldURName 原来的权限名称
	 *  @param oldNameType 原来的权限类别
	 */
	public boolean updateFormPermission(FormPermission formPermission,String oldURName,String oldNameType)
	{
		FormPermissionImplement formPermissionImplement = (FormPermissionImplement)getImplement(FORMPERMISSION_TYPE_INTEGER);
		return formPermissionImplement.update(formPermission,oldURName,oldNameType);
	}
	
	/**
	 *  根据功能名称更新数据库中的功能
	 *  @param function 功能
	 *  @param oldFunctionName 原来的功能名称
	 */
	public boolean updateFunction(Function function,String oldFunctionName)
	{
		FunctionImplement functionImplement = (FunctionImplement)getImplement(FUNCTION_TYPE_INTEGER);
		return functionImplement.update(function,oldFunctionName);
	}

	/**
	 *  根据功能名称及原权限名称/权限类别更新数据库中的功能权限
	 *  @param functionPermission 功能权限
	 *  @param oldURName 原来的权限名称
	 *  @param oldNameType 原来的权限类别
	 */
	public boolean updateFunctionPermission(FunctionPermission functionPermission,String oldURName,String oldNameType)
	{
		FunctionPermissionImplement functionPermissionImplement = (FunctionPermissionImplement)getImplement(FUNCTIONPERMISSION_TYPE_INTEGER);
		return functionPermissionImplement.update(functionPermission,oldURName,oldNameType);
	}
	
	/**
	 *  根据图层ID及原权限名称/权限类别更新数据库中的图层权限
	 *  @param layerPermission 图层权限
	 *  @param oldURName 原来的权限名称
	 *  @param oldNameType 原来的权限类别
	 */
	public boolean updateLayerPermission(LayerPermission layerPermission,String oldURName,String oldNameType)
	{
		LayerPermissionImplement layerPermissionImplement = (LayerPermissionImplement)getImplement(LAYERPERMISSION_TYPE_INTEGER);
		return layerPermissionImplement.update(layerPermission,oldURName,oldNameType);
	}
		
	/**
	 *  根据地图名称及原权限名称/权限类别更新数据库中的地图权限
	 *  @param mapPermission 地图权限
	 *  @param oldURName 原来的权限名称
	 *  @param oldNameType 原来的权限类别
	 */
	public boolean updateMapPermission(MapPermission mapPermission,String oldURName,String oldNameType)
	{
		MapPermissionImplement mapPermissionImplement = (MapPermissionImplement)getImplement(MAPPERMISSION_TYPE_INTEGER);
		// As in MapPermissionImplement.update, the map name inside mapPermission must equal the
		// stored row's, while permission name, type and bounds may change.
		return mapPermissionImplement.update(mapPermission,oldURName,oldNameType);
	}

}
