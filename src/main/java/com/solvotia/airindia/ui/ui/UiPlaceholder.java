/*
 * Declares an empty final class with no members or behaviour.
 */
package com.solvotia.airindia.ui.ui;

public final class UiPlaceholder {

}
