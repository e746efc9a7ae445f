/*
 * Holds one day of a weather forecast as fourteen strings: date, day name, high, low and
 * feels-like temperatures, day and night phrases, icons, and precipitation chances with their
 * units. Records can cross Android component boundaries either as Serializable or as Parcelable,
 * where writeToParcel and the Parcel constructor must handle the fields in one fixed order. equals
 * and hashCode compare every field with null-safe checks, so two records built separately from the
 * same values compare equal and behave as one key in hash-based collections.
 */
package aero.developer.itravel.foo.objects.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ForecastWeatherRecord implements Serializable, Parcelable {

    /**
     * Every value, temperatures and percentages included, is kept as text, so any arithmetic needs
     * a parse first and no unit conversion happens here.
     */
    private String forecastDate;
    private String dayName;
    private String highTemperatureValue;
    private String lowTemperatureValue;
    private String feelsLikeHighTemperature;
    private String feelsLikeLowTemperature;
    private String phrase;
    /**
     * Each precipitation chance is paired with its own units field; the record keeps them apart
     * and never combines them.
     */
    private String probabilityOfPrecip;
    private String probabilityOfPrecipUnits;
    /**
     * Night fields mirror the daytime phrase, icon and precipitation fields; the daytime icon is
     * declared last, which also makes it last in the parcel order.
     */
    private String nightPhrase;
    private String nightIcon;
    private String nightProbabilityOfPrecip;
    private String nightProbabilityOfPrecipUnits;
    private String icon;

    /**
     * Takes the fields in declaration order and stores each reference as given, without null
     * checks, so a record may hold null fields, which equals, hashCode and toString all tolerate.
     */
    public ForecastWeatherRecord(String forecastDate, String dayName, String highTemperatureValue, String lowTemperatureValue, String feelsLikeHighTemperature, String feelsLikeLowTemperature, String phrase, String probabilityOfPrecip, String probabilityOfPrecipUnits, String nightPhrase, String nightIcon, String nightProbabilityOfPrecip, String nightProbabilityOfPrecipUnits, String icon) {
        this.forecastDate = forecastDate;
        this.dayName = dayName;
        this.highTemperatureValue = highTemperatureValue;
        this.lowTemperatureValue = lowTemperatureValue;
        this.feelsLikeHighTemperature = feelsLikeHighTemperature;
        this.feelsLikeLowTemperature = feelsLikeLowTemperature;
        this.phrase = phrase;
        this.probabilityOfPrecip = probabilityOfPrecip;
        this.probabilityOfPrecipUnits = probabilityOfPrecipUnits;
        this.nightPhrase = nightPhrase;
        this.nightIcon = nightIcon;
        this.nightProbabilityOfPrecip = nightProbabilityOfPrecip;
        this.nightProbabilityOfPrecipUnits = nightProbabilityOfPrecipUnits;
        this.icon = icon;
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; a Parcel carries no field
     * names, so a read swapped or added here without the matching write shifts every later value
     * into the wrong field. readString gives back null where null was written, so nulls survive
     * the round trip.
     */
    public ForecastWeatherRecord(Parcel in) {
        forecastDate = in.readString();
        dayName = in.readString();
        highTemperatureValue = in.readString();
        lowTemperatureValue = in.readString();
        feelsLikeHighTemperature = in.readString();
        feelsLikeLowTemperature = in.readString();
        phrase = in.readString();
        probabilityOfPrecip = in.readString();
        probabilityOfPrecipUnits = in.readString();
        nightPhrase = in.readString();
        nightIcon = in.readString();
        nightProbabilityOfPrecip = in.readString();
        nightProbabilityOfPrecipUnits = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(forecastDate);
        parcel.writeString(dayName);
        parcel.writeString(highTemperatureValue);
        parcel.writeString(lowTemperatureValue);
        parcel.writeString(feelsLikeHighTemperature);
        parcel.writeString(feelsLikeLowTemperature);
        parcel.writeString(phrase);
        parcel.writeString(probabilityOfPrecip);
        parcel.writeString(probabilityOfPrecipUnits);
        parcel.writeString(nightPhrase);
        parcel.writeString(nightIcon);
        parcel.writeString(nightProbabilityOfPrecip);
        parcel.writeString(nightProbabilityOfPrecipUnits);
        parcel.writeString(icon);

    }

    @Override
    public int describeContents() {
        // Zero because the record holds no file descriptors, the only special content this bitmask
        // reports.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to unparcel records, and arrays
     * of them through newArray, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<ForecastWeatherRecord> CREATOR = new Creator<ForecastWeatherRecord>() {
        @Override
        public ForecastWeatherRecord createFromParcel(Parcel in) {
            return new ForecastWeatherRecord(in);
        }

        @Override
        public ForecastWeatherRecord[] newArray(int size) {
            return new ForecastWeatherRecord[size];
        }
    };

    public String getDayName() {
        return dayName;
    }

    public String getFeelsLikeHighTemperature() {
        return feelsLikeHighTemperature;
    }

    public String getFeelsLikeLowTemperature() {
        return feelsLikeLowTemperature;
    }

    public String getForecastDate() {
        return forecastDate;
    }

    public String getHighTemperatureValue() {
        return highTemperatureValue;
    }

    public String getIcon() {
        return icon;
    }

    public String getLowTemperatureValue() {
        return lowTemperatureValue;
    }

    public String getNightIcon() {
        return nightIcon;
    }

    public String getNightPhrase() {
        return nightPhrase;
    }

    public String getNightProbabilityOfPrecip() {
        return nightProbabilityOfPrecip;
    }

    public String getNightProbabilityOfPrecipUnits() {
        return nightProbabilityOfPrecipUnits;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getProbabilityOfPrecip() {
        return probabilityOfPrecip;
    }

    public String getProbabilityOfPrecipUnits() {
        return probabilityOfPrecipUnits;
    }

    /**
     * Setters make records mutable; changing a field after a record is stored in a HashSet or used
     * as a HashMap key changes its hashCode and leaves it unreachable there.
     */
    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setFeelsLikeHighTemperature(String feelsLikeHighTemperature) {
        this.feelsLikeHighTemperature = feelsLikeHighTemperature;
    }

    public void setFeelsLikeLowTemperature(String feelsLikeLowTemperature) {
        this.feelsLikeLowTemperature = feelsLikeLowTemperature;
    }

    public void setForecastDate(String forecastDate) {
        this.forecastDate = forecastDate;
    }

    public void setHighTemperatureValue(String highTemperatureValue) {
        this.highTemperatureValue = highTemperatureValue;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLowTemperatureValue(String lowTemperatureValue) {
        this.lowTemperatureValue = lowTemperatureValue;
    }

    public void setNightIcon(String nightIcon) {
        this.nightIcon = nightIcon;
    }

    public void setNightPhrase(String nightPhrase) {
        this.nightPhrase = nightPhrase;
    }

    public void setNightProbabilityOfPrecip(String nightProbabilityOfPrecip) {
        this.nightProbabilityOfPrecip = nightProbabilityOfPrecip;
    }

    public void setNightProbabilityOfPrecipUnits(String nightProbabilityOfPrecipUnits) {
        this.nightProbabilityOfPrecipUnits = nightProbabilityOfPrecipUnits;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setProbabilityOfPrecip(String probabilityOfPrecip) {
        this.probabilityOfPrecip = probabilityOfPrecip;
    }

    public void setProbabilityOfPrecipUnits(String probabilityOfPrecipUnits) {
        this.probabilityOfPrecipUnits = probabilityOfPrecipUnits;
    }


    /**
     * Two records are equal only when they are of the same class and all fourteen fields match,
     * where null matches only null; getClass instead of instanceof means a subclass instance never
     * equals a base-class instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForecastWeatherRecord record = (ForecastWeatherRecord) o;

        // Each test reads: if this field is non-null, mismatch when equals fails, otherwise
        // mismatch when the other record's field is non-null; e.g. null against "Mon" returns
        // false, while null against null moves on to the next field.
        if (forecastDate != null ? !forecastDate.equals(record.forecastDate) : record.forecastDate != null) {
            return false;
        }
        if (dayName != null ? !dayName.equals(record.dayName) : record.dayName != null) {
            return false;
        }
        if (highTemperatureValue != null ? !highTemperatureValue.equals(record.highTemperatureValue) : record.highTemperatureValue != null) {
            return false;
        }
        if (lowTemperatureValue != null ? !lowTemperatureValue.equals(record.lowTemperatureValue) : record.lowTemperatureValue != null)
        {
            return false;
        }
        if (feelsLikeHighTemperature != null ? !feelsLikeHighTemperature.equals(record.feelsLikeHighTemperature) : record.feelsLikeHighTemperature != null) {
            return false;
        }
        if (feelsLikeLowTemperature != null ? !feelsLikeLowTemperature.equals(record.feelsLikeLowTemperature) : record.feelsLikeLowTemperature != null) {
            return false;
        }

        if (phrase != null ? !phrase.equals(record.phrase) : record.phrase != null) {
            return false;
        }
        if (probabilityOfPrecip != null ? !probabilityOfPrecip.equals(record.probabilityOfPrecip) : record.probabilityOfPrecip != null) {
            return false;
        }
        if (probabilityOfPrecipUnits != null ? !probabilityOfPrecipUnits.equals(record.probabilityOfPrecipUnits) : record.probabilityOfPrecipUnits != null) {
            return false;
        }
        if (nightPhrase != null ? !nightPhrase.equals(record.nightPhrase) : record.nightPhrase != null) {
            return false;
        }
        if (nightIcon != null ? !nightIcon.equals(record.nightIcon) : record.nightIcon != null) {
            return false;
        }
        if (nightProbabilityOfPrecip != null ? !nightProbabilityOfPrecip.equals(record.nightProbabilityOfPrecip) : record.nightProbabilityOfPrecip != null) {
            return false;
        }
        if (nightProbabilityOfPrecipUnits != null ? !nightProbabilityOfPrecipUnits.equals(record.nightProbabilityOfPrecipUnits) : record.nightProbabilityOfPrecipUnits != null) {
            return false;
        }
        // The last field decides the result directly rather than through another if, with the same
        // null rule.
        return icon != null ? icon.equals(record.icon) : record.icon == null;
    }

    /**
     * Hashes the same fourteen fields as equals in the same order, so equal records always get
     * equal hashes; each step multiplies the running value by 31 and adds the next field's hash,
     * counting null as 0.
     */
    @Override
    public int hashCode() {
        // Worked example: with forecastDate hashing to h and dayName null, the value after two
        // steps is 31*h + 0; a record whose fields are all null stays at 0 through every step, and
        // int overflow simply wraps around.
        int result = forecastDate != null ? forecastDate.hashCode() : 0;
        result = 31 * result + (dayName != null ? dayName.hashCode() : 0);
        result = 31 * result + (highTemperatureValue != null ? highTemperatureValue.hashCode() : 0);
        result = 31 * result + (lowTemperatureValue != null ? lowTemperatureValue.hashCode() : 0);
        result = 31 * result + (feelsLikeHighTemperature != null ? feelsLikeHighTemperature.hashCode() : 0);
        result = 31 * result + (feelsLikeLowTemperature != null ? feelsLikeLowTemperature.hashCode() : 0);
        result = 31 * result + (phrase != null ? phrase.hashCode() : 0);
        result = 31 * result + (probabilityOfPrecip != null ? probabilityOfPrecip.hashCode() : 0);
        result = 31 * result + (probabilityOfPrecipUnits != null ? probabilityOfPrecipUnits.hashCode() : 0);
        result = 31 * result + (nightPhrase != null ? nightPhrase.hashCode() : 0);
        result = 31 * result + (nightIcon != null ? nightIcon.hashCode() : 0);
        result = 31 * result + (nightProbabilityOfPrecip != null ? nightProbabilityOfPrecip.hashCode() : 0);
        result = 31 * result + (nightProbabilityOfPrecipUnits != null ? nightProbabilityOfPrecipUnits.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field in declaration order with values in single quotes, so a null field shows
     * as 'null' and cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        return "ForecastWeatherRecord{" +
                "forecastDate='" + forecastDate + '\'' +
                ", dayName='" + dayName + '\'' +
                ", highTemperatureValue='" + highTemperatureValue + '\'' +
                ", lowTemperatureValue='" + lowTemperatureValue + '\'' +
                ", feelsLikeHighTemperature='" + feelsLikeHighTemperature + '\'' +
                ", feelsLikeLowTemperature='" + feelsLikeLowTemperature + '\'' +
                ", phrase='" + phrase + '\'' +
                ", probabilityOfPrecip='" + probabilityOfPrecip + '\'' +
                ", probabilityOfPrecipUnits='" + probabilityOfPrecipUnits + '\'' +
                ", nightPhrase='" + nightPhrase + '\'' +
                ", nightIcon='" + nightIcon + '\'' +
                ", nightProbabilityOfPrecip='" + nightProbabilityOfPrecip + '\'' +
                ", nightProbabilityOfPrecipUnits='" + nightProbabilityOfPrecipUnits + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

}
