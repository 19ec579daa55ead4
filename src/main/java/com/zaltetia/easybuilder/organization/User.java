/*
 * Holds one user record as plain mutable properties, with a no-argument constructor and a
 * getter/setter pair per field, without validation or derived values. UserImplement fills an
 * instance from an EBSYS_USER row in query and reads it back field by field to bind the parameters
 * of its insert and update statements, so each property corresponds to one column of that table.
 */
package com.zaltetia.easybuilder.organization;

public class User {
    /**
     * Acts as the row key in UserImplement: delete and update match on USERNAME, and add and
     * update also write this value to OS_USER.
     */
    private String userName;
    /**
     * Holds different forms depending on where the object came from: before add or update it is
     * the value handed to PasswordCreater.createHashPassword, while after query it is whatever
     * text the PASSWORD column stored.
     */
    private String password;
    private String chineseName;
    private String sex;
    private String birthday;
    private String idCard;
    private String homeTown;
    private String nation;
    private String married;
    private String knowLedge;
    private String health;
    /**
     * The int fields (height, weight, conPactTerm, attribute06 to attribute10) are 0 when never
     * set, so an insert writes 0 rather than SQL NULL; a NULL column read back through
     * ResultSet.getInt also arrives as 0.
     */
    private int height;
    private int weight;
    private String blood;
    private String postDate;
    private String address;
    private String zipCode;
    private String pay;
    /**
     * Maps to column CONPACTSDATE, and conPactEndDate maps to CONPACTEDATE; dates are kept as
     * strings with no format check and are bound to the statements as text.
     */
    private String conPactStartDate;
    private String conPactEndDate;
    /**
     * Stored independently of the start and end dates; nothing here derives it from them, so
     * keeping the three consistent is up to the caller.
     */
    private int conPactTerm;
    private String deptName;
    /**
     * Generic slots: attribute01 to attribute05 are text and attribute06 to attribute10 are int,
     * bound in that order as parameters 23 to 32 of UserImplement's insert and update.
     */
    private String attribute01;
    private String attribute02;
    private String attribute03;
    private String attribute04;
    private String attribute05;
    private int attribute06;
    private int attribute07;
    private int attribute08;
    private int attribute09;
    private int attribute10;

    /**
     * Leaves every String null and every int 0; UserImplement.query uses this constructor and then
     * calls one setter per column.
     */
    public User() {
    }

    public String getAddress() {
        return address;
    }

    public String getAttribute01() {
        return attribute01;
    }

    public String getAttribute02() {
        return attribute02;
    }

    public String getAttribute03() {
        return attribute03;
    }

    public String getAttribute04() {
        return attribute04;
    }

    public String getAttribute05() {
        return attribute05;
    }

    public int getAttribute06() {
        return attribute06;
    }

    public int getAttribute07() {
        return attribute07;
    }

    public int getAttribute08() {
        return attribute08;
    }

    public int getAttribute09() {
        return attribute09;
    }

    public int getAttribute10() {
        return attribute10;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBlood() {
        return blood;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getConPactEndDate() {
        return conPactEndDate;
    }

    public String getConPactStartDate() {
        return conPactStartDate;
    }

    public int getConPactTerm() {
        return conPactTerm;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHealth() {
        return health;
    }

    public int getHeight() {
        return height;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getKnowLedge() {
        return knowLedge;
    }

    public String getMarried() {
        return married;
    }

    public String getNation() {
        return nation;
    }

    public String getPassword() {
        return password;
    }

    public String getPay() {
        return pay;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public int getWeight() {
        return weight;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Each setter stores its argument as given, including null; nothing trims or validates it.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttribute01(String attribute01) {
        this.attribute01 = attribute01;
    }

    public void setAttribute02(String attribute02) {
        this.attribute02 = attribute02;
    }

    public void setAttribute03(String attribute03) {
        this.attribute03 = attribute03;
    }

    public void setAttribute04(String attribute04) {
        this.attribute04 = attribute04;
    }

    public void setAttribute05(String attribute05) {
        this.attribute05 = attribute05;
    }

    public void setAttribute06(int attribute06) {
        this.attribute06 = attribute06;
    }

    public void setAttribute07(int attribute07) {
        this.attribute07 = attribute07;
    }

    public void setAttribute08(int attribute08) {
        this.attribute08 = attribute08;
    }

    public void setAttribute09(int attribute09) {
        this.attribute09 = attribute09;
    }

    public void setAttribute10(int attribute10) {
        this.attribute10 = attribute10;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setConPactEndDate(String conPactEndDate) {
        this.conPactEndDate = conPactEndDate;
    }

    public void setConPactStartDate(String conPactStartDate) {
        this.conPactStartDate = conPactStartDate;
    }

    public void setConPactTerm(int conPactTerm) {
        this.conPactTerm = conPactTerm;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setKnowLedge(String knowLedge) {
        this.knowLedge = knowLedge;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
