/*
 * Shows the splash layout for about two seconds on a background thread, then closes itself and
 * opens Home_Activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.veronicalabs.howtodrawinuyashaadvanced.R;

public class Splash_Activity extends Activity{
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.splash);
	    
	    Thread splashThread = new Thread() {
	        @Override
	        public void run() {
	            // Counts up in 100 ms sleeps until it reaches 2000, so there are twenty sleeps in
	            // all.
	            int waited = 0;
	            try {
	                // Splash screen pause time
	                while (waited < 2000) {
	                    sleep(100);
	                    waited += 100;
	                }
	            } catch (InterruptedException e) {
	                // do nothing
	            } finally {
	                // Sits in finally, so an interrupted wait still closes the splash and starts
	                // Home_Activity; finishing removes the splash, so Back from the home screen
	                // does not return to it.
	                finish();
	        Intent intent = new Intent(getApplicationContext(),Home_Activity.class);
	                startActivity(intent);
	                
	            }
	        }
	    };
	    splashThread.start();
	}

}
