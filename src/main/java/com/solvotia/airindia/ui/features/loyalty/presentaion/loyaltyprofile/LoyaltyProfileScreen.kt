/*
 * Renders the loyalty member profile card from the first entry of uiState.membershipDetails: it
 * decrypts that entry's individual and contact payloads to build initials, name, email and phone,
 * and picks a tier card image and label from its main tier level. It then lays out points, tier,
 * contact rows and a logout button inside a card. Logout goes through a confirmation dialog whose
 * logout branch records a click event, turns on the shared loader through setBaseUIState and calls
 * onLogoutButtonClicked. The cancel branch and the logout button both reset uiState.logoutApiCall
 * to null, and a non-empty logoutApiCall seen during composition shows a toast. NameAndId,
 * PointAndClubName and SubTitleAndTitle are stateless layout helpers fed with the values computed
 * in LoyaltyProfileScreen.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltyprofile

import analytics.trackClickEvent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiPurpleP800
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiTypography
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.google.gson.Gson
import dialog.ConfirmationDialog
import header.LabeledButton

/**
 * baseUIState is copied with loading switched on, so the caller must pass the current state or its
 * other fields are overwritten with stale values when logout starts.
 */
@Composable
fun LoyaltyProfileScreen(
    setBaseUIState: (BaseUIState) -> Unit,
    modifier: Modifier = Modifier,
    uiState: LoyaltyLandingUiState,
    onBackClick: (LoyaltyRoute?) -> Unit,
    onLogoutButtonClicked: () -> Unit,
    baseUIState: BaseUIState,
    onEditProfileClicked: (LoyaltyRoute?) -> Unit,

) {
    // System back goes to the same route as the header's back arrow, so both exits land on
    // LOYALTY_HOME.
    BackHandler { onBackClick(LoyaltyRoute.LOYALTY_HOME) }
    OnPageLoadEvent("Loyalty Profile")
    val context = LocalContext.current
    // Held in remember, so dialog visibility survives recomposition but resets to hidden when the
    // screen leaves composition.
    var showLogoutDialogue by remember { mutableStateOf(false) }
    // Checked on every composition, so any non-null, non-empty status string shows the toast each
    // time this screen recomposes until something sets it back to null.
    uiState.logoutApiCall.let { statusCode ->
        if (statusCode.isNullOrEmpty().not())
            Toast.makeText(
                context,
                context.getString(R.string.message_loyalty_logout_summary),
                Toast.LENGTH_SHORT
            ).show()
    }

    if (showLogoutDialogue) {
        // The confirm slot carries the Cancel label and only clears state and closes the dialog;
        // the dismiss slot carries the Confirm label and performs the logout.
        ConfirmationDialog(
            title = stringResource(id = R.string.membership_card_logout),
            text = stringResource(id = R.string.membership_card_logout_summary),
            confirmButtonText = stringResource(id = R.string.button_cancel),
            onConfirm = {
                uiState.logoutApiCall = null
                showLogoutDialogue = false
            },
            dismissButtonText = stringResource(id = R.string.text_confirm),
            onDismiss = {
                trackClickEvent("Loyalty Profile", "Loyalty Logout", null, null)

                setBaseUIState(
                    baseUIState.copy(
                        loading = true,
                        loaderBgColor = aiTransparent
                    )
                )
                onLogoutButtonClicked.invoke()
                showLogoutDialogue = false
            }
        )
    }
    // Starts as the bronze resource text, so with an empty membershipDetails list the tier match
    // below selects the bronze card.
    var clubName: String? = stringResource(id = R.string.club_bronze)
    // Only the first membership entry is ever read on this screen.
    val favourableMealsToHaveOnHoldJson = uiState.membershipDetails
    // The two initials hold one uppercase letter each; name, emailId and phoneNUmbery start as a
    // single space, which is what renders if decryption or parsing throws.
    var FirstNameFrt = ""
    var Lastnamefrt = ""
    var name = " "
    var emailId = " "
    var phoneNUmbery = " "
    try {
        // A null individualEncrypt is replaced with an empty string before decrypting, while the
        // contact call below passes its value as is.
        val results = AIUtils.decryptStringAESWithGCM(
            favourableMealsToHaveOnHoldJson.firstOrNull()?.individualEncrypt ?: "")

        // Gson returns null for null or empty JSON, which the null checks below rely on instead of
        // throwing.
        val data = Gson().fromJson(
            results, MembershipDetails.ResponsePayload.MyMembershipData.Individual::class.java)

        val resultsconTack = AIUtils.decryptStringAESWithGCM(favourableMealsToHaveOnHoldJson.firstOrNull()?.contactEncrypt)
        val data_Contact = Gson().fromJson(
            resultsconTack, MembershipDetails.ResponsePayload.MyMembershipData.Contact::class.java)

        if (data != null) {
            val nameFrt = data.identity?.name?.romanized
            // Only the first character of each name part is kept: firstName "ab" and lastName "cd"
            // give "A" and "C", so the initials read "AC".
            FirstNameFrt = nameFrt?.firstName?.firstOrNull()?.toString()?.uppercase() ?: ""
            Lastnamefrt = nameFrt?.lastName?.firstOrNull()?.toString()?.uppercase() ?: ""
            // Holds the whole first name uppercased; with the last-name initial appended later,
            // "ab" and "cd" display as "AB C".
            name = (nameFrt?.firstName ?: "").uppercase()
        }

        if (data_Contact != null) {
            // Once contact data parses, a missing email becomes an empty string rather than the
            // single-space default.
            emailId = data_Contact.emails?.firstOrNull()?.address ?: ""
            // First phone entry that has either a calling code or a number
            phoneNUmbery = data_Contact.phones?.firstOrNull {
                !it.countryCallingCode.isNullOrBlank() || !it.number.isNullOrBlank()
            }?.let { phone ->
                val ccc = phone.countryCallingCode ?: ""
                val num = phone.number ?: ""

                // Code "44" with number "123" gives "+44 123", code alone gives "+44", and number
                // alone gives "123"; the filter above rules out both being blank.
                when {
                    ccc.isNotBlank() && num.isNotBlank() -> "+$ccc $num"
                    ccc.isNotBlank() -> "+$ccc"
                    else -> num
                }
            } ?: ""
        }
    } catch (e: Exception) {}

    // A non-empty list replaces the bronze default with mainTier.level, which can be null and then
    // falls through to the silver branch.
    if (favourableMealsToHaveOnHoldJson.isNotEmpty()) {
        val dataPMDTier = favourableMealsToHaveOnHoldJson.firstOrNull()
        clubName = dataPMDTier?.mainTier?.level
    }

    val clubNameDrawable: Painter
    val colorClubCard: Color
    val clubText: String
    // The tier is chosen by comparing the level string with localized resource texts, so it must
    // match that text exactly; any other value, including null, gets the silver card and label.
    when (clubName) {
        stringResource(id = R.string.club_bronze) -> {
            clubNameDrawable = painterResource(id = R.drawable.bronze_card)
            colorClubCard = aiWhite
            clubText = stringResource(id = R.string.club_bornze)
        }

        stringResource(id = R.string.club_gold) -> {
            clubNameDrawable = painterResource(id = R.drawable.gold_card)
            colorClubCard = aiWhite
            clubText = stringResource(id = R.string.club_gold_label)
        }


        stringResource(id = R.string.text_club_platinum) -> {
            clubNameDrawable = painterResource(id = R.drawable.platinum_card)
            colorClubCard = aiWhite
            clubText = stringResource(id = R.string.text_club_platinum_label)
        }

        else -> {
            clubNameDrawable = painterResource(id = R.drawable.silver_card)
            colorClubCard = aiWhite
            clubText = stringResource(id = R.string.club_silver)
        }

    }


    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(bottom = 30.dp)
    ) {
        // The header's back arrow routes to LOYALTY_HOME, and its action routes to PROFILE_MENU
        // through onEditProfileClicked.
        LabeledButton(
            icon = R.drawable.ic_arrow,
            onBackClick = { onBackClick(LoyaltyRoute.LOYALTY_HOME) },
            text = stringResource(R.string.edit_my_profile_small).uppercase(),
            secondaryText = stringResource(R.string.list_of_open_membership_queries),
            showDivider = false,
            onClick = { onEditProfileClicked.invoke(LoyaltyRoute.PROFILE_MENU) })

        Card(
            modifier = Modifier
                .background(aiWhite)
                .padding(30.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = CardDefaults.cardElevation(1.dp),
        ) {
            // weight is available because Card lays out its content in a ColumnScope; it lets this
            // Box take the card's remaining height.
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .background(aiWhite)
            ) {
                // Drawn first, so the Column that follows is painted over this cropped background.
                Image(
                    painter = painterResource(id = R.drawable.bg_loyalty_profile),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.padding(start = 25.dp, end = 25.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The initials Text is stacked over the tier card image, both centred in this
                    // Box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = clubNameDrawable,
                            contentDescription = stringResource(id = R.string.profile_avatar)
                        )
                        // When the individual payload fails to parse, both initials are empty and
                        // no letters appear on the card.
                        val initials = "$FirstNameFrt$Lastnamefrt"

                        Text(
                            text = initials,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorClubCard,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.h6
                        )
                    }
                    // The id text is built only when the first entry has a non-blank membershipId;
                    // otherwise an empty string is passed and NameAndId hides the row.
                    NameAndId(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        name = "$name $Lastnamefrt",
                        id = if (!uiState.membershipDetails.firstOrNull()?.membershipId.isNullOrBlank()) {
                            stringResource(id = R.string.text_membership_id) + " " +
                                uiState.membershipDetails.firstOrNull()?.membershipId
                        } else {
                            ""
                        },
                    )
                    // Passes the localized tier label chosen above, which PointAndClubName
                    // uppercases for display.
                    PointAndClubName(uiState, clubText)

                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth(),
                        color = Color.LightGray
                    )
                    // Shows the email from the contact payload, or the single-space default when
                    // parsing failed.
                    SubTitleAndTitle(subTitle = stringResource(R.string.registered_email), emailId)
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp),
                        color = Color.LightGray
                    )
                    SubTitleAndTitle(subTitle = stringResource(R.string.registered_phone_number), phoneNUmbery)
                    // Takes the leftover height of the column so the logout button sits at the
                    // bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // Clears logoutApiCall before opening the dialog so an earlier status does not
                    // raise the toast again while the dialog is up.
                    TextButton(
                        onClick = {
                            uiState.logoutApiCall = null
                            showLogoutDialogue = true
                        },
                        modifier = Modifier.padding(bottom = 15.dp),
                        border = BorderStroke(1.dp, aiRedR500),
                    ) {
                        Text(
                            text = stringResource(id = R.string.log_out)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The name row is always shown with top padding; the id row below it is left out when id is blank.
 */
@Composable
fun NameAndId(modifier: Modifier = Modifier, name: String, id: String) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = AITypography.current.h6
        )
        // Skipping the blank id also drops its 5dp top padding, so the points block moves up.
        if (id.isNotBlank()) {
            Text(
                text = id,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleM
            )
        }
    }
}


@Composable
fun PointAndClubName(uiState: LoyaltyLandingUiState, clubTier: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedCard(
            modifier = Modifier.padding(5.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // Takes the amount of the first loyaltyAward on the first membership entry, falling
            // back to "0" when any link in that chain is missing.
            val LoyaltyAward = uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount ?: "0"
            // The formatted amount is followed by a fixed, non-localized POINTS suffix.
            Text(
                text = "${formatAmountWithCommas(LoyaltyAward)} POINTS",
                modifier = Modifier
                    .background(Color.White)
                    .padding(10.dp),
                color = aiPurpleP800,
                style = AITypography.current.h6
            )
        }

        // The tier label arrives already localized and is uppercased here only for display.
        Text(
            text = clubTier.uppercase(),
            modifier = Modifier.padding(top = 10.dp),
            color = aiTextBody,
            style = AITypography.current.subtitle1_n
        )
    }
}

/**
 * Shows a secondary-coloured label above a black value; the value is drawn as given, including
 * empty or single-space strings.
 */
@Composable
fun SubTitleAndTitle(subTitle: String, title: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
    ) {
        Text(text = subTitle, color = aiTextSecondaryBody, style = AITypography.current.subTitleSN)
        Text(text = title, color = aiBlack, style = aiTypography.bodyMedium)
    }
}
