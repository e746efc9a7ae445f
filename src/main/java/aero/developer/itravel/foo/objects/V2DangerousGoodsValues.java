/*
 * Carries per-passenger check-in values, namely contact details, data-collection and API flags,
 * nationality and FQTV, and moves them between Android components through Parcelable. The getters
 * and setters only store and return fields, while writeToParcel and the private Parcel
 * constructor, which CREATOR calls, must keep the same field order.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class V2DangerousGoodsValues implements Parcelable {
    public static final Creator<V2DangerousGoodsValues> CREATOR = new Creator<V2DangerousGoodsValues>() {
        @Override
        public V2DangerousGoodsValues createFromParcel(Parcel in) {
            return new V2DangerousGoodsValues(in);
        }

        @Override
        public V2DangerousGoodsValues[] newArray(int size) {
            return new V2DangerousGoodsValues[size];
        }
    };
    private String enrich;
    private String phoneNumber;
    private String email;
    private boolean collectData;
    /**
     * Kept apart from the int apiRequired below: setApiRequired(boolean) sets this flag and
     * setApiRequired(int) sets the int, chosen by the argument's type.
     */
    private boolean isApiRequired;
    private int apiRequired;
    // for nationality
    private boolean nationalityRequired;
    private String nationAbrev;
    // for FQTV
    private String fqtv;

    public int getApiRequired() {
        return apiRequired;
    }

    public String getEmail() {
        return email;
    }

    public String getEnrich() {
        return enrich;
    }

    public String getFqtv() {
        return fqtv;
    }

    public String getNationAbrev() {
        return nationAbrev;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isApiRequired() {
        return isApiRequired;
    }

    public boolean isCollectData() {
        return collectData;
    }

    public boolean isNationalityRequired() {
        return nationalityRequired;
    }

    public void setApiRequired(int apiRequired) {
        this.apiRequired = apiRequired;
    }

    public void setCollectData(boolean shouldCollectData) {
        this.collectData = shouldCollectData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnrich(String enrich) {
        this.enrich = enrich;
    }

    public void setFqtv(String fqtv) {
        this.fqtv = fqtv;
    }

    public void setNationAbrev(String nationAbrev) {
        this.nationAbrev = nationAbrev;
    }

    public void setNationalityRequired(boolean nationalityRequired) {
        this.nationalityRequired = nationalityRequired;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field, so a new field needs
        // the same position on both sides.
        dest.writeString(this.enrich);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        // Booleans travel as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.collectData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isApiRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.apiRequired);
        dest.writeByte(this.nationalityRequired ? (byte) 1 : (byte) 0);
        dest.writeString(this.nationAbrev);
        dest.writeString(this.fqtv);
    }

    public V2DangerousGoodsValues() {
    }

    /**
     * An overload chosen by argument type: a boolean lands here and an int lands in
     * setApiRequired(int), so each call changes only one of the two fields.
     */
    public void setApiRequired(boolean isApiRequired) {
        this.isApiRequired = isApiRequired;
    }

    private V2DangerousGoodsValues(Parcel in) {
        this.enrich = in.readString();
        this.phoneNumber = in.readString();
        this.email = in.readString();
        this.collectData = in.readByte() != 0;
        this.isApiRequired = in.readByte() != 0;
        this.apiRequired = in.readInt();
        this.nationalityRequired = in.readByte() != 0;
        this.nationAbrev = in.readString();
        this.fqtv = in.readString();
    }

}
