/*
 * Hands Gson the generic Triple of three Ints so it can be parsed despite erasure.
 */
package com.solvotia.airindia.ui.features.bookflight.data.local

import com.google.gson.reflect.TypeToken

class PassengerDetailsTypeToken : TypeToken<Triple<Int, Int, Int>>()
