package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = Ub.b_2.x(parcel);
      int intValue = 0;
      String firstString = null;
      Long longObject = null;
      Float floatObject = null;
      String secondString = null;
      String thirdString = null;
      Double doubleObject = null;
      long longValue = 0L;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               intValue = Ub.b_2.r(parcel, header);
               break;
            case '\u0002':
               firstString = Ub.b_2.f(parcel, header);
               break;
            case '\u0003':
               longValue = Ub.b_2.t(parcel, header);
               break;
            case '\u0004':
               longObject = Ub.b_2.u(parcel, header);
               break;
            case '\u0005':
               floatObject = Ub.b_2.p(parcel, header);
               break;
            case '\u0006':
               secondString = Ub.b_2.f(parcel, header);
               break;
            case '\u0007':
               thirdString = Ub.b_2.f(parcel, header);
               break;
            case '\b':
               int size = Ub.b_2.v(parcel, header);
               if (size == 0) {
                  doubleObject = null;
               } else {
                  Ub.b_2.y(parcel, size, 8);
                  doubleObject = parcel.readDouble();
               }
               break;
            default:
               Ub.b_2.w(parcel, header);
         }
      }

      Ub.b_2.k(parcel, end);
      return new UploadRequest(intValue, firstString, longValue, longObject, floatObject, secondString, thirdString, doubleObject);
   }

   @Override
   public final Object[] newArray(int size) {
      return new UploadRequest[size];
   }
}
