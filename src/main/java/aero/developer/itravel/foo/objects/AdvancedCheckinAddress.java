/*
 * Carries a check-in address with its lines, city, postal and state codes, country name and
 * country codes, with getters and setters generated by Lombok and Java serialization support.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AdvancedCheckinAddress implements Serializable {


    private static final long serialVersionUID = 7065812755632335544L;
    private String type;
    private List<String> addressLines;
    private String cityName;
    private String postalCode;
    private String stateCode;
    private String countryName;
    private List<String> countryCodes;

    /**
     * A fresh instance has type "R" and empty lists, and the four text fields hold the four-letter
     * text "null" rather than a null reference, so a null check on them finds a value.
     */
    public AdvancedCheckinAddress() {
        this.addressLines = new ArrayList<>();
        this.type = "R";
        this.cityName = "null";
        this.postalCode = "null";
        this.stateCode = "null";
        this.countryName = "null";
        this.countryCodes = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "AdvancedCheckinAddress{" +
                "addressLines=" + addressLines +
                ", type='" + type + '\'' +
                ", cityName='" + cityName + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", countryCodes=" + countryCodes +
                '}';
    }

}
