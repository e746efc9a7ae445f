/*
 * A profile menu button on the flifo_main_button layout, with a settings icon and the preferences
 * label in white on the preferences colour.
 */
package aero.developer.itravel.foo.customviews.profile;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.shared.widgets.profile.NotificationClickListener;
import app.core.common.shared.widgets.profile.ProfileButton;
import app.core.common.shared.helpers.views.utils.ResourceUtils;

import com.solvotia.airindia.ui.R;

public class NotificationSettingButton extends ProfileButton {
    public static final int DEFAULT_FLAGS = 0;

    public NotificationSettingButton(final Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.flifo_main_button);

        setbuttonString(getContext().getString(R.string.profilev2__preferences));
        setButtonResource(R.drawable.ic_settings_36dp);
        setButtonTextSize(getContext().getResources().getDimension(R.dimen.font_size_XXsmall));
        setbuttonColor(ResourceUtils.getColor(R.color.preferences_btn_bg));
        setbuttonStringColor(ResourceUtils.getColor(R.color.text_white));
        // Every instance shares the same static click listener.
        setOnClickListener(NotificationClickListener.instance);
    }
}
