/*
 * Holds one adult traveller's name, frequent flyer, meal, special assistance and code details as
 * plain serializable properties, with an optional Apis record attached through its own accessors.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class Adult implements Traveller , Serializable{

    /**
     * Stays null until setApis is called, unlike the string fields below.
     */
    private Apis apis;
    /**
     * Every string field starts as an empty string, so a fresh instance returns "" rather than
     * null from each getter until a setter stores something else.
     */
    private String title = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String ffProgram = "";  //Frequent Flier Program
    private String ffNumber = "";
    private String meal = "";
    private String spclAsst = "";
    private String mealCode = "";
    private String SSRCode = "";
    private String FFPCode = "";

    public Apis getApis() {
        return apis;
    }

    public void setApis(Apis apis) {
        this.apis = apis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFfProgram() {
        return ffProgram;
    }

    public void setFfProgram(String ffProgram) {
        this.ffProgram = ffProgram;
    }

    public String getFfNumber() {
        return ffNumber;
    }

    public void setFfNumber(String ffNumber) {
        this.ffNumber = ffNumber;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getSpclAsst() {
        return spclAsst;
    }

    public void setSpclAsst(String spclAsst) {
        this.spclAsst = spclAsst;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getSSRCode() {
        return SSRCode;
    }

    /**
     * The parameter name differs from the field only in case, so the field is assigned without
     * needing this.
     */
    public void setSSRCode(String sSRCode) {
        SSRCode = sSRCode;
    }

    public String getFFPCode() {
        return FFPCode;
    }

    public void setFFPCode(String fFPCode) {
        FFPCode = fFPCode;
    }

    /**
     * Returns only the first name, so the title, middle and last names are absent wherever the
     * object is shown through toString.
     */
    @Override
    public String toString() {
        return firstName;
    }
}
