package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The type Email.
 */
public class Email implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization form. Changing it breaks reading of previously serialized Email
     * objects.
     */
    private static final long serialVersionUID = -5764097568616948397L;

    /**
     * The Travler ref nbr.
     */
    private String travlerRefNbr = null;

    /**
     * The Email.
     */
    private String email = null;

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    @Override
    public String toString() {
        return "Email{" +
                "travlerRefNbr='" + travlerRefNbr + '\'' +
                ", email='" + email + '\'' +
                '}';
    }

    /**
     * Instantiates a new Email.
     *
     * @param travlerRefNbr the travler ref nbr
     * @param email         the email
     */
    public Email(String travlerRefNbr, String email) {
        this.travlerRefNbr = travlerRefNbr;
        this.email = email;
    }

    /**
     * Computes 31 * hash(travlerRefNbr) + hash(email), with 0 for a null field. It uses
     * the same two fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = travlerRefNbr != null ? travlerRefNbr.hashCode() : 0;
        return 31 * result + (email != null ? email.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Email)) return false;

        Email email1 = (Email) o;

        if (email != null ? !email.equals(email1.email) : email1.email != null) return false;
        return travlerRefNbr != null ? travlerRefNbr.equals(email1.travlerRefNbr) : email1.travlerRefNbr == null;
    }

    /**
     * Getter for property 'travlerRefNbr'.
     *
     * @return Value for property 'travlerRefNbr'.
     */
    public String getTravlerRefNbr() {
        return travlerRefNbr;
    }

    /**
     * Getter for property 'email'.
     *
     * @return Value for property 'email'.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Instantiates a new Email.
     */
    public Email() {
    }

    /**
     * Setter for property 'travlerRefNbr'.
     *
     * @param travlerRefNbr Value to set for property 'travlerRefNbr'.
     */
    public void setTravlerRefNbr(String travlerRefNbr) {
        this.travlerRefNbr = travlerRefNbr;
    }

    /**
     * Setter for property 'email'.
     *
     * @param email Value to set for property 'email'.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Instantiates a new Email.
     *
     * @param in the in
     */
    public Email(Parcel in){

        travlerRefNbr = in.readString();
        email = in.readString();

    }

    /**
     * Writes travlerRefNbr first and email second. Email(Parcel) must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(travlerRefNbr);
        parcel.writeString(email);
    }

}
