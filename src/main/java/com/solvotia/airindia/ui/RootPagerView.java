/*
 * Abstract type whose only contract is to supply a View through getView.
 */
package com.solvotia.airindia.ui;

import android.view.View;

public abstract class RootPagerView {
	
	public abstract View getView();

}
