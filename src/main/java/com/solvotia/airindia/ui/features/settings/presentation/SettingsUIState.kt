/*
 * Holds what the settings screen shows in one data class: country, language and search lists, the
 * current route, version strings, five notification toggles, a loading flag, an optional Int toast
 * message and an optional alert.
 */
package com.solvotia.airindia.ui.features.settings.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import com.solvotia.airindia.ui.features.settings.data.model.LanguageDetails

/**
 * Every property has a default, so SettingsUIState() gives the starting state: route SETTINGS,
 * empty lists and every toggle off. Most properties are var, but toastMsg and isLoading are val
 * and change only through copy().
 */
data class SettingsUIState(
    var searchData : List<SearchModel>? =  null,
    var countryList: List<CountryDetails> = emptyList(),
    var countryListByKeyword: List<CountryDetails> = emptyList(),
    var languageList: ArrayList<LanguageDetails>? = arrayListOf(),
    var searchList: ArrayList<SearchModel>? = arrayListOf(),
    var route: SettingsRoute = SettingsRoute.SETTINGS,
    var appVersion: String? = null,
    var osVersion: String? = null,
    var defaultCountry: String? = null,
    var isTripReminderEnabled: Boolean = false,
    var isMarketingPromotionsEnabled: Boolean = false,
    var isSMSPushNotificationEnabled: Boolean = false,
    var isEmailNotificationEnabled: Boolean = false,
    var isWhatsappNotificationEnabled: Boolean = false,
    val toastMsg: Int? = null,
    val isLoading: Boolean = false,
    var alertState: AlertState? = null

)
