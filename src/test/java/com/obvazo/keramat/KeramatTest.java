/*
 * Robolectric tests that walk the app from splash to home, game and result, driving each activity
 * through setup and reading which activity it asked to start next. Progress lives under the
 * "shared_lvl" key of the "ipf" preferences, which the helpers write before an activity is built
 * so it reads that level on creation. Tests that store nothing rely on those preferences starting
 * empty, where the game shows the first mantra.
 */
package com.obvazo.keramat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeramatTest {

    /**
     * The file name and key must match what the activities read, or stored levels would not reach
     * them.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("ipf", Context.MODE_PRIVATE);
    }

    /**
     * commit() writes synchronously, so the level is in place before the next activity is built.
     */
    private void store(int lvl) {
        prefs().edit().putInt("shared_lvl", lvl).commit();
    }

    /**
     * Gives the class name of the next started intent, or null; each call consumes that intent.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchWaitsThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
        String next = null;
        // Polls up to 100 times at 50 ms, about five seconds in all, since home opens only after a
        // delay and a single check would still see null.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = started(splash);
        }
        assertEquals(HomeActivity.class.getName(), next);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonStartsGame() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.button1).performClick();
        assertEquals(GameActivity.class.getName(), started(home));
    }

    @Test
    public void gameShowsStoredLevel() {
        // With nothing stored the game falls back to the first mantra and its question image.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("Mantra ke-1", ((TextView) game.findViewById(R.id.textView1)).getText());
        ImageView image = game.findViewById(R.id.imageView1);
        assertEquals(R.drawable.soal_level1, shadowOf(image.getDrawable()).getCreatedFromResId());

        store(11);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("Mantra terakhir", ((TextView) game.findViewById(R.id.textView1)).getText());
        image = game.findViewById(R.id.imageView1);
        assertEquals(R.drawable.soal_level11, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Level 12 lies past the last mantra, yet answering the first mantra advances to 2, so
        // such a level is treated as level 1.
        store(12);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ((EditText) game.findViewById(R.id.editText1)).setText("datang tampak muka");
        game.findViewById(R.id.button4).performClick();
        assertEquals(2, prefs().getInt("shared_lvl", 0));
    }

    @Test
    public void rightAnswerIgnoresCaseAndAdvances() {
        store(3);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ((EditText) game.findViewById(R.id.editText1)).setText("Datang DIJEMPUT maut");
        game.findViewById(R.id.button4).performClick();
        assertEquals(4, prefs().getInt("shared_lvl", 0));
        assertEquals(ResultActivity.class.getName(), started(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongOrEmptyAnswerShowsHintAndKeepsLevel() {
        // An empty answer and one with a doubled space both count as wrong, so spacing must match
        // exactly even though case need not.
        for (String answer : new String[] {"", "datang  tampak muka"}) {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            View hint = game.findViewById(R.id.textView2);
            assertFalse(hint.isShown());
            ((EditText) game.findViewById(R.id.editText1)).setText(answer);
            game.findViewById(R.id.button4).performClick();
            assertEquals(View.VISIBLE, hint.getVisibility());
            // Default 1 keeps this true whether the level was never written or stayed 1.
            assertEquals(1, prefs().getInt("shared_lvl", 1));
            assertNull(started(game));
            assertFalse(game.isFinishing());
        }
    }

    @Test
    public void resultShowsSolvedMantraAndGoesOn() {
        store(5);
        // The result screen shows the solved phrase in capitals with exactly one red span,
        // covering its first word.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        CharSequence text = ((TextView) result.findViewById(R.id.textView3)).getText();
        assertEquals("PULANG TAMPAK PUNGGUNG", text.toString());
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] red = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals("PULANG", text.subSequence(spanned.getSpanStart(red[0]),
                spanned.getSpanEnd(red[0])).toString());
        // Continuing reopens the game without touching the stored level, which the right answer
        // already advanced.
        result.findViewById(R.id.buttonX).performClick();
        assertEquals(GameActivity.class.getName(), started(result));
        assertEquals(5, prefs().getInt("shared_lvl", 0));
    }

    @Test
    public void lastMantraResetsToHome() {
        store(12);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // After the last mantra the button reads RESET; pressing it puts the level back to 1,
        // returns home and closes the result.
        TextView button = result.findViewById(R.id.buttonX);
        assertEquals("RESET", button.getText().toString());
        button.performClick();
        assertEquals(1, prefs().getInt("shared_lvl", 0));
        assertEquals(HomeActivity.class.getName(), started(result));
        assertTrue(result.isFinishing());
    }
}
