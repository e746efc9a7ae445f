/*
 * Holds one country's display name, two- and three-letter abbreviations and a resource id, and
 * carries it through Java serialization or an Android Parcel. The abbreviation getters lower-case
 * what is stored, while equals, hashCode, toString and parceling use the stored values unchanged.
 * Sorting looks at the name alone.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Country implements Serializable, Comparable<Country>, Parcelable {
    private static final long serialVersionUID = 1674844103046655933L;

    private String name = null;
    private String abbreviation = null;
    private String abbreviation_iso3 = null;
    private String resourceId = null;

    public Country() {
    }

    /**
     * Stores the values as given; the three-letter abbreviation goes through its private setter,
     * since the class offers no public setter for it.
     */
    public Country(String name, String abbreviation, String abbreviation_iso3, String resourceId) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.resourceId = resourceId;
        setAbbreviation_iso3(abbreviation_iso3);
    }

    /**
     * @param abbreviation_iso3 the abbreviation_iso3 to set
     */
    private void setAbbreviation_iso3(String abbreviation_iso3) {
        this.abbreviation_iso3 = abbreviation_iso3;
    }

    /**
     * @return the abbreviation_iso3
     */
    public String getAbbreviation_iso3() {
        // Lower-cases on each read without changing the field, so a stored "XYZ" comes back as
        // "xyz"; null stays null.
        return abbreviation_iso3 == null ? null : abbreviation_iso3.toLowerCase();
    }

    /**
     * @return the abbreviation
     */
    public String getAbbreviation() {
        // Same rule as the three-letter getter: "XY" is returned as "xy", while the field keeps
        // its stored case.
        return abbreviation == null ? null : abbreviation.toLowerCase();
    }

    /**
     * @param abbreviation the abbreviation to set
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public int compareTo(Country another) {
        // Orders by name only, and both names must be non-null or a NullPointerException is
        // thrown; two countries with equal names compare as 0 even when their abbreviations differ
        // and equals returns false.
        return name.compareTo(another.name);
    }

    @Override
    public String toString() {
        return "Country{" +
                "name='" + name + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", abbreviation_iso3='" + abbreviation_iso3 + '\'' +
                ", resourceId='" + resourceId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Country)) return false;

        Country country = (Country) o;

        // All four fields must match, with two nulls counting as a match; the comparison uses the
        // stored case, so "XY" and "xy" differ although both getters return "xy".
        return !(abbreviation != null ? !abbreviation.equals(country.abbreviation) : country.abbreviation != null) && !(abbreviation_iso3 != null ? !abbreviation_iso3.equals(country.abbreviation_iso3) : country.abbreviation_iso3 != null) && !(name != null ? !name.equals(country.name) : country.name != null) && !(resourceId != null ? !resourceId.equals(country.resourceId) : country.resourceId != null);

    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals checks, in order, with multiplier 31 and 0 for
        // null, so equal countries get equal hash codes.
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (abbreviation != null ? abbreviation.hashCode() : 0);
        result = 31 * result + (abbreviation_iso3 != null ? abbreviation_iso3.hashCode() : 0);
        result = 31 * result + (resourceId != null ? resourceId.hashCode() : 0);
        return result;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them; changing the order in one
     * place but not the other puts values into the wrong fields.
     */
    public Country(Parcel in) {
        name = in.readString();
        abbreviation = in.readString();
        abbreviation_iso3 = in.readString();
        resourceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.abbreviation);
        dest.writeString(this.abbreviation_iso3);
        dest.writeString(this.resourceId);
    }
}
