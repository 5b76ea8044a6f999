/*
 * Holds the app's store and web URLs and two device checks: one for a usable network connection
 * and one for tablet-sized screens.
 */
package com.selvanor.cookiesandbiscuitrecipes.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/********************************************************************************************
 ** @Name   			: MobyiUtils
 ** @Description        : Holds app URLs and network / device helper methods 
********************************************************************************************/
public class MobyiUtils {
	
	public static final String PACKAGE_NAME ="com.selvanor.cookiesandbiscuitrecipes";
	/**
	 * Built from PACKAGE_NAME, so a change to the package constant changes this store link too.
	 */
	public static final String APP_URL="https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
	
	public static String WEB_URL ="http://apps.example/advt/json/advertiseAll"
								  +"?id=com.selvanor.cookiesandbiscuitrecipes"
								  + "&device=p";	  

	/**
	 * Returns true only when an active network exists and reports both available and connected; no
	 * active network gives false.
	 */
	public static boolean isNetworkConnection(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if(networkInfo == null) return false;
	   	if((!networkInfo.isAvailable()) || (!networkInfo.isConnected())) 
	    	return false;
	   	else
	   		return true;
	}
	
	/**
	 * An instance method, unlike isNetworkConnection, so a MobyiUtils object is needed to call it.
	 */
	public boolean isTablet(Context ctx) {
	    // A large or extra-large screen counts as a tablet.
	    boolean xlarge = ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	    // Masking screenLayout keeps only its size bits; normal and small sizes leave both flags
	    // false.
	    boolean large = ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    return (xlarge || large);
	}
	
}
