package com.obvazo.keramat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class SplashActivity extends Activity {
    protected boolean _active = true;
    /**
     * Duration in milliseconds.
     */
    protected int _splashTime = 2000;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    	
        // make fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Thread splashThread = new Thread() {
        	@Override
        	public void run() {
        		try {
        			int waited = 0;
        			// The wait polls every 100 ms, 20 ticks for 2000 ms, so clearing _active ends
        			// it early.
        			while (_active
        					&& (waited < _splashTime)) {
        				sleep(100);
        				if (_active) {
        					waited += 100;
        				}
        			}
        		} catch (Exception e) {
        			// ignore
        		} finally {
        			// Running this in finally reaches HomeActivity even if sleep is interrupted,
        			// unless the splash was destroyed meanwhile (back pressed, or rotated, when the
        			// new splash runs its own timer). finish keeps the splash off the back stack.
        			if (!isDestroyed()) {
        				Intent i = new Intent(SplashActivity.this, HomeActivity.class);
        				startActivity(i);
        				finish();
        			}
        		}
        	}
        };
        splashThread.start();
    } // end OnCreate method
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the wait early; the thread then sees the splash destroyed and opens nothing.
        _active = false;
    }
}
