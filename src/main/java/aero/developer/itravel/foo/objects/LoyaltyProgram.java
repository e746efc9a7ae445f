package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The class can travel both through Java serialisation and through an Android Parcel. Any new
 * field needs handling in writeToParcel, in the Parcel constructor, and in equals and hashCode.
 */
public class LoyaltyProgram implements Serializable, Parcelable {

    private String airline;
    private String alliance;
    private String loyaltyString;
    private String status;
    private String miles;
    private String milesToExpire;
    private String milesDataExpire;
    private AllowedFFProgram ffProgram;
    /**
     * syncWithProfile defaults to false for every constructor that does not set it.
     */
    private boolean syncWithProfile;

    /**
     * createFromParcel hands over to the public Parcel constructor, which reads in writeToParcel's
     * order.
     */
    public static final Creator<LoyaltyProgram> CREATOR = new Creator<LoyaltyProgram>() {
        @Override
        public LoyaltyProgram createFromParcel(Parcel in) {
            return new LoyaltyProgram(in);
        }

        @Override
        public LoyaltyProgram[] newArray(int size) {
            return new LoyaltyProgram[size];
        }
    };

    /**
     * A fixed serialVersionUID keeps Java-serialised data readable for as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1174552303188827936L;

    /**
     * <p>Constructor for LoyaltyProgram.</p>
     */
    public LoyaltyProgram() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails this instanceof check and returns false. A subclass instance can
        // still compare equal.
        if (!(o instanceof LoyaltyProgram)) return false;

        LoyaltyProgram program = (LoyaltyProgram) o;

        // All nine fields take part, and the strings are compared null-safely. miles and its
        // expiry fields are compared as text, so "100" and "0100" do not match.
        if (this.syncWithProfile != program.syncWithProfile) return false;
        if (this.airline != null ? !this.airline.equals(program.airline) : program.airline != null) return false;
        if (this.alliance != null ? !this.alliance.equals(program.alliance) : program.alliance != null) return false;
        // ffProgram is compared through AllowedFFProgram's own equals.
        if (this.ffProgram != null ? !this.ffProgram.equals(program.ffProgram) : program.ffProgram != null)
            return false;
        if (this.loyaltyString != null ? !this.loyaltyString.equals(program.loyaltyString) : program.loyaltyString != null)
            return false;
        if (this.miles != null ? !this.miles.equals(program.miles) : program.miles != null) return false;
        if (this.milesDataExpire != null ? !this.milesDataExpire.equals(program.milesDataExpire) : program.milesDataExpire != null)
            return false;
        if (this.milesToExpire != null ? !this.milesToExpire.equals(program.milesToExpire) : program.milesToExpire != null)
            return false;
        return this.status != null ? this.status.equals(program.status) : program.status == null;

    }

    /**
     * <p>Getter for the field <code>airline</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getAirline() {
        return this.airline;
    }

    /**
     * <p>Getter for the field <code>alliance</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getAlliance() {
        return this.alliance;
    }

    /**
     * <p>Getter for the field <code>ffProgram</code>.</p>
     *
     * @return a {@link aero.developer.itravel.foo.objects.AllowedFFProgram} object.
     */
    public AllowedFFProgram getFfProgram() {
        return this.ffProgram;
    }

    /**
     * <p>Getter for the field <code>loyaltyString</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getLoyaltyString() {
        return this.loyaltyString;
    }

    /**
     * <p>Getter for the field <code>miles</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMiles() {
        return this.miles;
    }

    /**
     * <p>Getter for the field <code>milesDataExpire</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMilesDataExpire() {
        return this.milesDataExpire;
    }

    /**
     * <p>Getter for the field <code>milesToExpire</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMilesToExpire() {
        return this.milesToExpire;
    }

    /**
     * <p>Getter for the field <code>status</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // This hashes the same nine fields that equals compares, so equal programs get equal
        // hashes. A null field adds 0.
        int result = this.airline != null ? this.airline.hashCode() : 0;
        result = 31 * result + (this.alliance != null ? this.alliance.hashCode() : 0);
        result = 31 * result + (this.loyaltyString != null ? this.loyaltyString.hashCode() : 0);
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        result = 31 * result + (this.miles != null ? this.miles.hashCode() : 0);
        result = 31 * result + (this.milesToExpire != null ? this.milesToExpire.hashCode() : 0);
        result = 31 * result + (this.milesDataExpire != null ? this.milesDataExpire.hashCode() : 0);
        result = 31 * result + (this.ffProgram != null ? this.ffProgram.hashCode() : 0);
        // The flag adds 1 when true and 0 when false. An instance with every field null hashes to
        // 1 if syncWithProfile is true and to 0 if it is false.
        result = 31 * result + (this.syncWithProfile ? 1 : 0);
        return result;
    }

    /**
     * <p>isSyncWithProfile.</p>
     *
     * @return a boolean.
     */
    public boolean isSyncWithProfile() {
        return this.syncWithProfile;
    }

    /**
     * <p>Setter for the field <code>airline</code>.</p>
     *
     * @param airline a {@link java.lang.String} object.
     */
    public void setAirline(String airline) {
        this.airline = airline;
    }

    /**
     * <p>Setter for the field <code>alliance</code>.</p>
     *
     * @param alliance a {@link java.lang.String} object.
     */
    public void setAlliance(String alliance) {
        this.alliance = alliance;
    }

    /**
     * <p>Setter for the field <code>ffProgram</code>.</p>
     *
     * @param ffProgram a {@link aero.developer.itravel.foo.objects.AllowedFFProgram} object.
     */
    public void setFfProgram(AllowedFFProgram ffProgram) {
        this.ffProgram = ffProgram;
    }

    /**
     * <p>Setter for the field <code>loyaltyString</code>.</p>
     *
     * @param loyaltyString a {@link java.lang.String} object.
     */
    public void setLoyaltyString(String loyaltyString) {
        this.loyaltyString = loyaltyString;
    }

    /**
     * <p>Setter for the field <code>miles</code>.</p>
     *
     * @param miles a {@link java.lang.String} object.
     */
    public void setMiles(String miles) {
        this.miles = miles;
    }

    /**
     * <p>Setter for the field <code>milesDataExpire</code>.</p>
     *
     * @param milesDataExpire a {@link java.lang.String} object.
     */
    public void setMilesDataExpire(String milesDataExpire) {
        this.milesDataExpire = milesDataExpire;
    }

    /**
     * <p>Setter for the field <code>milesToExpire</code>.</p>
     *
     * @param milesToExpire a {@link java.lang.String} object.
     */
    public void setMilesToExpire(String milesToExpire) {
        this.milesToExpire = milesToExpire;
    }

    /**
     * <p>Setter for the field <code>status</code>.</p>
     *
     * @param status a {@link java.lang.String} object.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * <p>Setter for the field <code>syncWithProfile</code>.</p>
     *
     * @param syncWithProfile a boolean.
     */
    public void setSyncWithProfile(boolean syncWithProfile) {
        this.syncWithProfile = syncWithProfile;
    }

    @Override
    public String toString() {
        return "LoyaltyProgram{" +
                "airline='" + this.airline + '\'' +
                ", alliance='" + this.alliance + '\'' +
                ", loyaltyString='" + this.loyaltyString + '\'' +
                ", status='" + this.status + '\'' +
                ", miles='" + this.miles + '\'' +
                ", milesToExpire='" + this.milesToExpire + '\'' +
                ", milesDataExpire='" + this.milesDataExpire + '\'' +
                ", ffProgram=" + this.ffProgram +
                ", syncWithProfile=" + this.syncWithProfile +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is seven strings, then the flag as an int, then ffProgram last. The
        // Parcel constructor must read in exactly this order.
        dest.writeString(this.airline);
        dest.writeString(this.alliance);
        dest.writeString(this.loyaltyString);
        dest.writeString(this.status);
        dest.writeString(this.miles);
        dest.writeString(this.milesToExpire);
        dest.writeString(this.milesDataExpire);
        // The boolean is stored as an int, and the reader treats only the value 1 as true.
        dest.writeInt(this.syncWithProfile ? 1 : 0);
        // writeParcelable stores the class name along with the data and also accepts null. The
        // reader needs a class loader that can resolve AllowedFFProgram.
        dest.writeParcelable(this.ffProgram, flags);
    }

    /**
     * <p>Constructor for LoyaltyProgram.</p>
     *
     * @param ffProgram     a {@link aero.developer.itravel.foo.objects.AllowedFFProgram} object
     * @param loyaltyString a {@link java.lang.String} object
     */
    public LoyaltyProgram(final AllowedFFProgram ffProgram, final String loyaltyString) {
        // Only ffProgram and loyaltyString are set here. The other strings stay null and
        // syncWithProfile stays false.
        super();
        this.ffProgram = ffProgram;
        this.loyaltyString = loyaltyString;
    }

    /**
     * <p>Constructor for LoyaltyProgram.</p>
     *
     * @param airline         a {@link java.lang.String} object
     * @param alliance        a {@link java.lang.String} object
     * @param loyaltyString   a {@link java.lang.String} object
     * @param status          a {@link java.lang.String} object
     * @param miles           a {@link java.lang.String} object
     * @param milesToExpire   a {@link java.lang.String} object
     * @param milesDataExpire a {@link java.lang.String} object
     * @param syncWithProfile a boolean
     */
    public LoyaltyProgram(final String airline, final String alliance, final String loyaltyString, final String status, final String miles, final String milesToExpire, final String milesDataExpire, final boolean syncWithProfile) {
        // ffProgram is not set here and stays null.
        super();
        this.airline = airline;
        this.alliance = alliance;
        this.loyaltyString = loyaltyString;
        this.status = status;
        this.miles = miles;
        this.milesToExpire = milesToExpire;
        this.milesDataExpire = milesDataExpire;
        this.syncWithProfile = syncWithProfile;
    }

    public LoyaltyProgram(Parcel in) {
        this.airline = in.readString();
        this.alliance = in.readString();
        this.loyaltyString = in.readString();
        this.status = in.readString();
        this.miles = in.readString();
        this.milesToExpire = in.readString();
        this.milesDataExpire = in.readString();
        this.syncWithProfile = in.readInt() == 1;
        // The class loader of the runtime class resolves the stored class name. If null was
        // written, null comes back.
        this.ffProgram = (AllowedFFProgram) in.readParcelable(getClass().getClassLoader());
    }

}
