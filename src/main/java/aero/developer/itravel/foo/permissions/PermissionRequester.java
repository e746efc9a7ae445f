/*
 * Shows an explanation screen for one runtime permission named by the permissionToRequest intent
 * extra, and reports the outcome through the static callback. A flag stored under the permission's
 * name in the PERMISSIONS_PREFERENCES store selects the wording shown after an earlier denial, and
 * the grant and deny buttons hand off to their listeners. The answer arrives either in
 * onRequestPermissionsResult or, for request code 40, in onActivityResult, where the permission is
 * checked again. Each of these paths calls onGranted or onDenied and then finishes the screen. An
 * unrecognised permission and the back button both report denial.
 */
package aero.developer.itravel.foo.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import client.app.core.common.ContextWrapperHelper;
import client.app.core.common.permissions.DenyClickListener;
import client.app.core.common.permissions.GrantClickListener;
import client.app.core.common.permissions.PermissionCallback;

import com.solvotia.airindia.ui.R;

import f.a.c.j_2;
import androidx.core.content.ContextCompat;

public class PermissionRequester extends j_2 {

    public String permission = "";
    /**
     * Static and shared by every instance. It is cleared when the screen is destroyed for good, so
     * it must be set again before each new request.
     */
    public static PermissionCallback callback;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_requester);
        SharedPreferences preferences = getSharedPreferences("PERMISSIONS_PREFERENCES", MODE_PRIVATE);

        Button buttonGrant, buttonDeny;

        buttonGrant = findViewById(R.id.btnGrant);
        buttonDeny = findViewById(R.id.btnDeny);
        ImageView permissionIconView = findViewById(R.id.permissionIconView);
        TextView permissionName = findViewById(R.id.permissionName);
        TextView permissionDesc = findViewById(R.id.permissionDescription);
        int iconResource = 0;
        String nameText = "";
        String descText = "";

        // Without a non-empty extra, permission stays empty and matches no branch below, so the
        // screen closes as denied; the preference read for it then has no effect.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("permissionToRequest") != null && !TextUtils.isEmpty(getIntent().getExtras().getString("permissionToRequest"))) {
            permission = getIntent().getExtras().getString("permissionToRequest");
        }
        // Passed on to the grant listener. Only the camera and location branches use it to pick a
        // description; the SMS text ignores it.
        boolean isDenied = preferences.getBoolean(permission, false);

        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            iconResource = R.drawable.ic_permissions_camera_usage;
            nameText = getString(R.string.camTitle);
            descText = isDenied ? getString(R.string.cameraDesc_disabled) : getString(R.string.cameraDesc_notdetermined);
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
            iconResource = R.drawable.ic_permissions_location_usage;
            nameText = getString(R.string.LocationServices);
            descText = isDenied ? getString(R.string.location_disabled) : getString(R.string.location_notdetermined, getString(R.string.application_name));
        } else if (Manifest.permission.RECEIVE_SMS.equalsIgnoreCase(permission)) {
            iconResource = R.drawable.ic_permissions_sms_usage;
            nameText = getString(R.string.sms_permission_title);
            descText = getString(R.string.sms_permission_disabled, getString(R.string.application_name), getString(R.string.application_name));
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            iconResource = R.drawable.ic_permissions_storage_usage;
        } else if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)) {
            iconResource = R.drawable.ic_permissions_phone_usage;
        } else {
            finishAndNotifyDenied();
            return;
        }

        permissionName.setText(nameText);
        permissionDesc.setText(descText);

        if (getApplicationContext().getResources().getIdentifier(String.valueOf(iconResource), "drawable", getApplicationContext().getPackageName()) != 0) {
            permissionIconView.setImageResource(iconResource);
        }

        buttonDeny.setOnClickListener(new DenyClickListener(this));
        buttonGrant.setOnClickListener(new GrantClickListener(this, preferences, isDenied));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back always counts as ContextCompat denial.
        finishAndNotifyDenied();
    }

    /**
     * The callback is null when none was set or when onDestroy cleared it, so it is checked before
     * use. finish runs in either case.
     */
    public final void finishAndNotifyDenied() {

        if (callback != null) {
            callback.onDenied();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored and leave the screen open. For code 40 the outcome comes
        // from checking the permission again, not from resultCode, and its result is compared with
        // PERMISSION_GRANTED.
        if (requestCode == 40) {
            if (ContextCompat.a(this, permission) == PackageManager.PERMISSION_GRANTED) {

                if (callback != null) {
                    callback.onGranted();
                }
                finish();
            } else {
                finishAndNotifyDenied();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prevents a finished screen's callback from firing for a later request. A screen that is
        // only recreated, as on rotation, keeps it for the answer that is still to come.
        if (!isChangingConfigurations()) {
            callback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] str, int[] numArr) {
        // Only the first entry is examined. An empty result, such as ContextCompat cancelled dialog, counts as
        // denied.
        if (numArr.length > 0 && numArr[0] == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGranted();
            }
            finish();
        } else {
            finishAndNotifyDenied();
        }
    }
}
