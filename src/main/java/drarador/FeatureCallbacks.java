package drarador;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import encoding.descriptors.k5_2;

public final class FeatureCallbacks implements w3.n_2.a_2, t3.h_2.a_2
        , N3.q_2
        , TextInputLayout.e_2
        , Qd.a_2.a_3
        , Hd.g_2 {
    public FeatureCallbacks(B3.b_2.a_2 eventData, int i) {
    }

    public FeatureCallbacks() {
    }



    /**
     * Builds a new array with a new g4.e_2 on every call.
     */
    public N3.n_2[] a() {
        return new N3.n_2[]{new g4.e_2()};}

    public static L.L0_2 addAndCreate(ArrayList list, L.L0_2 l0) {
        list.add(l0);
        return new L.L0_2();
    }

    public static P0.K0_2 applyFlags(P0.m_2 composerImpl, boolean z2, boolean z3, boolean z4, boolean z5) {
        // Passes the flags to Y in argument order, then returns the result of c0.
        composerImpl.Y(z2);
        composerImpl.Y(z3);
        composerImpl.Y(z4);
        composerImpl.Y(z5);
        return composerImpl.c0();
    }

    /**
     * The lookup runs between composer.e(i) and composer.H(). Its result is returned only after
     * H().
     */
    public static String formatWithLabel(P0.l_2 composer, int i, int i2, P0.l_2 composer2) {
        composer.e(i);
        String tv = B1.e_2.b(i2, composer2);
        composer.H();
        return tv;
    }

    public static v0.p_2 rememberNewObject(P0.l_2 composer) {
        v0.p_2 ppp = new v0.p_2();
        composer.D(ppp);
        return ppp;}

    @Override
    public Object b(JsonReader reader) throws IOException {
        return Qd.a_2.b(reader);
    }

    @Override
    public Object c(Hd.x_2 componentContainer) {
        // Delegates entirely to FirebaseSessionsRegistrar.e.
        return FirebaseSessionsRegistrar.e(componentContainer);
    }

    /**
     * Always throws NullPointerException.
     */
    public static void throwNotImplemented() {
        throw null;
    }

    @Override
    public t3.h_2 d(Bundle bundle) {
        // A missing H_2.x reads as -1, so k5_2.i receives false unless the bundle holds 1.
        k5_2.i(bundle.getInt(t3.H_2.x, -1) == 1);
        float modelValue = bundle.getFloat(t3.C_2.A, -1.0f);
        // -1.0f is the missing-key default, so a stored -1.0f is also treated as absent and yields
        // the no-argument constructor.
        if (modelValue == -1.0f) {
            return new t3.C_2();
        }
        return new t3.C_2(modelValue);
    }

    @Override
    public N3.n_2[] e(Uri uri, Map map) {
        // Ignores uri and map and returns the same extractor set as a().
        return a();}

    /**
     * A null argument throws NullPointerException and a non-B3.b_2 throws ClassCastException.
     */
    @Override
    public void invoke(Object change) {
        ((B3.b_2) change).getClass();
    }

    public static void invokeComposable(int i, Function2 composableFunction2, P0.m_2 composerImpl, boolean z2, boolean z3) {
        // The lambda receives i before z2 and z3 are passed to Y, in that order.
        composableFunction2.invoke(composerImpl, Integer.valueOf(i));


        composerImpl.Y(z2);
        composerImpl.Y(z3);
    }
    /**
     * Values 1 to 7 map to names. Any other value throws NullPointerException.
     */
    public static String matchTypeName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN_MATCH_TYPE";
            case 2:
                return "REGEXP";
            case 3:
                return "BEGINS_WITH";
            case 4:
                return "ENDS_WITH";
            case 5:
                return "PARTIAL";
            case 6:
                return "EXACT";
            case 7:
                return "IN_LIST";
            default:
                throw null;
        }
    }

}
