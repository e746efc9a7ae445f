/*
 * Holds a response record of 22 string fields, with no parsing, validation or cross-checking of
 * any value. It can be stored through Java serialization and passed between Android components as
 * a Parcel. writeToParcel and the Parcel constructor move the fields in declaration order, one
 * string per field, and CREATOR rebuilds an instance from that stream. These three places must
 * stay in step whenever a field is added, removed or reordered, because nothing in the parcel
 * marks which string belongs to which field.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The two interfaces work independently: Java serialization walks the fields itself and ignores
 * writeToParcel, so a serialized stream and a parcel are separate formats and neither can be read
 * by the other's code.
 */
public class WireCard3DAuth implements Serializable, Parcelable {
    /**
     * Declaration order here is the order used by writeToParcel and the Parcel constructor, not
     * the alphabetical order of the accessors below.
     */
    private String response_signature;
    private String transaction_type;
    private String completion_time_stamp;
    /**
     * The _1 and _2 fields are independent strings; nothing in this class links a code to its
     * severity or description, and any of them may be null.
     */
    private String status_code_1;
    private String status_severity_1;
    private String status_severity_2;
    private String status_code_2;
    private String token_id;
    private String transaction_state;
    private String transaction_id;
    private String merchant_account_id;
    private String ip_address;
    private String provider_transaction_reference_id;
    private String request_id;
    /**
     * Kept as text: no numeric conversion happens here, so any formatting, decimals or rounding
     * are exactly what the setter was given.
     */
    private String requested_amount;
    private String requested_amount_currency;
    private String masked_account_number;
    private String status_description_1;
    private String status_description_2;
    private String provider_transaction_id_1;
    private String provider_transaction_id_2;
    private String authorization_code;

    /**
     * Leaves all 22 fields null until setters run.
     */
    public WireCard3DAuth() {}

    /**
     * Accessors use the field names verbatim, underscores included, and return the stored String
     * directly.
     */
    public String getAuthorization_code() {
        return authorization_code;
    }

    public String getCompletion_time_stamp() {
        return completion_time_stamp;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getMasked_account_number() {
        return masked_account_number;
    }

    public String getMerchant_account_id() {
        return merchant_account_id;
    }

    public String getProvider_transaction_id_1() {
        return provider_transaction_id_1;
    }

    public String getProvider_transaction_id_2() {
        return provider_transaction_id_2;
    }

    public String getProvider_transaction_reference_id() {
        return provider_transaction_reference_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getRequested_amount() {
        return requested_amount;
    }

    public String getRequested_amount_currency() {
        return requested_amount_currency;
    }

    public String getResponse_signature() {
        return response_signature;
    }

    public String getStatus_code_1() {
        return status_code_1;
    }

    public String getStatus_code_2() {
        return status_code_2;
    }

    public String getStatus_description_1() {
        return status_description_1;
    }

    public String getStatus_description_2() {
        return status_description_2;
    }

    public String getStatus_severity_1() {
        return status_severity_1;
    }

    public String getStatus_severity_2() {
        return status_severity_2;
    }

    public String getToken_id() {
        return token_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_state() {
        return transaction_state;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    /**
     * Each setter stores the given value as is, null included, and touches no other field.
     */
    public void setAuthorization_code(String authorization_code) {
        this.authorization_code = authorization_code;
    }

    public void setCompletion_time_stamp(String completion_time_stamp) {
        this.completion_time_stamp = completion_time_stamp;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setMasked_account_number(String masked_account_number) {
        this.masked_account_number = masked_account_number;
    }

    public void setMerchant_account_id(String merchant_account_id) {
        this.merchant_account_id = merchant_account_id;
    }

    public void setProvider_transaction_id_1(String provider_transaction_id_1) {
        this.provider_transaction_id_1 = provider_transaction_id_1;
    }

    public void setProvider_transaction_id_2(String provider_transaction_id_2) {
        this.provider_transaction_id_2 = provider_transaction_id_2;
    }

    public void setProvider_transaction_reference_id(String provider_transaction_reference_id) {
        this.provider_transaction_reference_id = provider_transaction_reference_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setRequested_amount(String requested_amount) {
        this.requested_amount = requested_amount;
    }

    public void setRequested_amount_currency(String requested_amount_currency) {
        this.requested_amount_currency = requested_amount_currency;
    }

    public void setResponse_signature(String response_signature) {
        this.response_signature = response_signature;
    }

    public void setStatus_code_1(String status_code_1) {
        this.status_code_1 = status_code_1;
    }

    public void setStatus_code_2(String status_code_2) {
        this.status_code_2 = status_code_2;
    }

    public void setStatus_description_1(String status_description_1) {
        this.status_description_1 = status_description_1;
    }

    public void setStatus_description_2(String status_description_2) {
        this.status_description_2 = status_description_2;
    }

    public void setStatus_severity_1(String status_severity_1) {
        this.status_severity_1 = status_severity_1;
    }

    public void setStatus_severity_2(String status_severity_2) {
        this.status_severity_2 = status_severity_2;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_state(String transaction_state) {
        this.transaction_state = transaction_state;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    /**
     * Prints every field in declaration order, writing unset fields as the text null rather than
     * skipping them.
     */
    @Override
    public String toString() {
        return "WireCard3DAuth{" +
                "response_signature='" + response_signature + '\'' +
                ", transaction_type='" + transaction_type + '\'' +
                ", completion_time_stamp='" + completion_time_stamp + '\'' +
                ", status_code_1='" + status_code_1 + '\'' +
                ", status_severity_1='" + status_severity_1 + '\'' +
                ", status_severity_2='" + status_severity_2 + '\'' +
                ", status_code_2='" + status_code_2 + '\'' +
                ", token_id='" + token_id + '\'' +
                ", transaction_state='" + transaction_state + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                ", merchant_account_id='" + merchant_account_id + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", provider_transaction_reference_id='" + provider_transaction_reference_id + '\'' +
                ", request_id='" + request_id + '\'' +
                ", requested_amount='" + requested_amount + '\'' +
                ", requested_amount_currency='" + requested_amount_currency + '\'' +
                ", masked_account_number='" + masked_account_number + '\'' +
                ", status_description_1='" + status_description_1 + '\'' +
                ", status_description_2='" + status_description_2 + '\'' +
                ", provider_transaction_id_1='" + provider_transaction_id_1 + '\'' +
                ", provider_transaction_id_2='" + provider_transaction_id_2 + '\'' +
                ", authorization_code='" + authorization_code + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; all content is strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null and records it, so readString returns null for the same
        // slot instead of failing.
        parcel.writeString(this.response_signature);
        parcel.writeString(this.transaction_type);
        parcel.writeString(this.completion_time_stamp);
        parcel.writeString(this.status_code_1);
        parcel.writeString(this.status_severity_1);
        parcel.writeString(this.status_severity_2);
        parcel.writeString(this.status_code_2);
        parcel.writeString(this.token_id);
        parcel.writeString(this.transaction_state);
        parcel.writeString(this.transaction_id);
        parcel.writeString(this.merchant_account_id);
        parcel.writeString(this.ip_address);
        parcel.writeString(this.provider_transaction_reference_id);
        parcel.writeString(this.request_id);
        parcel.writeString(this.requested_amount);
        parcel.writeString(this.requested_amount_currency);
        parcel.writeString(this.masked_account_number);
        parcel.writeString(this.status_description_1);
        parcel.writeString(this.status_description_2);
        parcel.writeString(this.provider_transaction_id_1);
        parcel.writeString(this.provider_transaction_id_2);
        parcel.writeString(this.authorization_code);
    }
    /**
     * Reads strings strictly by position. For an object whose only set field is token_id, the
     * stream holds seven nulls and then token_id as the eighth string, which lands back in
     * token_id here; dropping any one read above it would put that value into transaction_state
     * instead and shift every later field by one.
     */
    public WireCard3DAuth(Parcel in) {
        this.response_signature = in.readString();
        this.transaction_type = in.readString();
        this.completion_time_stamp = in.readString();
        this.status_code_1 = in.readString();
        this.status_severity_1 = in.readString();
        this.status_severity_2 = in.readString();
        this.status_code_2 = in.readString();
        this.token_id = in.readString();
        this.transaction_state = in.readString();
        this.transaction_id = in.readString();
        this.merchant_account_id = in.readString();
        this.ip_address = in.readString();
        this.provider_transaction_reference_id = in.readString();
        this.request_id = in.readString();
        this.requested_amount = in.readString();
        this.requested_amount_currency = in.readString();
        this.masked_account_number = in.readString();
        this.status_description_1 = in.readString();
        this.status_description_2 = in.readString();
        this.provider_transaction_id_1 = in.readString();
        this.provider_transaction_id_2 = in.readString();
        this.authorization_code = in.readString();
    }
    /**
     * Used by the Android runtime to rebuild instances through the Parcel constructor; newArray
     * returns i null slots for the platform to fill.
     */
    public static final Creator<WireCard3DAuth> CREATOR = new Creator<WireCard3DAuth>() {
        @Override
        public WireCard3DAuth createFromParcel(Parcel parcel) {
            return new WireCard3DAuth(parcel);
        }

        @Override
        public WireCard3DAuth[] newArray(int i) {
            return new WireCard3DAuth[i];
        }
    };
}
