/*
 * Holds call-center data: a list of contact details, a map of titles and a description link, as a
 * plain Serializable object with getters and setters.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is for the CallCenter object
 */
public class CallCenter  implements Serializable {

	private static final long serialVersionUID = 3048570608251517189L;
	private List<ContactDetails> contactDetails = new ArrayList<ContactDetails>();
	/**
	 * Stays null until setTitles is called, unlike contactDetails, which the constructor sets to
	 * an empty list.
	 */
	private HashMap<String,String> titles = null;
	private String descriptionLink;
	
	public CallCenter() {
		// Replaces the list from the field initializer with another empty one, so a new instance
		// returns an empty list from getContactDetails until a setter changes it.
		contactDetails = new ArrayList<ContactDetails>();
	}
	public List<ContactDetails> getContactDetails() {
		return contactDetails;
	}
	public String getDescriptionLink() {
		return descriptionLink;
	}
	public HashMap<String, String> getTitles() {
		return titles;
	}
	public void setContactDetails(List<ContactDetails> contactDetails) {
		this.contactDetails = contactDetails;
	}
	public void setDescriptionLink(String descriptionLink) {
		this.descriptionLink = descriptionLink;
	}
	public void setTitles(HashMap<String, String> titles) {
		this.titles = titles;
	}

	@Override
	public String toString() {
		return "CallCenter{" +
				"contactDetails=" + contactDetails +
				", titles=" + titles +
				", descriptionLink='" + descriptionLink + '\'' +
				'}';
	}
}
