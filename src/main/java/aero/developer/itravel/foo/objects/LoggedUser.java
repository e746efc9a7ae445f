/*
 * Holds one user's record: names, contact and travel-document fields, miles and tier figures,
 * activity and transaction lists, and the status of the response the record came from. Code
 * elsewhere fills it through setters and reads it through getters, and the allowBooking and
 * redemption getters turn a null Boolean into a default. It can be passed as an Android Parcel
 * through writeToParcel and the Parcel constructor, which must write and read the fields in
 * exactly the same order. It can also be passed by Java serialization. toString prints a masked
 * marker in place of the password, passport number and national ID.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.login.Beneficiary;
import aero.developer.itravel.foo.objects.login.Transaction;
import aero.developer.itravel.foo.objects.profile.AdditionalDoc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The two transport paths are independent. Java serialization writes every non-static,
 * non-transient field by reflection and never calls writeToParcel, so a new field is serialized
 * automatically. The Parcel path only carries what the two hand-written Parcel methods name, so a
 * new field must be added to both of them by hand.
 */
public class LoggedUser implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization. If it changes, bytes written under the old
     * value fail to deserialize with InvalidClassException instead of loading with mismatched
     * fields.
     */
    private static final long serialVersionUID = 7542328520054157619L;

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty typed array of the requested
     * size.
     */
    public static final Creator<LoggedUser> CREATOR = new Creator<LoggedUser>() {
        @Override
        public LoggedUser createFromParcel(Parcel in) {
            return new LoggedUser(in);
        }

        @Override
        public LoggedUser[] newArray(int size) {
            return new LoggedUser[size];
        }
    };
    /**
     * Both flags start true, so an object built with the no-argument constructor reads as
     * authorised and successful until a setter or the Parcel constructor overwrites them.
     */
    private boolean authorisedAPI = true, success = true;
    /**
     * nickName and nickname are two separate fields with their own getters, setters and Parcel
     * slots. Setting one never changes the other.
     */
    private String airline = null, responseCode = null, lastName = null, firstName = null, memberId = null, tier = null, transId = null, nickName = null;
    private double balance = 0.00;
    /**
     * These five lists start empty only under the no-argument constructor. The Parcel constructor
     * sets any of them to null when its marker byte is 0, so callers must handle both empty and
     * null.
     */
    private List<LoggedUser_Activity> activityExpiringList = new ArrayList<>();
    private List<Activities> activities = new ArrayList<>();
    private List<Error> Errors = new ArrayList<>();
    private List<String> Warnings = new ArrayList<>();
    private List<Transaction> historyTransactions = new ArrayList<>();
    /**
     * Travels through the Parcel as epoch milliseconds, with -1 standing for null.
     */
    private Date LoggedinDate = null;
    /**
     * This is the only field that writeToParcel does not write. A copy rebuilt from a Parcel
     * therefore always has a null password, even when the source object held bytes.
     */
    private byte[] Password = null;
    /**
     * Primitive ints have no initializer here and default to 0. The String fields below default to
     * null, and both are written to the Parcel as-is.
     */
    private int expiredMiles;
    private String expireDate;


    private String responseMessage, language;
    private String spouseMpacc, previousStatementDate, birthDate, gender, givenNames, title, issueCountry, issueDate, nationality, nickname, passportNum;


    private String memberType, emailAddress, startTier;
    private String starTierDescription, tierDescription;


    private int baseMiles, bonusMiles;
    private String currentTierExpDate;

    private int currentTierBalance, nextTierPoints, stayTierPoints;
    private String surname, shopType, patronymic, nextTierType, nextTierDescription;
    private String statusCode, statusDescription;
    private int previousStatementBalance;
    private int usedMiles;
    private int spouseBalance;
    private String sessionId;
    private String notifyType;
    private String forcePasswordChange;
    private String nationalIdNum;
    private String lpType;
    private String photoURL;
    /**
     * These are boxed, so they can hold null, which the Parcel encodes as byte 2. allowBooking
     * starts true and the two redemption flags start false.
     */
    private Boolean allowBooking = true;
    private Boolean selfRedemptionBooking = false, otherRedemptionBooking = false;

    /**
     * Unlike the lists above, these start null under the no-argument constructor until a setter
     * runs.
     */
    private List<PersonTelephone> personTelephoneList;
    private List<PersonAddress> personAddress;

    /**
     * This field is not initialised. It is written and read with writeValue and readValue rather
     * than the list marker scheme, so a null map survives the round trip as null.
     */
    @Deprecated
    private HashMap<String, AdditionalDoc> additionalDocs;
    private List<Beneficiary> beneficiariesList;
    private String natIdExpDate;

    /**
     * Leaves every field at its initializer: five empty lists, both status flags true,
     * allowBooking true, redemption flags false, numbers 0, and other references null.
     */
    public LoggedUser() {
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing the result changes this
     * object, and the result may be null after unparcelling. The other list getters behave the
     * same way.
     */
    public List<Activities> getActivities() {
        return activities;
    }

    public List<LoggedUser_Activity> getActivityExpiringList() {
        return activityExpiringList;
    }

    @Deprecated
    public HashMap<String, AdditionalDoc> getAdditionalDocs() {
        return additionalDocs;
    }

    @Deprecated
    public void setAdditionalDocs(HashMap<String, AdditionalDoc> additionalDocs) {
        this.additionalDocs = additionalDocs;
    }

    public String getAirline() {
        return airline;
    }

    /**
     * A null field is replaced with true and stored back. After this call, toString prints true
     * and writeToParcel writes 1 instead of the null marker 2. For example, setAllowBooking(null)
     * followed by getAllowBooking() returns true and leaves the field true.
     */
    public Boolean getAllowBooking() {
        if(allowBooking == null){
            allowBooking = true;
        }

        return allowBooking;
    }

    /**
     * Balance is the only fractional figure and is carried as a double. The mile and point counts
     * are ints.
     */
    public double getBalance() {
        return balance;
    }

    public int getBaseMiles() {
        return baseMiles;
    }

    public List<Beneficiary> getBeneficiariesList() {
        return beneficiariesList;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getBonusMiles() {
        return bonusMiles;
    }

    public int getCurrentTierBalance() {
        return currentTierBalance;
    }

    public String getCurrentTierExpDate() {
        return currentTierExpDate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getExpiredMiles() {
        return expiredMiles;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getForcePasswordChange() {
        return forcePasswordChange;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public List<Transaction> getHistoryTransactions() {
        return historyTransactions;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getLoggedinDate() {
        return LoggedinDate;
    }

    public String getLpType() {
        return lpType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getNatIdExpDate() {
        return natIdExpDate;
    }

    public String getNationalIdNum() {
        return nationalIdNum;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNextTierDescription() {
        return nextTierDescription;
    }

    public int getNextTierPoints() {
        return nextTierPoints;
    }

    public String getNextTierType() {
        return nextTierType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getPassportNum() {
        return passportNum;
    }

    /**
     * Returns the stored array itself. Writing into it changes the bytes this object holds.
     */
    public byte[] getPassword() {
        return Password;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public List<PersonAddress> getPersonAddress() {
        return personAddress;
    }

    public List<PersonTelephone> getPersonTelephoneList() {
        return personTelephoneList;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public int getPreviousStatementBalance() {
        return previousStatementBalance;
    }

    public String getPreviousStatementDate() {
        return previousStatementDate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShopType() {
        return shopType;
    }

    public int getSpouseBalance() {
        return spouseBalance;
    }

    public String getSpouseMpacc() {
        return spouseMpacc;
    }

    public String getStarTierDescription() {
        return starTierDescription;
    }

    public String getStartTier() {
        return startTier;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getStayTierPoints() {
        return stayTierPoints;
    }

    public String getSurname() {
        return surname;
    }

    public String getTier() {
        return tier;
    }

    public String getTierDescription() {
        return tierDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getTransId() {
        return transId;
    }

    public int getUsedMiles() {
        return usedMiles;
    }

    public List<String> getWarnings() {
        return Warnings;
    }


    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    /**
     * A null field, which only arises from a Parcel marker of 2, reads as false. The field itself
     * is left unchanged, unlike in getAllowBooking.
     */
    public boolean isOtherRedemptionBooking() {
        return otherRedemptionBooking != null ? otherRedemptionBooking : false;
    }

    /**
     * Same rule as isOtherRedemptionBooking: null gives false, and the field keeps its null.
     */
    public boolean isSelfRedemptionBooking() {
        return selfRedemptionBooking != null ? selfRedemptionBooking : false;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Accepts null. writeToParcel then writes marker 0 and the rebuilt copy also holds null rather
     * than an empty list. The other list setters behave the same way.
     */
    public void setActivities(List<Activities> activities) {
        this.activities = activities;
    }

    public void setActivityExpiringList(List<LoggedUser_Activity> activityExpiringList) {
        this.activityExpiringList = activityExpiringList;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    /**
     * Unlike the redemption setters, this one takes a Boolean and so can store null.
     * getAllowBooking later turns that null into true.
     */
    public void setAllowBooking(Boolean allowBooking) {
        this.allowBooking = allowBooking;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBaseMiles(int baseMiles) {
        this.baseMiles = baseMiles;
    }

    public void setBeneficiariesList(List<Beneficiary> beneficiariesList) {
        this.beneficiariesList = beneficiariesList;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBonusMiles(int bonusMiles) {
        this.bonusMiles = bonusMiles;
    }

    public void setCurrentTierBalance(int currentTierBalance) {
        this.currentTierBalance = currentTierBalance;
    }

    public void setCurrentTierExpDate(String currentTierExpDate) {
        this.currentTierExpDate = currentTierExpDate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Replaces the list reference wholesale. The caller's list is kept and shared, so later
     * changes the caller makes to it show up here.
     */
    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpiredMiles(int expiredMiles) {
        this.expiredMiles = expiredMiles;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setForcePasswordChange(String forcePasswordChange) {
        this.forcePasswordChange = forcePasswordChange;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public void setHistoryTransactions(List<Transaction> historyTransactions) {
        this.historyTransactions = historyTransactions;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoggedinDate(Date loggedinDate) {
        LoggedinDate = loggedinDate;
    }

    public void setLpType(String lpType) {
        this.lpType = lpType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setNatIdExpDate(String natIdExpDate) {
        this.natIdExpDate = natIdExpDate;
    }

    public void setNationalIdNum(String nationalIdNum) {
        this.nationalIdNum = nationalIdNum;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNextTierDescription(String nextTierDescription) {
        this.nextTierDescription = nextTierDescription;
    }

    public void setNextTierPoints(int nextTierPoints) {
        this.nextTierPoints = nextTierPoints;
    }

    public void setNextTierType(String nextTierType) {
        this.nextTierType = nextTierType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * The primitive parameter means this setter can never store null. The field can only become
     * null through the Parcel constructor.
     */
    public void setOtherRedemptionBooking(boolean otherRedemptionBooking) {
        this.otherRedemptionBooking = otherRedemptionBooking;
    }

    public void setPassportNum(String passportNum) {
        this.passportNum = passportNum;
    }

    /**
     * Keeps the caller's array reference. Because writeToParcel skips this field, the value never
     * crosses a Parcel.
     */
    public void setPassword(byte[] password) {
        Password = password;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPersonAddress(List<PersonAddress> personAddress) {
        this.personAddress = personAddress;
    }

    public void setPersonTelephoneList(List<PersonTelephone> personTelephoneList) {
        this.personTelephoneList = personTelephoneList;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPreviousStatementBalance(int previousStatementBalance) {
        this.previousStatementBalance = previousStatementBalance;
    }

    public void setPreviousStatementDate(String previousStatementDate) {
        this.previousStatementDate = previousStatementDate;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Takes a primitive, so this setter can never store null. A null here only comes from a Parcel
     * marker of 2.
     */
    public void setSelfRedemptionBooking(boolean selfRedemptionBooking) {
        this.selfRedemptionBooking = selfRedemptionBooking;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setSpouseBalance(int spouseBalance) {
        this.spouseBalance = spouseBalance;
    }

    public void setSpouseMpacc(String spouseMpacc) {
        this.spouseMpacc = spouseMpacc;
    }

    public void setStarTierDescription(String starTierDescription) {
        this.starTierDescription = starTierDescription;
    }

    public void setStartTier(String startTier) {
        this.startTier = startTier;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStayTierPoints(int stayTierPoints) {
        this.stayTierPoints = stayTierPoints;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setTierDescription(String tierDescription) {
        this.tierDescription = tierDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUsedMiles(int usedMiles) {
        this.usedMiles = usedMiles;
    }

    public void setWarnings(List<String> warnings) {
        Warnings = warnings;
    }

    /**
     * Lists are printed through their elements' own toString. The password, passport number and
     * national ID are printed as *** when set and as null when unset, never as their contents.
     * allowBooking is read from the field directly, so a null prints as null here even though
     * getAllowBooking would report true. natIdExpDate is not printed.
     */
    @Override
    public String toString() {
        return "LoggedUser{" +
                "authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", memberId='" + memberId + '\'' +
                ", tier='" + tier + '\'' +
                ", balance=" + balance +
                ", transId='" + transId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", LoggedinDate=" + LoggedinDate +
                ", Password=" + (Password != null ? "***" : null) +
                ", activityExpiringList=" + activityExpiringList +
                ", activities=" + activities +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                ", historyTransactions=" + historyTransactions +
                ", baseMiles=" + baseMiles +
                ", birthDate='" + birthDate + '\'' +
                ", bonusMiles=" + bonusMiles +
                ", startTier='" + startTier + '\'' +
                ", starTierDescription='" + starTierDescription + '\'' +
                ", tierDescription='" + tierDescription + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", expiredMiles=" + expiredMiles +
                ", expireDate='" + expireDate + '\'' +
                ", gender='" + gender + '\'' +
                ", givenNames='" + givenNames + '\'' +
                ", title='" + title + '\'' +
                ", issueCountry='" + issueCountry + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", nationality='" + nationality + '\'' +
                ", nickname='" + nickname + '\'' +
                ", passportNum=" + (passportNum != null ? "'***'" : null) +
                ", previousStatementDate='" + previousStatementDate + '\'' +
                ", memberType='" + memberType + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", spouseMpacc='" + spouseMpacc + '\'' +
                ", previousStatementBalance=" + previousStatementBalance +
                ", spouseBalance=" + spouseBalance +
                ", stayTierPoints=" + stayTierPoints +
                ", usedMiles=" + usedMiles +
                ", currentTierBalance=" + currentTierBalance +
                ", nextTierPoints=" + nextTierPoints +
                ", surname='" + surname + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", notifyType='" + notifyType + '\'' +
                ", nextTierDescription='" + nextTierDescription + '\'' +
                ", language='" + language + '\'' +
                ", currentTierExpDate='" + currentTierExpDate + '\'' +
                ", forcePasswordChange='" + forcePasswordChange + '\'' +
                ", nationalIdNum=" + (nationalIdNum != null ? "'***'" : null) +
                ", nextTierType='" + nextTierType + '\'' +
                ", patronymic='" + patronymic + '\'' +
                ", shopType='" + shopType + '\'' +
                ", allowBooking=" + allowBooking +
                ", personTelephoneList=" + personTelephoneList +
                ", personAddress=" + personAddress +
                ", additionalDocs=" + additionalDocs +
                ", beneficiariesList=" + beneficiariesList +
                ", statusCode='" + statusCode + '\'' +
                ", statusDescription='" + statusDescription + '\'' +
                ", lpType='" + lpType + '\'' +
                ", photoURL='" + photoURL + '\'' +
                ", selfRedemptionBooking=" + selfRedemptionBooking +
                ", otherRedemptionBooking=" + otherRedemptionBooking +
                '}';
    }

    /**
     * 0 tells Android that no file descriptors are contained in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel has no field names, only a position. Each write here is matched by a read of the
     * same type at the same point in the Parcel constructor. Inserting, removing or reordering a
     * line on one side only shifts every later read and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as a single byte, 1 or 0, because the reader decodes them with
        // readByte.
        dest.writeByte((byte) (authorisedAPI ? 1 : 0));
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(airline);
        dest.writeString(responseCode);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(memberId);
        dest.writeString(tier);
        dest.writeDouble(balance);
        dest.writeString(transId);
        dest.writeString(nickName);
        // A null date is written as -1. The constructor turns -1 back into null and any other
        // value into a Date of that many milliseconds.
        dest.writeLong(LoggedinDate != null ? LoggedinDate.getTime() : -1);
        // Each nullable list is preceded by a marker byte: 0 means null and nothing follows, 1
        // means writeList follows. This keeps null distinct from empty. An empty list writes 1 and
        // a size of zero, and comes back as an empty ArrayList.
        if (activityExpiringList == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // writeList stores each element with writeValue, which only handles types the Parcel
            // supports, such as Parcelable, Serializable and String. An unsupported element type
            // throws a RuntimeException during writing.
            dest.writeList(activityExpiringList);
        }

        if (activities == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(activities);
        }

        if (Errors == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(Errors);
        }

        if (Warnings == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(Warnings);
        }

        if (historyTransactions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(historyTransactions);
        }

        // From here, ints and Strings alternate in a fixed sequence. Each writeInt must meet a
        // readInt, and each writeString a readString, at the same position in the constructor.
        dest.writeInt(baseMiles);
        dest.writeString(birthDate);
        dest.writeInt(bonusMiles);
        dest.writeString(startTier);
        dest.writeString(starTierDescription);
        dest.writeString(tierDescription);
        dest.writeString(emailAddress);
        dest.writeInt(expiredMiles);
        dest.writeString(expireDate);
        dest.writeString(gender);
        dest.writeString(givenNames);
        dest.writeString(title);
        dest.writeString(issueCountry);
        dest.writeString(issueDate);
        dest.writeString(nationality);
        dest.writeString(nickname);
        dest.writeString(passportNum);
        dest.writeString(previousStatementDate);

        dest.writeString(memberType);
        dest.writeString(responseMessage);
        dest.writeString(spouseMpacc);
        dest.writeInt(previousStatementBalance);
        dest.writeInt(spouseBalance);
        dest.writeInt(stayTierPoints);
        dest.writeInt(usedMiles);
        dest.writeInt(currentTierBalance);
        dest.writeInt(nextTierPoints);
        dest.writeString(surname);
        dest.writeString(sessionId);
        dest.writeString(notifyType);
        dest.writeString(nextTierDescription);
        dest.writeString(language);
        dest.writeString(currentTierExpDate);
        dest.writeString(forcePasswordChange);
        dest.writeString(nationalIdNum);
        dest.writeString(nextTierType);
        dest.writeString(patronymic);
        dest.writeString(shopType);

        // 2 marks a null Boolean
        if(allowBooking == null){
            dest.writeByte((byte) (2));
        }else {
            // Non-null values use 1 for true and 0 for false, so the three values 0, 1 and 2 fit
            // in one byte.
            dest.writeByte((byte) (allowBooking ? 1 : 0));
        }

        if (personTelephoneList == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(personTelephoneList);
        }

        if (personAddress == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(personAddress);
        }

        // writeValue records its own type tag, and it has its own encoding for null. That is why
        // no marker byte precedes this map, and why readValue mirrors it in the constructor.
        dest.writeValue(additionalDocs);
        if (beneficiariesList == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(beneficiariesList);
        }

        dest.writeString(statusCode);
        dest.writeString(statusDescription);
        dest.writeString(lpType);
        dest.writeString(photoURL);

        // The redemption flags use the same three-value byte as allowBooking: 2 for null, 1 for
        // true, 0 for false.
        if(selfRedemptionBooking == null){
            dest.writeByte((byte) (2));
        }else
            dest.writeByte((byte) (selfRedemptionBooking ? 1 : 0));

        if(otherRedemptionBooking == null){
            dest.writeByte((byte) (2));
        }else
            dest.writeByte((byte) (otherRedemptionBooking ? 1 : 0));

        // Last field written. A new Parcel field must go in the same relative place here and in
        // the constructor, and appending at the end of both is the simplest way to keep them
        // aligned.
        dest.writeString(natIdExpDate);

    }

    /**
     * Rebuilds an object by consuming the Parcel in the exact order writeToParcel produced it.
     * Field initializers run first but are overwritten, so defaults such as the empty lists do not
     * apply when a marker says null.
     */
    public LoggedUser(Parcel in) {
        // Any nonzero byte reads as true. The writer only ever emits 0 or 1 for these two flags.
        authorisedAPI = in.readByte() != 0;
        success = in.readByte() != 0;
        airline = in.readString();
        responseCode = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        memberId = in.readString();
        tier = in.readString();
        balance = in.readDouble();
        transId = in.readString();
        nickName = in.readString();

        // The millisecond value is read before the list markers because the writer put it there.
        // -1 becomes null, and for example 1000 becomes a Date one second after the epoch.
        long tmpLoggedinDate = in.readLong();
        LoggedinDate = tmpLoggedinDate != -1 ? new Date(tmpLoggedinDate) : null;

        // Only marker 1 rebuilds the list. Any other byte leaves the field null, including 0 for a
        // list that was null when written. The element class's loader is passed so that readList
        // can resolve app-defined element classes.
        if (in.readByte() == 1) {
            // The raw ArrayList accepts whatever readList finds. Element types are not checked at
            // runtime, so a mismatched element only fails when a caller casts it.
            activityExpiringList = new ArrayList();
            in.readList(activityExpiringList, LoggedUser_Activity.class.getClassLoader());
        } else {
            activityExpiringList = null;
        }

        if (in.readByte() == 1) {
            activities = new ArrayList();
            in.readList(activities, Activities.class.getClassLoader());
        } else {
            activities = null;
        }

        // Same marker-then-list pattern as the lists above, in the same order the writer used:
        // activityExpiringList, activities, Errors, Warnings, historyTransactions.
        if (in.readByte() == 1) {
            Errors = new ArrayList();
            in.readList(Errors, Error.class.getClassLoader());
        } else {
            Errors = null;
        }

        if (in.readByte() == 1) {
            Warnings = new ArrayList();
            in.readList(Warnings, String.class.getClassLoader());
        } else {
            Warnings = null;
        }

        if (in.readByte() == 1) {
            historyTransactions = new ArrayList();
            in.readList(historyTransactions, Transaction.class.getClassLoader());
        } else {
            historyTransactions = null;
        }

        // Reads start at baseMiles, matching the point where the writer moved from lists to scalar
        // fields.
        baseMiles = in.readInt();
        birthDate = in.readString();
        bonusMiles = in.readInt();
        startTier = in.readString();
        starTierDescription = in.readString();
        tierDescription = in.readString();
        emailAddress = in.readString();
        expiredMiles = in.readInt();
        expireDate = in.readString();
        gender = in.readString();
        givenNames = in.readString();
        title = in.readString();
        issueCountry = in.readString();
        issueDate = in.readString();
        nationality = in.readString();
        nickname = in.readString();
        passportNum = in.readString();
        previousStatementDate = in.readString();

        memberType = in.readString();
        responseMessage = in.readString();
        spouseMpacc = in.readString();
        previousStatementBalance = in.readInt();
        spouseBalance = in.readInt();
        stayTierPoints = in.readInt();
        usedMiles = in.readInt();
        currentTierBalance = in.readInt();
        nextTierPoints = in.readInt();
        surname = in.readString();
        sessionId = in.readString();
        notifyType = in.readString();
        nextTierDescription = in.readString();
        language = in.readString();
        currentTierExpDate = in.readString();
        forcePasswordChange = in.readString();
        nationalIdNum = in.readString();
        nextTierType = in.readString();
        patronymic = in.readString();
        shopType = in.readString();

        // Byte 2 restores null, byte 0 restores false, and any other byte restores true. For
        // example, a written 1 comes back as Boolean.TRUE.
        byte tmpAllowBooking = in.readByte();
        allowBooking = tmpAllowBooking == 2 ? null : tmpAllowBooking != 0;

        // The two contact lists come after the allowBooking byte because the writer put them in
        // that order.
        if (in.readByte() == 1) {
            personTelephoneList = new ArrayList();
            in.readList(personTelephoneList, PersonTelephone.class.getClassLoader());
        } else {
            personTelephoneList = null;
        }

        if (in.readByte() == 1) {
            personAddress = new ArrayList();
            in.readList(personAddress, PersonAddress.class.getClassLoader());
        } else {
            personAddress = null;
        }

        // readValue returns Object, and the result is cast to a raw HashMap. When a null map was
        // written, the result is null.
        additionalDocs = (HashMap) in.readValue(HashMap.class.getClassLoader());
        // beneficiariesList follows directly after the map, with no scalar between them, matching
        // the writer.
        if (in.readByte() == 1) {
            beneficiariesList = new ArrayList();
            in.readList(beneficiariesList, Beneficiary.class.getClassLoader());
        } else {
            beneficiariesList = null;
        }

        // These four strings sit between the beneficiaries list and the two redemption bytes.
        // Moving any of them misreads the bytes that follow.
        statusCode = in.readString();
        statusDescription = in.readString();
        lpType = in.readString();
        photoURL = in.readString();

        // Decoded like allowBooking: 2 gives null, 0 gives false, and anything else gives true.
        byte tmpSelfRedemptionBooking = in.readByte();
        selfRedemptionBooking = tmpSelfRedemptionBooking == 2 ? null : tmpSelfRedemptionBooking != 0;

        // Read after the self-redemption byte, matching the writer's order.
        byte tmpOtherRedemptionBooking = in.readByte();
        otherRedemptionBooking = tmpOtherRedemptionBooking == 2 ? null : tmpOtherRedemptionBooking != 0;

        // Last value read. After this the Parcel is positioned just past this object's data.
        natIdExpDate = in.readString();
    }

}
