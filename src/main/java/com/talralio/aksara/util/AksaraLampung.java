/*
 * Shows Latin text typed into an EditText as Lampung script in a TextView that uses a bundled
 * font, and can share that TextView as a PNG image. lampung() binds the two views, translates the
 * current text and installs a watcher that translates again on every edit. cnv() draws the
 * TextView that lampung() stored, so lampung() must run first. The private aksaras() converts text
 * through a fixed chain of regex passes: each pass feeds its output string to the next, swaps
 * Latin letter groups for marker characters shown in the Lampung font, and finally drops the a
 * that follows consonants.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance holds one loaded typeface and, once lampung() has run, one target TextView; calling
 * lampung() again points aksara at the new view.
 */
public class AksaraLampung {
    /**
     * Used to load the asset, reach the cache directory and content resolver, and start the share
     * chooser.
     */
    private Context context;
    /**
     * Null until lampung() runs; cnv() dereferences it without a check.
     */
    private TextView aksara;
    /**
     * Loaded once in the constructor and reused for every view passed to lampung().
     */
    private Typeface myTypeface;

    //Constructor
    public AksaraLampung(Context context){
        // createFromAsset reads Lampung.ttf from the assets of the app that supplies this context,
        // so that app must ship the font file.
        this.context = context;
        //Ambil font
        myTypeface=Typeface.createFromAsset(context.getAssets(),"Lampung.ttf");

        //Tampilkan kredit jika dipakai di aplikasi lain
        if(!context.getPackageName().equals("com.talralio.aksara"))
            Toast.makeText(context,"by Example Studio.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads its views by position: index 1 must be the TextView that shows the script and index 2
     * the EditText with the Latin input. At least three views are therefore required, and other
     * view types fail the casts. The first translation uses the untrimmed text, while the watcher
     * trims later edits.
     */
    public void lampung(View ... view){
        //Aksara = aksara yang dihasilkan
        //input = masukan latin
        aksara = (TextView)view[1];
        EditText input = (EditText)view[2];

        //Custom typeface
        aksara.setTypeface(myTypeface);
        //Translasi
        String aksaraLampung = aksaras(input.getText().toString());
        //Menampilkan aksara
        aksara.setText(aksaraLampung);
        //Listen input
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Receives the full current text on every edit; this parameter shadows the outer
            // EditText name. Trimming means input made only of spaces clears the view, and leading
            // spaces never reach the start-of-text rule in aksaras().
            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                //Translasi
                String tempInput = input.toString().trim();
                if(!tempInput.equals("")) {
                    String aksaraLampung = aksaras(tempInput);
                    //Menampilkan aksara
                    aksara.setText(aksaraLampung);
                }
                else{
                    aksara.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Needs lampung() to have run and the view to be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException when the width or height is 0. Each call overwrites the same cache
     * file.
     */
    public void cnv(){
        //A variable containing the bitmap value
        Bitmap bitmap = Bitmap.createBitmap(aksara.getWidth(),
                aksara.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Drawing the view onto a canvas backed by the bitmap copies what is on screen, custom
        // typeface included, at the view's pixel size.
        aksara.draw(canvas);
        // After this point the bitmap variable contains the picture of the text
        // based on the canvas dimensions

        try {
            File file = new File(context.getApplicationContext().getCacheDir() ,"images");
            // The return value is ignored because mkdirs also returns false when the folder
            // already exists.
            file.mkdirs();
            FileOutputStream out = new FileOutputStream(file+"/image.png");
            //Compress into png format image at quality 100
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // A write failure is logged, and execution continues to the sharing step.
            e.printStackTrace();
        }

        //Get the image's file location
        File file = new File(context.getApplicationContext().getCacheDir() ,"images");
        // This must name the same folder and file as the write step above, or the shared URI
        // points elsewhere.
        File newFile = new File(file, "image.png");
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache images folder; otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(),
                context.getPackageName()+".fileprovider", newFile);

        //File shared
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app
            // getType asks the FileProvider for the MIME type, which it derives from the .png
            // extension.
            shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    /**
     * Order matters. Every pass that looks for a vowel before a consonant runs before the pass
     * that deletes a after consonants, and the end-of-text pass runs after the medial passes,
     * which all need a following character. Worked trace for aksara: the two-consonant pass turns
     * it into akzsara, then sa and ra lose their a, giving akzsr.
     */
    private String aksaras(String teks){

        //Cari ng
        Pattern typeNgAlphabets = Pattern.compile("(ng)[aiueoAIUEO]");
        // Puts a semicolon in front of each ng that is followed by a vowel, keeping the match
        // itself, so nga becomes ;nga.
        Matcher matchNgAlphabets = typeNgAlphabets.matcher(teks);
        StringBuffer hasilNgAlphabets = new StringBuffer();

        while (matchNgAlphabets.find()){
            // appendReplacement copies the text between the previous match and this one, then adds
            // the replacement.
            matchNgAlphabets.appendReplacement(hasilNgAlphabets, ";"+
                    (matchNgAlphabets.group(0)!=null ? matchNgAlphabets.group(0) : ""));
        }
        // appendTail copies what follows the last match, so text with no match comes out
        // unchanged, and teks is then reassigned for the next pass.
        matchNgAlphabets.appendTail(hasilNgAlphabets);
        teks = hasilNgAlphabets.toString();

        //Cari ny
        Pattern typeNyAlphabets = Pattern.compile("(ny)[aiueoAIUEOkKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHh]");
        // Same prefixing scheme for ny before a vowel or consonant, using an apostrophe: nya
        // becomes 'nya.
        Matcher matchNyAlphabets = typeNyAlphabets.matcher(teks);
        StringBuffer hasilNyAlphabets = new StringBuffer();

        while (matchNyAlphabets.find()){
            matchNyAlphabets.appendReplacement(hasilNyAlphabets, "'"+
                    (matchNyAlphabets.group(0)!=null ? matchNyAlphabets.group(0) : ""));
        }
        matchNyAlphabets.appendTail(hasilNyAlphabets);
        teks = hasilNyAlphabets.toString();

        //Cari gh
        Pattern typeGhAlphabets = Pattern.compile("(gh)[aiueoAIUEOkKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHh]");
        // gh gets an f in front, so gha becomes fgha; like the two passes above, it only prefixes
        // and leaves the letters for later passes.
        Matcher matchGhAlphabets = typeGhAlphabets.matcher(teks);
        StringBuffer hasilGhAlphabets = new StringBuffer();
        while (matchGhAlphabets.find()){
            matchGhAlphabets.appendReplacement(hasilGhAlphabets, "f"+
                    (matchGhAlphabets.group(0)!=null ? matchGhAlphabets.group(0) : ""));
        }
        matchGhAlphabets.appendTail(hasilGhAlphabets);
        teks = hasilGhAlphabets.toString();

        //Cari from medial ng
        Pattern typeFromMedialNg = Pattern.compile("[aiueoIUEO](ng)[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // An ng between a vowel and a consonant or punctuation becomes ]g, and a preceding a is
        // dropped: in bangku, angk turns into a]gk and then ]gk, giving b]gku. quoteReplacement is
        // needed because the trailing character may be $ or a backslash, which appendReplacement
        // would otherwise read as a group reference or an escape.
        Matcher matchFromMedialNg = typeFromMedialNg.matcher(teks);
        StringBuffer hasilFromMedialNg = new StringBuffer();
        while (matchFromMedialNg.find()){
            matchFromMedialNg.appendReplacement(hasilFromMedialNg, Matcher.quoteReplacement(
                    matchFromMedialNg.group(0).replace(matchFromMedialNg.group(1),"]g").replace("a]g", "]g")));
        }
        matchFromMedialNg.appendTail(hasilFromMedialNg);
        teks = hasilFromMedialNg.toString();

        //Cari from medial n
        Pattern typeFromMedialN = Pattern.compile("[aiueoIUEO](n)[kKQqpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // A single medial n becomes p while a preceding a is kept, so bantu becomes baptu. The
        // following-character class leaves out g, so ng pairs stay with the ng passes.
        Matcher matchFromMedialN = typeFromMedialN.matcher(teks);
        StringBuffer hasilFromMedialN = new StringBuffer();
        while (matchFromMedialN.find()){
            matchFromMedialN.appendReplacement(hasilFromMedialN, Matcher.quoteReplacement(
                    matchFromMedialN.group(0).replace(matchFromMedialN.group(1),"p")));
        }
        matchFromMedialN.appendTail(hasilFromMedialN);
        teks = hasilFromMedialN.toString();

        //Cari from medial h
        Pattern typeFromMedialH = Pattern.compile("[aiueoIUEO](h)[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // The same medial rule for h, which becomes =: tahta becomes ta=ta.
        Matcher matchFromMedialH = typeFromMedialH.matcher(teks);
        StringBuffer hasilFromMedialH = new StringBuffer();
        while (matchFromMedialH.find()){
            matchFromMedialH.appendReplacement(hasilFromMedialH, Matcher.quoteReplacement(
                    matchFromMedialH.group(0).replace(matchFromMedialH.group(1),"=")));
        }
        matchFromMedialH.appendTail(hasilFromMedialH);
        teks = hasilFromMedialH.toString();

        //Cari from medial r
        Pattern typeFromMedialR = Pattern.compile("[aiueoIUEO](r)[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // Medial r becomes [: kartu becomes ka[tu.
        Matcher matchFromMedialR = typeFromMedialR.matcher(teks);
        StringBuffer hasilFromMedialR = new StringBuffer();
        while (matchFromMedialR.find()){
            matchFromMedialR.appendReplacement(hasilFromMedialR, Matcher.quoteReplacement(
                    matchFromMedialR.group(0).replace(matchFromMedialR.group(1),"[")));
        }
        matchFromMedialR.appendTail(hasilFromMedialR);
        teks = hasilFromMedialR.toString();

        //Cari from medial i
        Pattern typeFromMedialI = Pattern.compile("[aiueoIUEO](i)[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // An i after another vowel and before a consonant or punctuation becomes -, so baik
        // becomes ba-k.
        Matcher matchFromMedialI = typeFromMedialI.matcher(teks);
        StringBuffer hasilFromMedialI = new StringBuffer();
        while (matchFromMedialI.find()){
            matchFromMedialI.appendReplacement(hasilFromMedialI, Matcher.quoteReplacement(
                    matchFromMedialI.group(0).replace(matchFromMedialI.group(1),"-")));
        }
        matchFromMedialI.appendTail(hasilFromMedialI);
        teks = hasilFromMedialI.toString();

        //Cari from medial u
        Pattern typeFromMedialU = Pattern.compile("[aiueoIUEO](u)[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]");
        // Likewise, u after a vowel becomes w: laut becomes lawt.
        Matcher matchFromMedialU = typeFromMedialU.matcher(teks);
        StringBuffer hasilFromMedialU = new StringBuffer();
        while (matchFromMedialU.find()){
            matchFromMedialU.appendReplacement(hasilFromMedialU, Matcher.quoteReplacement(
                    matchFromMedialU.group(0).replace(matchFromMedialU.group(1),"w")));
        }
        matchFromMedialU.appendTail(hasilFromMedialU);
        teks = hasilFromMedialU.toString();

        //Cari vokal + 2 konsonan + vokal (misal angke), sisipkan z di antara kedua konsonan
        Pattern typeVocal2Konsonan = Pattern.compile("[aiueoIUEO][kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWH][kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWH][aiueoIUEO]");
        // This consonant class leaves out lowercase n, h and r but includes p, so baptu (from
        // bantu) becomes bapztu here.
        Matcher matchVocal2Konsonan = typeVocal2Konsonan.matcher(teks);
        StringBuffer hasilVocal2Konsonan = new StringBuffer();
        while (matchVocal2Konsonan.find()){
            matchVocal2Konsonan.appendReplacement(hasilVocal2Konsonan,
                    matchVocal2Konsonan.group(0).substring(0, 1) +
                            matchVocal2Konsonan.group(0).substring(1, 2) + "z" +
                            matchVocal2Konsonan.group(0).substring(2, 3) +
                            matchVocal2Konsonan.group(0).substring(3, 4));
        }
        matchVocal2Konsonan.appendTail(hasilVocal2Konsonan);
        teks = hasilVocal2Konsonan.toString();

        //Cari vokal + konsonan di akhir teks (misal ang), tambahkan z setelah konsonan
        Pattern typeVocalAkhir = Pattern.compile("[aiueoIUEO]([kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWHnhriu]|ng)[\\,\\!\\@\\.\\*\\+\\?\\$\\^\\/\\\\\\;\\:\\'\\\"\\[\\]\\{\\}\\(\\)\\%\\#\\$\\^\\-\\+\\=\\_]?$");
        // At the end of the text, optionally followed by one punctuation mark, a consonant, i, u
        // or ng that follows a vowel gets a z after it: makan becomes makanz and ang becomes angz.
        // For ang, the single-letter class tries n first, fails because g follows, and the regex
        // falls back to ng. Without MULTILINE, $ matches only at the end of the input or before a
        // final line break.
        Matcher matchVocalAkhir = typeVocalAkhir.matcher(teks);
        StringBuffer hasilVocalAkhir = new StringBuffer();
        while (matchVocalAkhir.find()){
            matchVocalAkhir.appendReplacement(hasilVocalAkhir, Matcher.quoteReplacement(
                    matchVocalAkhir.group(0).replace(matchVocalAkhir.group(1), matchVocalAkhir.group(1)+"z")));
        }
        matchVocalAkhir.appendTail(hasilVocalAkhir);
        teks = hasilVocalAkhir.toString();

        //Cari ngx
        Pattern typeFromMedialNgx = Pattern.compile("[aiueoIUEO](ngx)");
        // No earlier pass writes x, so these x passes fire only on an x typed in the input. ngx
        // after a vowel becomes z and a preceding a is dropped, so bangx gives bz.
        Matcher matchFromMedialNgx = typeFromMedialNgx.matcher(teks);
        StringBuffer hasilFromMedialNgx = new StringBuffer();
        while (matchFromMedialNgx.find()){
            matchFromMedialNgx.appendReplacement(hasilFromMedialNgx,
                    matchFromMedialNgx.group(0).replace(matchFromMedialNgx.group(1),"z").replace("az", "z"));
        }
        matchFromMedialNgx.appendTail(hasilFromMedialNgx);
        teks = hasilFromMedialNgx.toString();

        //Cari nx
        Pattern typeFromMedialNx = Pattern.compile("[aiueoIUEO](nx)");
        // nx after a vowel becomes p, dropping a preceding a: banx gives bp.
        Matcher matchFromMedialNx = typeFromMedialNx.matcher(teks);
        StringBuffer hasilFromMedialNx = new StringBuffer();
        while (matchFromMedialNx.find()){
            matchFromMedialNx.appendReplacement(hasilFromMedialNx,
                    matchFromMedialNx.group(0).replace(matchFromMedialNx.group(1),"p").replace("ap", "p"));
        }
        matchFromMedialNx.appendTail(hasilFromMedialNx);
        teks = hasilFromMedialNx.toString();

        //Cari hx
        Pattern typeFromMedialHx = Pattern.compile("[aiueoIUEO](hx)");
        // hx, rx, ix and ux follow the same scheme, using the markers =, [, - and w from the
        // medial passes.
        Matcher matchFromMedialHx = typeFromMedialHx.matcher(teks);
        StringBuffer hasilFromMedialHx = new StringBuffer();
        while (matchFromMedialHx.find()){
            matchFromMedialHx.appendReplacement(hasilFromMedialHx,
                    matchFromMedialHx.group(0).replace(matchFromMedialHx.group(1),"=").replace("a=", "="));
        }
        matchFromMedialHx.appendTail(hasilFromMedialHx);
        teks = hasilFromMedialHx.toString();

        //Cari rx
        Pattern typeFromMedialRx = Pattern.compile("[aiueoIUEO](rx)");
        Matcher matchFromMedialRx = typeFromMedialRx.matcher(teks);
        StringBuffer hasilFromMedialRx = new StringBuffer();
        while (matchFromMedialRx.find()){
            matchFromMedialRx.appendReplacement(hasilFromMedialRx,
                    matchFromMedialRx.group(0).replace(matchFromMedialRx.group(1),"[").replace("a[", "["));
        }
        matchFromMedialRx.appendTail(hasilFromMedialRx);
        teks = hasilFromMedialRx.toString();

        //Cari ix
        Pattern typeFromMedialIx = Pattern.compile("[aiueoIUEO](ix)");
        Matcher matchFromMedialIx = typeFromMedialIx.matcher(teks);
        StringBuffer hasilFromMedialIx = new StringBuffer();
        while (matchFromMedialIx.find()){
            matchFromMedialIx.appendReplacement(hasilFromMedialIx,
                    matchFromMedialIx.group(0).replace(matchFromMedialIx.group(1),"-").replace("a-", "-"));
        }
        matchFromMedialIx.appendTail(hasilFromMedialIx);
        teks = hasilFromMedialIx.toString();

        //Cari ux
        Pattern typeFromMedialUx = Pattern.compile("[aiueoIUEO](ux)");
        Matcher matchFromMedialUx = typeFromMedialUx.matcher(teks);
        StringBuffer hasilFromMedialUx = new StringBuffer();
        while (matchFromMedialUx.find()){
            matchFromMedialUx.appendReplacement(hasilFromMedialUx,
                    matchFromMedialUx.group(0).replace(
                            matchFromMedialUx.group(1),"w").replace("aw","w")
            );
        }
        matchFromMedialUx.appendTail(hasilFromMedialUx);
        teks = hasilFromMedialUx.toString();

        //Cari konsonan a
        Pattern typeKonsonanA = Pattern.compile("[kKQqgpPfFvVbBmMtTdDcCjJzZyYlLsSwWGHhnr](a)");
        // Removes the a after each letter in this class, so kata becomes kt, while an a at a word
        // start or after a vowel stays. This must come after all the vowel-context passes:
        // deleting the a earlier would hide ant in bantu from the medial n pass.
        Matcher matchKonsonanA = typeKonsonanA.matcher(teks);
        StringBuffer hasilKonsonanA = new StringBuffer();
        while (matchKonsonanA.find()){
            matchKonsonanA.appendReplacement(hasilKonsonanA,
                    matchKonsonanA.group(0).replace(
                            matchKonsonanA.group(1),"")
            );
        }
        matchKonsonanA.appendTail(hasilKonsonanA);
        teks = hasilKonsonanA.toString();

        //Cari awalan vokal, tambahkan a
        Pattern typeAwalanVokal = Pattern.compile("^[iIuUeEoOXNAR]");
        // Lowercase a is not in the class, so a leading a stays single, while ibu becomes aibu.
        // Since ^ has no MULTILINE flag, only the start of the whole text is checked here.
        Matcher matchAwalanVokal = typeAwalanVokal.matcher(teks);
        StringBuffer hasilAwalanVokal = new StringBuffer();
        while (matchAwalanVokal.find()){
            matchAwalanVokal.appendReplacement(hasilAwalanVokal,
                    "a"+matchAwalanVokal.group(0));
        }
        matchAwalanVokal.appendTail(hasilAwalanVokal);
        teks = hasilAwalanVokal.toString();
        //Cari awalan vokal setelah spasi, tambahkan a lagi
        Pattern typeAwalanVokalSpasi = Pattern.compile("\\s+[iIuUeEoOXNAR]");
        // Each whitespace run before one of the same letters becomes a single space, an a and the
        // letter, so ke ibu becomes ke aibu; trim() drops the matched tab or newline too.
        Matcher matchAwalanVokalSpasi = typeAwalanVokalSpasi.matcher(teks);
        StringBuffer hasilAwalanVokalSpasi = new StringBuffer();
        while (matchAwalanVokalSpasi.find()){
            matchAwalanVokalSpasi.appendReplacement(hasilAwalanVokalSpasi,
                    " a"+matchAwalanVokalSpasi.group(0).trim());
        }
        matchAwalanVokalSpasi.appendTail(hasilAwalanVokalSpasi);
        teks = hasilAwalanVokalSpasi.toString();

        // Empty input matches no pattern and comes back as an empty string.
        return teks;

    }
}
