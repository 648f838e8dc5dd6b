/*
 * Shows the about_activity layout as a screen without a title bar.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.veronicalabs.howtodrawinuyashaadvanced.R;

public class About_Activity extends Activity {
		
	    	@Override
	        public void onCreate(Bundle savedInstanceState) {
				// Must come before setContentView, since window features can only be requested
				// before content is added.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			    super.onCreate(savedInstanceState);
			    setContentView(R.layout.about_activity);
			    
			  
    }
    
    

}
