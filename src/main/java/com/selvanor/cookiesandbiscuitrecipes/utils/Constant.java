/*
 * Mutable static values shared across the app; all except constant, which starts at 0, stay at
 * Java defaults until other code assigns them.
 */
package com.selvanor.cookiesandbiscuitrecipes.utils;

import android.util.DisplayMetrics;

/********************************************************************************************
 ** @Name   			: Constant
 ** @Description        : used as App specific Constants 
********************************************************************************************/
public class Constant {	
	public static DisplayMetrics metrics;	
	public static int TEXT_SIZE;	
	public static int animationid;
	public static int constant=0;
}
