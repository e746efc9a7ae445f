/*
 * Serializable response holding lookup tables as four String-to-String maps, for document types,
 * flight statuses, check-in statuses and API statuses, alongside the airline, a processing
 * duration string, flags and error and warning lists. Nothing is computed: the ten-argument
 * constructor or the setters fill the fields, and callers read the maps back by key. It has no
 * Parcelable form, so it can only be passed as Serializable.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DCSCodes implements Serializable {

	private static final long serialVersionUID = 5701940091787182947L;
	
	
	/**
	 * Both flags default to false, the opposite of CustomerJourny's defaults.
	 */
	private boolean authorisedAPI = false;
	private boolean success = false;
	private String processingDurationMillis;
	private String airline = null;
	/**
	 * The lists start as empty ArrayLists, but the four maps have no initializer, so after the
	 * no-arg constructor every map getter returns null until a map is set.
	 */
	private List<Error> Errors = new ArrayList<Error>();
	private List<String> Warnings = new ArrayList<String>();
	

	/**
	 * Parameter order matters: the four maps are taken as document types, flight statuses,
	 * check-in statuses, then API statuses, and all six collections are stored by reference
	 * without copying or null checks.
	 */
	public DCSCodes(String processingDurationMillis, boolean authorisedAPI, boolean success, String airline, 
			List<Error> errors,
			List<String> warnings, HashMap<String,String> documentTypes,
			HashMap<String,String> flightStatuses, HashMap<String,String> checkInStatuses, HashMap<String,String> aPIStatuses) {
		super();
		this.processingDurationMillis = processingDurationMillis;
		this.authorisedAPI = authorisedAPI;
		this.success = success;
		this.airline = airline;
		Errors = errors;
		Warnings = warnings;
		this.documentTypes = documentTypes;
		this.flightStatuses = flightStatuses;
		this.checkInStatuses = checkInStatuses;
		APIStatuses = aPIStatuses;
	}

	
	
	
	
	
	
	/**
	 * Returns the live map, so changes made through it are seen by everyone holding this object.
	 */
	public HashMap<String, String> getAPIStatuses() {
		return APIStatuses;
	}





	public String getAirline() {
		return airline;
	}





	public HashMap<String, String> getCheckInStatuses() {
		return checkInStatuses;
	}





	public HashMap<String, String> getDocumentTypes() {
		return documentTypes;
	}





	public List<Error> getErrors() {
		return Errors;
	}





	public HashMap<String, String> getFlightStatuses() {
		return flightStatuses;
	}





	public String getProcessingDurationMillis() {
		return processingDurationMillis;
	}





	public List<String> getWarnings() {
		return Warnings;
	}





	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}





	public boolean isSuccess() {
		return success;
	}





	public void setAPIStatuses(HashMap<String, String> aPIStatuses) {
		APIStatuses = aPIStatuses;
	}





	public void setAirline(String airline) {
		this.airline = airline;
	}





	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}





	public void setCheckInStatuses(HashMap<String, String> checkInStatuses) {
		this.checkInStatuses = checkInStatuses;
	}





	public void setDocumentTypes(HashMap<String, String> documentTypes) {
		this.documentTypes = documentTypes;
	}





	public void setErrors(List<Error> errors) {
		Errors = errors;
	}





	public void setFlightStatuses(HashMap<String, String> flightStatuses) {
		this.flightStatuses = flightStatuses;
	}





	public void setProcessingDurationMillis(String processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}





	public void setSuccess(boolean success) {
		this.success = success;
	}





	public void setWarnings(List<String> warnings) {
		Warnings = warnings;
	}





	@Override
	public String toString() {
		// Concatenates each map whole, so the output grows with the number of codes held.
		return "DCSCodes [processingDurationMillis=" + processingDurationMillis
				+ ", authorisedAPI=" + authorisedAPI + ", success=" + success
				+ ", airline=" + airline + ", Errors=" + Errors
				+ ", Warnings=" + Warnings + ", documentTypes=" + documentTypes
				+ ", flightStatuses=" + flightStatuses + ", checkInStatuses="
				+ checkInStatuses + ", APIStatuses=" + APIStatuses + "]";
	}





	/**
	 * Declared after the methods; this has no effect on behaviour, since none of the four has an
	 * initializer and all start null.
	 */
	private HashMap<String,String> documentTypes;
	private HashMap<String,String> flightStatuses;
	private HashMap<String,String> checkInStatuses;
	private HashMap<String,String> APIStatuses;
	
	public DCSCodes() {
		
	}
	
	
}
