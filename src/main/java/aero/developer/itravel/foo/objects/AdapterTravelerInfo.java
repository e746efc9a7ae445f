/*
 * Wraps a TravelerInfo with list-display state: a position index, selection and main-user flags, a
 * background colour value and a stored user type. Ordering works differently from equality.
 * compareTo derives an age category from the wrapped traveler's birth date on each call, while
 * equals and hashCode use the stored userType field with the other five fields. Instances move
 * between components as a Parcelable whose writer and reader share one field order.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.mobile.core.helper.AppUtils;

import java.io.Serializable;
import java.util.Objects;

public class AdapterTravelerInfo implements Serializable, Cloneable, Comparable<AdapterTravelerInfo>, Parcelable {
    
    public AdapterTravelerInfo() {
        super();
    }
    
    /**
     * Reads fields in the exact order writeToParcel writes them; the booleans come back from ints
     * where 1 means true, and the traveler is rebuilt with this class's loader.
     */
    private AdapterTravelerInfo(Parcel parcel) {
        index = parcel.readInt();
        userType = parcel.readInt();
        bgcolor = parcel.readInt();
        selected = parcel.readInt() == 1;
        mainUser = parcel.readInt() == 1;
        user = parcel.readParcelable(getClass().getClassLoader());
    }
    
    private static final long serialVersionUID = 87064318263941867L;
    
    private boolean selected, mainUser;
    
    /**
     * userType defaults to 2, the adult value, bgcolor to 0 and index to 0.
     */
    private int index, userType = 2, bgcolor = 0;
    
    private TravelerInfo user;
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    public int getIndex() {
        return index;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public TravelerInfo getUser() {
        return user;
    }
    
    public void setUser(TravelerInfo user) {
        this.user = user;
    }
    
    // 0 for an infant (under 2), 1 for a child (2 to 11), 2 for an adult
    private int getUserType(TravelerInfo traveler) {
        // A negative age matches no branch and keeps the starting value 0.
        int returnType = 0;
        
        // Requires a non-null traveler, since its birth date is read directly.
        int age = AppUtils.getAge(traveler.getBirthDate(), null, null);
        
        if(age >= 0 && age < 2) {
            returnType = 0;
        }
        else if(age >= 2 && age < 12) {
            returnType = 1;
        }
        else if(age >= 12) {
            returnType = 2;
        }
        
        return returnType;
    }
    
    /**
     * The category is recomputed from user on each call and ignores the userType field set through
     * setUserType.
     */
    private int getUserType() {
        return this.getUserType(user);
    }
    
    public void setUserType(int usertype) {
        this.userType = usertype;
    }
    
    public boolean isMainUser() {
        return mainUser;
    }
    
    public void setMainUser(boolean mainUser) {
        this.mainUser = mainUser;
    }
    
    public int getBgcolor() {
        return bgcolor;
    }
    
    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(index);
        dest.writeInt(userType);
        dest.writeInt(bgcolor);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(mainUser ? 1 : 0);
        dest.writeParcelable(user, flag);
    }
    
    @Override
    public String toString() {
        return "AdapterTravelerInfo [selected=" + selected + ", mainUser="
                + mainUser + ", index=" + index + ", user=" + user + "]";
    }
    
    @Override
    public int compareTo(AdapterTravelerInfo other) {
        // Higher categories sort first: an adult (2) compared with an infant (0) gives 0 - 2 = -2,
        // placing the adult ahead, and two travelers of the same category compare as 0. Both
        // wrappers need a user set.
        return other.getUserType() - this.getUserType();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the same TravelerInfo
        // instance.
        return super.clone();
    }
    
    @Override
    public int hashCode() {
        // The hash covers the same six fields equals compares; since selected and bgcolor are
        // included, toggling them changes the hash of an instance already stored in a hash-based
        // collection.
        int result = (selected ? 1 : 0);
        result = 31 * result + (mainUser ? 1 : 0);
        result = 31 * result + index;
        result = 31 * result + userType;
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + bgcolor;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AdapterTravelerInfo))
            return false;
        
        AdapterTravelerInfo that = (AdapterTravelerInfo) obj;
        
        if (bgcolor != that.bgcolor)
            return false;
        if (index != that.index)
            return false;
        if (mainUser != that.mainUser)
            return false;
        if (selected != that.selected)
            return false;
        if (userType != that.userType)
            return false;
        return Objects.equals(user, that.user);
    }
    
    public static final Parcelable.Creator<AdapterTravelerInfo> CREATOR = new Parcelable.Creator<AdapterTravelerInfo>() {
        @Override
        public AdapterTravelerInfo createFromParcel(Parcel source) {
            return new AdapterTravelerInfo(source);
        }
        
        @Override
        public AdapterTravelerInfo[] newArray(int size) {
            return new AdapterTravelerInfo[size];
        }
    };
    
}
