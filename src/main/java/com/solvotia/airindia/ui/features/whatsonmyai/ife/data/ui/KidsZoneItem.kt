/*
 * UI model for a kids zone entry with optional title and image.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

data class KidsZoneItem(val title:String?,val image:String?)
