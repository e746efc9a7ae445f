/*
 * Renders a country picker with a header button, a search field and a lazy list of countries taken
 * from SettingsUIState. Typing updates local query text and forwards the keyword to
 * searchCountryByKeyWord, whose matches are read back from uiState.countryListByKeyword. The list
 * then switches from countryList to those matches. Tapping a row passes the country name to
 * setCountry and then navigates to SettingsRoute.SETTINGS, which is the same route used by the
 * system back gesture and the header icon. Every callback is optional and is skipped when null.
 */
package com.solvotia.airindia.ui.features.settings.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppBar
import app.ui.ListTile
import app.ui.button.LabeledButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.presentation.search.components.SearchTextField
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.fonts.ColorTokens

/**
 * appBarEndingIcon is a resource id drawn as the header's trailing icon. uiState supplies both the
 * full country list and the keyword matches, and this function only reads them.
 */
@Composable
fun SettingsSearchScreen(
    appBarTitle: String,
    appBarEndingIcon : Int,
    searchIcon : Int,
    searchBarPlaceHolder: String,
    uiState: SettingsUIState,
    onContentDescriptionTrailingIcon: String? = null,
    loadLanguageList: (() -> Unit)? = null,
    loadCountryList: (() -> Unit)? = null,
    settingsNavigation: ((SettingsRoute,Any?) -> Unit)? = null,
    searchCountryByKeyWord: ((String) -> Unit)? = null,
    setCountry: ((String) -> Unit)? = null
) {
    // Intercepts system back so it returns to the settings route. When settingsNavigation is null,
    // the back press is still consumed and nothing happens.
    BackHandler {
        settingsNavigation?.invoke(SettingsRoute.SETTINGS, null)
    }

    // These loads are called directly in the composable body rather than inside an effect. They
    // therefore run whenever this function recomposes, not just once when the screen appears.
    loadLanguageList?.invoke()
    loadCountryList?.invoke()

    // Holds the current query only to choose which list to show. It survives recomposition but
    // resets to empty when the screen leaves composition.
    var text by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().fillMaxHeight().statusBarsPadding().navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {

        // The trailing icon leads to the same settings route as the back gesture, and it is
        // described with the txt_back string for accessibility.
        LabeledButton(
            text = appBarTitle,
            trailingIconRes = appBarEndingIcon,
            trailingIconDescription = stringResource(R.string.txt_back),
            onTrailingClick = {
                settingsNavigation?.invoke(SettingsRoute.SETTINGS, null)
            }
        )
        Column(
            Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The new value is stored in text before it is forwarded, so the list branch sees
                // the query even when searchCountryByKeyWord is null.
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = aiTextDefault,
                            shape = RoundedCornerShape(4)
                        )
                        .background(ColorTokens.searchBackground),
                    searchBarPlaceHolder,
                    focusedTextColor = aiBaseBlack,
                    containerColor = ColorTokens.searchBackground,
                    unfocusedIndicatorColor = ColorTokens.searchBackground,
                    focusedIndicatorColor = aiTextDefault,
                    onSearchValueChange = { searchValue ->
                        text = searchValue
                        searchCountryByKeyWord?.invoke(searchValue)
                    },
                    onLocationIconClick = {
                    },
                    onContentDescriptionTrailingIcon = onContentDescriptionTrailingIcon,
                    textStyle = AITypography.current.bodyLarge.copy(color = aiLightGray),
                    placeHolderTextStyle = AITypography.current.placeHolder
                )
            }
            // Spacing of 16dp here separates the section heading from the list, while the outer
            // column uses 24dp between header, search field and this section.
            Column(
                Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {

                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading shown above the results, taken from the airportcityorcountry string.
                    AppBar(
                        appBarTitle = stringResource(id = R.string.airportcityorcountry),
                    )
                }

                //dynamic list
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
                ) {
                    //country list
                    if (uiState.countryListByKeyword.isEmpty() && text.length==0){
                        // The full list is shown only when the query is empty and no keyword
                        // matches are held. For example, if the query is cleared while
                        // countryListByKeyword still has matches, those matches stay on screen
                        // because the first condition fails.
                        itemsIndexed(
                            items = uiState.countryList,
                        ) { index, details ->
                            var isLastItem = (uiState.countryList.size - 1) == index
                            Column(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                ListTile(
                                    title = details.countryName,
                                    showDivider = true,
                                    dividerStart = 0.dp,
                                    dividerEnd = 0.dp,
                                    dividerColor = if(isLastItem) {
                                        // Only the last row gets a transparent divider, so the
                                        // list ends without a line. With 5 countries, index 4
                                        // equals size minus 1 and is transparent, while indexes 0
                                        // to 3 use aiTextDefault.
                                        aiTransparent
                                    }else{
                                        aiTextDefault
                                    },
                                    onClick = remember(
                                        key1 = setCountry,
                                        key2 = details,
                                        key3 = settingsNavigation
                                    ) {
                                        {
                                            // The click lambda is remembered with setCountry,
                                            // details and settingsNavigation as keys, so a row
                                            // keeps the same instance until one of them changes. A
                                            // null countryName is passed as an empty string.
                                            setCountry?.invoke(details.countryName.orEmpty())
                                            // setCountry runs first, and then the screen returns
                                            // to settings with a null argument.
                                            settingsNavigation?.invoke(SettingsRoute.SETTINGS, null)
                                        }
                                    },
                                    backgroundColor = aiTransparent
                                )
                            }
                        }
                    }else{
                        // This branch is reached when the query is non-empty or keyword matches
                        // exist. Matches are listed as rows; when there are none, the list holds
                        // one empty item, so no country rows appear.
                        if (uiState.countryListByKeyword.isNotEmpty()) {
                            // These rows repeat the full-list rows, but the last item is measured
                            // against the size of countryListByKeyword, not countryList.
                            itemsIndexed(
                                items = uiState.countryListByKeyword,
                            ) { index, details ->
                                var isLastItem = (uiState.countryListByKeyword.size - 1) == index
                            Column(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                ListTile(
                                    title = details.countryName,
                                    showDivider = true,
                                    dividerStart = 0.dp,
                                    dividerEnd = 0.dp,
                                    dividerColor = if(isLastItem) {
                                        // A transparent divider for the last match keeps the
                                        // filtered list ending the same way as the full list.
                                        aiTransparent
                                    }else{
                                        aiTextDefault
                                    },
                                    onClick = remember(
                                        key1 = setCountry,
                                        key2 = details,
                                        key3 = settingsNavigation
                                    ) {
                                        {
                                            // This is the same selection flow as the full list:
                                            // the name goes to setCountry, with null becoming an
                                            // empty string, and then the screen navigates to
                                            // settings.
                                            setCountry?.invoke(details.countryName.orEmpty())
                                            settingsNavigation?.invoke(SettingsRoute.SETTINGS, null)
                                        }
                                    }, backgroundColor = aiTransparent
                                )
                            }
                        } } else
                            item {

                            }
                        }
                }
            }
        }
    }
}
