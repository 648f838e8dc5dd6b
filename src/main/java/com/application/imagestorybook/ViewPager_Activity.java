/*
 * Shows every image of one asset folder as a swipeable page and lets the user step through, save
 * or share the visible page. onCreate reads the folder and starting position from the intent. It
 * then fills the static file-name array that both the adapter and the wrap-around buttons read,
 * and sets the adapter and the current item. TouchImageAdapter builds one TouchImage_Activity per
 * page from an asset stream. Save and share both go through SaveBackground, which renders the
 * pager to a PNG on external storage.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.veronicalabs.howtodrawinuyashaadvanced.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {
	TouchImage_Activity img; 
   
	 private static int LAST_INDEX;
	 
	private int currentPosition=0;
    /**
     * Static like LAST_INDEX, so each new instance's onCreate replaces the array for all
     * instances, and the adapter reads it on every getCount.
     */
    private static String[] arrImagesStrings;
	ExtendedViewPager mViewPager;
    static Dialog dialog;
	ImageView imagprev,imageshare,imagenext,imgdown;
	TextView tv;
	/**
	 * Built once in onCreate and reused both for the directory and for each saved file's path.
	 */
	StringBuilder saveFolderPath ;
	String Foldername;
    int pos;
	private AdView mAdView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		// The save folder: the external storage root plus the app name.
		saveFolderPath = new StringBuilder();
    	saveFolderPath.append(Environment.getExternalStorageDirectory().toString());
		saveFolderPath.append(File.separator + getString(R.string.app_name));
		
		mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		
		
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		imagprev = (ImageView) findViewById(R.id.prev_image);
		imageshare=(ImageView) findViewById(R.id.share_image);
		imagenext = (ImageView) findViewById(R.id.next_image);
		imgdown = (ImageView) findViewById(R.id.setwall_down);
		Intent intent= getIntent();
		// Defaults to 0 when no position extra is sent.
		pos = intent.getIntExtra("position", 0);
		Foldername = intent.getStringExtra("Folder");
		arrImagesStrings = listAssetFiles(Foldername);
		// The adapter is set first so that setCurrentItem has pages to select.
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);
		// The last valid index, not the count: 16 files give 15.
		LAST_INDEX = arrImagesStrings.length - 1;
		 Picasso.with(getApplicationContext())
		   .load(Uri.parse("file:///android_asset/"+Foldername+"/"+mViewPager));
		
		 mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		        @Override
		        public void onPageSelected(int position) {
		        }
		         
		        @Override
		        public void onPageScrolled(int arg0, float arg1, int arg2) {
		        }
		         
		        @Override
		        public void onPageScrollStateChanged(int arg0) {
		        }
		    });
		imagprev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the pager rather than the field, since swipes change the page without
				// updating currentPosition.
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition - 1;
			//before the first page, wrap around to the last page
				if(currentPosition - 1 < 0)
					positionToMoveTo = LAST_INDEX;	
				mViewPager.setCurrentItem(positionToMoveTo);
				}
		});
		imagenext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition + 1;
				
				
				// With 16 files, page 15 wraps to 0 and any other page p moves to p + 1.
				if(currentPosition == LAST_INDEX)
					positionToMoveTo = 0;	
				mViewPager.setCurrentItem(positionToMoveTo);
				}
		});
		
		
		imageshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null path means saving failed and a toast was already shown, so nothing is
				// shared.
				String path = SaveBackground();
				if (path == null)
					return;
				File imageFileToShare = new File(path);
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
		
		imgdown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Uses the same method as sharing; only success gets a toast here, since failure
				// is reported inside SaveBackground.
				if (SaveBackground() != null)
					Toast.makeText(ViewPager_Activity.this,"Image Save Sucessfull", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Same as in List_Activity: returns null both for an empty path and on IOException.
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

	   
	   
	    public class TouchImageAdapter extends PagerAdapter {

	       
			@Override
	        public int getCount() {
	            // Reads the static array, so the page count follows the folder last listed by
	            // onCreate.
	            return arrImagesStrings.length;
	        }

	       

	        @Override
	        public View instantiateItem(ViewGroup container, int position) {
	        	// img always points to the most recently created page. Because the
	        	// pager also creates neighbouring pages, that may not be the visible one.
	        	img = new TouchImage_Activity(container.getContext());
				InputStream ims = null;
				try {

					// The asset path is the folder plus the file name at this position, in the
					// same order the grid used.
					ims = getAssets().open(
							Foldername+"/" + arrImagesStrings[position]);
				} catch (IOException e) {
					e.printStackTrace();
				}

				// The stream is read here to build the drawable, so it can be closed right after,
				// before the view is attached.
				Drawable drawable = Drawable.createFromStream(ims, null);
				try {
					if (ims != null)
						ims.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				img.setImageDrawable(drawable);

				// The adapter is responsible for adding the page view to the container; the pager
				// then keys the page by the returned view.
				container.addView(img, ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);

	            return img;
	        }

	        

			@Override
	        public void destroyItem(ViewGroup container, int position, Object object) {
	            container.removeView((View) object);
	        }

	       

			@Override
	        public boolean isViewFromObject(View view, Object object) {
	            // An identity check is enough because instantiateItem returns the view itself as
	            // the page key.
	            return view == object;
	        }

	        

	       

	    }
	   
	     

	    //saves the current page as a PNG and returns its path, or shows a failure toast and returns null when the file cannot be opened
	    public String SaveBackground()
	    {
	    	// Forces a redraw and then enables the drawing cache, so getDrawingCache returns a
	    	// bitmap of what the pager currently shows.
	    	mViewPager.invalidate();
	    	 
	    	mViewPager.setDrawingCacheEnabled(true);
	        mViewPager.buildDrawingCache();
	    	
	    	
	    	DisplayMetrics displaymetrics = new DisplayMetrics();
	    	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    	int height = displaymetrics.heightPixels;
	    	int width = displaymetrics.widthPixels;
	    	 
	    	Bitmap originalBitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
			// Scales to the full display size whatever the pager's own size, e.g. a 1080 x 1700
			// pager on a 1080 x 1920 screen is saved as 1080 x 1920.
			Bitmap bitmap=Bitmap.createScaledBitmap(originalBitmap, width, height, true);
	    	mViewPager.setDrawingCacheEnabled(false); // clear drawing cache
		 
	    	
	    	
	    	 	File folder = new File(saveFolderPath.toString());
	    		// mkdir creates only the last level, here the app-name folder under the storage
	    		// root.
	    		if (!folder.isDirectory()){
	    			folder.mkdir();
	    		}
	    		FileOutputStream out = null;
	    		// The milliseconds in the name keep successive saves from overwriting each other.
	    		String fnm = "Story_Images_"+System.currentTimeMillis()+".png";
	    		try {
	    			out = new FileOutputStream(new File(folder, fnm));
	    		} catch (FileNotFoundException e) {
	    			e.printStackTrace();
	    			Toast.makeText(this,"Image Save Failed", Toast.LENGTH_SHORT).show();
	    			return null;
	    		}
	    		// Quality 100 is ignored for PNG, which is lossless.
	    		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
	    		String path = saveFolderPath.toString()+File.separator + fnm;

	    		try
	    		{
	    			out.flush();
	    			out.close();

	    		}
	    		catch(IOException e)
	    		{
	    			e.printStackTrace();
	    		}
	    		String[] paths = new String[]{ path };
	    		// Registers the new file with the media store so gallery apps can see it; the
	    		// completion callback does nothing.
	    		MediaScannerConnection.scanFile(
	    			this,
	    			paths,
	    			null,
	    			new MediaScannerConnection.OnScanCompletedListener() {
	    				@Override
	    				public void onScanCompleted(final String path,final  Uri uri) {
	    					
	    				}
	    			}
	    		);

	    		return path;
	    	

	    }
	}
