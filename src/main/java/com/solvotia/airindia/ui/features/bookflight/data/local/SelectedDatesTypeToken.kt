/*
 * Lets Gson parse a list of maps from string keys to Double values.
 */
package com.solvotia.airindia.ui.features.bookflight.data.local

import com.google.gson.reflect.TypeToken

class SelectedDatesTypeToken : TypeToken<List<Map<String, Double>>>()
