/*
 * An empty @Serializable class, so kotlinx.serialization encodes it as an object with no fields.
 */
package com.solvotia.airindia.ui.core.data.models

import kotlinx.serialization.Serializable

@Serializable
class Tags {

}
