package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Java serialization of this class also needs FareDetails to be Serializable. Otherwise writing
 * fails at runtime.
 */
public class TripPriceInfo implements Serializable, Parcelable {
   /**
    * used for Parcelable
    */
   public static final Parcelable.Creator<TripPriceInfo> CREATOR = new Parcelable.Creator<TripPriceInfo>() {
      public TripPriceInfo createFromParcel(Parcel source) {
         return new TripPriceInfo(source);
      }

      public TripPriceInfo[] newArray(int size) {
         return new TripPriceInfo[size];
      }
   };
   public static final long serialVersionUID = 3019193790679778290L;
   public String totalPrice;
   public String currency;
   public String convertedTotalPrice;
   public String convertedCurrency;
   public FareDetails fareDetailsInbound;
   public FareDetails fareDetailsOutbound;

   /**
    * Constructor for TripPriceInfo
    *
    * @param convertedCurrency
    * @param convertedTotalPrice
    * @param currency
    * @param totalPrice
    * @param fareDetailsOutbound
    * @param fareDetailsInbound
    */
   public TripPriceInfo( String convertedCurrency
           , String convertedTotalPrice
           , String currency, String totalPrice
           , FareDetails fareDetailsOutbound
           , FareDetails fareDetailsInbound
   ) {
      // The argument order is converted currency, converted total, currency, total, outbound,
      // inbound. Swapping two String arguments still compiles, so check call sites.
      this.convertedCurrency = convertedCurrency;
      this.convertedTotalPrice = convertedTotalPrice;
      this.currency = currency;
      this.totalPrice = totalPrice;
      this.fareDetailsOutbound = fareDetailsOutbound;
      this.fareDetailsInbound = fareDetailsInbound;
   }

   /**
    * Priced trip's converted currency
    *
    * @return convertedCurrency
    */
   public String getConvertedCurrency() {
      return convertedCurrency;
   }

   /**
    * Priced trip's converted total price
    *
    * @return convertedTotalPrice
    */
   public String getConvertedTotalPrice() {
      return convertedTotalPrice;
   }

   /**
    * Priced trip's currency
    *
    * @return the currency
    */
   public String getCurrency() {
      return currency;
   }

   /**
    * gathers inbound fare details if they've been set
    */
   public FareDetails getFareDetailsInbound() {
      return fareDetailsInbound;
   }

   /**
    * gathers outbound fare details if they've been set
    */
   public FareDetails getFareDetailsOutbound() {
      return fareDetailsOutbound;
   }

   /**
    * Getter for total price
    *
    * @return total price
    */
   public String getTotalPrice() {
      return totalPrice;
   }

   /**
    * Setter for converted currency
    *
    * @param convertedCurrency TripPrice's converted currency
    */
   public void setConvertedCurrency(String convertedCurrency) {
      this.convertedCurrency = convertedCurrency;
   }

   /**
    * Setter for converted price
    *
    * @param convertedPrice converted TripPrice total
    */
   public void setConvertedTotalPrice(String convertedPrice) {
      this.convertedTotalPrice = convertedPrice;
   }

   /**
    * Setter for trip currency
    *
    * @param currency trip price's currency
    */
   public void setCurrency(String currency) {
      this.currency = currency;
   }

   /**
    * saves the inbound fare details
    *
    * @param fareDetailsInbound
    */
   public void setFareDetailsInbound(FareDetails fareDetailsInbound) {
      this.fareDetailsInbound = fareDetailsInbound;
   }

   /**
    * saves the outbound fare details
    *
    * @param fareDetailsOutbound
    */
   public void setFareDetailsOutbound(FareDetails fareDetailsOutbound) {
      this.fareDetailsOutbound = fareDetailsOutbound;
   }

   /**
    * setter for the price of the trip
    *
    * @param pricePerTrip trip price
    */
   public void setPricePerTrip(String pricePerTrip) {
      // This sets the same field as setTotalPrice.
      this.totalPrice = pricePerTrip;
   }

   /**
    * setter for total price of the trip
    *
    * @param totalPrice trip price
    */
   public void setTotalPrice(String totalPrice) {
      this.totalPrice = totalPrice;
   }

   @Override
   public String toString() {
      return "TripPriceInfo{"
              + "totalPrice='" + totalPrice + '\''
              + ", currency='" + currency + '\''
              + ", convertedTotalPrice='" + convertedTotalPrice + '\''
              + ", convertedCurrency='" + convertedCurrency + '\''
              + ", fareDetailsInbound=" + fareDetailsInbound
              + ", fareDetailsOutbound=" + fareDetailsOutbound
              + '}';
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Prices are kept as strings exactly as received, and no arithmetic is done here. The read
      // order in TripPriceInfo(Parcel) must match this order.
      dest.writeString(this.totalPrice);
      dest.writeString(this.currency);
      dest.writeString(this.convertedTotalPrice);
      dest.writeString(this.convertedCurrency);
      // Inbound is written before outbound, which is the reverse of the constructor's argument
      // order. The reader must keep inbound first.
      dest.writeParcelable(this.fareDetailsInbound, flags);
      dest.writeParcelable(this.fareDetailsOutbound, flags);
   }

   public TripPriceInfo(Parcel in) {
      this.totalPrice = in.readString();
      this.currency = in.readString();
      this.convertedTotalPrice = in.readString();
      this.convertedCurrency = in.readString();
      // readParcelable returns null when a null FareDetails was written.
      this.fareDetailsInbound = in.readParcelable(FareDetails.class.getClassLoader());
      this.fareDetailsOutbound = in.readParcelable(FareDetails.class.getClassLoader());
   }

}
