/*
 * Shows an update prompt in one of three modes chosen in onCreate: forced (from the isForceUpdate
 * extra), default (from AppConfig.isDefaultUpdate) or suggested. The forced and default modes take
 * their texts from AppConfig in Hindi or English by device language and hide buttons, and
 * onBackPressed ignores back in both. The suggested mode uses string resources and wires close and
 * later to the dismiss listener. isUpdateRequired compares the configured latest version with a
 * fixed threshold.
 */
package aero.developer.itravel.foo;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import common.app.main.core.AppConfig;
import common.app.main.core.UpdateDismissClickListener;
import common.app.main.core.UpgradeNowClickListener;

import com.solvotia.airindia.ui.R;

import f.a.c.j_2;

import java.util.Locale;

public class UpdateManager extends j_2 {
    /**
     * Read from the launching intent in onCreate, and false by default.
     */
    public boolean isForceUpdate = false;
    public static UpdateManager instance;

    /**
     * Built with this activity, and attached to close and later only in the suggested mode.
     */
    public View.OnClickListener clickListener = new UpdateDismissClickListener(UpdateManager.this);

    public static Boolean isUpdateRequired() {
        // Parses latestVersion as a double, so "5458" gives true and "5457" gives false. A
        // non-numeric string throws NumberFormatException, and null throws NullPointerException.
        if (Double.valueOf(AppConfig.latestVersion) > 5457)
            return true;
        else return false;
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public void onDestroy() {
        // Only the instance that set the field clears it, so a newer screen keeps its handle when
        // an older one is destroyed later.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in both the forced and the default modes.
        if (!isForceUpdate && !AppConfig.isDefaultUpdate)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_manager);

        instance = this;

        isForceUpdate = getIntent().getBooleanExtra("isForceUpdate", false);

        TextView txt_title = findViewById(R.id.txt_title);
        TextView txt_description = findViewById(R.id.txt_description);
        Button btn_upgradeNow = findViewById(R.id.upgradeNow);
        Button btn_later = findViewById(R.id.later);
        ImageButton ic_close = findViewById(R.id.ic_close);

        String text_title = null;
        String text_description = null;

        //If isForceUpdate=true
        if (isForceUpdate) {
            ic_close.setVisibility(View.GONE);
            btn_later.setVisibility(View.GONE);

            // Matches only the language code, so any Hindi locale picks the Hi texts.
            boolean isDefaultHindi = Locale.getDefault().getLanguage().equalsIgnoreCase("hi");

            text_title = (isDefaultHindi) ? AppConfig.forceUpdateTitleHi : AppConfig.forceUpdateTitleEn;
            text_description = (isDefaultHindi) ? AppConfig.forceUpdateDescriptionHi : AppConfig.forceUpdateDescriptionEn;
        }
        //If isDefaultUpdate = true
        else if (!isForceUpdate && AppConfig.isDefaultUpdate) {
            // All three buttons are hidden, and back is blocked, so the screen offers no way out
            // of its own.
            btn_upgradeNow.setVisibility(View.GONE);
            btn_later.setVisibility(View.GONE);
            ic_close.setVisibility(View.GONE);
            boolean isDefaultHindi = Locale.getDefault().getLanguage().equalsIgnoreCase("hi");
            text_title = (isDefaultHindi) ? AppConfig.defaultUpdateTitleHi : AppConfig.defaultUpdateTitleEn;
            text_description = (isDefaultHindi) ? AppConfig.defaultUpdateDescriptionHi : AppConfig.defaultUpdateDescriptionEn;
        } else {
            //If isForceUpdate=false && isDefaultUpdate=false
            ic_close.setOnClickListener(clickListener);
            btn_later.setOnClickListener(clickListener);

            // The app name is put into the title resource.
            text_title = getString(R.string.upgrade_title, getString(R.string.application_name));
            text_description = getString(R.string.upgrade_suggested_description);
        }

        // Both texts must be non-null here, because contains is called on them below. The
        // AppConfig values used in the first two modes are not checked.
        txt_title.setText(Html.fromHtml(text_title));
        txt_description.setText(Html.fromHtml(text_description));

        // A text with an anchor tag needs LinkMovementMethod for its link to respond to taps;
        // plain text gets its bare web addresses linked instead.
        if (text_title.contains("href"))
            txt_title.setMovementMethod(LinkMovementMethod.getInstance());
        else
            Linkify.addLinks(txt_title, Linkify.WEB_URLS);

        if (text_description.contains("href"))
            txt_description.setMovementMethod(LinkMovementMethod.getInstance());
        else
            Linkify.addLinks(txt_description, Linkify.WEB_URLS);

        // Set in every mode, including the default mode, where the button is hidden.
        btn_upgradeNow.setOnClickListener(UpgradeNowClickListener.INSTANCE);
    }
}
