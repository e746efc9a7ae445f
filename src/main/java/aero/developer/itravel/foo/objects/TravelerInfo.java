/*
 * Holds one traveler's profile (name, gender, birth date, contact lists, travel documents, loyalty
 * and payment data) together with screen flags such as selection and background color. It converts
 * that profile for Android parcels, Java serialization and cloning. The age-based helpers read the
 * birth date through AppUtils and map the age to a passenger code or a numeric category using the
 * same bands: under 2, 2 to 11, and 12 and up. writeToParcel and the Parcel constructor must keep
 * one field order, because the reader relies on position alone. The infant traveler and the
 * additional-documents map live only in memory and are not part of the parcel format.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.profile.AdditionalDoc;

import android.os.Parcel;
import android.os.Parcelable;

import core.app.shared.common.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

@Deprecated
public class TravelerInfo extends Observable implements Serializable, Cloneable, Parcelable {

    /**
     * Fixed so that serialized copies stay readable as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 3835242831565432670L;

    /**
     * Age bands are half-open: infant is 0 up to but not including 2, child is 2 up to but not
     * including 12, and adult is 12 and up.
     */
    private static final int INFANT_START_AGE = 0;

    private static final int INFANT_END_AGE = 2;

    private static final int CHILD_END_AGE = 12;

    private static final String Adult = "ADT";

    private static final String Child = "CNN";

    private static final String ChildUYAllowance = "CHD";

    private static final String Infant = "INF";
    private NameDetails nameDetails;
    private boolean gender;
    /**
     * Sole input of every age-based method; when it is null, the getUserType variants return an
     * empty string.
     */
    private Date BirthDate;
    private List<UserAddress> addressInfoList;
    private List<Email> EmailList;
    private List<PhoneNumber> phoneNumberList;
    private List<TravelDocument> travelDocumentList;
    private List<LoyaltyProgram> loyaltyProgramList;
    private TravelPreferences travelPreferences;
    private List<EmergencyContact> emergencyContact;
    private List<CreditCardPaymentInfo> CreditCards;
    private AllowedFFProgram allowedFFProgram;
    private String enrichNumber;
    private String eTicket;
    private LoggedUser loggedUser;
    private boolean selected;
    private boolean mainUser;
    private int bgcolor;
    /**
     * Stored and parceled with a default of 2; the getUserCategory methods compute their result
     * from the birth date rather than reading this field.
     */
    private int userCategory;
    /**
     * Created empty by every constructor, so getAdditionalDocs returns a map unless
     * setAdditionalDocs was given null; it is not written to parcels.
     */
    @Deprecated
    private HashMap<String, AdditionalDoc> additionalDocs;
    /**
     * Linked infant traveler; it is not parceled, so it is null after a parcel round trip.
     */
    private TravelerInfo infant;

    /**
     * Lists are stored by reference, not copied. Emergency contacts, cards, birth date and the
     * other fields stay unset until their setters are called.
     */
    public TravelerInfo(NameDetails nameDetails, List<UserAddress> addressInfoList, List<Email> emailList, List<PhoneNumber> phoneNumberList, List<TravelDocument> travelDocumentList, List<LoyaltyProgram> loyaltyProgramList, TravelPreferences travelPreferences, boolean gender) {
        selected = false;
        bgcolor = 0;
        // Defaults to 2, the adult value in the getUserCategory scheme.
        userCategory = 2;
        additionalDocs = new HashMap<>();
        infant = null;
        this.nameDetails = nameDetails;
        this.addressInfoList = addressInfoList;
        EmailList = emailList;
        this.phoneNumberList = phoneNumberList;
        this.travelDocumentList = travelDocumentList;
        this.loyaltyProgramList = loyaltyProgramList;
        this.travelPreferences = travelPreferences;
        this.gender = gender;

    }

    public TravelerInfo() {
        selected = false;
        bgcolor = 0;
        userCategory = 2;
        additionalDocs = new HashMap<>();
        infant = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the object.
     */
    public TravelerInfo(Parcel in) {
        selected = false;
        bgcolor = 0;
        userCategory = 2;
        additionalDocs = new HashMap<>();
        infant = null;
        nameDetails = (NameDetails) in.readValue(NameDetails.class.getClassLoader());
        gender = in.readByte() != 0;
        long tmpBirthDate = in.readLong();
        // -1 is the value writeToParcel writes for a null birth date, so it is turned back into
        // null here.
        BirthDate = tmpBirthDate != -1 ? new Date(tmpBirthDate) : null;
        // A 0x01 flag byte means a list follows and any other value restores null, so null and
        // empty lists come back as distinct states.
        if (in.readByte() == 0x01) {
            addressInfoList = new ArrayList<UserAddress>();
            in.readList(addressInfoList, UserAddress.class.getClassLoader());
        } else {
            addressInfoList = null;
        }
        if (in.readByte() == 0x01) {
            EmailList = new ArrayList<Email>();
            in.readList(EmailList, Email.class.getClassLoader());
        } else {
            EmailList = null;
        }
        if (in.readByte() == 0x01) {
            phoneNumberList = new ArrayList<PhoneNumber>();
            in.readList(phoneNumberList, PhoneNumber.class.getClassLoader());
        } else {
            phoneNumberList = null;
        }
        if (in.readByte() == 0x01) {
            travelDocumentList = new ArrayList<TravelDocument>();
            in.readList(travelDocumentList, TravelDocument.class.getClassLoader());
        } else {
            travelDocumentList = null;
        }
        if (in.readByte() == 0x01) {
            loyaltyProgramList = new ArrayList<LoyaltyProgram>();
            in.readList(loyaltyProgramList, LoyaltyProgram.class.getClassLoader());
        } else {
            loyaltyProgramList = null;
        }
        travelPreferences = (TravelPreferences) in.readValue(TravelPreferences.class.getClassLoader());
        if (in.readByte() == 0x01) {
            emergencyContact = new ArrayList<EmergencyContact>();
            in.readList(emergencyContact, EmergencyContact.class.getClassLoader());
        } else {
            emergencyContact = null;
        }
        if (in.readByte() == 0x01) {
            CreditCards = new ArrayList<CreditCardPaymentInfo>();
            in.readList(CreditCards, CreditCardPaymentInfo.class.getClassLoader());
        } else {
            CreditCards = null;
        }
        allowedFFProgram = (AllowedFFProgram) in.readValue(AllowedFFProgram.class.getClassLoader());
        enrichNumber = in.readString();
        eTicket = in.readString();
        loggedUser = (LoggedUser) in.readValue(LoggedUser.class.getClassLoader());
        selected = in.readByte() != 0;
        mainUser = in.readByte() != 0;
        bgcolor = in.readInt();
        userCategory = in.readInt();
    }

    public Map<String, AdditionalDoc> getAdditionalDocs() {
        return additionalDocs;
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the same lists, name details, infant and
     * additional-docs map, so changing a list through one object shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the 15 profile fields with null-safe checks and ignores selected, mainUser,
     * bgcolor, userCategory, additionalDocs and infant, so two entries that differ only in screen
     * state are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TravelerInfo)) return false;

        TravelerInfo that = (TravelerInfo) o;

        if (gender != that.gender) return false;
        if (BirthDate != null ? !BirthDate.equals(that.BirthDate) : that.BirthDate != null)
            return false;
        if (CreditCards != null ? !CreditCards.equals(that.CreditCards) : that.CreditCards != null)
            return false;
        if (EmailList != null ? !EmailList.equals(that.EmailList) : that.EmailList != null)
            return false;
        if (addressInfoList != null ? !addressInfoList.equals(that.addressInfoList) : that.addressInfoList != null)
            return false;
        if (allowedFFProgram != null ? !allowedFFProgram.equals(that.allowedFFProgram) : that.allowedFFProgram != null)
            return false;
        if (eTicket != null ? !eTicket.equals(that.eTicket) : that.eTicket != null)
            return false;
        if (emergencyContact != null ? !emergencyContact.equals(that.emergencyContact) : that.emergencyContact != null)
            return false;
        if (enrichNumber != null ? !enrichNumber.equals(that.enrichNumber) : that.enrichNumber != null)
            return false;
        if (loggedUser != null ? !loggedUser.equals(that.loggedUser) : that.loggedUser != null)
            return false;
        if (loyaltyProgramList != null ? !loyaltyProgramList.equals(that.loyaltyProgramList) : that.loyaltyProgramList != null)
            return false;
        if (nameDetails != null ? !nameDetails.equals(that.nameDetails) : that.nameDetails != null)
            return false;
        if (phoneNumberList != null ? !phoneNumberList.equals(that.phoneNumberList) : that.phoneNumberList != null)
            return false;
        if (travelDocumentList != null ? !travelDocumentList.equals(that.travelDocumentList) : that.travelDocumentList != null)
            return false;
        // The double negation returns true only when travelPreferences match, both being null
        // included; it reads the field directly, so a null value does not equal one the lazy
        // getter has created.
        return !(travelPreferences != null ? !travelPreferences.equals(that.travelPreferences) : that.travelPreferences != null);

    }

    /**
     * Returns only the first entry's text, or null when the list is null or empty; setAddress
     * stores exactly one entry for this to read.
     */
    public String getAddress() {
        if (addressInfoList != null && !addressInfoList.isEmpty()) {
            return addressInfoList.get(0).getText();
        } else {
            return null;
        }
    }

    public List<UserAddress> getAddressInfoList() {
        return addressInfoList;
    }

    public AllowedFFProgram getAllowedFFProgram() {
        return allowedFFProgram;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public Date getBirthDate() {
        return BirthDate;
    }

    public List<CreditCardPaymentInfo> getCreditCards() {
        return CreditCards;
    }

    /**
     * An empty list is reported as null, so callers need only a null check but cannot tell empty
     * from unset.
     */
    public List<Email> getEmailList() {
        if (EmailList != null && !EmailList.isEmpty()) {
            return EmailList;
        } else {
            return null;
        }
    }

    public List<EmergencyContact> getEmergencyContact() {
        return emergencyContact;
    }

    public String getEnrichNumber() {
        return enrichNumber;
    }

    public boolean getGenderBool() {
        return gender;
    }

    /**
     * Concatenates the trimmed first, middle and last names with no separators; for example "Ann
     * ", "M" and " Lee" give "AnnMLee". It throws NullPointerException if nameDetails or any name
     * part is null.
     */
    public String getIdentifier() {
        return nameDetails.getFirstName().trim() + nameDetails.getMiddleName().trim() + nameDetails.getLastName().trim();
    }

    public TravelerInfo getInfant() {
        return infant;
    }

    public LoggedUser getLoggedUser() {
        return loggedUser;
    }

    public List<LoyaltyProgram> getLoyaltyProgramList() {
        return loyaltyProgramList;
    }

    public NameDetails getNameDetails() {
        return nameDetails;
    }

    /**
     * Like getEmailList, an empty list comes back as null.
     */
    public List<PhoneNumber> getPhoneNumberList() {
        if (phoneNumberList != null && !phoneNumberList.isEmpty()) {
            return phoneNumberList;
        } else {
            return null;
        }
    }

    public List<TravelDocument> getTravelDocumentList() {
        return travelDocumentList;
    }

    /**
     * Creates and stores an empty TravelPreferences on the first call when none is set, so it
     * never returns null; this also changes what equals, hashCode and the parcel see afterwards.
     */
    public TravelPreferences getTravelPreferences() {
        if (travelPreferences == null) {
            travelPreferences = new TravelPreferences();
        }
        return travelPreferences;
    }

    /**
     * Maps the age from AppUtils.getAgeForDates, called without trip dates, to 0 (under 2), 1 (2
     * to 11) or 2 (anything else, negative ages included). For example, age 1 gives 0, age 2 gives
     * 1 and age 12 gives 2. The birth date is passed on without a null check.
     */
    public int getUserCategory() {
        int age = AppUtils.getAgeForDates(getBirthDate(), null, null);
        if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
            return 0;
        } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns INF, CNN or ADT for the age AppUtils computes from the trip dates; for example, age
     * 11 gives CNN and age 12 gives ADT. An unset birth date or a negative age falls through every
     * branch to the empty string.
     */
    public String getUserType(Date departureDate, Date returnDate) {
        Date date = getBirthDate();
        if (date != null) {
            int age = AppUtils.getAgeForDates(date, departureDate, returnDate);
            if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
                return "INF";
            } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
                return "CNN";
            } else if (age >= CHILD_END_AGE) {
                return "ADT";
            }
        }
        return "";
    }

    /**
     * Same bands and fallback as getUserType, but the age is measured on a single chosen date
     * through AppUtils.getAgeOnDate.
     */
    public String getUserTypeBySelectedDate(Date selectedDate) {
        Date date = getBirthDate();
        if (date != null) {
            int age = AppUtils.getAgeOnDate(date, selectedDate);
            if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
                return "INF";
            } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
                return "CNN";
            } else if (age >= CHILD_END_AGE) {
                return "ADT";
            }
        }
        return "";
    }

    /**
     * Uses the current age from AppUtils.getAge and differs from getUserType only in returning CHD
     * instead of CNN for ages 2 to 11.
     */
    public String getUserTypeUYAllowance() {
        Date date = getBirthDate();
        if (date != null) {
            int age = AppUtils.getAge(date);
            if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
                return "INF";
            } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
                return "CHD";
            } else if (age >= CHILD_END_AGE) {
                return "ADT";
            }
        }
        return "";
    }

    public String geteTicket() {
        return eTicket;
    }

    /**
     * Mixes the same 15 fields that equals compares, starting from 74 and multiplying by 31 per
     * field, so equal objects hash alike; a null field contributes 0. Changing a list or the
     * preferences after using the object as a HashMap key or HashSet element changes its hash, and
     * the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        int result = 74;
        result = 31 * result + (nameDetails != null ? nameDetails.hashCode() : 0);
        result = 31 * result + (gender ? 1 : 0);
        result = 31 * result + (BirthDate != null ? BirthDate.hashCode() : 0);
        result = 31 * result + (addressInfoList != null ? addressInfoList.hashCode() : 0);
        result = 31 * result + (EmailList != null ? EmailList.hashCode() : 0);
        result = 31 * result + (phoneNumberList != null ? phoneNumberList.hashCode() : 0);
        result = 31 * result + (travelDocumentList != null ? travelDocumentList.hashCode() : 0);
        result = 31 * result + (loyaltyProgramList != null ? loyaltyProgramList.hashCode() : 0);
        result = 31 * result + (travelPreferences != null ? travelPreferences.hashCode() : 0);
        result = 31 * result + (emergencyContact != null ? emergencyContact.hashCode() : 0);
        result = 31 * result + (CreditCards != null ? CreditCards.hashCode() : 0);
        result = 31 * result + (allowedFFProgram != null ? allowedFFProgram.hashCode() : 0);
        result = 31 * result + (enrichNumber != null ? enrichNumber.hashCode() : 0);
        result = 31 * result + (eTicket != null ? eTicket.hashCode() : 0);
        result = 31 * result + (loggedUser != null ? loggedUser.hashCode() : 0);
        return result;
    }

    public boolean isMainUser() {
        return mainUser;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdditionalDocs(HashMap<String, AdditionalDoc> additionalDocs) {
        this.additionalDocs = additionalDocs;
    }

    /**
     * A null argument is ignored and the current list is kept; otherwise the whole list is
     * replaced by one HOME entry holding the text, dropping any other addresses.
     */
    public void setAddress(String address) {
        if (address != null) {
            UserAddress addres = new UserAddress("HOME", address, true);
            ArrayList<UserAddress> addresses = new ArrayList<>();
            addresses.add(addres);
            addressInfoList = addresses;
        }
    }

    public void setAddressInfoList(List<UserAddress> addressInfoList) {
        this.addressInfoList = addressInfoList;
    }

    public void setAllowedFFProgram(AllowedFFProgram allowedFFProgram) {
        this.allowedFFProgram = allowedFFProgram;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setBirthDate(Date birthDate) {
        BirthDate = birthDate;
    }

    public void setCreditCards(List<CreditCardPaymentInfo> creditCards) {
        CreditCards = creditCards;
    }

    public void setEmailList(List<Email> emailList) {
        EmailList = emailList;
    }

    public void setEmergencyContact(List<EmergencyContact> emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEnrichNumber(String enrichNumber) {
        this.enrichNumber = enrichNumber;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setInfant(TravelerInfo infant) {
        this.infant = infant;
    }

    public void setLoggedUser(LoggedUser loggedUser) {
        this.loggedUser = loggedUser;
    }

    public void setLoyaltyProgramList(List<LoyaltyProgram> loyaltyProgramList) {
        this.loyaltyProgramList = loyaltyProgramList;
    }

    public void setMainUser(boolean mainUser) {
        this.mainUser = mainUser;
    }

    public void setNameDetails(NameDetails nameDetails) {
        this.nameDetails = nameDetails;
    }

    public void setPhoneNumberList(List<PhoneNumber> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTravelDocumentList(List<TravelDocument> travelDocumentList) {
        this.travelDocumentList = travelDocumentList;
    }

    public void setTravelPreferences(TravelPreferences travelPreferences) {
        this.travelPreferences = travelPreferences;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    public void seteTicket(String eTicket) {
        this.eTicket = eTicket;
    }

    @Override
    public String toString() {
        return "TravelerInfo{" +
                "nameDetails=" + nameDetails +
                ", gender=" + gender +
                ", BirthDate=" + BirthDate +
                ", addressInfoList=" + addressInfoList +
                ", EmailList=" + EmailList +
                ", phoneNumberList=" + phoneNumberList +
                ", travelDocumentList=" + travelDocumentList +
                ", loyaltyProgramList=" + loyaltyProgramList +
                ", travelPreferences=" + travelPreferences +
                ", emergencyContact=" + emergencyContact +
                ", CreditCards=" + CreditCards +
                ", allowedFFProgram=" + allowedFFProgram +
                ", enrichNumber='" + enrichNumber + '\'' +
                ", eTicket='" + eTicket + '\'' +
                ", loggedUser=" + loggedUser +
                ", selected=" + selected +
                ", mainUser=" + mainUser +
                ", bgcolor=" + bgcolor +
                ", userCategory=" + userCategory +
                ", additionalDocs=" + additionalDocs +
                ", infant=" + infant +
                '}';
    }

    /**
     * Android looks this field up by name to rebuild instances from a parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TravelerInfo> CREATOR = new Parcelable.Creator<TravelerInfo>() {
        @Override
        public TravelerInfo createFromParcel(Parcel in) {
            return new TravelerInfo(in);
        }

        @Override
        public TravelerInfo[] newArray(int size) {
            return new TravelerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The field order here is the parcel format and must match the Parcel constructor. Single
     * objects go through writeValue, so their types must be ones Parcel can write. Each list is
     * preceded by a 0x01 or 0x00 presence flag, and the birth date is written as epoch
     * milliseconds, or -1 when null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(nameDetails);
        dest.writeByte((byte) (gender ? 0x01 : 0x00));
        dest.writeLong(BirthDate != null ? BirthDate.getTime() : -1);
        if (addressInfoList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(addressInfoList);
        }
        if (EmailList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(EmailList);
        }
        if (phoneNumberList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(phoneNumberList);
        }
        if (travelDocumentList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(travelDocumentList);
        }
        if (loyaltyProgramList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(loyaltyProgramList);
        }
        dest.writeValue(travelPreferences);
        if (emergencyContact == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(emergencyContact);
        }
        if (CreditCards == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(CreditCards);
        }
        dest.writeValue(allowedFFProgram);
        dest.writeString(enrichNumber);
        dest.writeString(eTicket);
        dest.writeValue(loggedUser);
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
        dest.writeByte((byte) (mainUser ? 0x01 : 0x00));
        dest.writeInt(bgcolor);
        dest.writeInt(userCategory);
    }

    /**
     * Same bands as getUserCategory() but with the age measured over the trip dates; for example,
     * age 13 gives 2.
     */
    public int getUserCategory(Date departureDate, Date returnDate) {
        int age = AppUtils.getAgeForDates(getBirthDate(), departureDate, returnDate);
        if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
            return 0;
        } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Uses the current age from AppUtils.getAge, with the same bands and empty-string fallback as
     * the date-based variants.
     */
    public String getUserType() {
        Date date = getBirthDate();
        if (date != null) {
            int age = AppUtils.getAge(date);
            if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
                return "INF";
            } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
                return "CNN";
            } else if (age >= CHILD_END_AGE) {
                return "ADT";
            }
        }
        return "";
    }

    /**
     * Category for the age on a single chosen date; unlike getUserTypeBySelectedDate, it does not
     * check for a null birth date, and it maps negative ages to 2.
     */
    public int getUserCategory(Date selectedDate) {
        int age = AppUtils.getAgeOnDate(getBirthDate(), selectedDate);
        if (age >= INFANT_START_AGE && age < INFANT_END_AGE) {
            return 0;
        } else if (age >= INFANT_END_AGE && age < CHILD_END_AGE) {
            return 1;
        } else {
            return 2;
        }
    }
}
