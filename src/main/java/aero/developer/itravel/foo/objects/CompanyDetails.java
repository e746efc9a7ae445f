/*
 * Builds a serializable summary of an AppGST account: name, email, brn and one formatted address
 * line. All four fields stay null when no account is given.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyDetails implements Serializable
{



	private static final long	serialVersionUID	= 4121292642167540209L;
	private String name =  null;
	private String email = null;
	private String brn = null;
	private String[] addressLines = null;

	/**
	 * With a null account every field stays null. Otherwise getCountry() must not return null,
	 * because getAbbreviation_iso3 is called on it directly and would throw NullPointerException.
	 * The parts are joined as address, comma, city, comma, state, space, abbreviation: parts "A",
	 * "B", "C", "D" give "A, B, C D", and any null part prints as "null".
	 */
	public CompanyDetails (AppGST account) {
		if(account != null) {
			this.name = account.getName();
			this.email = account.getEmail();
			this.brn = account.getBrn();
			final List<String> addressLines = new ArrayList<String>();
			addressLines.add(account.getAddress() + ", " + account.getCity() + ", " + account.getState() + " " + account.getCountry().getAbbreviation_iso3());
			// The array built here always holds exactly one element.
			this.addressLines = addressLines.toArray(new String[addressLines.size()]);
		}
	}

	public String[] getAddressLines() {
		return addressLines;
	}

	public String getBrn()
	{
		return brn;
	}

	public String getEmail()
	{
		return email;
	}

	public String getName()
	{
		return name;
	}

	public void setAddressLines(String[] addressLines) {
		this.addressLines = addressLines;
	}

	public void setBrn(String brn)
	{
		this.brn = brn;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("CompanyDetails{");
		sb.append("name='").append(name).append('\'');
		sb.append(", email='").append(email).append('\'');
		sb.append(", brn='").append(brn).append('\'');
		// Arrays.toString prints the array's elements, or "null" when addressLines is null.
		sb.append(", addressLines=").append(Arrays.toString(addressLines));
		sb.append('}');
		return sb.toString();
	}
}
