/*
 * Groups an int code, a boolean flag, two strings and two nested parcelables, ActionInfo and
 * ExtraInfo, under SafeParcel ids 1 to 6. writeToParcel emits them in id order inside one object
 * header, and ResultItemCreator maps each id back to its field. equals and hashCode cover all six
 * fields in the same order, so equal items hash equally.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ResultItem extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResultItem> CREATOR = new ResultItemCreator();

    public int code;
    public boolean enabled;
    public String name;
    public String label;
    public ActionInfo metadata;
    public ExtraInfo extras;

    public ResultItem() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultItem)) {
            return false;
        }
        ResultItem resultItem = (ResultItem) obj;
        // code and enabled are autoboxed for Objects.equal, so these primitives compare by value.
        // A null string or null nested part matches only another null.
        return Objects.equal(this.code, resultItem.code) && Objects.equal(this.enabled, resultItem.enabled) && Objects.equal(this.name, resultItem.name) && Objects.equal(this.label, resultItem.label) && Objects.equal(this.metadata, resultItem.metadata) && Objects.equal(this.extras, resultItem.extras);
    }

    @Override

    public final int hashCode() {

        // Autoboxing puts the primitives into the Object array that Arrays.hashCode walks.
        Integer boxedCode = this.code;
        Boolean boxedEnabled = this.enabled;
        ActionInfo actionInfo = this.metadata;
        ExtraInfo extraInfo = this.extras;
        return Arrays.hashCode(new Object[]{boxedCode, boxedEnabled, this.name, this.label, actionInfo, extraInfo});

    }

    @Override

    public final void writeToParcel(Parcel parcel, int flags) {

        int start = SafeParcelWriter.beginObjectHeader(parcel);

        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // Stored as the int 1 or 0, which the creator decodes with readBoolean.
        SafeParcelWriter.writeInt(parcel, 2, this.enabled ? 1 : 0);
        // Because the null flag is false, null strings and null nested objects are left out of the
        // stream and come back as null.
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeString(parcel, 4, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.metadata, flags, false);
        // These ids must stay aligned with the switch in ResultItemCreator. Changing a number here
        // without changing it there sends a value to the wrong field or has it skipped.
        SafeParcelWriter.writeParcelable(parcel, 6, this.extras, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);

    }

    public ResultItem(int i) {
    }
}
