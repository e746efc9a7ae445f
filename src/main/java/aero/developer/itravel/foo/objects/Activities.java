/*
 * Value object for one activity record: origin, destination, booking class, flight, activity date,
 * miles and points, all held as strings. It can travel as Serializable or as an Android
 * Parcelable. equals and hashCode use every one of the seven fields with null-safe checks, so two
 * records match only when each field is equal or null on both sides. The parcel writer and the
 * parcel constructor must keep the same field order, since strings are read back purely by
 * position.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Activities implements Serializable, Parcelable {
   /**
    * Pinning the serial version keeps Java deserialization from depending on a recomputed default
    * UID.
    */
   private static final long serialVersionUID = -3551162686296355024L;

   private String destination;
   private String origin;
   private String bookingClass;
   private String flight;
   private String activityDate;
   private String miles;
   private String points;

   /**
    * Instantiates a new activities.
    *
    * @param 	destination 	the destination
    * @param 	origin 			the origin
    * @param 	bookingClass	the bookingClass
    * @param 	flight 			the flight
    * @param 	activityDate 	the activityDate
    * @param 	miles 			the miles
    * @param 	points 			the points
    */
   public Activities(String destination, String origin, String bookingClass, String flight, String activityDate, String miles, String points) {
      // Values are stored as given, with no null checks, so any field may be null.
      this.destination = destination;
      this.origin = origin;
      this.bookingClass = bookingClass;
      this.flight = flight;
      this.activityDate = activityDate;
      this.miles = miles;
      this.points = points;
   }
   
   @Override
   public boolean equals(Object o) {
      if (this == o)
         return true;
      if (!(o instanceof Activities))
         return false;

      Activities that = (Activities) o;

      // Each check treats two nulls as equal and a null against a non-null as different; the first
      // differing field ends the comparison.
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null)
         return false;
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null)
         return false;
      if (getBookingClass() != null ? !getBookingClass().equals(that.getBookingClass()) : that.getBookingClass() != null)
         return false;
      if (getFlight() != null ? !getFlight().equals(that.getFlight()) : that.getFlight() != null)
         return false;
      if (getActivityDate() != null ? !getActivityDate().equals(that.getActivityDate()) : that.getActivityDate() != null)
         return false;
      if (getMiles() != null ? !getMiles().equals(that.getMiles()) : that.getMiles() != null)
         return false;
      return getPoints() != null ? getPoints().equals(that.getPoints()) : that.getPoints() == null;
   }
   
   public String getActivityDate() {
      return activityDate;
   }
   
   public String getBookingClass() {
      return bookingClass;
   }
   
   public String getDestination() {
      return destination;
   }
   
   public String getFlight() {
      return flight;
   }
   
   public String getMiles() {
      return miles;
   }
   
   public String getOrigin() {
      return origin;
   }
   
   public String getPoints() {
      return points;
   }
   
   @Override
   public int hashCode() {
      // Combines the same seven fields equals uses, in the same order, with the usual 31
      // multiplier, counting a null as 0. For example, with only points set to "5", every earlier
      // step stays 0 and the result is 31*0 + 53 = 53.
      int result = getDestination() != null ? getDestination().hashCode() : 0;
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + (getBookingClass() != null ? getBookingClass().hashCode() : 0);
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      result = 31 * result + (getActivityDate() != null ? getActivityDate().hashCode() : 0);
      result = 31 * result + (getMiles() != null ? getMiles().hashCode() : 0);
      result = 31 * result + (getPoints() != null ? getPoints().hashCode() : 0);
      return result;
   }

   /**
    * Setters change fields used by equals and hashCode, so changing a record held in a hash-based
    * collection leaves it filed under its old hash.
    */
   public void setActivityDate(String activityDate) {
      this.activityDate = activityDate;
   }
   
   public void setBookingClass(String bookingClass) {
      this.bookingClass = bookingClass;
   }
   
   public void setDestination(String destination) {
      this.destination = destination;
   }
   
   public void setFlight(String flight) {
      this.flight = flight;
   }
   
   public void setMiles(String miles) {
      this.miles = miles;
   }
   
   public void setOrigin(String origin) {
      this.origin = origin;
   }
   
   public void setPoints(String points) {
      this.points = points;
   }
   
   @Override
   public String toString() {
      return "Activities{" +
            "destination='" + destination + '\'' +
            ", origin='" + origin + '\'' +
            ", bookingClass='" + bookingClass + '\'' +
            ", flight='" + flight + '\'' +
            ", activityDate='" + activityDate + '\'' +
            ", miles='" + miles + '\'' +
            ", points='" + points + '\'' +
            '}';
   }
   
   @Override
   public int describeContents() {
      // No file descriptors are written, so the content flags are 0.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Write order is destination, origin, bookingClass, flight, activityDate, miles, points; the
      // Parcel constructor reads in exactly this order.
      dest.writeString(this.destination);
      dest.writeString(this.origin);
      dest.writeString(this.bookingClass);
      dest.writeString(this.flight);
      dest.writeString(this.activityDate);
      dest.writeString(this.miles);
      dest.writeString(this.points);
   }

    /**
     * Reads the seven strings back by position, so adding or reordering a field needs the same
     * change in writeToParcel.
     */
    public Activities(Parcel in) {
        this.destination = in.readString();
        this.origin = in.readString();
        this.bookingClass = in.readString();
        this.flight = in.readString();
        this.activityDate = in.readString();
        this.miles = in.readString();
        this.points = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<Activities> CREATOR = new Parcelable.Creator<Activities>() {
        @Override
        public Activities createFromParcel(Parcel source) {
            return new Activities(source);
        }

        @Override
        public Activities[] newArray(int size) {
            return new Activities[size];
        }
    };
}
