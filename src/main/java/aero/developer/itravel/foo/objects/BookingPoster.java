/*
 * Gathers what is sent to place a booking: passengers, credit-card and PayPal payment details,
 * company and GST data, seat and special-service requests, redirect targets, and member and
 * one-time-password data. It is a plain Serializable holder with no logic. The constructor fills
 * seven fields, and each other field keeps its initial value until a setter is called. Fields are
 * declared in several places between the methods, but Java runs all their initializers before the
 * constructor body, so at construction seatRequests is an empty list and the other fields are
 * null.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.booking.MemberInfo;
import aero.developer.itravel.foo.objects.reservation.GSTInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingPoster implements Serializable {
	private static final long serialVersionUID = -7204924539895651244L;
	/**
	 * Kept as the name reads; nothing in this class checks or transforms its value.
	 */
	private String magicString = null;
    private String ipAddressClient =null;    


    /**
     * Null until it is given through the constructor or setPassengers, so callers must not assume
     * a list is present.
     */
    private List<NormalPassenger> passengers=null;
    /**
     * Credit-card and PayPal details are separate fields, and the class does not check whether
     * one, both or neither is set.
     */
    private CreditCardPaymentInfo creditCardPaymentInfo;
    private PaypalPaymentInfo paypalPaymentInfo;
    private CompanyDetails companyDetails;




    /**
     * Stores each argument as given, nulls included, and copies no list, so later changes to a
     * passed list show through this object.
     */
    public BookingPoster(String magicString, List<NormalPassenger> passengers, CreditCardPaymentInfo creditCardPaymentInfo, PaypalPaymentInfo paypalPaymentInfo,String ipAddressClient,CompanyDetails companyDetails, List<GSTInfo> indiaGstInfos) {
        this.magicString = magicString;
        this.passengers = passengers;
        this.creditCardPaymentInfo = creditCardPaymentInfo;
        this.paypalPaymentInfo = paypalPaymentInfo;
        this.ipAddressClient=ipAddressClient;
        this.companyDetails=companyDetails;
        this.indiaGstInfos=indiaGstInfos;
    }
    /**
     * Unlike seatRequests, ssrs has no initializer and stays null until setSsrs is called.
     */
    private List<SimpleSSRRequest> ssrs ;
    private String pnr;

    /**
     * This is the only collection that starts non-null, so getSeatRequests returns an empty list
     * on a new object unless a setter has replaced it.
     */
    private List<PricedSeatRequest> seatRequests = new ArrayList<PricedSeatRequest>();

    public String getIpAddressClient() {
        return ipAddressClient;
    }
    public void setIpAddressClient(String ipAddressClient) {
        this.ipAddressClient = ipAddressClient;
    }

    public CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(CompanyDetails companyDetails) {
        this.companyDetails = companyDetails;
    }

    public String getPnr() {
        return pnr;
    }
    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
    public List<PricedSeatRequest> getSeatRequests() {
        return seatRequests;
    }
    public void setSeatRequests(List<PricedSeatRequest> seatRequests) {
        this.seatRequests = seatRequests;
    }
    private String successRedirectUrl = null;
    private String cancelRedirectUrl = null;
    private String billDeskSuccess =null;
    private String billDeskFailed =null;
    private String memberId = null;
    private String otp = null;
    /**
     * Set through setRefNumber and read through getRefNumber, both of which are declared away from
     * the field.
     */
    private String refNumber = null;
    private String hpsPaymentType = null;
    /**
     * Filled only through setMemberInfo. toString prints it between quotes, using the object's own
     * toString.
     */
    private MemberInfo memberInfo = null;
    /**
     * A boxed Integer, so it is null when no value was set, and unboxing it into an int would then
     * throw a NullPointerException.
     */
    private Integer cardValidationInd;

    /**
     * Assigned by the constructor even though it is declared after it; a field's position does not
     * affect that.
     */
    private List<GSTInfo> indiaGstInfos;

    public String getHpsPaymentType() {
        return hpsPaymentType;
    }
    public void setHpsPaymentType(String hpsPaymentType) {
        this.hpsPaymentType = hpsPaymentType;
    }

    private String certificate = null;

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getMagicString() {
        return magicString;
    }

    public List<NormalPassenger> getPassengers() {
        return passengers;
    }

    public void setMagicString(String magicString) {
        this.magicString = magicString;
    }

    public void setPassengers(List<NormalPassenger> passengers) {
        this.passengers = passengers;
    }

    public String getSuccessRedirectUrl() {
        return successRedirectUrl;
    }
    public String getCancelRedirectUrl() {
        return cancelRedirectUrl;
    }
    public void setSuccessRedirectUrl(String successRedirectUrl) {
        this.successRedirectUrl = successRedirectUrl;
    }
    public void setCancelRedirectUrl(String cancelRedirectUrl) {
        this.cancelRedirectUrl = cancelRedirectUrl;
    }
    public CreditCardPaymentInfo getCreditCardPaymentInfo() {
        return creditCardPaymentInfo;
    }
    public void setCreditCardPaymentInfo(        CreditCardPaymentInfo creditCardPaymentInfo) {
        this.creditCardPaymentInfo = creditCardPaymentInfo;
    }

    public PaypalPaymentInfo getPaypalPaymentInfo() {
        return paypalPaymentInfo;
    }
    public void setPaypalPaymentInfo(PaypalPaymentInfo paypalPaymentInfo) {
        this.paypalPaymentInfo = paypalPaymentInfo;
    }
    public String getBillDeskSuccess() {
        return billDeskSuccess;
    }
    public String getBillDeskFailed() {
        return billDeskFailed;
    }
    public void setBillDeskSuccess(String billDeskSuccess) {
        this.billDeskSuccess = billDeskSuccess;
    }
    public void setBillDeskFailed(String billDeskFailed) {
        this.billDeskFailed = billDeskFailed;
    }
    public String getCertificate() {
        return certificate;
    }
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getMemberId() {
        return memberId;
    }
    public String getOtp() {
        return otp;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public void setOtp(String otp) {
        this.otp = otp;
    }
    public String getRefNumber() {
        return refNumber;
    }

    public List<SimpleSSRRequest> getSsrs() {
        return ssrs;
    }
    public void setSsrs(List<SimpleSSRRequest> ssrs) {
        this.ssrs = ssrs;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public Integer getCardValidationInd() {
        return cardValidationInd;
    }

    public void setCardValidationInd(Integer cardValidationInd) {
        this.cardValidationInd = cardValidationInd;
    }

    public List<GSTInfo> getIndiaGstInfos() {
        return indiaGstInfos;
    }

    public void setIndiaGstInfos(List<GSTInfo> indiaGstInfos) {
        this.indiaGstInfos = indiaGstInfos;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out indiaGstInfos, hpsPaymentType and cardValidationInd,
        // so those three do not appear in any text built from this string.
        return "BookingPoster{" +
                "magicString='" + magicString + '\'' +
                ", passengers=" + passengers +
                ", creditCardPaymentInfo=" + creditCardPaymentInfo +
                ", paypalPaymentInfo=" + paypalPaymentInfo +
                ", ipAddressClient='" + ipAddressClient + '\'' +
                ", companyDetails=" + companyDetails +
                ", pnr='" + pnr + '\'' +
                ", ssrs=" + ssrs +
                ", seatRequests=" + seatRequests +
                ", successRedirectUrl='" + successRedirectUrl + '\'' +
                ", cancelRedirectUrl='" + cancelRedirectUrl + '\'' +
                ", billDeskSuccess='" + billDeskSuccess + '\'' +
                ", billDeskFailed='" + billDeskFailed + '\'' +
                ", memberId='" + memberId + '\'' +
                ", otp='" + otp + '\'' +
                ", refNumber='" + refNumber + '\'' +
                ", certificate='" + certificate + '\'' +
                ", memberInfo='" + memberInfo + '\'' +
                '}';
    }
}
