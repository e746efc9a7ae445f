/*
 * A profile menu button for enrich history. Its logo is looked up by resource name when the button
 * is built, and its click listener is bound to this button.
 */
package aero.developer.itravel.foo.customviews.profile;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.shared.widgets.profile.EnrichClickListener;
import app.core.common.shared.widgets.profile.ProfileButton;
import app.core.common.shared.helpers.views.utils.ResourceUtils;

import com.solvotia.airindia.ui.R;

public class EnrichButtonHist extends ProfileButton {
    public EnrichButtonHist(final Context context, AttributeSet attrs) {

        super(context, attrs, R.layout.flifo_main_button);

        setbuttonString(getContext().getString(R.string.profilev2___enrich_history));
        // Looks the drawable up by name at runtime; 0 means it was not found, and then the button
        // keeps no drawable.
        int enrichLogoId = getContext().getResources().getIdentifier("enrich_logo2", "drawable", getContext().getPackageName());
        if(enrichLogoId != 0) {
            setbuttonDrawable(ResourceUtils.getDrawable(enrichLogoId));
        }
        setButtonTextSize(getContext().getResources().getDimension(R.dimen.font_size_XXsmall));
        setbuttonColor(ResourceUtils.getColor(R.color.loyalty_btn_bg));
        setbuttonStringColor(ResourceUtils.getColor(R.color.text_white));
        // Unlike the sibling buttons, each button gets its own listener instance holding this
        // button.
        setOnClickListener(new EnrichClickListener(this));
    }
}
