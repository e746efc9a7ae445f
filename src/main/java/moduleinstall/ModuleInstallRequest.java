/*
 * Parcelable request naming the optional-module features to install, plus an allowInstall flag, a
 * package name and a tag. fromApis merges features from several APIs into one ordered,
 * de-duplicated list. writeToParcel writes the four fields under ids 1 to 4, which
 * ModuleInstallRequestCreator reads back. equals and hashCode both cover all four fields.
 */
package moduleinstall;

import com.google.android.gms.common.internal.Objects;
import Tb.p_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class ModuleInstallRequest extends Ub.a_2 {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallRequest> CREATOR = new ModuleInstallRequestCreator();
    /**
     * When built by fromApis, ordered by FeatureComparator with comparator duplicates removed;
     * when read from a parcel, kept as stored.
     */
    public final List featureNames;
    public final boolean allowInstall;
    public final String packageName;
    public final String tag;

    public ModuleInstallRequest(String packageName, String tag, @NonNull ArrayList featureNames, boolean allowInstall) {
        p_2.i(featureNames);
        this.featureNames = featureNames;
        this.allowInstall = allowInstall;
        this.packageName = packageName;
        this.tag = tag;
    }

    /**
     * Adds every element returned by b() of each API to a TreeSet ordered by FeatureComparator.
     * Two APIs listing the same feature therefore give one entry, and an empty API list gives an
     * empty featureNames.
     */
    public static ModuleInstallRequest fromApis(List apis, boolean allowInstall) {
        TreeSet treeSet = new TreeSet(FeatureComparator.INSTANCE);
        Iterator<Rb.f_2> it = ((List<Rb.f_2>) apis).iterator();
        while (it.hasNext()) {
            Collections.addAll(treeSet, it.next().b());
        }
        // Requests built here never carry a package name or tag.
        return new ModuleInstallRequest(null, null, new ArrayList(treeSet), allowInstall);
    }

    /**
     * Equal only to another ModuleInstallRequest whose allowInstall, featureNames, packageName and
     * tag all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ModuleInstallRequest)) {
            ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest) obj;
            if (this.allowInstall == moduleInstallRequest.allowInstall && Objects.a(this.featureNames, moduleInstallRequest.featureNames) && Objects.a(this.packageName, moduleInstallRequest.packageName) && Objects.a(this.tag, moduleInstallRequest.tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares, so equal requests get equal hashes.
     */
    @Override
    public final int hashCode() {
        Boolean boxedAllowInstall = Boolean.valueOf(this.allowInstall);
        return Arrays.hashCode(new Object[]{boxedAllowInstall, this.featureNames, this.packageName, this.tag});
    }

    /**
     * Field ids 1 to 4 here must stay in step with the switch in
     * ModuleInstallRequestCreator.createFromParcel.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        int headerPosition = Ub.c_2.o(dest, 20293);
        Ub.c_2.n(dest, 1, this.featureNames);
        // allowInstall is written as field 2 with a size of 4, followed by the int 1 or 0.
        Ub.c_2.q(dest, 2, 4);
        dest.writeInt(this.allowInstall ? 1 : 0);
        Ub.c_2.j(dest, 3, this.packageName);
        Ub.c_2.j(dest, 4, this.tag);
        Ub.c_2.p(dest, headerPosition);
    }
}
