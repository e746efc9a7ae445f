package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * Advance passenger information (travel document) of one traveller.
 */
public class Apis implements Serializable {

	private String type = "";
	private String documentNo = "";
	private String issuingCountryCode = "";
	private String nationalityCode = "";
	private String expiryDate = "";
	private String dob = "";
	private String gender = "";
	private String redressNumber = "";
	private String redressNoCountry = "";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getIssuingCountryCode() {
		return issuingCountryCode;
	}

	public void setIssuingCountryCode(String issuingCountryCode) {
		this.issuingCountryCode = issuingCountryCode;
	}

	public String getNationalityCode() {
		return nationalityCode;
	}

	public void setNationalityCode(String nationalityCode) {
		this.nationalityCode = nationalityCode;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getRedressNumber() {
		return redressNumber;
	}

	public void setRedressNumber(String redressNumber) {
		this.redressNumber = redressNumber;
	}

	public String getRedressNoCountry() {
		return redressNoCountry;
	}

	public void setRedressNoCountry(String redressNoCountry) {
		this.redressNoCountry = redressNoCountry;
	}


}
