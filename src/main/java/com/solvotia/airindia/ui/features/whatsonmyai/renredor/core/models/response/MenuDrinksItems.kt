/*
 * Room row for one named, typed drink item, ordered within the MenuDrinks group whose drinksId it
 * stores.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "MenuDrinksItems"
)
/**
 * No foreign key is declared on drinksId, so Room does not enforce the link, and as a plain class
 * it compares by reference.
 */
@Keep
class MenuDrinksItems(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "drinksItemId")
    var drinksItemId: Int = 0,

    @ColumnInfo(name = "drinksId")
    var drinksId: Int = 0,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "order")
    var order: Int = 0,

    @ColumnInfo(name = "type")
    var type: String? = null
)
