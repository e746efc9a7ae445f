/*
 * Wraps one android Account so it can cross a Parcel in the SafeParcel layout. writeToParcel emits
 * it as field 1 inside an object header, and AccountHolderCreator reads it back. Equality and
 * hashing both depend on the account alone.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class AccountHolder extends AbstractSafeParcelable {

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

        return Objects.equal(this.account, ((AccountHolder) obj).account);
    }

    @Override

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.account});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because the null flag is false, a null account writes no field 1 at all; the creator
        // then leaves account null, so null round-trips.
        SafeParcelWriter.writeParcelable(parcel, 1, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public AccountHolder(int i) {
    }
}
