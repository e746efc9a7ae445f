/*
 * A profile menu button on the flifo_main_button layout, with a credit card icon and the payments
 * label in white on the payment colour.
 */
package aero.developer.itravel.foo.customviews.profile;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.shared.widgets.profile.PaymentClickListener;
import app.core.common.shared.widgets.profile.ProfileButton;
import app.core.common.shared.helpers.views.utils.ResourceUtils;

import com.solvotia.airindia.ui.R;

public class PaymentButton extends ProfileButton {
    public static final int DEFAULT_FLAGS = 0;

    public PaymentButton(final Context context, AttributeSet attrs) {

        super(context, attrs, R.layout.flifo_main_button);

        setbuttonString(getContext().getString(R.string.profilev2___payments));
        setButtonResource(R.drawable.ic_credit_card_36dp);
        setButtonTextSize(getContext().getResources().getDimension(R.dimen.font_size_XXsmall));
        setbuttonColor(ResourceUtils.getColor(R.color.payment_btn_bg));
        setbuttonStringColor(ResourceUtils.getColor(R.color.text_white));
        // Every instance shares the same static click listener.
        setOnClickListener(PaymentClickListener.instance);
    }
}
