/*
 * Scans a machine-readable zone from the live camera preview. A background task builds the
 * recognition engine and its session settings, while the surface callbacks check the camera
 * permission and open the camera. The engine session is started by whichever of these two paths
 * finishes second: openCamera starts it only when the engine is already built, and onPostExecute
 * only when the preview is already active. Each preview frame then goes to the engine with a
 * region of interest at the bottom of the visible picture, and results go to the reporter built
 * with this activity. Destroying the surface ends the session and releases the camera.
 */
package aero.developer.itravel.foo.passportscanner;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import biz.smartengines.swig.MrzEngine;
import biz.smartengines.swig.MrzEngineInternalSettings;
import biz.smartengines.swig.MrzEngineSessionHelpers;
import biz.smartengines.swig.MrzEngineSessionSettings;
import biz.smartengines.swig.MrzException;
import biz.smartengines.swig.MrzRect;

import client.app.core.common.data.ApiClientFactory;
import client.app.core.common.listeners.MrzResultListener;
import client.app.core.common.listeners.PermissionResultListener;
import client.app.core.common.passport.CameraViewClickListener;
import client.app.core.common.passport.CloseButtonClickListener;
import client.app.core.common.passport.MrzResultReporter;
import client.app.core.common.ui.AppUtils;
import client.app.core.common.ui.BaseActivity;

import com.solvotia.airindia.ui.R;

import f.h.b.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityPassportScanner extends BaseActivity implements Camera.PreviewCallback, Camera.AutoFocusCallback, SurfaceHolder.Callback, MrzResultListener {
    public SurfaceHolder surfaceHolder;
    public TextView pointerText;

    public int previewWidth;
    public int previewHeight;
    public Camera camera;
    public String focusMode;

    public MrzEngine engine;
    public MrzResultReporter resultHandler;
    public MrzEngineSessionSettings sessionSettings;
    public MrzEngineSessionHelpers sessionHelpers;

    /**
     * Divisor for the strip height of the region of interest; 6.0 holds until a session start
     * replaces it with the helpers' optimal ratio.
     */
    public double aspectRatio = 6.0;
    /**
     * Set only in onPostExecute, and true only when the engine was built; frame feeding and
     * session start both wait on it.
     */
    public boolean engineReady = false;
    /**
     * True only when the preview started without an exception, so surfaceDestroyed touches the
     * camera only then.
     */
    public boolean cameraStarted;
    /**
     * Set by every openCamera run, even one whose camera failed to open, and cleared in
     * surfaceDestroyed; onPreviewFrame feeds the engine only while it is true.
     */
    public boolean previewActive;
    /**
     * Keeps configureCamera from choosing the focus mode and preview size more than once per
     * activity instance.
     */
    public boolean previewSizeChosen = false;

    public static final int DEFAULT_FLAGS =
            0;

    public ActivityPassportScanner() {
        engine = null;
        focusMode = null;
        sessionHelpers = null;
        previewActive = false;
        cameraStarted = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.refreshState();

        setContentView(R.layout.passport_activity);

        // A load failure is only logged. The engine build in PreparationTask then fails too,
        // engine stays null, and no frames are fed.
        try {
            System.loadLibrary("mrzjniInterface");
        } catch (UnsatisfiedLinkError e) {
            Log.e("UnsatisfiedLinkError", e.getMessage(), e);
        }

        pointerText = findViewById(R.id.tv_pointer);
        SurfaceView viewById = findViewById(R.id.cameraView);

        viewById.setOnClickListener(new CameraViewClickListener(this, viewById));

        surfaceHolder = viewById.getHolder();
        surfaceHolder.addCallback(this);

        findViewById(R.id.close_action).setOnClickListener(new CloseButtonClickListener(this));

        // The engine is built off the main thread, and onPostExecute picks up the result.
        if (!engineReady) {
            new PreparationTask().execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetOrientation();
    }

    public final void resetOrientation() {
        // Orientation 2 is landscape. While the stored flag is still true (its default), it is
        // cleared and portrait is requested, so later back presses leave the orientation alone
        // until the flag is set true again.
        if (getResources().getConfiguration().orientation == 2) {
            if (ApiClientFactory.getPreferences().getBoolean("SET_ORIENTATION", true)) {
                ApiClientFactory.putBoolean("SET_ORIENTATION", false);
                setRequestedOrientation(1);
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        AppUtils.refreshState();
    }

    /**
     * Both flags are checked because frames can arrive before the engine is built or while the
     * surface is going away. Example: a 1920x1080 preview with ratio 6.0 and a 100-pixel pointer
     * text gives a strip height of 320 and y = 1080 - 100 - 320 = 660. The region then spans rows
     * 660 to 980, ending at the reduced image height of 980 passed to the engine. Any exception
     * while reading parameters or feeding is dropped, so that frame is skipped.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (engineReady) {
            if (previewActive) {
                if (camera.getParameters() != null) {
                    try {
                        Camera.Size size = camera.getParameters().getPreviewSize();
                        int h = (int) ((double) (size.width) / aspectRatio); // Width divided by aspect ratio
                        try {
                            int y = size.height - pointerText.getMeasuredHeight() - h; // Height of the picture - Height of camera pointer - Height of the region
                            MrzRect roi = new MrzRect(0, y, size.width, h); // Region at the bottom of the visible frame
                            engine.FeedUncompressedImageData(data, size.width, size.height - pointerText.getMeasuredHeight(), size.width, 1, roi);
                        } catch (Exception e) {}
                    } catch (Exception e) {}
                }
            }
        }
    }

    public void onAutoFocus(boolean success, Camera camera) {}

    /**
     * The listener set here opens the camera only when the first grant result equals 0; an empty
     * or non-zero result leaves the camera closed, and errors from openCamera are dropped.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        permissionResultListener = new PermissionResultListener() {
            @Override
            public void onPermissionsResult(String[] permissions, int[] grantResults) {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    try {
                        openCamera(ActivityPassportScanner.this);
                    } catch (Exception e) {}
                }
            }
        };
        // The list holds at most the camera permission. A request is made only when that
        // permission check fails; otherwise the camera opens at once.
        ArrayList<String> permissions = new ArrayList<>();
        boolean perm_camera = f.h.b.b.g(this, android.Manifest.permission.CAMERA) == 0;
        if (!perm_camera) {
            permissions.add(android.Manifest.permission.CAMERA);
        }
        if (!permissions.isEmpty()) {
            a.d(this, permissions.toArray(new String[0]), 456);
        } else {
            try {
                openCamera(this);
            } catch (Exception e) {}
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    /**
     * previewActive is cleared first so frames still in flight stop reaching the engine before the
     * session ends. The preview callback is removed before release so the released camera delivers
     * no more frames. The camera is released only if openCamera succeeded.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        previewActive = false;
        if (engineReady) {
            try {
                engine.TerminateSession();
            } catch (MrzException e) {}
        }

        if (cameraStarted) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Builds the engine from an archive named mrzapi_engine.zip in the app's files directory,
     * enabling the MRP, TD1, TD2, CNIS and M3Z formats with postprocessing. A MrzException or a
     * missing native library is dropped, leaving engine null while the settings fields may already
     * be set.
     */
    public class PreparationTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                String ezPath = getApplicationContext().getFilesDir().getAbsolutePath();
                MrzEngineInternalSettings internalSettings = MrzEngineInternalSettings.createFromFilesystem(ezPath + File.separator + "mrzapi_engine.zip");
                sessionSettings = new MrzEngineSessionSettings();
                sessionSettings.set_mrp_support_enabled(true);
                sessionSettings.set_td1_support_enabled(true);
                sessionSettings.set_td2_support_enabled(true);
                sessionSettings.set_cnis_support_enabled(true);
                sessionSettings.set_m3z_support_enabled(true);
                sessionSettings.set_should_postprocess(true);
                sessionHelpers = new MrzEngineSessionHelpers();
                resultHandler = new MrzResultReporter(ActivityPassportScanner.this);
                engine = new MrzEngine(internalSettings);
            } catch (MrzException | UnsatisfiedLinkError e) {}
            return null;
        }

        @Override
        public void onPostExecute(Void obj) {
            super.onPostExecute(obj);
            engineReady = engine != null;
            if (engineReady) {
                if (previewActive) {
                    try {
                        engine.InitializeSession(resultHandler, sessionHelpers, sessionSettings);
                    } catch (MrzException e) {}
                    aspectRatio = sessionHelpers.get_optimal_aspect_ratio();
                }
            }
        }
    }

    /**
     * configureCamera needs the opened camera, so it runs after open, and its choices are written
     * into the parameters fetched just before it. The preview callback is registered before
     * startPreview so the first frames reach onPreviewFrame. On any failure the camera is released
     * and cleared, and cameraStarted is false. previewActive is set whatever the outcome. The
     * session starts here only when the engine is already built; otherwise onPostExecute starts
     * it.
     */
    public static void openCamera(ActivityPassportScanner activity) {
        try {
            activity.camera = Camera.open();
            Camera.Parameters parameters = activity.camera.getParameters();
            activity.configureCamera();
            parameters.setFocusMode(activity.focusMode);
            parameters.setPreviewSize(activity.previewWidth, activity.previewHeight);
            activity.camera.setParameters(parameters);
            activity.camera.setPreviewCallback(activity);
            activity.camera.setPreviewDisplay(activity.surfaceHolder);
            activity.camera.startPreview();
            activity.cameraStarted = true;
        } catch (Exception e) {
            if (activity.camera != null) {
                activity.camera.release();
                activity.camera = null;
            }
            activity.cameraStarted = false;
        }
        activity.previewActive = true;

        if (activity.engineReady) {
            try {
                activity.engine.InitializeSession(activity.resultHandler, activity.sessionHelpers, activity.sessionSettings);
            } catch (MrzException e) {}
            activity.aspectRatio = activity.sessionHelpers.get_optimal_aspect_ratio();
        }
    }

    /**
     * When auto focus is supported, continuous picture focus wins if it is also supported.
     * Otherwise infinity beats fixed, and focusMode stays null if neither exists. Example: sizes
     * 1280x720, 1920x1080 and 1920x1440 give 1920x1080, since only a strictly greater width
     * replaces the pick. With an empty size list the preview stays 0x0.
     */
    public final void configureCamera() {
        if (!previewSizeChosen) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> focusModes = parameters.getSupportedFocusModes();
                List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                    }
                } else {
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                        focusMode = Camera.Parameters.FOCUS_MODE_FIXED;
                    }
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                        focusMode = Camera.Parameters.FOCUS_MODE_INFINITY;
                    }
                }
                previewWidth = 0;
                previewHeight = 0;
                for (int i = 0; i < previewSizes.size(); i++) {
                    Camera.Size previewSize = previewSizes.get(i);
                    if (previewSize.width > previewWidth) {
                        previewWidth = previewSize.width;
                        previewHeight = previewSize.height;
                    }
                }
                previewSizeChosen = true;
            }
        }
    }
}
