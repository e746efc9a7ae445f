/*
 * Describes one airport by code, city, name, country, an APIS value and a time zone; instances
 * sort and list by name and report whether their country is anything other than India.
 */
package com.solvotia.airindia.model;

import com.solvotia.airindia.ui.adaptor.AdapterListItem;

import java.io.Serializable;

public class Airport implements Serializable,AdapterListItem,Comparable<Airport>{

	/**
	 * Arguments are taken in the order code, city, name, country, APIS, time zone, which differs
	 * from the field order below.
	 */
	public Airport(String airPortCode,String airPortCity,String airPortName, String airPortCountry, String airPortApis, String timeZone) {
		this.airPortCode = airPortCode;
		this.airPortCity = airPortCity;
		this.airPortName = airPortName;
		this.airPortCountry = airPortCountry;
		this.airPortApis = airPortApis;
		this.timeZone = timeZone;
	}

	public void setCountry(String airPortCountry) {
		this.airPortCountry = airPortCountry;
	}

	public String getCountry() {
		return airPortCountry;
	}

	public void setCountryAPIS(String airPortApis) {
		this.airPortApis = airPortApis;
	}

	public String getCountryAPIS() {
		return airPortApis;
	}

	public Airport(){

	}


	/**
	 * The "" defaults mean a no-argument instance never hands null to toString, compareTo or
	 * isInternational.
	 */
	private String airPortCity = "";
	private String airPortName = "";
	private String airPortCode = "";
	private String airPortCountry = "";
	private String airPortApis = "";
    private String timeZone = "";

	public String getAirPortCity() {
		return airPortCity;
	}
	public void setAirPortCity(String airPortCity) {
		this.airPortCity = airPortCity;
	}
	public String getAirPortName() {
		return airPortName;
	}
	public void setAirPortName(String airPortName) {
		this.airPortName = airPortName;
	}
	public String getAirPortCode() {
		return airPortCode;
	}
	public void setAirPortCode(String airPortCode) {
		this.airPortCode = airPortCode;
	}
    public String getTimeZone()
    {
        return timeZone;
    }
    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

	@Override
	public String toString() {
		return airPortName+" : "+airPortCountry+": "+airPortApis;
	}

    @Override
    public String getString()
    {
        return airPortName;
    }

    @Override
    public int compareTo(Airport airport)
    {
        return this.airPortName.compareTo(airport.getAirPortName());
    }
    /**
     * Trims the country and compares it to "india" ignoring case: " India " gives false, while
     * "Nepal" or an empty country gives true.
     */
    public boolean isInternational()
    {
        return !airPortCountry.trim().equalsIgnoreCase("india");
    }
}
