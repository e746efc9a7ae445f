package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable contact entry. Phone, fax and email are independent flags, so any number of them,
 * including none, may be true.
 */
public class ContactDetails implements Serializable{
	private static final long serialVersionUID = -4960575337925629896L;
	/**
	 * Every field starts null or false, and the no-argument constructor sets nothing else.
	 */
	private String contact = null;
	private boolean phone = false;
	private boolean fax = false;
	private boolean email = false;
	private HashMap<String, String> descriptions = null;
	private boolean textOnly = false;
	
    
	public ContactDetails() {
	}

	/**
	 * @return the contact
	 */
	public String getContact() {
		return contact;
	}

	/**
	 * @return the descriptions
	 */
	public HashMap<String, String> getDescriptions() {
		// Null unless setDescriptions was called. The caller gets the stored map, not a copy.
		return descriptions;
	}
	
	/**
	 * @return the textOnly
	 */
	public boolean isTextOnly() {
		return textOnly;
	}

	/**
	 * @return the email
	 */
	public boolean isEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(boolean email) {
		this.email = email;
	}

	/**
	 * @return the fax
	 */
	public boolean isFax() {
		return fax;
	}

	/**
	 * @param fax the fax to set
	 */
	public void setFax(boolean fax) {
		this.fax = fax;
	}

	/**
	 * @param descriptions the descriptions to set
	 */
	public void setDescriptions(HashMap<String, String> descriptions) {
		this.descriptions = descriptions;
	}

	/**
	 * @param contact the contact to set
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}

	/**
	 * @return the phone
	 */
	public boolean isPhone() {
		return phone;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(boolean phone) {
		this.phone = phone;
	}

	/**
	 * @param textOnly the textOnly to set
	 */
	public void setTextOnly(boolean textOnly) {
		this.textOnly = textOnly;
	}

	@Override
	public String toString() {
		return "ContactDetails [contact=" + contact + ", phone=" + phone
				+ ", fax=" + fax + ", email=" + email + ", descriptions="
				+ descriptions + ", textOnly=" + textOnly + "]";
	}

	
}
