/*
 * Holds one meal option as four strings, all empty under the no-argument constructor. Instances
 * order by short description only, so sorting a list of Meals arranges it by mealShortDesc using
 * case-sensitive String comparison.
 */
package com.solvotia.airindia.model;

public class Meal implements Comparable<Meal> {
    private String mealCode;
    private String mealShortDesc;
    private String mealFullDesc;
    private String mealType;

    public Meal() {
        mealCode = "";
        mealShortDesc = "";
        mealFullDesc = "";
        mealType = "";
    }

    public Meal(String mealCode, String mealShortDesc, String mealFullDesc, String mealType) {
        this.mealCode = mealCode;
        this.mealShortDesc = mealShortDesc;
        this.mealFullDesc = mealFullDesc;
        this.mealType = mealType;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getMealShortDesc() {
        return mealShortDesc;
    }

    public void setMealShortDesc(String mealShortDesc) {
        this.mealShortDesc = mealShortDesc;
    }

    public String getMealFullDesc() {
        return mealFullDesc;
    }

    public void setMealFullDesc(String mealFullDesc) {
        this.mealFullDesc = mealFullDesc;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    @Override
    public String toString() {

        return "[" + mealCode + " " + mealShortDesc + " " + mealFullDesc + " " + mealType + " ]";
    }

    /**
     * Meals with the same short description but different codes compare as equal. A null short
     * description, which the four-argument constructor can store, throws NullPointerException.
     */
    @Override
    public int compareTo(Meal another) {
        return this.mealShortDesc.compareTo(another.getMealShortDesc());
    }
}
