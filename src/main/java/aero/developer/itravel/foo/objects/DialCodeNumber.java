/*
 * Holds one country entry of name, dial code and code, and orders entries by name.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class DialCodeNumber implements Comparable<DialCodeNumber>, Serializable {

	public static final long serialVersionUID = 7810211450462841379L;
	/**
	 * The fields are public, so they can be set directly as well as through the setters.
	 */
	public String name;
    public String dial_code;
    public String code;
    
    

    public String getCode() {
		return code;
	}



	public String getDial_code() {
		return dial_code;
	}



	public String getName() {
		return name;
	}



	public void setCode(String code) {
		this.code = code;
	}



	public void setDial_code(String dial_code) {
		this.dial_code = dial_code;
	}



	public void setName(String name) {
		this.name = name;
	}



	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DialCodeNumber{");
		sb.append("name='").append(name).append('\'');
		sb.append(", dial_code='").append(dial_code).append('\'');
		sb.append(", code='").append(code).append('\'');
		sb.append('}');
		return sb.toString();
	}

	//Compare by name
	@Override
	public int compareTo(DialCodeNumber code) {
		// String.compareTo orders by character code, so it is case-sensitive: "Zambia" sorts
		// before "albania". Both names must be non-null.
		return this.name.compareTo(code.name);
	}

}
