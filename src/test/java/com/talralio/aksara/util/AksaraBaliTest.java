/*
 * Before each test, one AksaraBali converter is wired between an EditText and a TextView. Each
 * case then sets a whole Latin word and reads the output codes, pinning one syllable rule per
 * word. Every bali call here passes null as the first argument, so these results hold without it.
 */
package com.talralio.aksara.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The syllable rules of the Bali (and Jawa) conversion. Codes: "/" adeg-adeg, "a" the letter ha,
 * "þ" the letter ra, "ð" nga, "h" bisah, "r" surang, "ø" cecek, "x" pepet, "i" ulu, "u" suku,
 * "U" its small form, "e" taling, "o" tedung, "," carik; gantungan ã æ Ñ ö ï ô ü.
 */
@RunWith(RobolectricTestRunner.class)
public class AksaraBaliTest {

    private EditText input;
    private TextView output;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        input = new EditText(context);
        output = new TextView(context);
        // From here on, each setText on input updates output by itself; the helper below does not
        // call the converter again.
        new AksaraBali(context).bali(null, output, input);
    }

    private String bali(String latin) {
        input.setText(latin);
        return output.getText().toString();
    }

    @Test
    public void aSecondBaliCallConvertsTheTextAfresh() {
        Context context = RuntimeEnvironment.getApplication();
        AksaraBali aksaraBali = new AksaraBali(context);
        input.setText("aksara");

        aksaraBali.bali(null, output, input);
        aksaraBali.bali(null, output, input);

        assertEquals("aköþ,", output.getText().toString());
    }

    @Test
    public void consonantsArePlainHangingOrClosedBySlash() {
        // In "aksara" the k has no vowel after it, so the s hangs beneath it as a gantungan ("ö")
        // instead of the k taking an adeg-adeg.
        assertEquals("aköþ,", bali("aksara"));
        assertEquals("eaom/sôsüiasüU,", bali("om swastiastu"));
        // After a gantungan the suku takes its small form "U": in "mpu" p hangs under m ("æ") and
        // then "U" follows, as in "süU" of "swastiastu".
        assertEquals("mæU,", bali("mpu"));
        // The space vanishes and "pasar" closes with surang, so both words run together under one
        // final carik.
        assertEquals("psrdxs,", bali("pasar desa"));
    }

    @Test
    public void closingHAndRAreBisahAndSurang() {
        // In these cases a word ending in surang ("sekar") or cecek ("sugeng enjing") gets no
        // trailing carik, while one ending in adeg-adeg or bisah does.
        assertEquals("sxkr", bali("sekar"));
        assertEquals("puþbxskih;,", bali("pura besakih"));
        // Here h opens a syllable, so it is the letter ha ("a") with suku, not bisah.
        assertEquals("taun/,", bali("tahun"));
        // The h before w is written as the letter ha with w hanging ("aô"), not as bisah.
        assertEquals("baô,", bali("bahwa"));
    }

    @Test
    public void ngThatClosesASyllableIsCecekAndOneThatOpensItIsNga() {
        assertEquals("bøg,", bali("bangga"));
        assertEquals("sugxøaxnéiø", bali("sugeng enjing"));
        assertEquals("ðbxn/,", bali("ngaben"));
        // In "tangan" a vowel follows ng, so it opens a syllable and is nga ("ð"); in "bangga" a g
        // follows it, so it becomes cecek.
        assertEquals("tðn/,", bali("tangan"));
    }

    @Test
    public void vowelsTakeTheirSignOrTheLetterHaWithNoConsonantBefore() {
        assertEquals("gmxln/,", bali("gamelan"));
        // "ini" starts with a vowel after a word closed by adeg-adeg, so its i is written as the
        // letter ha with ulu ("ai").
        assertEquals("taun/aini,", bali("tahun ini"));
        // A long run of bare vowels: each o becomes taling, ha, tedung ("eao"), 30 times, with a
        // single carik at the end.
        assertEquals("eao".repeat(30) + ",", bali("o".repeat(30)));
    }

    @Test
    public void talingStandsBeforeTheConsonantOrItsBase() {
        assertEquals("ebebk/,", bali("bébék"));
        // In "sroto" the taling comes before the whole cluster s with r hanging ("sï"), and the
        // tedung after it; then "to" gives "eto".
        assertEquals("esïoeto,", bali("sroto"));
    }
}
