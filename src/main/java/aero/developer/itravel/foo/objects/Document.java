package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Document.
 */
public class Document implements Serializable,Parcelable{

    /**
     * Fixes the Java serialization form. Changing it makes previously serialized Documents fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7376786524045417674L;
    /**
     * The Birth date.
     */
    private String birthDate;
    /**
     * The Nationality.
     */
    private String nationality;
    /**
     * The Doc id.
     */
    private String docId;
    /**
     * The Doc type.
     */
    private int docType;
    /**
     * The Expire date.
     */
    private String expireDate;
    /**
     * The Gender.
     */
    private String gender;
    /**
     * The Given name.
     */
    private String givenName;
    /**
     * The Surname.
     */
    private String surname;
    /**
     * The Middle name.
     */
    private String middleName;

    /**
     * The doc issue country codes.
     */
    private List<String> docIssueCountryCodes;

    /**
     * Doc issue location.
     */
    private String docIssueLocation;
    /**
     * The Applicable country.
     */
    private String applicableCountry;
    /**
     * The Effective date.
     */
    private String effectiveDate;
    /**
     * The Birth place.
     */
    private String birthPlace;

    /**
     * Instantiates a new Document.
     */
    public Document() {

    }

    /**
     * Gets applicable country.
     *
     * @return the applicable country
     */
    public String getApplicableCountry() {
        return applicableCountry;
    }

    /**
     * Gets birth date.
     *
     * @return the birth date
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Gets birth place.
     *
     * @return the birth place
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * Gets doc id.
     *
     * @return the doc id
     */
    public String getDocId() {
        return docId;
    }

    /**
     * Gets doc issue country codes.
     *
     * @return the doc issue country codes
     */
    public List<String> getDocIssueCountryCodes() {
        return docIssueCountryCodes;
    }

    /**
     * Gets doc issue location.
     *
     * @return the doc issue location
     */
    public String getDocIssueLocation() {
        return docIssueLocation;
    }

    /**
     * Gets doc type.
     *
     * @return the doc type
     */
    public int getDocType() {
        return docType;
    }

    /**
     * Gets effective date.
     *
     * @return the effective date
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Gets expire date.
     *
     * @return the expire date
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Gets gender.
     *
     * @return the gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * Gets given name.
     *
     * @return the given name
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     * Gets middle name.
     *
     * @return the middle name
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Gets nationality.
     *
     * @return the nationality
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Gets surname.
     *
     * @return the surname
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets applicable country.
     *
     * @param applicableCountry the applicable country
     */
    public void setApplicableCountry(String applicableCountry) {
        this.applicableCountry = applicableCountry;
    }

    /**
     * Sets birth date.
     *
     * @param birthDate the birth date
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Sets birth place.
     *
     * @param birthPlace the birth place
     */
    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    /**
     * Sets doc id.
     *
     * @param docId the doc id
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Sets doc issue country codes.
     *
     * @param docIssueCountryCodes the doc issue country codes
     */
    public void setDocIssueCountryCodes(List<String> docIssueCountryCodes) {
        this.docIssueCountryCodes = docIssueCountryCodes;
    }

    /**
     * Sets doc issue location.
     *
     * @param docIssueLocation the doc issue location
     */
    public void setDocIssueLocation(String docIssueLocation) {
        this.docIssueLocation = docIssueLocation;
    }

    /**
     * Sets doc type.
     *
     * @param docType the doc type
     */
    public void setDocType(int docType) {
        this.docType = docType;
    }

    /**
     * Sets effective date.
     *
     * @param effectiveDate the effective date
     */
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Sets expire date.
     *
     * @param expireDate the expire date
     */
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Sets gender.
     *
     * @param gender the gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Sets given name.
     *
     * @param givenName the given name
     */
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Sets middle name.
     *
     * @param middleName the middle name
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Sets nationality.
     *
     * @param nationality the nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Sets surname.
     *
     * @param surname the surname
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Prints every field, with docIssueCountryCodes shown through the list's own toString. Null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "Document{" +
                "birthDate='" + birthDate + '\'' +
                ", nationality='" + nationality + '\'' +
                ", docId='" + docId + '\'' +
                ", docType=" + docType +
                ", expireDate='" + expireDate + '\'' +
                ", gender='" + gender + '\'' +
                ", givenName='" + givenName + '\'' +
                ", surname='" + surname + '\'' +
                ", middleName='" + middleName + '\'' +
                ", docIssueCountryCodes=" + docIssueCountryCodes +
                ", docIssueLocation='" + docIssueLocation + '\'' +
                ", applicableCountry='" + applicableCountry + '\'' +
                ", effectiveDate='" + effectiveDate + '\'' +
                ", birthPlace='" + birthPlace + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild Documents and Document arrays from a Parcel, through
     * Document(Parcel).
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that Document(Parcel) reads back one for one. Adding,
     * removing or reordering a field here needs the same change there, otherwise every later field
     * is read from the wrong position. docType goes as an int; every other field goes as a string
     * or as the flagged list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(birthDate);
        parcel.writeString(nationality);
        parcel.writeString(docId);
        parcel.writeInt(docType);
        parcel.writeString(expireDate);
        parcel.writeString(gender);
        parcel.writeString(givenName);
        parcel.writeString(surname);
        parcel.writeString(middleName);

        // A flag byte comes first so the reader can tell a null list from an empty one. 0x00 means
        // null and nothing follows. 0x01 means a list follows, even one with zero entries.
        if (docIssueCountryCodes == null) {
            parcel.writeByte((byte) 0x00);
        } else {
            parcel.writeByte((byte) 0x01);
            parcel.writeList(docIssueCountryCodes);
        }

        parcel.writeString(docIssueLocation);
        parcel.writeString(applicableCountry);
        parcel.writeString(effectiveDate);
        parcel.writeString(birthPlace);


    }

    /**
     * Rebuilds a Document from a parcel written by writeToParcel. Reads must keep exactly the same
     * order and types as the writes.
     */
    public Document(Parcel in) {


        birthDate = in.readString();
        nationality = in.readString();
        docId = in.readString();
        docType = in.readInt();
        expireDate = in.readString();
        gender = in.readString();
        givenName = in.readString();
        surname = in.readString();
        middleName = in.readString();

        // Only 0x01 announces a list. Any other flag value leaves the field null, as the writer
        // intends, so a null list stays null after a round trip.
        if (in.readByte() == 0x01) {
            docIssueCountryCodes = new ArrayList();
            // readList appends into the list it is given, so the list is created just before. The
            // String class loader is enough because the entries were written as strings.
            in.readList(docIssueCountryCodes, String.class.getClassLoader());
        } else {
            docIssueCountryCodes = null;
        }

        docIssueLocation = in.readString();
        applicableCountry = in.readString();
        effectiveDate = in.readString();
        birthPlace = in.readString();

    }
}
