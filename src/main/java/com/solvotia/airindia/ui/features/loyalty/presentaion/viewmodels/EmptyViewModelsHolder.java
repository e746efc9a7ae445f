/*
 * Declares no fields or methods, so the class holds nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels;

public final class EmptyViewModelsHolder {
}
