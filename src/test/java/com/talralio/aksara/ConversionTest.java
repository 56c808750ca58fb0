/*
 * Each parameter row names a screen class, a font asset, a Latin word and the codes expected for
 * it, and the constructor receives them in that order. The test builds the screen, sets the input
 * text, then reads the output view's text and typeface. No looper idling sits between setText and
 * the reads, so the conversion must happen synchronously within setText.
 */
package com.talralio.aksara;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Latin typed into each script screen shows, live, as that script's glyph codes in its own font.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ConversionTest {

    /**
     * "{0}" puts the screen class in each case's name, so a failure shows which screen broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {MainActivity.class, "Ngalagena.ttf", "bandung", "bnduN;"},
                {JawaActivity.class, "Jawa.ttf", "jawa", "jw,"},
                {BaliActivity.class, "Simbar-B.ttf", "bali", "bli,"},
                {LampungActivity.class, "Lampung.ttf", "tangkap", "t]gkpz"},
        });
    }

    private final Class<? extends AppCompatActivity> screen;
    private final String font;
    private final String latin;
    private final String codes;

    public ConversionTest(Class<? extends AppCompatActivity> screen, String font, String latin, String codes) {
        this.screen = screen;
        this.font = font;
        this.latin = latin;
        this.codes = codes;
    }

    @Test
    public void typedLatinShowsAsScriptCodesAndClearingClearsThem() {
        // setup() carries the activity through create, start and resume, so the listeners wired at
        // start-up are attached before any text is set.
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        EditText input = activity.findViewById(R.id.latin);
        TextView aksara = activity.findViewById(R.id.aksara);

        input.setText(latin);
        assertEquals(codes, aksara.getText().toString());
        // assertEquals compares the two typefaces with equals, because a fresh Typeface is built
        // here from the same asset.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), font), aksara.getTypeface());

        // Clearing must empty the output too, so a stale conversion left behind would fail here.
        input.setText("");
        assertEquals("", aksara.getText().toString());
    }
}
