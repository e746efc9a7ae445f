package app.render;

import android.app.Activity;

public interface ActivityProvider {
    // Interface that defines a contract for providing access to an Android Activity instance
    Activity getActivity();
    // Method to retrieve the current Activity, allowing implementing classes to return it
}
