/*
 * Holds a map of UpdateContents entries, filled from the JSON key "appVersions" through Gson's
 * SerializedName, and carries it between Android components as a Parcelable. writeToParcel writes
 * the entry count and then each key followed by its UpdateContents. The Parcel constructor reads
 * them back in that same order into a new HashMap, so the two methods must change together.
 */
package aero.developer.itravel.foo.objects.UpdateApp_FromConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: Update app versions from config.
 */

public class NativeSpecificInfo implements Serializable, Parcelable {
    private static final long serialVersionUID = 8333617266336638094L;

    @SerializedName("appVersions")
    private Map<String, UpdateContents> list;

    public NativeSpecificInfo() {

    }

    public Map<String, UpdateContents> getList() {
        return list;
    }

    public void setList(Map<String, UpdateContents> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "NativeSpecificInfo{" +
                "list=" + list +
                '}';
    }
    /**
     * Everything below this is for implementing Parcelable
     */
    public static final Creator<NativeSpecificInfo> CREATOR = new Creator<NativeSpecificInfo>() {
        @Override
        public NativeSpecificInfo createFromParcel(Parcel in) {
            return new NativeSpecificInfo(in);
        }

        @Override
        public NativeSpecificInfo[] newArray(int size) {
            return new NativeSpecificInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as a count of zero, so it is read back as an empty HashMap, not as
        // null.
        if (this.list == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.list.size());
        for (Map.Entry<String,UpdateContents> entry : this.list.entrySet()) {
            dest.writeString(entry.getKey());
            // Each value is flattened by its own writeToParcel. readParcelable in the constructor
            // needs UpdateContents' class loader to rebuild it.
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public NativeSpecificInfo(Parcel in) {
        int listSize = in.readInt();
        // A new HashMap is made even when the count is zero. Entries are put in the order they
        // were written.
        this.list = new HashMap<>(listSize);
        for (int i = 0; i < listSize; i++) {
            String key = in.readString();
            UpdateContents value = in.readParcelable(UpdateContents.class.getClassLoader());
            this.list.put(key, value);
        }
    }
}
