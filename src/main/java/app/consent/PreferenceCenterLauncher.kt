package app.consent

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.solvotia.airindia.R
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import androidx.core.content.res.ResourcesCompat

/**
 * PreferenceCenterLauncher - Handles OneTrust Preference Center UI
 * 
 * Provides simple method to show OneTrust Preference Center with correct fonts.
 * 
 * Usage:
 * ```
 * PreferenceCenterLauncher.showPreferenceCenter(context, activity)
 * ```
 */
object PreferenceCenterLauncher {
    
    /**
     * Show OneTrust Preference Center UI
     * 
     * Loads custom fonts from resources and configures OneTrust SDK
     * to display the Preference Center with proper typography.
     * 
     * @param context Context for font loading and SDK initialization
     * @param activity FragmentActivity for displaying the Preference Center
     */
    @JvmStatic
    fun showPreferenceCenter(context: Context, activity: FragmentActivity) {
        // The listener is attached before anything is shown. When no Preference Center data
        // exists, nothing is displayed and no error is raised.
        val headlessSDK = OTPublishersHeadlessSDK(context)
        // Add event listener
        headlessSDK.addEventListener(PreferenceCenterEventListener(context))
        
        // Check if Preference Center data exists (queried through a separate SDK instance)
        if (OTPublishersHeadlessSDK(context).preferenceCenterData != null) {
            // Load custom fonts for Preference Center
            val brandRegular = ResourcesCompat.getFont(context, R.font.brand_regular)
            val nunitoSansRegular = ResourcesCompat.getFont(context, R.font.nunitosansregular)
            
            // Build OTConfiguration with custom fonts
            val otConfigBuilder = OTConfiguration.OTConfigurationBuilder.newInstance()
            // A font that fails to load is left out of the configuration rather than stopping the
            // Preference Center from opening.
            if (brandRegular != null) {
                otConfigBuilder.addOTTypeFace("airindia_regular", brandRegular)
            }
            if (nunitoSansRegular != null) {
                otConfigBuilder.addOTTypeFace("nunitosans_regular", nunitoSansRegular)
            }
            val otConfig = otConfigBuilder.build()
            
            // Show Preference Center UI with custom fonts
            headlessSDK.showPreferenceCenterUI(activity, otConfig)
        }
    }
}
