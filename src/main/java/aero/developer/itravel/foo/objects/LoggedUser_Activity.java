package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The class can travel both through Java serialisation and through an Android Parcel, and each
 * path has to cover every field.
 */
public class LoggedUser_Activity implements Serializable, Parcelable {

	private static final long serialVersionUID = 6469166380342098306L;
	private String year = null;
	private int points = 0;
	private String fullDate = null;
	public static final Creator<LoggedUser_Activity> CREATOR = new Creator<LoggedUser_Activity>() {
		@Override
		public LoggedUser_Activity createFromParcel(Parcel in) {
			return new LoggedUser_Activity(in);
		}

		@Override
		public LoggedUser_Activity[] newArray(int size) {
			return new LoggedUser_Activity[size];
		}
	};
	
	
	

	public LoggedUser_Activity() {
		super();
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means an instance of a subclass never equals an instance of this
		// class.
		if (o == null || getClass() != o.getClass()) return false;

		LoggedUser_Activity activity = (LoggedUser_Activity) o;

		// The primitive points field is checked first. After that, year and fullDate are compared
		// null-safely.
		if (this.points != activity.points) return false;
		if (this.year != null ? !this.year.equals(activity.year) : activity.year != null) return false;
		return this.fullDate != null ? this.fullDate.equals(activity.fullDate) : activity.fullDate == null;

	}

	/**
	 * <p>
	 * fullDate.
	 * </p>
	 *
	 * @return the fullDate
	 */
	public String getFullDate() {
		return this.fullDate;
	}

	/**
	 * <p>
	 * points.
	 * </p>
	 *
	 * @return the points
	 */
	public int getPoints() {
		return this.points;
	}

	/**
	 * <p>
	 * year.
	 * </p>
	 *
	 * @return the year
	 */
	public String getYear() {
		return this.year;
	}


	@Override
	public int hashCode() {
		int result = this.year != null ? this.year.hashCode() : 0;
		// For example, with year and fullDate null and points 500, the hash is (0 * 31 + 500) * 31
		// + 0 = 15500.
		result = 31 * result + this.points;
		result = 31 * result + (this.fullDate != null ? this.fullDate.hashCode() : 0);
		return result;
	}


	/**
	 * <p>
	 * fullDate.
	 * </p>
	 *
	 * @param fullDate the fullDate to set
	 */
	public void setFullDate(String fullDate) {
		this.fullDate = fullDate;
	}

	/**
	 * <p>
	 * points.
	 * </p>
	 *
	 * @param points the points to set
	 */
	public void setPoints(int points) {
		this.points = points;
	}

	/**
	 * <p>
	 * year.
	 * </p>
	 *
	 * @param year the year to set
	 */
	public void setYear(String year) {
		this.year = year;
	}


	@Override
	public String toString() {
		return "LoggedUser_Activity{" +
				"year='" + this.year + '\'' +
				", points=" + this.points +
				", fullDate='" + this.fullDate + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is year, points, fullDate, and the Parcel constructor reads in that same
		// order.
		dest.writeString(this.year);
		dest.writeInt(this.points);
		dest.writeString(this.fullDate);
	}

	/**
	 * <p>Constructor for LoggedUser_Activity.</p>
	 *
	 * @param year   a {@link java.lang.String} object
	 * @param points a int
	 */
	public LoggedUser_Activity(final String year, final int points) {
		// fullDate is not set here and stays null.
		super();
		this.year = year;
		this.points = points;
	}

	public LoggedUser_Activity(Parcel in) {
		this.year = in.readString();
		this.points = in.readInt();
		this.fullDate = in.readString();
	}

}
