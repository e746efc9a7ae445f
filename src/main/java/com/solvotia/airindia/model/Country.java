/*
 * Pairs a country name with a telephone code; instances sort and list by name.
 */
package com.solvotia.airindia.model;

import com.solvotia.airindia.ui.adaptor.AdapterListItem;

public class Country implements Comparable<Country>, AdapterListItem {
    private String name;
    private String code;
    public Country(){
    }


    /**
     * Takes the code first and the name second.
     */
    public Country(String telCode, String name) {
        this.name = name;
        this.code = telCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String telCode) {
        code = telCode;
    }
    @Override
    public int compareTo(Country country) {
        return  this.name.compareTo(country.getName());
    }

    @Override
    public String getString() {
        return name;
    }

}
