/*
 * Shows the image files of one asset folder as a grid and opens the pager screen at the tapped
 * image. The folder name arrives in the "Folder" extra and is listed through the asset manager.
 * Each file name is wrapped in a List_Item for the adapter. On tap, the folder name and grid
 * position are forwarded to ViewPager_Activity, which lists the same folder again to turn the
 * position into a page. A banner ad and an interstitial are requested on creation.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.veronicalabs.howtodrawinuyashaadvanced.R;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	GridView gridView;
	ArrayList<List_Item> arritem;
	ListView_Adapter objAdapter;
	private AdView mAdView;
	private InterstitialAd mInterstitial;
	private String[] arrImagesStrings;
	String Foldername;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		
		 mAdView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	        // initInters must run first, because reqInters calls loadAd on the object that
	        // initInters creates.
	        initInters();
	        reqInters();
		 gridView = (GridView) findViewById(R.id.home_gridview);
	     arritem = new ArrayList<List_Item>();
	     Foldername = getIntent().getStringExtra("Folder");
	     // Holds bare file names; Foldername is passed to the adapter alongside them.
	     arrImagesStrings = listAssetFiles(Foldername);
			for (int i = 0;i < arrImagesStrings.length;i++) {
				List_Item objItem = new List_Item();
				 objItem.setimg(arrImagesStrings[i]);
				 arritem.add(objItem);
			}
	      objAdapter = new ListView_Adapter(List_Activity.this,
					R.layout.list_item, arritem, Foldername);
			gridView.setAdapter(objAdapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
	    				int position, long id) {
	    			Intent intentdraw = new Intent(getApplicationContext(),
	    					ViewPager_Activity.class);
	    			// Used as the page index there; it lines up because the other screen lists the
	    			// same folder with the same call.
	    			intentdraw.putExtra("position", position);
	    			intentdraw.putExtra("Folder", Foldername);
	    			Log.e("id", ""+Foldername);
					startActivity(intentdraw);

				}
	     
	    });
	}
	private void reqInters() {
    	// Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading your interstitial.
        mInterstitial.loadAd(adRequest);
    	}
	private void initInters() {
        // Create the interstitial.
        mInterstitial = new InterstitialAd(List_Activity.this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
         
        // Shows the interstitial as soon as it finishes loading, so it appears once per load
        // without any user action.
        mInterstitial.setAdListener(new AdListener() {
 
         // Called when an ad is loaded.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
     
                mInterstitial.show();
            }
        });
    }
	/**
	 * Returns the entry names under an asset path, or null both when the path has no entries and
	 * when listing throws IOException.
	 */
	private String[] listAssetFiles(String path) {
		 
		  

			String[] list;
			try {
				list = getAssets().list(path);
				  if (list.length > 0) {
			            System.out.println(list.length);
			            return list;
			        }
			} catch (IOException e) {

			}
			return null;
			 
		  
		    }
}
