/*
 * Public entry point for business records: each call creates a fresh BusinessImplement on the
 * stored connection and forwards to it, applying any stored where expression before queries.
 * setDBConnection must be called first, because getImplement yields null when no connection is
 * set.
 */
package com.zaltetia.easybuilder.business;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * <p>Title: EasyBuilder Project - Business Manager</p>
 * <p>Description: Business Manage Class(for Add,Delete,Update and Query)</p>
 */

public class BusinessManager {
    private Connection connection;
    private String businessValue;
    public boolean addBusiness(Business business) {
        return getImplement().add(business);
    }
    public Business createBusiness() {
        return new Business();
    }
    public boolean deleteBusiness(String businessName) {
        return getImplement().delete(businessName);
    }
    /**
     * Returns -1 when the query failed and returned null, otherwise the number of rows read, so 0
     * means an empty table or no match for the filter.
     */
    public int getBusinessCount() {
        ArrayList al = getBusinessesCollection();
        if(al == null) {
            return -1;
        }
        return al.size();
    }
    public ArrayList getBusinessesCollection() {
        BusinessImplement businessImplement = getImplement();
        if(businessValue != null) {
            businessImplement.setSqlWhere(businessValue);
        }
        return businessImplement.query();
    }
    /**
     * A null connection is reported by throwing and catching an exception locally, which prints
     * the message and returns null instead of an instance.
     */
    private BusinessImplement getImplement() {
        BusinessImplement bi = null;
        try {
            if(connection != null) {
                bi = new BusinessImplement(connection);
            } else {
                throw new Exception("Database Connection Is Null!");
            }
        } catch(Exception ex) {
            bi = null;
            System.out.println("Error Description: " + ex.getMessage());
        }
        return bi;
    }
    public void setBusinessWhereExpression(String strWhere) {
        businessValue = strWhere;
    }
    public void setDBConnection(Connection conn) {
        connection = conn;
    }
    public boolean updateBusiness(Business business,String oldBusinessName) {
        return getImplement().update(business,oldBusinessName);
    }
}
