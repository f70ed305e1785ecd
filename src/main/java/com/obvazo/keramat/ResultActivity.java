/*
 * Shows the phrase just solved, with one word marked in red, and then either continues or resets
 * the game. The level saved by GameActivity is already one past the solved level, so entry lvl-2
 * is the solved phrase. After the last level the button reads RESET, which stores level 1 and
 * returns home. Otherwise the button reopens GameActivity, which loads the saved level.
 */
package com.obvazo.keramat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class ResultActivity extends Activity {
    TextView tv3;
    Button btnX;
    SharedPreferences prefs;
    int lvl;
    String [] jwbnH = {"<font color=red>datang</font> tampak muka",
            "<font color=red>tak</font> ada yang selamat",
            "datang <font color=red>dijemput</font> maut",
            "<font color=red>pulang</font> tampak punggung",
            "<font color=red>tak</font> ada yang abadi",
            "<font color=red>diantar</font> menuju kubur",
            "<font color=red>selamatkan</font> dirimu",
            "<font color=red>kamu</font> terancam",
            "tiada jalan tuk <br><font color=red>berhasil</font>",
            "sekarang silakan <br><font color=red>menebak</font>", 
            "datang tak dijemput<br>pulang tak diantar<br>selamat kamu berhasil menebak"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        prefs = getSharedPreferences("ipf", MODE_PRIVATE);
        lvl = prefs.getInt("shared_lvl", lvl);
        tv3 = findViewById(R.id.textView3);
        btnX = findViewById(R.id.buttonX);
        
        tv3.setText(jwbnH[lvl-2]);
        // The whole markup string is upper-cased, tags included, before it is parsed into styled
        // text.
        String tv3s = tv3.getText().toString().toUpperCase(Locale.getDefault());
        Spanned tv3h = Html.fromHtml(tv3s);
        tv3.setText(tv3h);
        
        // A stored 12 means the eleventh and final phrase was solved.
        if (lvl >= 12) {
            btnX.setText("RESET");
        }
        
        btnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvl >= 12) {
                    // Storing 1 makes the next game start from the first riddle.
                    lvl = 1;
                    
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("shared_lvl", lvl);
                    editor.commit();
                    
                    Intent i = new Intent(ResultActivity.this, HomeActivity.class);
                    startActivity(i);
                    finish();
                }
                else {
                    // GameActivity reads the already saved next level by itself.
                    Intent i = new Intent(ResultActivity.this, GameActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });
    } // end OnCreate method
}
