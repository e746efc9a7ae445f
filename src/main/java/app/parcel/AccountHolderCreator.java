/*
 * Rebuilds an AccountHolder from the block that AccountHolder.writeToParcel writes, reading fields
 * until the end offset taken from the object header.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the field header, which hold the field id. Any id
            // other than 1 is skipped by its encoded size, so a block with extra fields still
            // parses.
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
            }
        }
        // Fails unless reading stopped exactly at end, which catches field sizes that disagree
        // with the header.
        SafeParcelReader.ensureAtEnd(parcel, end);

        AccountHolder accountHolder = new AccountHolder(0);
        accountHolder.account = account;
        return accountHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountHolder[i];
    }
}
