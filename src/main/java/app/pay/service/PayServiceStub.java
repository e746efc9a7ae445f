/*
 * Handles incoming binder transactions for the pay service callback interface by switching on the
 * transaction code and reading that code's arguments from the parcel. Codes 2 to 26 are
 * recognised. Only code 20 completes normally, turning a Status and an int result code into a call
 * on the ResultCallbacks held by PayServiceCallbacks; every other recognised code reads its
 * arguments and then throws. Any other code returns false, so Binder treats it as unhandled. The
 * class works through PayServiceCallbacks, which attaches the descriptor that enforceInterface
 * checks.
 */
package app.pay.service;

import app.parcel.ExtraData;
import app.parcel.TokenInfo;
import app.parcel.ReceiptInfo;
import app.parcel.FlowInfo;
import app.parcel.StatusInfo;
import app.parcel.SessionInfo;
import app.parcel.ShareInfo;
import app.parcel.PayloadHolder;
import app.parcel.BlobArray;
import app.parcel.CardBundle;
import app.parcel.IntArrayHolder;
import app.parcel.CompositeInfo;
import app.parcel.AccountHolder;
import app.parcel.WalletInfo;
import app.parcel.ItemListData;
import app.parcel.ChunkInfo;
import app.parcel.CountHolder;
import app.parcel.ListingInfo;

import com.google.android.gms.common.api.ResultCallbacks;

import api.ResultHelper;

import consent.ui.RemoteExceptions;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class PayServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (Binder.LAST_CALL_TRANSACTION) are system codes, so they skip the
        // descriptor check and go to Binder's own handler first.
        if (code > 16777215) {
            // If Binder does not handle a system code, control falls into the switch, matches no
            // case and returns false.
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // User calls must begin with the interface token. enforceInterface compares it with
            // the descriptor attached by PayServiceCallbacks and throws SecurityException on a
            // mismatch, before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast succeeds for PayServiceCallbacks, the subclass that attaches the descriptor;
        // code 20 later narrows it further to reach the stored callbacks.
        AbstractPayServiceStub abstractPayServiceStub = (AbstractPayServiceStub) this;
        switch (code) {
            case 2:
                // Arguments are read in the order the sender wrote them, usually a Status first,
                // each through its type's CREATOR; reading in another order would misinterpret the
                // bytes.
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 3:
                Status status2 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ItemListData itemListData = (ItemListData) ParcelHelper.readParcelable(parcel, ItemListData.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 4:
                Status status3 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                PendingIntent pendingIntent = (PendingIntent) ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 5:
                Status status4 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                StatusInfo statusInfo = (StatusInfo) ParcelHelper.readParcelable(parcel, StatusInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 6:
                CompositeInfo compositeInfo = (CompositeInfo) ParcelHelper.readParcelable(parcel, CompositeInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 7:
                Status status5 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                PayloadHolder payloadHolder = (PayloadHolder) ParcelHelper.readParcelable(parcel, PayloadHolder.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 8:
                Status status6 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.readInt();
                ParcelHelper.finishRead(parcel);
                throw new UnsupportedOperationException();
            case 9:
                Status status7 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                BlobArray blobArray = (BlobArray) ParcelHelper.readParcelable(parcel, BlobArray.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 10:
                FlowInfo flowInfo = (FlowInfo) ParcelHelper.readParcelable(parcel, FlowInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 11:
                Status status8 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                TokenInfo tokenInfo = (TokenInfo) ParcelHelper.readParcelable(parcel, TokenInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 12:
                Status status9 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                WalletInfo walletInfo = (WalletInfo) ParcelHelper.readParcelable(parcel, WalletInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 13:
                Status status10 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ListingInfo listingInfo = (ListingInfo) ParcelHelper.readParcelable(parcel, ListingInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 14:
                Status status11 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ShareInfo shareInfo = (ShareInfo) ParcelHelper.readParcelable(parcel, ShareInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 15:
                Status status12 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.createByteArray();
                ParcelHelper.finishRead(parcel);
                throw new UnsupportedOperationException();
            case 16:
                Status status13 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ReceiptInfo receiptInfo = (ReceiptInfo) ParcelHelper.readParcelable(parcel, ReceiptInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 17:
                Status status14 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.readLong();
                ParcelHelper.finishRead(parcel);
                throw new UnsupportedOperationException();
            case 18:
                Status status15 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 19:
                Status status16 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                AccountHolder accountHolder = (AccountHolder) ParcelHelper.readParcelable(parcel, AccountHolder.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 20:
                Status status17 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                // The int follows the Status in the parcel and selects which result is reported
                // below.
                int resultCode = parcel.readInt();
                ParcelHelper.finishRead(parcel);
                // The cast to PayServiceCallbacks gives access to the ResultCallbacks passed to
                // its constructor; ResultHelper.setResult hands the chosen Status and code to
                // them.
                PayServiceCallbacks payServiceCallbacks = (PayServiceCallbacks) abstractPayServiceStub;
                // The boolean returned by O() on the received Status changes the outcome only when
                // the result code is 3.
                boolean statusSuccess = status17.O();
                ResultCallbacks resultCallbacks = payServiceCallbacks.callbacks;
                // Worked cases: O() true with code 3 reports Status.D with a null code. O() false
                // with code 3 reaches the last branch and reports the received Status with 3. Code
                // 1 reports the received Status with 2 whatever O() returns, and code 5 reports it
                // with 5.
                if (statusSuccess && resultCode == 3) {
                    ResultHelper.setResult(Status.D, null, resultCallbacks);
                } else if (resultCode == 1) {
                    // Code 1 is never passed on as 1; it is delivered as 2 with the received
                    // Status.
                    ResultHelper.setResult(status17, 2, resultCallbacks);
                } else {
                    ResultHelper.setResult(status17, resultCode, resultCallbacks);
                }
                // Breaking out reaches return true, telling Binder the transaction was handled; no
                // other case gets there.
                break;
            case 21:
                Status status18 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                CardBundle cardBundle = (CardBundle) ParcelHelper.readParcelable(parcel, CardBundle.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 22:
                Status status19 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                IntArrayHolder intArrayHolder = (IntArrayHolder) ParcelHelper.readParcelable(parcel, IntArrayHolder.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 23:
                Status status20 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ChunkInfo chunkInfo = (ChunkInfo) ParcelHelper.readParcelable(parcel, ChunkInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 24:
                Status status21 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                SessionInfo sessionInfo = (SessionInfo) ParcelHelper.readParcelable(parcel, SessionInfo.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 25:
                Status status22 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ExtraData extraData = (ExtraData) ParcelHelper.readParcelable(parcel, ExtraData.CREATOR);
                throw RemoteExceptions.createException(parcel);
            case 26:
                Status status23 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                CountHolder countHolder = (CountHolder) ParcelHelper.readParcelable(parcel, CountHolder.CREATOR);
                throw RemoteExceptions.createException(parcel);
            // Unrecognised codes, such as 1 or 27 and above, return false so Binder reports the
            // call as not handled.
            default:
                return false;
        }
        return true;
    }
}
