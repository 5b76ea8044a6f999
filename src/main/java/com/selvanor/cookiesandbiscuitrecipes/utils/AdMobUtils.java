/*
 * Loads and shows the two ad formats for the activity passed to the constructor. loadBanner finds
 * an AdView by resource id, shows it once an ad loads and hides it if loading fails.
 * loadInterstitial starts a full-screen ad that shows itself as soon as it loads, unless the
 * caller has marked it visible through setInterestitialVisibleJNI. If that ad fails or is closed,
 * it re-enables ItemDetailActivity's static next and previous controls. adsFlag records whether
 * the current interstitial has been shown, has failed or is ready, and isLoadAds reports it.
 */
package com.selvanor.cookiesandbiscuitrecipes.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.selvanor.cookiesandbiscuitrecipes.ItemDetailActivity;
import com.selvanor.cookiesandbiscuitrecipes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/********************************************************************************************
 ** @Name   			: AdMobUtils
 ** @Description        : This class is used to handle App Banner and Full image Advertisement 
********************************************************************************************/
public class AdMobUtils {
	private Activity mActivity;
	private InterstitialAd mInterstitial;
	private AdView adview;
	/**
	 * Reset to false on each loadInterstitial; set true when the ad is shown, fails to load, or
	 * isLoadAds finds it loaded.
	 */
	boolean adsFlag=false;
	/**
	 * A boxed Boolean that onAdLoaded unboxes, so setInterestitialVisibleJNI must give it a value
	 * before an interstitial finishes loading.
	 */
	Boolean interestialVisible;
	
	public AdMobUtils(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void loadBanner(int resId) {
		adview = mActivity.findViewById(resId);
		// With no AdView under resId, nothing is requested.
		if (adview != null) {
			   AdRequest adRequest = new AdRequest.Builder().build();
			   adview.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
		            	adview.setVisibility(View.VISIBLE);	            	
		            }		            
		            @Override
		            public void onAdFailedToLoad(int errorCode) {
		            	adview.setVisibility(View.GONE);					
					}		            
		        });
			   adview.loadAd(adRequest);
		}
	}
	
    /**
     * Each call replaces mInterstitial with a new ad object, so listeners and isLoadAds only see
     * the latest request.
     */
    public void loadInterstitial() {
    	mInterstitial = new InterstitialAd(mActivity);
    	mInterstitial.setAdUnitId(mActivity.getResources().getString(R.string.admob_full_id));
    	AdRequest adRequest = new AdRequest.Builder()
    	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    	    .build();
    	mInterstitial.loadAd(adRequest);
    	adsFlag=false;
    	mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("loaded","onAdLoaded");
				if (mInterstitial.isLoaded()) {	
					// A show happens only while the visible flag is false; with true the ad stays
					// loaded and isLoadAds will report it.
					if(!interestialVisible){
						adsFlag=true;
						mInterstitial.show();
					}
				} else {
					Log.d("Not show", "Interstitial ad was not ready to be shown.");
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = String.format("onAdFailedToLoad (%s)",getErrorReason(errorCode));
				adsFlag=true;				
				// Both controls are static fields of ItemDetailActivity and may be null when that
				// screen is not set up, hence the checks.
				if(ItemDetailActivity.next !=null){
					ItemDetailActivity.next.setEnabled(true);
				}
				if(ItemDetailActivity.previous !=null){
					ItemDetailActivity.previous.setEnabled(true);
				}
				Log.d("Loaded", message);
			}
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if(ItemDetailActivity.next !=null){
					ItemDetailActivity.next.setEnabled(true);
				}
				if(ItemDetailActivity.previous !=null){
					ItemDetailActivity.previous.setEnabled(true);
				}
			}
		});
    }
    
    /**
     * Error codes not listed here map to an empty string, giving "onAdFailedToLoad ()" in the log.
     */
    private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";			
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
    
    public void setInterestitialVisibleJNI(boolean visible) {
    	interestialVisible=visible;
	}
    
    /**
     * Once true, the flag stays true until the next loadInterstitial resets it.
     */
    public boolean isLoadAds(){
    	if(mInterstitial!=null && mInterstitial.isLoaded()){
    		adsFlag=true;
    	}
    	return adsFlag;
    }
}
