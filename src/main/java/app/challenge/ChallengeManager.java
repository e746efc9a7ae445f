package app.challenge;

import app.monitor.ChallengeState;
import app.monitor.ChallengeVerifier;
import app.monitor.DeviceInfo;
import app.monitor.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.cyberfend.cyfsecurity.CCADialogActivity;
import com.cyberfend.cyfsecurity.c_2;

// Class responsible for managing the initialization of the CCA service and starting its challenge dialog
@SuppressLint("Registered")
public final class ChallengeManager {

    // Initializes the SDK for CCA service
    public synchronized static void init(Application application) {
        // Clears the base URL and stores the information collected from the application
        ChallengeVerifier.INSTANCE2.baseUrl = "";
        ChallengeVerifier.INSTANCE2.prefix = DeviceInfo.collect(application);
    }

    // Initializes the security SDK with the application
    public synchronized static void initSdk(Application application) {
        c_2.e(application);
    }

    // Initiates a challenge for CCA verification using specified message and listener
    public static void startChallenge(Activity activity, String message, ChallengeListener challengeListener) {
        // Retrieves UI text elements for the challenge dialog from resources
        String title = activity.getString(2131886373);
        String description = activity.getString(2131886372);
        String cancelText = activity.getString(2131886435);

        // Check if a challenge is already in progress
        if (ChallengeState.instance.attempts == 1) {
            return;
        }

        ChallengeState.instance.listener = challengeListener;

        // Verify that we have a base URL set up for the challenge activity
        if (ChallengeVerifier.INSTANCE2.baseUrl != null && !ChallengeVerifier.INSTANCE2.baseUrl.equals("")) {
            ChallengeState.instance.message = message;
            // Create intent to launch CCA dialog activity
            Intent intent = new Intent(activity, CCADialogActivity.class);

            // Read a color attribute from the activity's theme for dialog styling
            TypedArray arr = activity.obtainStyledAttributes(new TypedValue().data, new int[]{2130968871});
            int primaryColor = arr.getColor(0, 0);
            arr.recycle();

            // Put challenge metadata into the intent, such as text displayed on the dialog
            intent.putExtra(StringDecoder.decrypt(""), title);
            intent.putExtra(StringDecoder.decrypt(""), description);
            intent.putExtra(StringDecoder.decrypt(""), cancelText);
            intent.putExtra(StringDecoder.decrypt(""), primaryColor);

            // Start activity for CCA dialog
            activity.startActivity(intent);

            // Mark that the challenge is in progress
            synchronized (ChallengeState.instance) {
                ChallengeState.instance.attempts = 1;
            }
        } else {
            // Handle case where base URL is not set up, indicating challenge action failure
            ChallengeState.instance.listener.onChallengeActionFailure(StringDecoder.decrypt(""));
        }
    }

    // Interface to listen for events related to SDK initialization state
    public interface SdkInitListener {
        // Called when SDK initializes successfully
        void onSDKInitSuccess();

        // Called when SDK initialization fails, with a description of the failure
        void onSDKInitFailure(String errorCode);
    }

    // Interface for handling actions during a challenge
    public interface ChallengeListener {
        // Called when challenge completes successfully
        void onChallengeActionSuccess();

        // Called when the challenge action is cancelled
        void onChallengeActionCancel();

        // Called when the challenge action fails, with a description of the failure
        void onChallengeActionFailure(String errorCode);
    }
}
