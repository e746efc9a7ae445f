package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Plain holder for company details. Every field is null until its setter runs, and no setter
 * checks or copies its argument.
 */
public class CompanyDetailsApiConfig implements Serializable{
    /**
     * Kept fixed so Java serialization can still read objects stored earlier. Changing it makes
     * those stored objects fail to load.
     */
    private static final long serialVersionUID = -3799392152567895563L;

    @Override
    public String toString() {
		// Null fields print as "null", and the maps print all their entries.
		return "CompanyDetailsApiConfig{" +
				"nameTranslationMap=" + nameTranslationMap +
				", addressTranslationMap=" + addressTranslationMap +
				", brnNumber='" + brnNumber + '\'' +
				", gstNumber='" + gstNumber + '\'' +
				", siteAddress='" + siteAddress + '\'' +
				'}';
	}

	private HashMap<String , String> nameTranslationMap;
    private HashMap<String , String> addressTranslationMap;
    private String brnNumber;
    private String gstNumber;
    private String siteAddress;
    
    public CompanyDetailsApiConfig() {
	}

    /**
	 * @return the addressTranslationMap
	 */
	public HashMap<String, String> getAddressTranslationMap() {
		// Returns the stored map itself, so a caller's changes to it show up in this object.
		return addressTranslationMap;
	}

	/**
	 * @return the brnNumber
	 */
	public String getBrnNumber() {
		return brnNumber;
	}

	/**
	 * @return the gstNumber
	 */
	public String getGstNumber() {
		return gstNumber;
	}

	/**
	 * @return the nameTranslationMap
	 */
	public HashMap<String, String> getNameTranslationMap() {
		return nameTranslationMap;
	}

	/**
	 * @return the siteAddress
	 */
	public String getSiteAddress() {
		return siteAddress;
	}

	/**
	 * @param addressTranslationMap the addressTranslationMap to set
	 */
	public void setAddressTranslationMap(HashMap<String, String> addressTranslationMap) {
		this.addressTranslationMap = addressTranslationMap;
	}

	/**
	 * @param brnNumber the brnNumber to set
	 */
	public void setBrnNumber(String brnNumber) {
		this.brnNumber = brnNumber;
	}

	/**
	 * @param gstNumber the gstNumber to set
	 */
	public void setGstNumber(String gstNumber) {
		this.gstNumber = gstNumber;
	}

	/**
	 * @param nameTranslationMap the nameTranslationMap to set
	 */
	public void setNameTranslationMap(HashMap<String, String> nameTranslationMap) {
		this.nameTranslationMap = nameTranslationMap;
	}

	/**
	 * @param siteAddress the siteAddress to set
	 */
	public void setSiteAddress(String siteAddress) {
		this.siteAddress = siteAddress;
	}
}
