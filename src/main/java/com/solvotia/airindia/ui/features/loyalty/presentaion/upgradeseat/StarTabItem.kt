/*
 * Models a tab item that carries only a title.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

/**
 * As a data class, two items with the same title are equal and share a hash code.
 */
data class StarTabItem (val title:String)
