/*
 * Renders the family pool screen from a FamilyPoolUiState, with a back button, a summary card and
 * a member-type-specific section below it. The back button records a link click with
 * AnalyticsTracker before calling navigateBack. The value of uiState.memberType chooses the lower
 * section. A beneficiary sees a scrolling list of the pool's contributors. Any other member sees
 * one centred sentence naming the beneficiary, with wording that depends on how many members are
 * in memberList.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.screens

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.LabeledButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components.FamilyMemberItem
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components.FamilyPoolTopCard
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.state.FamilyPoolUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey4C
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.render.TextDecorationHelper
import text.render.renderStyledText

@Composable
fun FamilyPoolList(
    uiState: FamilyPoolUiState,
    navigateToWebView: (String, String) -> Unit,
    navigateBack: () -> Unit
) {
    val context = LocalContext.current
    // The same page name string is passed as pageName to the back button's click tracking, so both
    // use one label for this screen.
    OnPageLoadEvent(
        "Family Pool - List"
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = aiBackgroundDefault)
    ) {
        // The click handler sends the tracking call first and then navigates back, passing null
        // for the last two tracking arguments.
        LabeledButton(textResId = R.drawable.ic_back_circle, backgroundColor = aiBlack,
            text = stringResource(
                id = R.string.back
            ).uppercase(),
            containerColor = aiWhite, borderColor = aiBlack,
            onClick = {
                AnalyticsTracker.trackLinkClick(
                    pageName = "Family Pool - List",
                    buttonName = "Family Pool - List - Back",
                    null,
                    null
                )
                navigateBack()
            })
        Column(Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top) {
            // headName joins the first and last names with a space and adds a trailing space, so
            // first name "A" and last name "B" give "A B ".
            FamilyPoolTopCard(
                familyPoolSize = uiState.memberCount,
                name = uiState.name,
                headName = uiState.beneficiaryFirstName + " " + uiState.beneficiaryLastName + " ",
                created = uiState.createdDate,
                splitRatio = uiState.splitRatio,
                memberStatus = uiState.memberType,
                rewards = uiState.rewardPoints,
                joinedDate = uiState.joinedDate
            )
            // Upper-casing makes the match case-insensitive, so "beneficiary", "Beneficiary" and
            // "BENEFICIARY" all take the first branch. Any other value, including an empty string,
            // falls to the else branch.
            val beneficiaryName =
                uiState.memberType.uppercase()
            when (beneficiaryName) {
                "BENEFICIARY" -> {
                    renderStyledText(
                        text = stringResource(R.string.family_pool_beneficiary_list_text),
                        style = AITypography.current.subtitleLN,
                        color = aiBlack,
                        modifier = Modifier.padding(top = 16.dp),
                        autoSize = TextDecorationHelper.Fixed(1.1f)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The list is the last child of the padded column. The 60dp bottom padding
                    // keeps its final rows clear of the bottom edge.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Only members whose type upper-cases to "CONTRIBUTOR" are shown. A member
                        // with a null memberType gives null from the safe call and is left out.
                        // The filter runs again on every recomposition.
                        items(uiState.memberList.filter { it.memberType?.uppercase() == "CONTRIBUTOR" }) { member ->
                            FamilyMemberItem(
                                item = member
                            )
                        }
                    }
                }

                else -> {
                    // The column centres the single summary sentence horizontally, and textAlign
                    // centres its wrapped lines.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        val beneficiaryFirstName = uiState.beneficiaryFirstName
                        val beneficiaryLastName = uiState.beneficiaryLastName
                        // The wording is chosen by memberList.size, and the count in the text is
                        // size minus 2. With 5 members the text reads "... and 3" followed by the
                        // plural resource. With exactly 3 members it reads "... and 1" followed by
                        // the singular resource. With 0, 1 or 2 members no count is shown, and the
                        // beneficiary's name sits between two other resources.
                        val text = if (uiState.memberList.size > 3) {
                            stringResource(R.string.family_pool_text_contributor) + " $beneficiaryFirstName $beneficiaryLastName and ${uiState.memberList.size - 2} " + stringResource(
                                R.string.family_pool_text_contributor_and_contributors_type_two
                            )
                        } else if (uiState.memberList.size == 3) {
                            stringResource(R.string.family_pool_text_contributor) + " $beneficiaryFirstName $beneficiaryLastName and ${uiState.memberList.size - 2} " + stringResource(
                                R.string.family_pool_text_contributor_and_contributor_type_one
                            )
                        } else {
                            stringResource(R.string.family_pool_txt_contributor_type_two) + " $beneficiaryFirstName $beneficiaryLastName " + stringResource(
                                R.string.family_pool_text_contributor_type_three
                            )
                        }
                        // Both branches use a fixed 1.1f auto-size factor. This branch uses a
                        // smaller grey style with vertical padding rather than the beneficiary
                        // branch's top-only padding.
                        renderStyledText(
                            text = text,
                            style = AITypography.current.subTitleMNR,
                            color = aiGrey4C,
                            modifier = Modifier.padding(vertical = 16.dp),
                            textAlign = TextAlign.Center,
                            autoSize = TextDecorationHelper.Fixed(1.1f)
                        )
                    }
                }
            }
        }
    }
}
