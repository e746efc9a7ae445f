/*
 * Keeps the element type so Gson parses string arrays containing nulls.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import com.google.gson.reflect.TypeToken

class NullableStringListType:TypeToken<List<String?>>()
