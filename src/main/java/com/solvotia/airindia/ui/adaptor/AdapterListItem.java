package com.solvotia.airindia.ui.adaptor;

/**
* AdapterItem
* @Usage Enables to implement single point interface 
*/
public interface AdapterListItem 
{
	/* (non-Javadoc)
	 * return the string exported from the implementing class 
	 */
	public String getString();
}
