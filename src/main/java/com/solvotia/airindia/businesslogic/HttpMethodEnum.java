/*
 * The two HTTP methods that requestToServer can send.
 */
package com.solvotia.airindia.businesslogic;

public enum HttpMethodEnum {
	POST, GET;
}
