/*
 * Room row for a titled, ordered drink group under a menu code, which MenuDrinksItems rows point
 * back to by drinksId.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "MenuDrinks"
)

/**
 * Leaving drinksId at 0 lets Room generate the key on insert.
 */
@Keep
data class MenuDrinks(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "drinksId")
    var drinksId: Int = 0,

    @ColumnInfo(name = "menuCode")
    var menuCode: String? = null,

    @ColumnInfo(name = "title")
    var title: String? = null,

    @ColumnInfo(name = "order")
    var order: Int = 0
)
