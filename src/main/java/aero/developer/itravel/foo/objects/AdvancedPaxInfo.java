/*
 * Holds a passenger's names, birth date, nationality, issuing country and passport expiry date as
 * public fields, with Lombok-generated accessors as well and a toString that lists every field.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AdvancedPaxInfo implements Serializable {

    /**
     * Declares both name fields at once; no field here has a default, so each starts null.
     */
    public String firstname,lastname;
    public String dateOfBirth;
    public Country nationality;
    public Country countryOfIssue;
    public String expiryDate;

    @Override
    public String toString() {
        return "AdvancedPaxInfo{" +
                "firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", nationality=" + nationality +
                ", countryOfIssue=" + countryOfIssue +
                ", expiryDate='" + expiryDate + '\'' +
                '}';
    }

}
