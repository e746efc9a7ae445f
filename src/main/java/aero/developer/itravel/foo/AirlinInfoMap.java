/*
 * Shows one location on a map screen. onCreate reuses or adds the map fragment, passes it the
 * saved state and calls loadMap, which hands this activity to the fragment so that k later
 * receives the map object. k stores that object in googleMap, reads the "coordinates" extra, adds
 * a marker there and moves the camera onto it. onResume calls loadMap again, and googleMap is the
 * shared state that turns later calls of loadMap and k into no-ops once a map has arrived.
 */
package aero.developer.itravel.foo;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.mobile.client.core.BaseActivity;
import app.mobile.client.core.CommonUtils;
import app.mobile.client.core.screens.shared.resources.ResourceUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import g.i.a.b.j.e_2;
import g.i.a.b.j.i_2;

import java.util.Objects;

public class AirlinInfoMap extends BaseActivity implements g.i.a.b.j.c_2 {

    public e_2 mapFragment;
    /**
     * Set only by k. While it is null, loadMap keeps handing this activity to the fragment and k
     * still accepts a map.
     */
    public g.i.a.b.j.a googleMap;

    public final void loadMap() {
        // Once a map has been delivered nothing more is requested, so later onResume calls do no
        // work here.
        if (googleMap == null) {
            e_2 fragment = mapFragment;
            CommonUtils.checkMainThread("getMapAsync must be called on the main thread.");
            // Request the map from the fragment's delegate, or queue this callback until it exists
            e_2.b delegateHelper = fragment.Z;
            g.i.a.b.g.c_2 delegate = delegateHelper.a;
            if (delegate != null) {
                e_2.a mapDelegate = (e_2.a) delegate;
                try {
                    mapDelegate.b.K(new i_2(this));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                // If the fragment's delegate does not exist yet, this activity goes into the
                // fragment's list instead. Both onCreate and onResume can add it, so it may be
                // queued twice, and k ignores every delivery after the first.
                delegateHelper.h.add(this);
            }
        }
    }

    /**
     * Called once the map is ready; places a marker at the passed coordinates and moves the camera there.
     */
    @Override
    public void k(g.i.a.b.j.a googleMap) {
        // A second delivery, for example from a duplicate registration, is ignored, so the marker
        // and the camera move happen only once.
        if (this.googleMap != null) {
            return;
        }
        this.googleMap = googleMap;

        String coOrdinates = getIntent().getStringExtra("coordinates");
        if (!TextUtils.isEmpty(coOrdinates)) {
            // The extra must have the form "lat,lng". For example "28.55,77.10" gives lat 28.55
            // and lng 77.10. A value with no comma makes latLng[1] throw, and a non-numeric part
            // makes parseDouble throw NumberFormatException.
            String[] latLng = coOrdinates.split(",");
            double lat = Double.parseDouble(latLng[0]);
            double lng = Double.parseDouble(latLng[1]);
            g.i.a.b.j.g.b bMarkerOptions = new g.i.a.b.j.g.b();
            bMarkerOptions.b_3 = new LatLng(lat, lng);

            try {
                googleMap.a.b0(bMarkerOptions);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The camera targets the marker position at zoom 10, with a tilt of 0 and a bearing of
            // 0.
            CameraPosition position = new CameraPosition(bMarkerOptions.b_3, 10.0f, 0.0f, 0.0f);
            g.i.a.b.g.b cameraUpdate;
            try {
                g.i.a.b.j.f.a cameraUpdateFactory = g.i.a.b.c.a.g_4;
                CommonUtils.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                cameraUpdate = cameraUpdateFactory.w(position);
                Objects.requireNonNull(cameraUpdate, "null reference");
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                googleMap.a.H(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment already registered under the tag "map" is reused. A new one is created and
        // added only when that lookup finds nothing.
        mapFragment = (e_2) getSupportFragmentManager().findFragmentByTag("map");
        if (mapFragment == null) {
            // Load the fragment if it doesn't exists
            mapFragment = new e_2();
            ResourceUtils.addFragment(AirlinInfoMap.this, mapFragment, false, true);
        }
        try{
            // An IllegalStateException from this call is swallowed so that loadMap still runs.
            mapFragment.R0(savedInstanceState);
        }catch (IllegalStateException i){

        }
        loadMap();

    }

    @Override
    public void onResume() {
        super.onResume();
        mapFragment.d1();
        loadMap();
    }

}
