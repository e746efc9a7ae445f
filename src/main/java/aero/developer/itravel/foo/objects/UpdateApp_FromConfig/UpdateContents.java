/*
 * Carries two version strings, read from the JSON keys "forceUpdateVersion" and "updateVersion",
 * and passes them between components as a Parcelable. writeToParcel writes forceUpdateVersion and
 * then updateVersion, and the Parcel constructor reads them in that order. Both values are
 * strings, so swapping the order on one side alone would swap the values without any error.
 */
package aero.developer.itravel.foo.objects.UpdateApp_FromConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: Contents indicating the forceUpdateVersion and updateVersion
 */

public class UpdateContents implements Serializable, Parcelable {
    private static final long serialVersionUID = -7813954320561515259L;

    @SerializedName("forceUpdateVersion")
    private String forceUpdateVersion;

    @SerializedName("updateVersion")
    private String updateVersion;

    public UpdateContents() {

    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public String toString() {
        return "UpdateContents{" +
                "forceUpdateVersion='" + forceUpdateVersion + '\'' +
                ", updateVersion='" + updateVersion + '\'' +
                '}';
    }

    /**
     * Everything below this is for implementing Parcelable
     */
    public static final Creator<UpdateContents> CREATOR = new Creator<UpdateContents>() {
        @Override
        public UpdateContents createFromParcel(Parcel in) {
            return new UpdateContents(in);
        }

        @Override
        public UpdateContents[] newArray(int size) {
            return new UpdateContents[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so a missing version
        // survives the round trip.
        dest.writeString(this.forceUpdateVersion);
        dest.writeString(this.updateVersion);
    }

    /**
     * Reached through CREATOR.createFromParcel, which also serves NativeSpecificInfo's
     * readParcelable calls.
     */
    public UpdateContents(Parcel in) {
        this.forceUpdateVersion = in.readString();
        this.updateVersion = in.readString();
    }
}
