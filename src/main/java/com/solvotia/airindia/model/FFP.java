package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * A frequent flyer programme: the airline that runs it and its name.
 */
public class FFP implements Serializable {

	private String airlineCode = "";
	private String airlineName = "";
	private String ffpName = "";

	public FFP() {
	}

	public FFP(String airlineCode, String airlineName, String ffpName) {
		this.airlineCode = airlineCode;
		this.airlineName = airlineName;
		this.ffpName = ffpName;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public String getFfpName() {
		return ffpName;
	}

	public void setFfpName(String ffpName) {
		this.ffpName = ffpName;
	}


}
