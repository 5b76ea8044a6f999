package com.selvanor.cookiesandbiscuitrecipes.interfaces;

/**
 * APP specific extra data keys
 */
public interface Extras {
	/**Name of Extra data extracted from the Intent*/
	public static final String DATA ="id";
	/**Name of Extra data extracted from the Intent*/
	public static final String SELECTION ="from";
	
	/***** Constants *******/
	public static final int ALL_LIST =0;
	/**
	 * Selection value for the favourites list; DataBaseHelper then limits traversal to rows
	 * flagged 1.
	 */
	public static final int FAVOURITE_LIST = 1;

}
