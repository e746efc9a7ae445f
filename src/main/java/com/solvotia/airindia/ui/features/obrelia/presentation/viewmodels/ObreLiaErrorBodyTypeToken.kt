package com.solvotia.airindia.ui.features.obrelia.presentation.viewmodels

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorBody
import com.google.gson.reflect.TypeToken

// TypeToken subclass capturing the ObreLiaErrorBody type for deserialization
class ObreLiaErrorBodyTypeToken : TypeToken<ObreLiaErrorBody>()
