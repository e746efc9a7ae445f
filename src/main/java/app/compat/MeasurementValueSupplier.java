/*
 * ValueSupplier whose kind is fixed at construction. When get runs, kind picks which static holder
 * is read and which accessor is called on it.
 */
package app.compat;

import app.events.FlagDefinitions;
import app.events.ValueSupplier;

import com.google.android.gms.internal.measurement.F4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.R5_2;
import com.google.android.gms.internal.measurement.U5_2;
import com.google.android.gms.internal.measurement.X4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.p5_2;

import java.util.List;

public final class MeasurementValueSupplier implements ValueSupplier {
    public final int kind;

    public MeasurementValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Kinds 4 through 7 each have their own branch, and every other value, including
        // negatives, takes the default. Kinds 5 and 6 read the same G4_2 holder but call different
        // accessors.
        switch (this.kind) {
            case 4:
                List list = FlagDefinitions.ALL;
                // Each branch reads the holder's y field, casts it and returns the accessor's
                // result as an Object.
                return ((p5_2) m5_2.y.get()).a();
            case 5:
                List list2 = FlagDefinitions.ALL;
                return ((F4_2) G4_2.y.get()).G();
            case 6:
                List list3 = FlagDefinitions.ALL;
                return ((F4_2) G4_2.y.get()).W();
            case 7:
                List list4 = FlagDefinitions.ALL;
                return ((U5_2) R5_2.y.get()).a();
            default:
                List list5 = FlagDefinitions.ALL;
                return ((X4_2) Y4_2.y.get()).a();
        }
    }
}
