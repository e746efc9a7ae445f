package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * A special service request (code and name) that a passenger can choose.
 */
public class SSR implements Serializable, Comparable<SSR> {

	private String ssrCode = "";
	private String ssrName = "";

	public SSR() {
	}

	public SSR(String ssrCode, String ssrName) {
		this.ssrCode = ssrCode;
		this.ssrName = ssrName;
	}

	public String getSsrCode() {
		return ssrCode;
	}

	public void setSsrCode(String ssrCode) {
		this.ssrCode = ssrCode;
	}

	public String getSsrName() {
		return ssrName;
	}

	public void setSsrName(String ssrName) {
		this.ssrName = ssrName;
	}


	/** Sorted by name, as the service lists show them. */
	@Override
	public int compareTo(SSR other) {
		return String.valueOf(ssrName).compareToIgnoreCase(String.valueOf(other.ssrName));
	}
}
