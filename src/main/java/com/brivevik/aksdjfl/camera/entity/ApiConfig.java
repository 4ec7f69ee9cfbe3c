/*
 * Holds a server base address, ending in a slash, and two relative endpoint paths.
 */
package com.brivevik.aksdjfl.camera.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
