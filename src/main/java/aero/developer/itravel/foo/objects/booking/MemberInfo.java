/*
 * Serializable holder for a member's loyalty number, session id, preferred language and password.
 * It can be built empty and filled through setters, or filled all at once by the four-argument
 * constructor. toString prints every field, except that the password appears only as "****" when
 * set.
 */
package aero.developer.itravel.foo.objects.booking;

import java.io.Serializable;

/**
 * Description: POJO for member info
 */

public class MemberInfo implements Serializable {
    private static final long serialVersionUID = -8827670149680387119L;

    private String loyaltyNumber;
    private String sessionId;
    private String memberPrefferedLanguage;
    private String password;

    /**
     * Leaves every field null until the setters run.
     */
    public MemberInfo(){

    }

    /**
     * The arguments are all strings, so passing them in the wrong order swaps values without any
     * error.
     */
    public MemberInfo(String loyaltyNumber, String sessionId, String memberPrefferedLanguage, String password) {
        this.loyaltyNumber = loyaltyNumber;
        this.sessionId = sessionId;
        this.memberPrefferedLanguage = memberPrefferedLanguage;
        this.password = password;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public String getMemberPrefferedLanguage() {
        return memberPrefferedLanguage;
    }

    public String getPassword() {
        return password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

    public void setMemberPrefferedLanguage(String memberPrefferedLanguage) {
        this.memberPrefferedLanguage = memberPrefferedLanguage;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // A null password prints as null, and any other value, even an empty string, prints as
        // "****".
        return "MemberInfo{" +
                "loyaltyNumber='" + loyaltyNumber + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", memberPrefferedLanguage='" + memberPrefferedLanguage + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                '}';
    }
}
