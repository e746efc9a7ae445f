package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * The booking class (RBD) of one route segment, keyed like Baggage by its source-destination text.
 */
public class RBD implements Serializable {

	private String src_dest = "";
	private String rbd = "";

	public RBD() {
	}

	public RBD(String src_dest, String rbd) {
		this.src_dest = src_dest;
		this.rbd = rbd;
	}

	public String getSrc_dest() {
		return src_dest;
	}

	public void setSrc_dest(String src_dest) {
		this.src_dest = src_dest;
	}

	public String getRbd() {
		return rbd;
	}

	public void setRbd(String rbd) {
		this.rbd = rbd;
	}


}
