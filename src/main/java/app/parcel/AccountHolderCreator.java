package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import parcelsupport.FieldReader;

/**
 * Reads an AccountHolder; account stays null if id 1 is missing.
 */
public final class AccountHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = FieldReader.readHeader(parcel);
        Account account = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                // Other ids are skipped, which leaves the position at the next header.
                FieldReader.skipField(parcel, readInt);
            } else {
                account = FieldReader.readParcelable(parcel, readInt, Account.CREATOR);
            }
        }
        // Runs only after the loop has reached end.
        FieldReader.ensureAtEnd(parcel, end);

        AccountHolder accountHolder = new AccountHolder(0);
        accountHolder.account = account;
        return accountHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountHolder[i];
    }
}
