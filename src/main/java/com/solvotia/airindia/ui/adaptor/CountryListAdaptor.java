/*
 * Declares an empty class with no fields or methods.
 */
package com.solvotia.airindia.ui.adaptor;

public class CountryListAdaptor {
}
