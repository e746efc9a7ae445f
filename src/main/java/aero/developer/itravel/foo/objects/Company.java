/*
 * Plain serializable record of a company's name, codes, address, contact details and two int ids.
 * It has no logic beyond getters, setters and a toString that prints every field. Nothing is
 * validated, so any field may hold null, empty or malformed text.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class Company implements Serializable
{

	/**
	 * getSerialVersionUID exposes this value. Changing it makes earlier serialized Company objects
	 * fail to deserialize.
	 */
	private static final long	serialVersionUID	= -6459701973408829206L;
	/**
	 * Both int fields start at 0 after the no-arg constructor, and nothing distinguishes an unset
	 * id from a real id of 0.
	 */
	private int companyId ;
	private String companyName;
	/**
	 * The field name is capitalised while the getter and setter use getSezCode/setSezCode. The
	 * setter can assign without this. because its parameter, sezCode, differs in case.
	 */
	private String SezCode;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String country;
	private String emailAddress;
	private String mobileNumber;
	private String landLineNumber;
	private int passengerId;
	private String state;
	private String zip;
	private String taxNumber;

	public Company() {

	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCity() {
		return city;
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCountry() {
		return country;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getLandLineNumber() {
		return landLineNumber;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public int getPassengerId() {
		return passengerId;
	}

	public String getSezCode() {
		return SezCode;
	}

	public String getState() {
		return state;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public String getZip() {
		return zip;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setLandLineNumber(String landLineNumber) {
		this.landLineNumber = landLineNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPassengerId(int passengerId) {
		this.passengerId = passengerId;
	}

	/**
	 * Assigns the field directly; the parameter name differs only in the case of its first letter,
	 * so no shadowing occurs.
	 */
	public void setSezCode(String sezCode) {
		SezCode = sezCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public String toString() {
		// StringBuilder.append writes a null String as "null", so an unset field shows as 'null'
		// inside quotes. A fresh Company prints as "Company{companyId=0, companyName='null',
		// SezCode='null', ...".
		final StringBuilder sb = new StringBuilder("Company{");
		sb.append("companyId=").append(companyId);
		sb.append(", companyName='").append(companyName).append('\'');
		sb.append(", SezCode='").append(SezCode).append('\'');
		sb.append(", addressLine1='").append(addressLine1).append('\'');
		sb.append(", addressLine2='").append(addressLine2).append('\'');
		sb.append(", city='").append(city).append('\'');
		sb.append(", country='").append(country).append('\'');
		sb.append(", emailAddress='").append(emailAddress).append('\'');
		sb.append(", mobileNumber='").append(mobileNumber).append('\'');
		sb.append(", landLineNumber='").append(landLineNumber).append('\'');
		sb.append(", passengerId=").append(passengerId);
		sb.append(", state='").append(state).append('\'');
		sb.append(", zip='").append(zip).append('\'');
		sb.append(", taxNumber='").append(taxNumber).append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
