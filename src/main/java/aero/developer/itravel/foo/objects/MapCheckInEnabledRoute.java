package aero.developer.itravel.foo.objects;

import java.io.Serializable;

/**
 * The class implements only Serializable, so it goes into a Bundle or Intent through the
 * Serializable path, not as a Parcelable.
 */
public class MapCheckInEnabledRoute implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialised data readable for as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -2382293773456761098L;
	/**
	 * All four flags start false for an instance built with the no-arg constructor.
	 */
	private boolean inhibitBPP;
	private boolean passportRequired;
	private boolean genderRequired;
	private boolean nationalityRequired;
	/**
	 * Both airport fields stay null until they are set.
	 */
	private String depAirport;
	private String arrAirport;

	/**
	 * <p>Constructor for MapCheckInEnabledRoute.</p>
	 */
	public MapCheckInEnabledRoute() {
	}

	public String getArrAirport() {
		return this.arrAirport;
	}

	public String getDepAirport() {
		return this.depAirport;
	}

	public boolean isGenderRequired() {
		return this.genderRequired;
	}

	public boolean isInhibitBPP() {
		return this.inhibitBPP;
	}

	public boolean isNationalityRequired() {
		return this.nationalityRequired;
	}

	public boolean isPassportRequired() {
		return this.passportRequired;
	}

	/**
	 * <p>Setter for the field <code>arrAirport</code>.</p>
	 *
	 * @param arrAirport a {@link java.lang.String} object.
	 */
	public void setArrAirport(String arrAirport) {
		this.arrAirport = arrAirport;
	}

	/**
	 * <p>Setter for the field <code>depAirport</code>.</p>
	 *
	 * @param depAirport a {@link java.lang.String} object.
	 */
	public void setDepAirport(String depAirport) {
		this.depAirport = depAirport;
	}

	/**
	 * <p>Setter for the field <code>genderRequired</code>.</p>
	 *
	 * @param genderRequired a boolean.
	 */
	public void setGenderRequired(boolean genderRequired) {
		this.genderRequired = genderRequired;
	}


	/**
	 * <p>Setter for the field <code>inhibitBPP</code>.</p>
	 *
	 * @param inhibitBPP a boolean.
	 */
	public void setInhibitBPP(boolean inhibitBPP) {
		this.inhibitBPP = inhibitBPP;
	}


	/**
	 * <p>Setter for the field <code>nationalityRequired</code>.</p>
	 *
	 * @param nationalityRequired a boolean.
	 */
	public void setNationalityRequired(boolean nationalityRequired) {
		this.nationalityRequired = nationalityRequired;
	}

	/**
	 * <p>Setter for the field <code>passportRequired</code>.</p>
	 *
	 * @param passportRequired a boolean.
	 */
	public void setPassportRequired(boolean passportRequired) {
		this.passportRequired = passportRequired;
	}


	@Override
	public String toString() {
		// For a default instance this prints "MapCheckInEnabledRoute [inhibitBPP=false,
		// passportRequired=false, genderRequired=false, nationalityRequired=false,
		// depAirport=null, arrAirport=null]". StringBuilder writes a null String as "null".
		final StringBuilder builder2 = new StringBuilder();
		builder2.append("MapCheckInEnabledRoute [inhibitBPP=");
		builder2.append(this.inhibitBPP);
		builder2.append(", passportRequired=");
		builder2.append(this.passportRequired);
		builder2.append(", genderRequired=");
		builder2.append(this.genderRequired);
		builder2.append(", nationalityRequired=");
		builder2.append(this.nationalityRequired);
		builder2.append(", depAirport=");
		builder2.append(this.depAirport);
		builder2.append(", arrAirport=");
		builder2.append(this.arrAirport);
		builder2.append("]");
		return builder2.toString();
	}

	/**
	 * <p>Constructor for MapCheckInEnabledRoute.</p>
	 *
	 * @param inhibitBPP           a boolean
	 * @param passportRequired     a boolean
	 * @param genderRequired       a boolean
	 * @param nationalityRequired  a boolean
	 * @param departureAirportCode a {@link java.lang.String} object
	 * @param arrivalAirportCode   a {@link java.lang.String} object
	 */
	public MapCheckInEnabledRoute(final boolean inhibitBPP, final boolean passportRequired, final boolean genderRequired, final boolean nationalityRequired, final String departureAirportCode, final String arrivalAirportCode) {
		// The parameters departureAirportCode and arrivalAirportCode fill depAirport and
		// arrAirport, despite the different names.
		super();
		this.inhibitBPP = inhibitBPP;
		this.passportRequired = passportRequired;
		this.genderRequired = genderRequired;
		this.nationalityRequired = nationalityRequired;
		this.depAirport = departureAirportCode;
		this.arrAirport = arrivalAirportCode;
	}

}
