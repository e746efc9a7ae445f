/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.solvotia.airindia.model;

public interface Traveller {

}
