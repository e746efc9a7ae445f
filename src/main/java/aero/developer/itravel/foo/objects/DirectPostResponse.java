/*
 * Carries a response holding status flags, a timing value, the airline, a post URL with a map of
 * named parameters, and a list of errors, moved by Java serialization and filled and read only
 * through setters and getters.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DirectPostResponse implements Serializable{
	private static final long serialVersionUID = -5345275805009184035L;
	
	private int processingDurationMillis;
	private boolean authorisedAPI;
	private boolean success;
	private String airline;
	private String postUrl;
	/**
	 * Serializing this object works only if the map and every value put in it are serializable at
	 * runtime, since the declared types Map and Object do not require it.
	 */
	private Map<String, Object> paramList;
	private List<Error> errors;
	
	public String getAirline() {
		return airline;
	}
	public List<Error> getErrors() {
		return errors;
	}
	public Map<String, Object> getParamList() {
		return paramList;
	}
	public String getPostUrl() {
		return postUrl;
	}
	public int getProcessingDurationMillis() {
		return processingDurationMillis;
	}
	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setAirline(String airline) {
		this.airline = airline;
	}
	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}
	public void setErrors(List<Error> errors) {
		this.errors = errors;
	}
	public void setParamList(Map<String, Object> paramList) {
		this.paramList = paramList;
	}
	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}
	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DirectPostResponse{");
		sb.append("processingDurationMillis=").append(processingDurationMillis);
		sb.append(", authorisedAPI=").append(authorisedAPI);
		sb.append(", success=").append(success);
		// StringBuilder appends a null String as the text null, so a missing airline shows as
		// airline='null'.
		sb.append(", airline='").append(airline).append('\'');
		sb.append(", postUrl='").append(postUrl).append('\'');
		sb.append(", paramList=").append(paramList);
		sb.append(", errors=").append(errors);
		sb.append('}');
		return sb.toString();
	}
	
	

}
