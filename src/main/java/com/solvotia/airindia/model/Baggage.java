/*
 * Pairs a route key held in src_dest with a baggage allowance string, both package-visible and set
 * together by the single constructor; toString prints them with fixed labels.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class Baggage implements Serializable{

	
	String src_dest = "";
	String baggages = "";
	
	
	
	 public Baggage(String src_dest, String baggages) 
	 {
	      this.src_dest = src_dest;
	      this.baggages = baggages;
	 }
	 
	public String getSrc_dest() {
		return src_dest;
	}
	public void setSrc_dest(String src_dest) {
		this.src_dest = src_dest;
	}
	public String getBaggages() {
		return baggages;
	}
	public void setBaggages(String baggages) {
		this.baggages = baggages;
	}
	
	public String toString()
	{
		return "SRC_DEST "+src_dest+" baggages "+baggages;
	}
	
	
	
	
}
