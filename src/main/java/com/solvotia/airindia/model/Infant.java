package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * An infant passenger.
 */
public class Infant implements Traveller, Serializable {

	private Apis apis;
	private String title = "";
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private String dob = "";
	private String meal = "";
	private String mealCode = "";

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

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getMeal() {
		return meal;
	}

	public void setMeal(String meal) {
		this.meal = meal;
	}

	public String getMealCode() {
		return mealCode;
	}

	public void setMealCode(String mealCode) {
		this.mealCode = mealCode;
	}


}
