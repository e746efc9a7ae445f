/*
 * Gson type token that lets the bundled airline JSON parse as a StarAlliance array.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.google.gson.reflect.TypeToken

class StarAllianceArrayType : TypeToken<Array<StarAlliance>>()
