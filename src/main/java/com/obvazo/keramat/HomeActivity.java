/*
 * Shows the home screen and, when its start button is tapped, opens GameActivity so play begins.
 */
package com.obvazo.keramat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomeActivity extends Activity {
    Button btnMulai;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        
        btnMulai = findViewById(R.id.button1);
        // This screen is not finished when the game opens, and a new intent is sent on every tap.
        btnMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, GameActivity.class);
                startActivity(i);
            }
        });
    } // end OnCreate method
}
