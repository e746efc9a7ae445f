/*
 * A profile menu button built on the shared flifo_main_button layout, showing a business icon and
 * the companies label in white on the companies colour.
 */
package aero.developer.itravel.foo.customviews.profile;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.shared.widgets.profile.CompaniesClickListener;
import app.core.common.shared.widgets.profile.ProfileButton;
import app.core.common.shared.helpers.views.utils.ResourceUtils;

import com.solvotia.airindia.ui.R;

public class CompaniesButton extends ProfileButton {
    public static final int DEFAULT_FLAGS = 0;

    public CompaniesButton(final Context context, AttributeSet attrs) {

        super(context, attrs, R.layout.flifo_main_button);

        setbuttonString(getContext().getString(R.string.profilev2__comapnies));
        setButtonResource(R.drawable.ic_business_36dp);
        setButtonTextSize(getContext().getResources().getDimension(R.dimen.font_size_XXsmall));
        setbuttonColor(ResourceUtils.getColor(R.color.companies_btn_bg));
        setbuttonStringColor(ResourceUtils.getColor(R.color.text_white));
        // Every instance shares the same static click listener.
        setOnClickListener(CompaniesClickListener.instance);
    }

}
