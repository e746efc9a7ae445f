package com.solvotia.airindia.model;

/**
 * One entry of the side menu: its title.
 */
public class NavDrawerItem {

	private String title;

	public NavDrawerItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
