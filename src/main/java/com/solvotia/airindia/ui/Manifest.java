/*
 * Holds the C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.solvotia.airindia.ui;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.solvotia.airindia.ui.permission.C2D_MESSAGE";
	};
};
