/*
 * Shows the riddle image for the current level and checks the typed answer against that level's
 * phrase. On start the level is read from the "ipf" preferences. A correct answer stores the next
 * level there, opens ResultActivity and closes this screen, so the two screens share the level
 * only through that stored value. A wrong answer only reveals the second text view and keeps the
 * level.
 */
package com.obvazo.keramat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class GameActivity extends Activity {
    ImageView iv1;
    TextView tv1, tv2;
    EditText kotakInput;
    Button btnSubmit;
    SharedPreferences prefs;
    /**
     * Entries are indexed by level minus one, so levels 1 to 11 map to entries 0 to 10. They are
     * lower case because the typed text is lower-cased before the comparison.
     */
    String [] jwbn = {"datang tampak muka", "tak ada yang selamat", "datang dijemput maut",
            "pulang tampak punggung", "tak ada yang abadi", "diantar menuju kubur",
            "selamatkan dirimu", "kamu terancam", "tiada jalan tuk berhasil",
            "sekarang silakan menebak", 
            "datang tak dijemput pulang tak diantar selamat kamu berhasil menebak"};
    int lvl = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        
        prefs = getSharedPreferences("ipf", MODE_PRIVATE);
        // The saved level replaces the default of 1. ResultActivity reads the same "ipf" file and
        // "shared_lvl" key. A stored 12, left when the result screen's reset was skipped, starts
        // over at level 1.
        lvl = prefs.getInt("shared_lvl", lvl);
        if (lvl > jwbn.length) {
            lvl = 1;
        }
        
        tv1 = findViewById(R.id.textView1);
        tv2 = findViewById(R.id.textView2);
        btnSubmit = findViewById(R.id.button4);
        kotakInput = findViewById(R.id.editText1);
        
        proses();
        
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match must be exact, so extra spaces or punctuation fail. At level 3 the
                // text must equal the third entry.
                if (kotakInput.getText().toString().toLowerCase().
                        equals(jwbn[lvl - 1])) {
                    // The level is saved before ResultActivity starts because that screen reads it
                    // back from preferences. After the eleventh answer the stored value becomes
                    // 12.
                    lvl = lvl + 1;
                    updateLevel();
                    
                    Intent i = new Intent(GameActivity.this, ResultActivity.class);
                    startActivity(i);
                    finish();
                }
                else {
                    tv2.setVisibility(View.VISIBLE);
                }
            }
        });
    } // end OnCreate method

    public void proses() {
        iv1 = findViewById(R.id.imageView1);
        // The image is looked up by name, so level 4 loads the drawable soal_level4.
        iv1.setImageResource(getImageId(this, "soal_level"+lvl));
        
        if (lvl >= 11) {
            tv1.setText("Mantra terakhir");
        }
        else {
            tv1.setText("Mantra ke-"+Integer.toString(lvl));
        }
    } // end proses method
    
    public void updateLevel() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("shared_lvl", lvl);
        // commit writes synchronously, so the value is stored before the next screen reads it.
        editor.commit();
    }
    
    public static int getImageId(Context context, String imgName) {
        return context.getResources().getIdentifier(
                "drawable/"+imgName, null, context.getPackageName());
    }
    
}
