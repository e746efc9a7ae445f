/*
 * Holds a passenger's landline, mobile and email contact details as plain strings, with separate
 * country codes for the landline and mobile numbers. Every field starts empty and is changed only
 * through its setter.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class PassengerContactDetail implements Serializable {
    private String countryCodeTel;
    private String countryCodeMob;
    private String areaCodeTel;
    private String telNo;
    private String mobileno;
    private String emailId;

    /**
     * Each field starts as an empty string, so the getters return "" instead of null until
     * something is set. The setters store their arguments unchanged, null included.
     */
    public PassengerContactDetail() {
        this.countryCodeTel = "";
        this.countryCodeMob = "";
        this.areaCodeTel = "";
        this.telNo = "";
        this.mobileno = "";
        this.emailId = "";
    }

    public String getCountryCodeTel() {
        return countryCodeTel;
    }

    public void setCountryCodeTel(String countryCodeTel) {
        this.countryCodeTel = countryCodeTel;
    }

    public String getCountryCodeMob() {
        return countryCodeMob;
    }

    public void setCountryCodeMob(String countryCodeMob) {
        this.countryCodeMob = countryCodeMob;
    }

    public String getAreaCodeTel() {
        return areaCodeTel;
    }

    public void setAreaCodeTel(String areaCodeTel) {
        this.areaCodeTel = areaCodeTel;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

}
