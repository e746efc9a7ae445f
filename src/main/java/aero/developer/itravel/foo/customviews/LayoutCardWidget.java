/*
 * A frame layout that fills an inflated loyalty card from a LoggedUser: member id, name, tier
 * description, tier expiry, point balance and a card image for the tier. All texts are given one
 * colour chosen from the tier. It is an Observer, and its update() reloads from the main user of
 * the UserProfile singleton. The card image name comes from that singleton as well, not from the
 * LoggedUser passed in.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.LoggedUser;
import aero.developer.itravel.foo.objects.UserProfile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.common.helpers.AppUtils;
import app.client.core.common.ui.profile.util.ResourceUtils;

import com.solvotia.airindia.ui.R;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public class LayoutCardWidget extends FrameLayout implements Observer{
    public LayoutCardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.loyalty_card_widget, this);
    }

    /**
     * Returns the main user's tier upper-cased and trimmed, so " gec" gives "GEC". It returns null
     * when the main user or the logged user is missing or the tier is empty.
     */
    public String getMemberShipCardType() {
        if(UserProfile.getInstance().getMainUser() != null && UserProfile.getInstance().getMainUser().getLoggedUser() != null
                && !TextUtils.isEmpty(UserProfile.getInstance().getMainUser().getLoggedUser().getTier())) {
            return UserProfile.getInstance().getMainUser().getLoggedUser().getTier().toUpperCase().trim();
        }
        return null;
    }

    public void setLoggedUser(LoggedUser loggedUser) {
        // A null user leaves every view unchanged, so the card keeps its earlier contents and
        // visibility.
        if(loggedUser != null) {
            View cardLayout = findViewById(R.id.cardinfo);
            ImageView aiMembershipCard = (ImageView) findViewById(R.id.ai_img_memberShipCard);

            // White is kept when the tier is empty or is not one of the four names below; the
            // comparison trims and ignores case.
            int colorForeGround = ResourceUtils.getColor(R.color.white);

            if (!TextUtils.isEmpty(loggedUser.getTier())) {
                String tier = loggedUser.getTier().trim();
                if (tier.equalsIgnoreCase("BASE")) {
                    colorForeGround = ResourceUtils.getColor(R.color.BASEFontColor);
                } else if (tier.equalsIgnoreCase("SEC")) {
                    colorForeGround = ResourceUtils.getColor(R.color.SECFontColor);
                } else if (tier.equalsIgnoreCase("GEC")) {
                    colorForeGround = ResourceUtils.getColor(R.color.GECFontColor);
                } else if (tier.equalsIgnoreCase("TMC")) {
                    colorForeGround = ResourceUtils.getColor(R.color.TMCFontColor);
                }
            }

            cardLayout.setVisibility(VISIBLE);

            TextView txtMemberId = (TextView) findViewById(R.id.ai_tv_memberId);
            txtMemberId.setText(loggedUser.getMemberId());

            TextView aiLblValidThru = (TextView) findViewById(R.id.ai_lblvalid_thru);
            aiLblValidThru.setText(R.string.tier_validity);

            TextView aiLblPoints = (TextView) findViewById(R.id.ai_lblpoints);
            aiLblPoints.setText(R.string.profilev2__point);

            TextView txtTierDescription = (TextView) findViewById(R.id.ai_tv_statusDescription);
            TextView txtcurrentTierExpDate = (TextView) findViewById(R.id.ai_tv_currentTierExpDate);

            txtTierDescription.setText(" - " + loggedUser.getStatusDescription());
            // The expiry value is parsed as a year-month text before it is formatted for display.
            txtcurrentTierExpDate.setText(AppUtils.formatDate(AppUtils.parseDate(loggedUser.getCurrentTierExpDate(), "yyyy-MM")));

            TextView txtMemberName = (TextView) findViewById(R.id.ai_tv_memberName);
            txtMemberName.setText(loggedUser.getFirstName() + " " + loggedUser.getLastName());

            TextView miles = (TextView) findViewById(R.id.ai_tv_miles);
            // A balance of zero or less is shown as 0; a positive balance is cast to int before it
            // is formatted.
            miles.setText(AppUtils.formatNumber(loggedUser.getBalance() > 0 ? (int) loggedUser.getBalance() : 0));

            // The image is loaded from the "membership_cards" assets, with the tier as the name
            // and "jpg" as the extension. With no tier, or if the load throws IOException, the
            // previous image stays.
            try {
                String tier = getMemberShipCardType();
                if (tier != null)
                    aiMembershipCard.setImageDrawable(AppUtils.loadAssetDrawable(getContext(), tier, "membership_cards", "jpg"));
            } catch (IOException ioException) {

            }

            // The colours are set last, after all texts are filled, with the single colour chosen
            // above.
            txtMemberId.setTextColor(colorForeGround);
            aiLblValidThru.setTextColor(colorForeGround);
            aiLblPoints.setTextColor(colorForeGround);
            txtTierDescription.setTextColor(colorForeGround);
            txtcurrentTierExpDate.setTextColor(colorForeGround);
            txtMemberName.setTextColor(colorForeGround);
            miles.setTextColor(colorForeGround);
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        setLoggedUser(UserProfile.getInstance().getMainUser().getLoggedUser());
    }
}
