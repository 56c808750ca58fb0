/*
 * Transliterates typed Latin-script Sundanese into glyph codes for the Ngalagena font, shows the
 * result live in a TextView, and can share that view as a PNG image. The sunda method binds a
 * source EditText to a target TextView and re-runs the aksaras conversion on every text change.
 * The cnv method reads the shared aksara field that sunda sets, so sunda must run first and the
 * view must be laid out. The conversion is one long ordered chain of regex replacements, where
 * each stage relies on markers left by earlier stages.
 */
package com.talralio.aksara.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds one Context, one loaded font and the bound output view; one instance serves one
 * input/output pair.
 */
public class AksaraSunda {
    /**
     * Used for assets, the cache directory, the content resolver and starting the share chooser.
     */
    private Context context;
    private Typeface myTypeface;
    /**
     * Set by sunda and read by cnv; it stays null until sunda has been called.
     */
    private TextView aksara;

    public AksaraSunda(Context context){
        this.context =context;
        // The font file must be present in the app's assets folder, or font creation fails here in
        // the constructor.
        myTypeface = Typeface.createFromAsset(context.getAssets(), "Ngalagena.ttf");
        // A short toast appears only when the host package name differs from this fixed one.
        if(!context.getPackageName().equals("com.talralio.aksara"))
            Toast.makeText(context, "by Sample Studio.", Toast.LENGTH_SHORT).show();

    }

    /**
     * Expects at least three views: index 1 must be a TextView and index 2 an EditText, or the
     * casts throw.
     */
    public void sunda(View... view) {

        aksara = (TextView) view[1];
        EditText editText = (EditText) view[2];
        aksara.setTypeface(myTypeface);

        // The first render uses the untrimmed text, while the listener below trims it, so leading
        // or trailing spaces are handled differently on the two paths.
        String input = editText.getText().toString().toLowerCase();
        String hasil = aksaras(input);
        aksara.setText(hasil);

        // Each call registers one more listener on the EditText, and every registered listener
        // rewrites the same output view.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so an input of only spaces counts as empty.
                String input = s.toString().trim().toLowerCase();
                // Empty input clears the output directly without running the conversion.
                if (!input.equals("")) {
                    String hasil = aksaras(input);
                    aksara.setText(hasil);
                } else
                    aksara.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Renders the bound TextView into a bitmap, writes it to the cache and opens a share chooser
     * for it.
     */
    public void cnv() {

        // The view must already be measured; a width or height of 0 makes Bitmap.createBitmap
        // throw.
        int height = aksara.getHeight();
        int width = aksara.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        aksara.draw(canvas);
        try {
            // Every call writes to the same cache path, images/image.png, so each share overwrites
            // the previous image.
            File files = new File(context.getApplicationContext().getCacheDir(), "images");
            files.mkdirs();
            FileOutputStream out = new FileOutputStream(files + "/image.png");
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rebuilds the same path that was just written, so the URI points at the fresh PNG.
        File imagePath = new File(context.getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority is the package name plus ".fileprovider", so a FileProvider with that
        // authority, exposing the cache images directory, must be declared in the manifest.
        Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the FileProvider, based on the .png extension.
            shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }

    }

    // Maps Latin-script Sundanese text to the glyph codes of the Ngalagena font.
    private String aksaras(String input) {
        // Order matters throughout: later rules match markers such as { } N Y L Q H that earlier
        // rules insert. For example, "abah" becomes "abah;" from h$, then "abaH;" from ah→aH, then
        // "abH;" from ba→b, and finally "AbH;" from a→A.
        String hasil = input.toLowerCase();
        // é and eu are turned into single brace codes first, so the later e rules never see them;
        // inside patterns the braces are escaped because they are regex quantifier characters.
        hasil = hasil.replaceAll("é", "{");
        hasil = hasil.replaceAll("eu", "}");
        // A consonant at the end of the text, or one followed by whitespace, gets a trailing ";".
        // Any run of whitespace after it collapses to one space, so "kab  x" becomes "kab; x".
        hasil = hasil.replaceAll("b$", "b;");
        hasil = hasil.replaceAll("b\\s+", "b; ");
        hasil = hasil.replaceAll("c$", "c;");
        hasil = hasil.replaceAll("c\\s+", "c; ");
        hasil = hasil.replaceAll("d$", "d;");
        hasil = hasil.replaceAll("d\\s+", "d; ");
        hasil = hasil.replaceAll("f$", "f;");
        hasil = hasil.replaceAll("f\\s+", "f; ");
        hasil = hasil.replaceAll("g$", "g;");
        hasil = hasil.replaceAll("g\\s+", "g; ");
        hasil = hasil.replaceAll("h$", "h;");
        hasil = hasil.replaceAll("h\\s+", "h; ");
        hasil = hasil.replaceAll("j$", "j;");
        hasil = hasil.replaceAll("j\\s+", "j; ");
        hasil = hasil.replaceAll("k$", "k;");
        hasil = hasil.replaceAll("k\\s+", "k; ");
        hasil = hasil.replaceAll("l$", "l;");
        hasil = hasil.replaceAll("l\\s+", "l; ");
        hasil = hasil.replaceAll("m$", "m;");
        hasil = hasil.replaceAll("m\\s+", "m; ");
        hasil = hasil.replaceAll("n$", "n;");
        hasil = hasil.replaceAll("n\\s+", "n; ");
        hasil = hasil.replaceAll("p$", "p;");
        hasil = hasil.replaceAll("p\\s+", "p; ");
        hasil = hasil.replaceAll("q$", "q;");
        hasil = hasil.replaceAll("q\\s+", "q; ");
        hasil = hasil.replaceAll("r$", "r;");
        hasil = hasil.replaceAll("r\\s+", "r; ");
        hasil = hasil.replaceAll("s$", "s;");
        hasil = hasil.replaceAll("s\\s+", "s; ");
        hasil = hasil.replaceAll("t$", "t;");
        hasil = hasil.replaceAll("t\\s+", "t; ");
        hasil = hasil.replaceAll("v$", "v;");
        hasil = hasil.replaceAll("v\\s+", "v; ");
        hasil = hasil.replaceAll("w$", "w;");
        hasil = hasil.replaceAll("w\\s+", "w; ");
        hasil = hasil.replaceAll("x$", "x;");
        hasil = hasil.replaceAll("x\\s+", "x; ");
        hasil = hasil.replaceAll("y$", "y;");
        hasil = hasil.replaceAll("y\\s+", "y; ");
        hasil = hasil.replaceAll("z$", "z;");
        hasil = hasil.replaceAll("z\\s+", "z; ");
        // A word-final ya, la or ra is marked as Y, L or R, so the vowel+ya/la/ra rules below
        // cannot shorten it. For example, "kaya" becomes "kaY" and then "kY" after ka→k.
        hasil = hasil.replaceAll("ya$", "Y");
        hasil = hasil.replaceAll("ya\\s+", "Y ");
        hasil = hasil.replaceAll("la$", "L");
        hasil = hasil.replaceAll("la\\s+", "L ");
        hasil = hasil.replaceAll("ra$", "R");
        hasil = hasil.replaceAll("ra\\s+", "R ");

        // An ng after a vowel or a brace code becomes N, which marks it as a syllable-closing
        // nasal for now.
        hasil = hasil.replaceAll("\\}ng", "}N");
        hasil = hasil.replaceAll("ang", "aN");
        hasil = hasil.replaceAll("ing", "iN");
        hasil = hasil.replaceAll("ung", "uN");
        hasil = hasil.replaceAll("eng", "eN");
        hasil = hasil.replaceAll("ong", "oN");
        hasil = hasil.replaceAll("\\{ng", "{N");

        // After a vowel, ya, la and ra lose their a and become y, l and r, for example "aya"→"ay".
        hasil = hasil.replaceAll("\\}ya", "}y");
        hasil = hasil.replaceAll("aya", "ay");
        hasil = hasil.replaceAll("iya", "iy");
        hasil = hasil.replaceAll("uya", "uy");
        hasil = hasil.replaceAll("eya", "ey");
        hasil = hasil.replaceAll("oya", "oy");
        hasil = hasil.replaceAll("\\{ya", "{y");

        hasil = hasil.replaceAll("\\}la", "}l");
        hasil = hasil.replaceAll("ala", "al");
        hasil = hasil.replaceAll("ila", "il");
        hasil = hasil.replaceAll("ula", "ul");
        hasil = hasil.replaceAll("ela", "el");
        hasil = hasil.replaceAll("ola", "ol");
        hasil = hasil.replaceAll("\\{la", "{l");

        hasil = hasil.replaceAll("\\}ra", "}r");
        hasil = hasil.replaceAll("ara", "ar");
        hasil = hasil.replaceAll("ira", "ir");
        hasil = hasil.replaceAll("ura", "ur");
        hasil = hasil.replaceAll("era", "er");
        hasil = hasil.replaceAll("ora", "or");
        hasil = hasil.replaceAll("\\{ra", "{r");

        // A vowel followed by r or h marks that consonant as Q or H. This also catches the r left
        // over by the step just above.
        hasil = hasil.replaceAll("\\}r", "}Q");
        hasil = hasil.replaceAll("ar", "aQ");
        hasil = hasil.replaceAll("ir", "iQ");
        hasil = hasil.replaceAll("ur", "uQ");
        hasil = hasil.replaceAll("er", "eQ");
        hasil = hasil.replaceAll("or", "oQ");
        hasil = hasil.replaceAll("\\{r", "{Q");

        hasil = hasil.replaceAll("\\}h", "}H");
        hasil = hasil.replaceAll("ah", "aH");
        hasil = hasil.replaceAll("ih", "iH");
        hasil = hasil.replaceAll("uh", "uH");
        hasil = hasil.replaceAll("eh", "eH");
        hasil = hasil.replaceAll("oh", "oH");
        hasil = hasil.replaceAll("\\{h", "{H");

        // A Y, L or Q that turns out to be followed by a vowel goes back to lowercase, so it is
        // read as the start of a new syllable rather than kept as a marker.
        hasil = hasil.replaceAll("Y\\}", "y}");
        hasil = hasil.replaceAll("Y\\{", "y{");
        hasil = hasil.replaceAll("Ya", "ya");
        hasil = hasil.replaceAll("Yi", "yi");
        hasil = hasil.replaceAll("Yu", "yu");
        hasil = hasil.replaceAll("Ye", "ye");
        hasil = hasil.replaceAll("Yo", "yo");

        hasil = hasil.replaceAll("L\\}", "l}");
        hasil = hasil.replaceAll("L\\{", "l{");
        hasil = hasil.replaceAll("La", "la");
        hasil = hasil.replaceAll("Li", "li");
        hasil = hasil.replaceAll("Lu", "lu");
        hasil = hasil.replaceAll("Le", "le");
        hasil = hasil.replaceAll("Lo", "lo");

        hasil = hasil.replaceAll("Q\\}", "r}");
        hasil = hasil.replaceAll("Q\\{", "r{");
        hasil = hasil.replaceAll("Qa", "ra");
        hasil = hasil.replaceAll("Qi", "ri");
        hasil = hasil.replaceAll("Qu", "ru");
        hasil = hasil.replaceAll("Qe", "re");
        hasil = hasil.replaceAll("Qo", "ro");

        // At the start of the text or of a word, an N followed by a vowel becomes G, the same
        // result as the general rules at 332.
        hasil = hasil.replaceAll("^\\}N\\}", "}G}");
        hasil = hasil.replaceAll("\\s+\\}N\\}", " }G}");
        hasil = hasil.replaceAll("^aN\\}", "aG}");
        hasil = hasil.replaceAll("\\s+aN\\}", " aG}");
        hasil = hasil.replaceAll("^iN\\}", "iG}");
        hasil = hasil.replaceAll("\\s+iN\\}", " iG}");
        hasil = hasil.replaceAll("^uN\\}", "uG}");
        hasil = hasil.replaceAll("\\s+uN\\}", " uG}");
        hasil = hasil.replaceAll("^eN\\}", "eG}");
        hasil = hasil.replaceAll("\\s+eN\\}", " eG}");
        hasil = hasil.replaceAll("^oN\\}", "oG}");
        hasil = hasil.replaceAll("\\s+oN\\}", " oG}");
        hasil = hasil.replaceAll("^\\{N\\}", "{G}");
        hasil = hasil.replaceAll("\\s+\\{N\\}", " {G}");

        hasil = hasil.replaceAll("^\\}Na", "}Ga");
        hasil = hasil.replaceAll("\\s+\\}Na", " }Ga");
        hasil = hasil.replaceAll("^aNa", "aGa");
        hasil = hasil.replaceAll("\\s+aNa", " aGa");
        hasil = hasil.replaceAll("^iNa", "iGa");
        hasil = hasil.replaceAll("\\s+iNa", " iGa");
        hasil = hasil.replaceAll("^uNa", "uGa");
        hasil = hasil.replaceAll("\\s+uNa", " uGa");
        hasil = hasil.replaceAll("^eNa", "eGa");
        hasil = hasil.replaceAll("\\s+eNa", " eGa");
        hasil = hasil.replaceAll("^oNa", "oGa");
        hasil = hasil.replaceAll("\\s+oNa", " oGa");
        hasil = hasil.replaceAll("^\\{Na", "{Ga");
        hasil = hasil.replaceAll("\\s+\\{Na", " {Ga");

        hasil = hasil.replaceAll("^\\}Ni", "}Gi");
        hasil = hasil.replaceAll("\\s+\\}Ni", " }Gi");
        hasil = hasil.replaceAll("^aNi", "aGi");
        hasil = hasil.replaceAll("\\s+aNi", " aGi");
        hasil = hasil.replaceAll("^iNi", "iGi");
        hasil = hasil.replaceAll("\\s+iNi", " iGi");
        hasil = hasil.replaceAll("^uNi", "uGi");
        hasil = hasil.replaceAll("\\s+uNi", " uGi");
        hasil = hasil.replaceAll("^eNi", "eGi");
        hasil = hasil.replaceAll("\\s+eNi", " eGi");
        hasil = hasil.replaceAll("^oNi", "oGi");
        hasil = hasil.replaceAll("\\s+oNi", " oGi");
        hasil = hasil.replaceAll("^\\{Ni", "{Gi");
        hasil = hasil.replaceAll("\\s+\\{Ni", " {Gi");

        hasil = hasil.replaceAll("^\\}Nu", "}Gu");
        hasil = hasil.replaceAll("\\s+\\}Nu", " }Gu");
        hasil = hasil.replaceAll("^aNu", "aGu");
        hasil = hasil.replaceAll("\\s+aNu", " aGu");
        hasil = hasil.replaceAll("^iNu", "iGu");
        hasil = hasil.replaceAll("\\s+iNu", " iGu");
        hasil = hasil.replaceAll("^uNu", "uGu");
        hasil = hasil.replaceAll("\\s+uNu", " uGu");
        hasil = hasil.replaceAll("^eNu", "eGu");
        hasil = hasil.replaceAll("\\s+eNu", " eGu");
        hasil = hasil.replaceAll("^oNu", "oGu");
        hasil = hasil.replaceAll("\\s+oNu", " oGu");
        hasil = hasil.replaceAll("^\\{Nu", "{Gu");
        hasil = hasil.replaceAll("\\s+\\{Nu", " {Gu");

        hasil = hasil.replaceAll("^\\}Ne", "}Ge");
        hasil = hasil.replaceAll("\\s+\\}Ne", " }Ge");
        hasil = hasil.replaceAll("^aNe", "aGe");
        hasil = hasil.replaceAll("\\s+aNe", " aGe");
        hasil = hasil.replaceAll("^iNe", "iGe");
        hasil = hasil.replaceAll("\\s+iNe", " iGe");
        hasil = hasil.replaceAll("^uNe", "uGe");
        hasil = hasil.replaceAll("\\s+uNe", " uGe");
        hasil = hasil.replaceAll("^eNe", "eGe");
        hasil = hasil.replaceAll("\\s+eNe", " eGe");
        hasil = hasil.replaceAll("^oNe", "oGe");
        hasil = hasil.replaceAll("\\s+oNe", " oGe");
        hasil = hasil.replaceAll("^\\{Ne", "{Ge");
        hasil = hasil.replaceAll("\\s+\\{Ne", " {Ge");

        hasil = hasil.replaceAll("^\\}No", "}Go");
        hasil = hasil.replaceAll("\\s+\\}No", " }Go");
        hasil = hasil.replaceAll("^aNo", "aGo");
        hasil = hasil.replaceAll("\\s+aNo", " aGo");
        hasil = hasil.replaceAll("^iNo", "iGo");
        hasil = hasil.replaceAll("\\s+iNo", " iGo");
        hasil = hasil.replaceAll("^uNo", "uGo");
        hasil = hasil.replaceAll("\\s+uNo", " uGo");
        hasil = hasil.replaceAll("^eNo", "eGo");
        hasil = hasil.replaceAll("\\s+eNo", " eGo");
        hasil = hasil.replaceAll("^oNo", "oGo");
        hasil = hasil.replaceAll("\\s+oNo", " oGo");
        hasil = hasil.replaceAll("^\\{No", "{Go");
        hasil = hasil.replaceAll("\\s+\\{No", " {Go");

        hasil = hasil.replaceAll("^\\}N\\{", "}G{");
        hasil = hasil.replaceAll("\\s+\\}N\\{", " }G{");
        hasil = hasil.replaceAll("^aN\\{", "aG{");
        hasil = hasil.replaceAll("\\s+aN\\{", " aG{");
        hasil = hasil.replaceAll("^iN\\{", "iG{");
        hasil = hasil.replaceAll("\\s+iN\\{", " iG{");
        hasil = hasil.replaceAll("^uN\\{", "uG{");
        hasil = hasil.replaceAll("\\s+uN\\{", " uG{");
        hasil = hasil.replaceAll("^eN\\{", "eG{");
        hasil = hasil.replaceAll("\\s+eN\\{", " eG{");
        hasil = hasil.replaceAll("^oN\\{", "oG{");
        hasil = hasil.replaceAll("\\s+oN\\{", " oG{");
        hasil = hasil.replaceAll("^\\{N\\{", "{G{");
        hasil = hasil.replaceAll("\\s+\\{N\\{", " {G{");

        // Any N still followed by a vowel becomes G. For example, "bangun" goes to "bangun;", then
        // "baNun;" by ang→aN, "baGun;" by Nu→Gu, and "bGun;" by ba→b.
        hasil = hasil.replaceAll("N\\}", "G}");
        hasil = hasil.replaceAll("N\\{", "G{");
        hasil = hasil.replaceAll("Na", "Ga");
        hasil = hasil.replaceAll("Ni", "Gi");
        hasil = hasil.replaceAll("Nu", "Gu");
        hasil = hasil.replaceAll("Ne", "Ge");
        hasil = hasil.replaceAll("No", "Go");

        // The digraphs are handled before the single consonants, so "nga" becomes G instead of
        // being split into n plus "ga".
        hasil = hasil.replaceAll("nga", "G");
        hasil = hasil.replaceAll("ng", "G");
        hasil = hasil.replaceAll("nya", "J");
        hasil = hasil.replaceAll("ny", "J");
        hasil = hasil.replaceAll("sya", "S");
        hasil = hasil.replaceAll("sy", "S");
        hasil = hasil.replaceAll("kha", "K");
        hasil = hasil.replaceAll("kh", "K");
        // A consonant followed by a drops the a, so the bare consonant code carries the inherent
        // vowel.
        hasil = hasil.replaceAll("ga", "g");
        hasil = hasil.replaceAll("ca", "c");
        hasil = hasil.replaceAll("ja", "j");
        hasil = hasil.replaceAll("ta", "t");
        hasil = hasil.replaceAll("da", "d");
        hasil = hasil.replaceAll("na", "n");
        hasil = hasil.replaceAll("pa", "p");
        hasil = hasil.replaceAll("ba", "b");
        hasil = hasil.replaceAll("ma", "m");
        hasil = hasil.replaceAll("ya", "y");
        hasil = hasil.replaceAll("ra", "r");
        hasil = hasil.replaceAll("la", "l");
        hasil = hasil.replaceAll("wa", "w");
        hasil = hasil.replaceAll("sa", "s");
        hasil = hasil.replaceAll("ha", "h");
        hasil = hasil.replaceAll("fa", "f");
        hasil = hasil.replaceAll("qa", "q");
        hasil = hasil.replaceAll("va", "v");
        hasil = hasil.replaceAll("xa", "x");
        hasil = hasil.replaceAll("za", "z");
        hasil = hasil.replaceAll("ka", "k");

        // Any a still left after the consonant rules becomes A. The case-insensitive flag also
        // matches A characters that are already present.
        hasil = hasil.replaceAll("(?i)a", "A");

        // Only e, u, i and o at the start of the text or after whitespace become uppercase; the
        // same letters elsewhere stay lowercase.
        hasil = hasil.replaceAll("^e", "E");
        hasil = hasil.replaceAll("\\s+e", " E");

        hasil = hasil.replaceAll("^u", "U");
        hasil = hasil.replaceAll("\\s+u", " U");

        hasil = hasil.replaceAll("^i", "I");
        hasil = hasil.replaceAll("\\s+i", " I");

        hasil = hasil.replaceAll("^o", "O");
        hasil = hasil.replaceAll("\\s+o", " O");

        // The result is meant to be shown in a view using the Ngalagena typeface, and the letters
        // are treated as that font's glyph codes, not as readable text.
        return hasil;
    }
}
