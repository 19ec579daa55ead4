package com.zaltetia.easybuilder.organization;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * <p>
 * Title: 組織管理類
 * </p>
 * <p>
 * Description: 此類維持對整個組織(User、Role)的操作管理功能，
 * 功能包括User、Role以及它們相關資訊的增加、取得、更新、刪除等。
 * </p>
 * <p>
 * EBSYS的基本組織結構包括：
 * </p>
 * <p>
 * User(使用者)、UserRoleMapping(對應表)、Role(角色)、Dept(部門)
 * </p>
 * <p>
 * UserRoleMapping是User和Role之間的對應關係。
 * </p>
 * <p>
 * <code>
 * 範例用戶端程式碼：<br><br>
 * int delCount = 0;<br>
 * DBManager dbm = new DBManager();<br>
 * dbm.setDriverName("oracle.jdbc.driver.OracleDriver");<br>
 * dbm.setConnectionURL("jdbc:oracle:thin:@203.0.113.10:1521:ora816");<br>
 * dbm.setUserName("dbuser");<br>
 * dbm.setDBPassword("&lt;password&gt;");<br>
 * Connection conn = dbm.open();<br>
 * OrganizationManager om = new OrganizationManager();<br>
 * om.setDBConnection(conn);<br>
 * om.setUserWhereExpression("USERGROUP = '所有人' and USERDOMAIN = 'corp.example'");<br>
 * ArrayList al = om.getUsersCollection();<br>
 * User user = null; <br>
 * if(al.size() > 0){<br>
 * 	&nbsp;&nbsp;user = (User)al.get(0);<br>
 * 	&nbsp;&nbsp;if(om.deleteUser(user.getUserName()))<br>
 * 	&nbsp;&nbsp;&nbsp;&nbsp;delCount++;<br>
 * }<br>
 * conn.close();
 * </code>
 * </p>
 */
public class OrganizationManager
{
	public static final int USER_TYPE_INTEGER = 1;

	public static final int ROLE_TYPE_INTEGER = 2;

	public static final int DEPT_TYPE_INTEGER = 3;

	public static final int USERROLEMAPPING_TYPE_INTEGER = 4;

	public static final int USER_NAME_TYPE_INTEGER = 5;

	public static final int ROLE_NAME_TYPE_INTEGER = 6;

	private Connection connection;

	private String userValue;

	private String roleValue;

	private String deptValue;

	private String userRoleMappingValue;

	/**
	 * 使用者(User)部分操作
	 */
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 取得使用者數量.<br>
	 * 取出符合使用者屬性條件的使用者數量。
	 * 
	 * @return 回傳int型別的使用者數量。
	 */
	public int getUserCount()
	{
		ArrayList al = getUsersCollection();
		if (al == null)
			return -1;
		return al.size();
	}

	/**
	 * 取得存放使用者容器.<br>
	 * 取出存放使用者的容器,如果有資料,則每個容器元素皆為User(使用者)物件。
	 * 
	 * @return 回傳ArrayList型別的使用者容器。
	 */
	public ArrayList getUsersCollection()
	{
		UserImplement ui = (UserImplement) getImplement(USER_TYPE_INTEGER);
		if (userValue != null)
		{
			ui.setSqlWhere(userValue);
		}
		return ui.query();
	}

	/**
	 * 新增一個使用者.
	 * 
	 * @param user
	 *            新增的使用者
	 * @return 回傳boolean 布林值：<br>
	 *         true：新增成功。<br>
	 *         false：新增失敗。
	 */

	public boolean addUser(User user)
	{
		return ((UserImplement) getImplement(USER_TYPE_INTEGER)).add(user);
	}

	/**
	 * 刪除一個使用者.
	 * 
	 * @param name
	 *            刪除的使用者名稱
	 * @return 回傳boolean 布林值：<br>
	 *         true：刪除成功。<br>
	 *         false：刪除失敗。
	 */

	public boolean deleteUser(String name)
	{
		return ((UserImplement) getImplement(USER_TYPE_INTEGER)).delete(name);
	}

	/**
	 * 更新一個使用者.
	 * 
	 * @param user
	 *            更新的資訊對象
	 * @param name
	 *            已存在資料庫內的User(使用者)名字
	 * @return 回傳boolean 布林值：<br>
	 *         true：更新成功。<br>
	 *         false：更新失敗。
	 */

	public boolean updateUser(User user, String name)
	{
		return ((UserImplement) getImplement(USER_TYPE_INTEGER)).update(user,
				name);
	}

	/**
	 * 設置User(使用者)的Where過濾條件.<br>
	 * 
	 * @param filter
	 *            SQL語句where表達式.<br>
	 *            過濾條件為數據庫可識別的where子句中的表達式
	 */

	public void setUserWhereExpression(String filter)
	{
		userValue = filter;
	}

	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 角色(Role)部分操作
	 */
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 取得角色數量.<br>
	 * 取出符合角色屬性條件的角色數量。
	 * 
	 * @return 回傳int型別的角色數量。
	 */
	public int getRoleCount()
	{
		ArrayList al = getRolesCollection();
		if (al == null)
			return -1;
		return al.size();
	}

	/**
	 * 取得存放角色容器.<br>
	 * 取出存放角色的容器，如果有資料，則每個容器元素皆為Role(角色)物件。
	 * 
	 * @return 回傳ArrayList型別的角色容器。
	 */

	public ArrayList getRolesCollection()
	{
		RoleImplement ri = (RoleImplement) getImplement(ROLE_TYPE_INTEGER);
		if (roleValue != null)
		{
			ri.setSqlWhere(roleValue);
		}
		return ri.query();
	}


	/**
	 * 新增一個角色.
	 * 
	 * @param role
	 *            新增的角色物件
	 * @return 回傳boolean 布林值：<br>
	 *         true：新增成功。<br>
	 *         false：新增失敗。
	 */

	public boolean addRole(Role role)
	{
		return ((RoleImplement) getImplement(ROLE_TYPE_INTEGER)).add(role);
	}

	/**
	 * 刪除一個角色.
	 * 
	 * @param name
	 *            刪除的角色名稱
	 * @return 回傳boolean 布林值：<br>
	 *         true：刪除成功。<br>
	 *         false：刪除失敗。
	 */

	public boolean deleteRole(String name)
	{
		return ((RoleImplement) getImplement(ROLE_TYPE_INTEGER)).delete(name);
	}

	/**
	 * 更新一個角色.
	 * 
	 * @param role
	 *            更新的角色物件資訊
	 * @param name
	 *            已存在資料庫內的角色名稱
	 * @return 回傳boolean 布林值：<br>
	 *         true：更新成功。<br>
	 *         false：更新失敗。
	 */

	public boolean updateRole(Role role, String name)
	{
		return ((RoleImplement) getImplement(ROLE_TYPE_INTEGER)).update(role,
				name);
	}

	/**
	 * 設置Role(角色)的Where過濾條件.<br>
	 * 
	 * @param filter
	 *            SQL語句where表達式.<br>
	 *            過濾條件為數據庫可識別的where子句中的表達式
	 */

	public void setRoleWhereExpression(String filter)
	{
		roleValue = filter;
	}

	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 部門(Dept)部分操作
	 */
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 取得部門數量.<br>
	 * 取出符合部門屬性條件的部門數量。
	 * 
	 * @return 回傳int型別的部門數量。
	 */
	public int getDeptCount()
	{
		ArrayList al = getDeptsCollection();
		if (al == null)
			return -1;
		return al.size();
	}

	/**
	 * 取得存放部門容器.<br>
	 * 取出符合部門屬性條件的部門容器，如果有資料，則每個容器元素皆為Dept(部門)物件。
	 * 
	 * @return 回傳ArrayList型別的部門容器。
	 */

	public ArrayList getDeptsCollection()
	{
		DeptImplement di = (DeptImplement) getImplement(DEPT_TYPE_INTEGER);
		if (deptValue != null)
		{
			di.setSqlWhere(deptValue);
		}
		return di.query();
	}

	/**
	 * 新增一個部門.
	 * 
	 * @param dept
	 *            新增的部門物件
	 * @return 回傳boolean 布林值<br>
	 *         true：新增成功。<br>
	 *         false：新增失敗。
	 */

	public boolean addDept(Dept dept)
	{
		return ((DeptImplement) getImplement(DEPT_TYPE_INTEGER)).add(dept);
	}

	/**
	 * 刪除一個部門.
	 * 
	 * @param name
	 *            刪除的部門名稱
	 * @return 回傳boolean 布林值<br>
	 *         true：刪除成功<br>
	 *         false：刪除失敗。
	 */

	public boolean deleteDept(String name)
	{
		return ((DeptImplement) getImplement(DEPT_TYPE_INTEGER)).delete(name);
	}

	/**
	 * 更新一個部門.
	 * 
	 * @param dept
	 *            更新的部門物件資訊
	 * @param name
	 *            已存在資料庫內的部門名稱
	 * @return 回傳boolean 布林值<br>
	 *         true：更新成功<br>
	 *         false：更新失敗。
	 */
	public boolean updateDept(Dept dept, String name)
	{
		return ((DeptImplement) getImplement(DEPT_TYPE_INTEGER)).update(dept,
				name);
	}

	/**
	 * 設置Dept(部門)的Where過濾條件.<br>
	 * 
	 * @param filter
	 *            SQL語句where表達式.<br>
	 *            過濾條件為數據庫可識別的where子句中的表達式
	 */

	public void setDeptWhereExpression(String filter)
	{
		deptValue = filter;
	}

	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 使用者角色對應關係(UserRoleMapping)部分操作
	 */
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 取得使用者角色對應關係數量.<br>
	 * 取出符合使用者角色關係屬性條件的使用者角色對應關係數量。
	 * 
	 * @return 回傳int型別的使用者角色對應關係數量。
	 */
	public int getUserRoleMappingCount()
	{
		ArrayList al = getUserRoleMappingsCollection();
		if (al == null)
			return -1;
		return al.size();
	}

	/**
	 * 取得存放使用者角色關係容器.<br>
	 * 取出符合使用者角色關係屬性條件的容器，如果有資料，則每個容器元素皆為UserRoleMapping(使用者,角色關係)物件。
	 * 
	 * @return 回傳ArrayList型別的使用者角色關係容器。
	 */
	public ArrayList getUserRoleMappingsCollection()
	{
		UserRoleMappingImplement umi = (UserRoleMappingImplement) getImplement(USERROLEMAPPING_TYPE_INTEGER);
		if (userRoleMappingValue != null){
            umi.setSqlWhere(userRoleMappingValue);
		}
		return umi.query();
	}

	/**
	 * 創建一個使用者角色對應關係.
	 * 
	 * @return 回傳UserRoleMapping 使用者角色關係物件.<br>
	 *         然後使用set方法給物件賦值，比如userRoleMapping.setUserName("exampleUser");
	 */
	public UserRoleMapping createUserRoleMapping()
	{
		return new UserRoleMapping();
	}


	/**
	 * 新增一個使用者角色對應關係.
	 * 
	 * @param userRoleMapping
	 *            新增的使用者角色對應關係物件
	 * @return 回傳boolean 布林值<br>
	 *         true：新增成功<br>
	 *         false：新增失敗。
	 */

	public boolean addUserRoleMapping(UserRoleMapping userRoleMapping)
	{
		return ((UserRoleMappingImplement) getImplement(USERROLEMAPPING_TYPE_INTEGER))
				.add(userRoleMapping);
	}


	/**
	 * 更新一個使用者角色對應關係.
	 * 
	 * @param userRoleMapping
	 *            更新的使用者角色對應關係物件資訊
	 * @param oldUserName
	 *            已存在資料庫內的User名字
	 * @param oldRoleName
	 *            已存在資料庫內的Role名字
	 * @return 回傳boolean 布林值<br>
	 *         true：更新成功<br>
	 *         false：更新失敗。
	 */

	public boolean updateUserRoleMapping(UserRoleMapping userRoleMapping,
			String oldUserName, String oldRoleName)
	{
		return ((UserRoleMappingImplement) getImplement(USERROLEMAPPING_TYPE_INTEGER))
				.update(userRoleMapping, oldUserName, oldRoleName);
	}

	/**
	 * 刪除一個使用者角色關係
	 * 
	 * @param whereNameType
	 *            刪除的Where欄位名稱型別
	 * @param name
	 *            刪除的欄位名稱
	 * @return 回傳boolean 布林值<br>
	 *         true:刪除成功<br>
	 *         false:刪除失敗。
	 */

	public boolean deleteUserRoleMapping(int whereNameType, String name)
	{
		boolean bRet = false;
		if (whereNameType == USER_NAME_TYPE_INTEGER)
			bRet = ((UserRoleMappingImplement) getImplement(USERROLEMAPPING_TYPE_INTEGER))
					.deleteUserWhere(name);
		else if (whereNameType == ROLE_NAME_TYPE_INTEGER)
			bRet = ((UserRoleMappingImplement) getImplement(USERROLEMAPPING_TYPE_INTEGER))
					.deleteRoleWhere(name);
		return bRet;
	}

	/**
	 * 設置UserRoleMapping(使用者角色對應關係)的Where過濾條件.<br>
	 * 
	 * @param filter
	 *            SQL語句where表達式.<br>
	 *            過濾條件為數據庫可識別的where子句中的表達式
	 */

	public void setUserRoleMappingWhereExpression(String filter)
	{
		userRoleMappingValue = filter;
	}

	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 設置資料庫連接.<br>
	 * 
	 * @param _connection
	 *            已開啟的資料庫連接
	 */

	public void setDBConnection(Connection _connection)
	{
		connection = _connection;
	}

	/**
	 * 獲得實作物件.<br>
	 * 
	 * @param type
	 *            1：User 2：Role 3：Dept 4 : UserRoleMapping
	 * @return 回傳實作物件（各DAO類別之實作物件）
	 */
	private Object getImplement(int type)
	{
		Object objImplement = null;
		try
		{
			if(connection==null)
					throw new Exception("Database Connection Is Null!");
			if (type == USER_TYPE_INTEGER)
			{
				objImplement = new UserImplement(connection);
			}
			else if (type == ROLE_TYPE_INTEGER)
			{
				objImplement = new RoleImplement(connection);
			}
			else if (type == DEPT_TYPE_INTEGER)
			{
				objImplement = new DeptImplement(connection);
			}
			else if (type == USERROLEMAPPING_TYPE_INTEGER)
			{
				objImplement = new UserRoleMappingImplement(connection);
			}
		}catch(Exception e){
			objImplement = null;
			System.out.println("Error Description: " + e.getMessage());
		}
		return objImplement;
	}
}
