package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectHelper;
import parcelsupport.BaseParcelable;
import parcelsupport.FieldWriter;

import java.util.Arrays;

/**
 * Carries one Account under id 1, which AccountHolderCreator reads back with Account.CREATOR.
 */
public final class AccountHolder extends BaseParcelable {

    public static final Parcelable.Creator<AccountHolder> CREATOR = new AccountHolderCreator();

    public Account account;

    public AccountHolder() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountHolder)) {
            return false;
        }

        // Equality follows Account's own equals.
        return ObjectHelper.equal(this.account, ((AccountHolder) obj).account);
    }

    @Override

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.account});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int start = FieldWriter.beginObject(parcel, 20293);
        // The flags value is passed through to the Account write.
        FieldWriter.writeParcelable(parcel, 1, this.account, flags);
        FieldWriter.endObject(parcel, start);
    }

    public AccountHolder(int i) {
    }
}
