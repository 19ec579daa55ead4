package com.zaltetia.easybuilder.organization;

/**
 * <p>
 * Title: 部门实体类
 * </p>
 * <p>
 * Description: 部门类[ EBSYS_DEPT ] 表结构说明如下：
 * </p>
 * <p>
 * 栏位名［英文］ 　　栏位名［中文］
 * </p>
 * <p>
 * DEPTNAME 部门名称
 * </p>
 * <p>
 * DEPT_DESC 部门描述
 * </p>
 * <p>
 * DEPT_ADDRESS 部门地址
 * </p>
 * <p>
 * DEPT_DETAIL 部门详述
 * </p>
 * <p>
 * DEPT_PROPERTY 部门属性
 * </p>
 * <p>
 * DEPT_TYPE 部门类型
 * </p>
 * <p>
 * LEADER_NAME 部门负责人
 * </p>
 * <p>
 * ATTRIBUTE01 ~ ATTRIBUTE10 预留的持久化属性
 * </p>
 */
public class Dept
{
	private String deptName;// 部门名称

	private String deptDesc;// 部门描述

	private String deptAddress;// 部门地址

	private String deptDetail;// 部门详述

	private String deptProperty;// 部门属性

	private String deptType;// 部门类型

	private String leaderName;// 部门负责人

	// ////////////////////////////////////////////////////////////////////////////

	private String attribute01;// 预留的持久化属性

	private String attribute02;// 预留的持久化属性

	private String attribute03;// 预留的持久化属性

	private String attribute04;// 预留的持久化属性

	private String attribute05;// 预留的持久化属性

	private int attribute06;// 预留的持久化属性

	private int attribute07;// 预留的持久化属性

	private int attribute08;// 预留的持久化属性

	private int attribute09;// 预留的持久化属性

	private int attribute10;// 预留的持久化属性

	public String getAttribute01()
	{
		return attribute01;
	}

	public String getAttribute02()
	{
		return attribute02;
	}

	public String getAttribute03()
	{
		return attribute03;
	}

	public String getAttribute04()
	{
		return attribute04;
	}

	public String getAttribute05()
	{
		return attribute05;
	}

	public int getAttribute06()
	{
		return attribute06;
	}

	public int getAttribute07()
	{
		return attribute07;
	}

	public int getAttribute08()
	{
		return attribute08;
	}

	public int getAttribute09()
	{
		return attribute09;
	}

	public int getAttribute10()
	{
		return attribute10;
	}

	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * 獲得部門位址.
	 * 
	 * @return 回傳String型別的部門位址.
	 */
	public String getDeptAddress()
	{
		return deptAddress;
	}

	/**
	 * 獲得部門描述.
	 * 
	 * @return 回傳String型別的部門描述.
	 */
	public String getDeptDesc()
	{
		return deptDesc;
	}

	/**
	 * 獲得部門明細.
	 * 
	 * @return 回傳String型別的部門明細.
	 */
	public String getDeptDetail()
	{
		return deptDetail;
	}

	/**
	 * 獲得部門名字.
	 * 
	 * @return 回傳String型別的部門名字.
	 */
	public String getDeptName()
	{
		return deptName;
	}

	/**
	 * 獲得部門屬性.
	 * 
	 * @return 回傳String型別的部門屬性.
	 */
	public String getDeptProperty()
	{
		return deptProperty;
	}

	/**
	 * 獲得部門類型.
	 * 
	 * @return 回傳String型別的部門類型.
	 */
	public String getDeptType()
	{
		return deptType;
	}

	/**
	 * 獲得負責人姓名.
	 * 
	 * @return 回傳String型別的負責人姓名.
	 */
	public String getLeaderName()
	{
		return leaderName;
	}
	

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute01
	 *            屬性值
	 */
	public void setAttribute01(String attribute01)
	{
		this.attribute01 = attribute01;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute02
	 *            屬性值
	 */
	public void setAttribute02(String attribute02)
	{
		this.attribute02 = attribute02;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute03
	 *            屬性值
	 */
	public void setAttribute03(String attribute03)
	{
		this.attribute03 = attribute03;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute04
	 *            屬性值
	 */
	public void setAttribute04(String attribute04)
	{
		this.attribute04 = attribute04;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute05
	 *            屬性值
	 */
	public void setAttribute05(String attribute05)
	{
		this.attribute05 = attribute05;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute06
	 *            屬性值
	 */
	public void setAttribute06(int attribute06)
	{
		this.attribute06 = attribute06;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute07
	 *            屬性值
	 */
	public void setAttribute07(int attribute07)
	{
		this.attribute07 = attribute07;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute08
	 *            屬性值
	 */
	public void setAttribute08(int attribute08)
	{
		this.attribute08 = attribute08;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute09
	 *            屬性值
	 */
	public void setAttribute09(int attribute09)
	{
		this.attribute09 = attribute09;
	}

	/**
	 * 設置預留的持久性屬性.
	 * 
	 * @param attribute10
	 *            屬性值
	 */
	public void setAttribute10(int attribute10)
	{
		this.attribute10 = attribute10;
	}
	

	/**
	 * 設置部門位址.
	 * 
	 * @param deptAddress
	 *            String型別的部門位址
	 */
	public void setDeptAddress(String deptAddress)
	{
		this.deptAddress = deptAddress;
	}

	/**
	 * 設置部門描述.
	 * 
	 * @param deptDesc
	 *            String型別的部門描述
	 */
	public void setDeptDesc(String deptDesc)
	{
		this.deptDesc = deptDesc;
	}

	/**
	 * 設置部門明細.
	 * 
	 * @param deptDetail
	 *            String型別的部門明細
	 */
	public void setDeptDetail(String deptDetail)
	{
		this.deptDetail = deptDetail;
	}

	/**
	 * 設置部門名稱.
	 * 
	 * @param deptName
	 *            String型別的部門名稱
	 */
	public void setDeptName(String deptName)
	{
		this.deptName = deptName;
	}

	/**
	 * 設置部門屬性.
	 * 
	 * @param deptProperty
	 *            String型別的部門屬性
	 */
	public void setDeptProperty(String deptProperty)
	{
		this.deptProperty = deptProperty;
	}

	/**
	 * 設置部門型別.
	 * 
	 * @param deptType
	 *            String型別的部門型別
	 */
	public void setDeptType(String deptType)
	{
		this.deptType = deptType;
	}

	/**
	 * 設置負責人姓名.
	 * 
	 * @param leaderName
	 *            String型別的負責人姓名
	 */
	public void setLeaderName(String leaderName)
	{
		this.leaderName = leaderName;
	}
}
