/*
 * Converts Latin text typed into an EditText into strings that a TextView draws with a typeface
 * loaded from the app's assets, and can share that view as a PNG image. bali wires up the input
 * and output views, converts the current text, and re-runs the conversion on every edit.
 * prosesKonversi walks the characters and hands each one to prosesHuruf, which sends it to a
 * per-letter converter object. Each converter gets the shared output buffer, its write index, the
 * character index and the gantungan and cecek flags. setNilaiVariabel copies its results back into
 * the fields, so letters are processed strictly left to right with state carried between them.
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

import com.talralio.aksara.util.converter.CekJenisHuruf;
import com.talralio.aksara.util.converter.KonversiHrf_A;
import com.talralio.aksara.util.converter.KonversiHrf_B;
import com.talralio.aksara.util.converter.KonversiHrf_C;
import com.talralio.aksara.util.converter.KonversiHrf_D;
import com.talralio.aksara.util.converter.KonversiHrf_E;
import com.talralio.aksara.util.converter.KonversiHrf_Ee;
import com.talralio.aksara.util.converter.KonversiHrf_G;
import com.talralio.aksara.util.converter.KonversiHrf_H;
import com.talralio.aksara.util.converter.KonversiHrf_I;
import com.talralio.aksara.util.converter.KonversiHrf_J;
import com.talralio.aksara.util.converter.KonversiHrf_K;
import com.talralio.aksara.util.converter.KonversiHrf_L;
import com.talralio.aksara.util.converter.KonversiHrf_M;
import com.talralio.aksara.util.converter.KonversiHrf_N;
import com.talralio.aksara.util.converter.KonversiHrf_O;
import com.talralio.aksara.util.converter.KonversiHrf_P;
import com.talralio.aksara.util.converter.KonversiHrf_R;
import com.talralio.aksara.util.converter.KonversiHrf_S;
import com.talralio.aksara.util.converter.KonversiHrf_T;
import com.talralio.aksara.util.converter.KonversiHrf_U;
import com.talralio.aksara.util.converter.KonversiHrf_W;
import com.talralio.aksara.util.converter.KonversiHrf_Y;
import com.talralio.aksara.util.converter.OlahKata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AksaraBali
{
	/**
	 * hurufLatin is the trimmed input being converted, and prosesKonversi needs it to be
	 * non-empty. aksaraBali collects the joined output of one pass.
	 */
	private String hurufLatin,aksaraBali;
	/**
	 * The output view, set from v[1] in bali. cnv and the text watcher both use it, so bali must
	 * run before either.
	 */
	private TextView aksara;
	
	/**
	 * Flags carried from one letter to the next. gantungan and cecek come back from each converter
	 * through setNilaiVariabel. kndsNG is worked out per word by OlahKata and is only given to the
	 * N converter.
	 */
	private boolean gantungan,cecek,kndsNG;
	/**
	 * Loaded once in the constructor from the asset Simbar-B.ttf and applied to the output view in
	 * bali.
	 */
	private Typeface myTypeface;
	private Context context;
	
	/**
	 * Output pieces in order. Only the first indexHrfKonversi entries are valid and joined into
	 * the result. A converter may hand back a different array, which then replaces this one.
	 */
	private String[] tempHasilKonversi;
	/**
	 * indexHrf is the current character, and a converter can move it forward when it uses up more
	 * than one character. indexKata is the next word for the NG check. indexHrfKonversi is the
	 * next free output slot.
	 */
	int indexHrf, indexKata, indexHrfKonversi;
	
	/**
	 * The input as characters, rebuilt in prosesKonversi for each pass.
	 */
	char[] tempKalimat;
	/**
	 * The input split into space-separated words, also rebuilt in prosesKonversi for each pass.
	 */
	String[] tempKata;
	
	/**
	 * Holds the last converter used for each letter. A fresh one is built for every occurrence, so
	 * no state stays in these between letters except what setNilaiVariabel copies out.
	 */
	KonversiHrf_A knvA;
	KonversiHrf_B knvB;
	KonversiHrf_C knvC;
	KonversiHrf_D knvD;
	KonversiHrf_E knvE;
	KonversiHrf_Ee knvEe;
	KonversiHrf_G knvG;
	KonversiHrf_H knvH;
	KonversiHrf_I knvI;
	KonversiHrf_J knvJ;
	KonversiHrf_K knvK;
	KonversiHrf_L knvL;
	KonversiHrf_M knvM;
	KonversiHrf_N knvN;
	KonversiHrf_O knvO;
	KonversiHrf_P knvP;
	KonversiHrf_R knvR;
	KonversiHrf_S knvS;
	KonversiHrf_T knvT;
	KonversiHrf_U knvU;
	KonversiHrf_W knvW;
	KonversiHrf_Y knvY;
	
	/**
	 * Character-class checks used around punctuation and at the end of the text, plus the per-word
	 * NG test. The watcher replaces both before each pass.
	 */
	CekJenisHuruf cjh;
	OlahKata ok;
	
	/**
	 * Shows a short toast when the running package name differs from the one compared here. The
	 * flags and indexes start at zero.
	 */
	public AksaraBali(Context _context)
	{
		context=_context;
		myTypeface = Typeface.createFromAsset(context.getAssets(), "Simbar-B.ttf");
		
		if(!(context.getPackageName()).equals("com.talralio.aksara"))
		{
			Toast.makeText(context, "by Garnes Apps.", Toast.LENGTH_SHORT).show();
		}
		
		gantungan=false; cecek=false; kndsNG=false;
		indexHrf=0; indexKata=0; indexHrfKonversi=0;
		
		cjh = new CekJenisHuruf();
		ok = new OlahKata("");
	}
	
	/**
	 * Expects at least three views: index 1 must be a TextView for the output and index 2 an
	 * EditText for the input, otherwise the casts throw. Index 0 is not read. The current text is
	 * converted once straight away, then a watcher converts again on each edit.
	 */
	public void bali(View... v)
	{
		aksara=(TextView)v[1];
		EditText etInput = (EditText)v[2];
		
		aksara.setTypeface(myTypeface);
		
		// Starts from zero, as the watcher below does, in case an earlier conversion ran.
		gantungan=false; cecek=false; kndsNG=false;
		indexHrf=0; indexKata=0; indexHrfKonversi=0;
		
		hurufLatin=etInput.getText().toString().trim();
		String tempString="";
		// prosesKonversi reads the last character of hurufLatin, so empty or all-space input must
		// skip it. In that case the output is set to an empty string.
		if(!hurufLatin.equals(""))
		{
			tempString=prosesKonversi();
		}
		aksara.setText(tempString);
		
		// Only onTextChanged does work; the other two callbacks are required by TextWatcher and
		// left empty.
		etInput.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable arg0)
			{
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
				// Resets the flags, indexes and helpers so each edit converts the whole text
				// afresh instead of carrying on from the previous pass.
				gantungan=false; cecek=false; kndsNG=false;
				indexHrf=0; indexKata=0; indexHrfKonversi=0;
				cjh = new CekJenisHuruf();
				ok = new OlahKata("");
				
				// These 100-slot arrays are replaced inside prosesKonversi by arrays sized from
				// the new text.
				tempHasilKonversi=null;
				tempHasilKonversi = new String[100];
				tempKalimat = new char[100];
				tempKata = new String[100];
				
				// arg0 is the full current text, not just the changed span, so the whole string is
				// converted again.
				hurufLatin=arg0.toString().trim();
				String tempString="";
				if(!hurufLatin.equals(""))
				{
					tempString=prosesKonversi();
					aksara.setText(tempString);
				}
				else
				{
					aksara.setText("");
				}
			}
			
		});
	}
	
	/**
	 * Draws the output view into a bitmap, saves it as a PNG and opens a share chooser. The view
	 * must already be laid out, because Bitmap.createBitmap throws IllegalArgumentException when
	 * the width or height is zero.
	 */
	public void cnv()
	{
		int tempTinggi = aksara.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(aksara.getWidth(), tempTinggi, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        aksara.draw(canvas);
		
		try
        {
            // Always writes cache/images/image.png, so each share overwrites the previous image.
            File cachePath = new File(context.getApplicationContext().getCacheDir(), "images");
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        }
        catch (IOException e)
        {
            // A failed write is only logged; execution still goes on to build the URI and open the
            // chooser.
            e.printStackTrace();
        }
		
		File imagePath = new File(context.getApplicationContext().getCacheDir(), "images");
		File newFile = new File(imagePath, "image.png");
		// getUriForFile needs a FileProvider declared with the authority packageName +
		// ".fileprovider" whose paths cover the images cache folder. Without it, the call throws
		// IllegalArgumentException.
		Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(), 
			context.getPackageName() + ".fileprovider", newFile);
			
		if (contentUri != null)
		{
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// Lets the receiving app read the content URI, which it could not open otherwise.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
		}
	}
	
	/**
	 * Precondition: hurufLatin is non-empty, because the last-character check below calls
	 * substring(length-1), which throws on an empty string. Returns the output pieces of the whole
	 * sentence joined in order.
	 */
	public String prosesKonversi()
	{
		aksaraBali=""; 
		String cekAkhir = hurufLatin.substring(hurufLatin.length()-1, hurufLatin.length());
		if((cekAkhir.equals("."))!=true && (cekAkhir.equals(","))!=true)
			hurufLatin+="";
		tempKalimat = hurufLatin.toCharArray();
		
		// Splitting on single spaces keeps an empty word for each extra space in a run. Since the
		// text is trimmed, the word count is the number of spaces plus one.
		if(hurufLatin.contains(" "))
		{
			tempKata = hurufLatin.split(" ");
		}
		else
		{
			tempKata = new String[1];
			tempKata[0] = hurufLatin;
		}
		int tempPjg = hurufLatin.length();
		// One slot per character plus ten spare. Converters write their pieces at
		// indexHrfKonversi.
		tempHasilKonversi = new String[tempPjg+10];
		
		for(indexHrf=0; indexHrf<tempKalimat.length; indexHrf++)
		{
			// Kendali NG dihitung ulang per kata, setelah spasi atau pada huruf pertama.
			if((tempKalimat[indexHrf]==' ') || (indexHrf==0))
			{
				kndsNG=false;
				
				// Stops indexKata from reading past the last word if the loop meets more word
				// starts than there are words. Example: for "aku makan", index 0 checks "aku" and
				// the space at index 3 checks "makan".
				if(indexKata!=tempKata.length)
				{
					kndsNG=ok.olahKataNG(tempKata[indexKata]);
					indexKata++;
				}
			}

			// prosesHuruf can move indexHrf forward through setNilaiVariabel, so the loop's
			// increment then resumes after the characters a converter used up.
			prosesHuruf(indexHrf);
		}
		
		// Only slots below indexHrfKonversi are joined. Unwritten slots are null and would
		// otherwise be appended as the text "null".
		for(int i=0; i<indexHrfKonversi; i++)
		{
			aksaraBali=aksaraBali+tempHasilKonversi[i];
		}
		
		return aksaraBali;
	}
	
	/**
	 * Sends one character to its converter, or handles punctuation and digits here, then adds
	 * closing pieces if it is the last character. Vowels match only lowercase (plus é), while
	 * consonants match both cases. Any other character, such as a space, an uppercase vowel, or f,
	 * q, v, x or z, adds nothing.
	 */
	public void prosesHuruf(int hrfIdx)
	{
		if(tempKalimat[hrfIdx]=='a')
		{
			knvA = new KonversiHrf_A(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvA.setCecek(cecek);
			
			knvA.konversi_A();
			
			// Every branch except N passes false for cecek, so cecek lasts only until the next
			// letter; N alone returns its own cecek.
			setNilaiVariabel(
					knvA.getTempHasilKonversi(), 
					knvA.getIndexHrfKonversi(), 
					knvA.getIndexHuruf(), 
					knvA.kndsGantungan(), 
					false);
		}
		else if(tempKalimat[hrfIdx]=='e')
		{
			knvE = new KonversiHrf_E(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvE.setGantungan(gantungan);
			knvE.setCecek(cecek);
			
			knvE.konversi_E();
			
			setNilaiVariabel(
					knvE.getTempHasilKonversi(), 
					knvE.getIndexHrfKonversi(), 
					knvE.getIndexHuruf(), 
					knvE.kndsGantungan(), 
					false);
		}
		else if(tempKalimat[hrfIdx]=='u')
		{
			knvU = new KonversiHrf_U(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvU.setCecek(cecek);
			
			// The U converter is never given gantungan; instead the flag picks between its two
			// conversion methods.
			if(gantungan)
				knvU.konversi_UKecil();
			else
				knvU.konversi_U();
			
			setNilaiVariabel(
					knvU.getTempHasilKonversi(), 
					knvU.getIndexHrfKonversi(), 
					knvU.getIndexHuruf(), 
					knvU.kndsGantungan(), 
					false);
		}
		else if(tempKalimat[hrfIdx]=='o')
		{
			knvO = new KonversiHrf_O(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvO.setGantungan(gantungan);
			knvO.setCecek(cecek);
			
			knvO.konversi_O();
			
			setNilaiVariabel(
					knvO.getTempHasilKonversi(), 
					knvO.getIndexHrfKonversi(), 
					knvO.getIndexHuruf(), 
					knvO.kndsGantungan(), 
					false);
		}
		else if(tempKalimat[hrfIdx]=='i')
		{
			knvI = new KonversiHrf_I(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvI.setGantungan(gantungan);
			knvI.setCecek(cecek);
			
			knvI.konversi_I();
			
			setNilaiVariabel(
					knvI.getTempHasilKonversi(), 
					knvI.getIndexHrfKonversi(), 
					knvI.getIndexHuruf(), 
					knvI.kndsGantungan(), 
					false);
		}
		else if(tempKalimat[hrfIdx]=='\u00e9')
		{
			knvEe = new KonversiHrf_Ee(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvEe.setGantungan(gantungan);
			knvEe.setCecek(cecek);
			
			knvEe.konversi_Ee();
			
			setNilaiVariabel(
					knvEe.getTempHasilKonversi(), 
					knvEe.getIndexHrfKonversi(), 
					knvEe.getIndexHuruf(), 
					knvEe.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='b') || (tempKalimat[hrfIdx]=='B'))
		{
			knvB = new KonversiHrf_B(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvB.setGantungan(gantungan);
			knvB.setCecek(cecek);
			
			knvB.konversi_B();
			
			setNilaiVariabel(
					knvB.getTempHasilKonversi(), 
					knvB.getIndexHrfKonversi(), 
					knvB.getIndexHuruf(), 
					knvB.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='c') || (tempKalimat[hrfIdx]=='C'))
		{			
			knvC = new KonversiHrf_C(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvC.setGantungan(gantungan);
			knvC.setCecek(cecek);
			
			knvC.konversi_C();
			
			setNilaiVariabel(
					knvC.getTempHasilKonversi(), 
					knvC.getIndexHrfKonversi(), 
					knvC.getIndexHuruf(), 
					knvC.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='d') || (tempKalimat[hrfIdx]=='D'))
		{
			knvD = new KonversiHrf_D(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvD.setGantungan(gantungan);
			knvD.setCecek(cecek);
			
			knvD.konversi_D();
			
			setNilaiVariabel(
					knvD.getTempHasilKonversi(), 
					knvD.getIndexHrfKonversi(), 
					knvD.getIndexHuruf(), 
					knvD.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='g') || (tempKalimat[hrfIdx]=='G'))
		{
			knvG = new KonversiHrf_G(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvG.setGantungan(gantungan);
			knvG.setCecek(cecek);
			
			knvG.konversi_G();
			
			setNilaiVariabel(
					knvG.getTempHasilKonversi(), 
					knvG.getIndexHrfKonversi(), 
					knvG.getIndexHuruf(), 
					knvG.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='h') || (tempKalimat[hrfIdx]=='H'))
		{
			knvH = new KonversiHrf_H(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvH.setGantungan(gantungan);
			knvH.setCecek(cecek);
			
			knvH.konversi_H();
			
			setNilaiVariabel(
					knvH.getTempHasilKonversi(), 
					knvH.getIndexHrfKonversi(), 
					knvH.getIndexHuruf(), 
					knvH.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='j') || (tempKalimat[hrfIdx]=='J'))
		{
			knvJ = new KonversiHrf_J(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvJ.setGantungan(gantungan);
			knvJ.setCecek(cecek);
			
			knvJ.konversi_J();
			
			setNilaiVariabel(
					knvJ.getTempHasilKonversi(), 
					knvJ.getIndexHrfKonversi(), 
					knvJ.getIndexHuruf(), 
					knvJ.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='k') || (tempKalimat[hrfIdx]=='K'))
		{
			knvK = new KonversiHrf_K(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvK.setGantungan(gantungan);
			knvK.setCecek(cecek);
			
			knvK.konversi_K();
			
			setNilaiVariabel(
					knvK.getTempHasilKonversi(), 
					knvK.getIndexHrfKonversi(), 
					knvK.getIndexHuruf(), 
					knvK.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='l') || (tempKalimat[hrfIdx]=='L'))
		{
			knvL = new KonversiHrf_L(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvL.setGantungan(gantungan);
			knvL.setCecek(cecek);
			
			knvL.konversi_L();
			
			setNilaiVariabel(
					knvL.getTempHasilKonversi(), 
					knvL.getIndexHrfKonversi(), 
					knvL.getIndexHuruf(), 
					knvL.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='m') || (tempKalimat[hrfIdx]=='M'))
		{
			knvM = new KonversiHrf_M(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvM.setGantungan(gantungan);
			knvM.setCecek(cecek);
			
			knvM.konversi_M();
			
			setNilaiVariabel(
					knvM.getTempHasilKonversi(), 
					knvM.getIndexHrfKonversi(), 
					knvM.getIndexHuruf(), 
					knvM.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='n') || (tempKalimat[hrfIdx]=='N'))
		{
			knvN = new KonversiHrf_N(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvN.setGantungan(gantungan);
			knvN.setCecek(cecek);
			// N is the only converter told whether the current word passed the NG check from
			// OlahKata.
			knvN.setKndsNg(kndsNG);
			
			knvN.konversi_N();
			
			setNilaiVariabel(
					knvN.getTempHasilKonversi(), 
					knvN.getIndexHrfKonversi(), 
					knvN.getIndexHuruf(), 
					knvN.kndsGantungan(), 
					knvN.kndsCecek());
		}
		else if((tempKalimat[hrfIdx]=='p') || (tempKalimat[hrfIdx]=='P'))
		{
			knvP = new KonversiHrf_P(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvP.setGantungan(gantungan);
			knvP.setCecek(cecek);
			
			knvP.konversi_P();
			
			setNilaiVariabel(
					knvP.getTempHasilKonversi(), 
					knvP.getIndexHrfKonversi(), 
					knvP.getIndexHuruf(), 
					knvP.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='r') || (tempKalimat[hrfIdx]=='R'))
		{
			knvR = new KonversiHrf_R(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvR.setGantungan(gantungan);
			knvR.setCecek(cecek);
			
			knvR.konversi_R();
			
			setNilaiVariabel(
					knvR.getTempHasilKonversi(), 
					knvR.getIndexHrfKonversi(), 
					knvR.getIndexHuruf(), 
					knvR.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='s') || (tempKalimat[hrfIdx]=='S'))
		{
			knvS = new KonversiHrf_S(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvS.setGantungan(gantungan);
			knvS.setCecek(cecek);
			
			knvS.konversi_S();
			
			setNilaiVariabel(
					knvS.getTempHasilKonversi(), 
					knvS.getIndexHrfKonversi(), 
					knvS.getIndexHuruf(), 
					knvS.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='t') || (tempKalimat[hrfIdx]=='T'))
		{
			knvT = new KonversiHrf_T(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvT.setCecek(cecek);
			// T and W receive the same gantungan flag, but through setKndsGantungan instead of
			// setGantungan.
			knvT.setKndsGantungan(gantungan);
			
			knvT.konversi_T();
			
			setNilaiVariabel(
					knvT.getTempHasilKonversi(), 
					knvT.getIndexHrfKonversi(), 
					knvT.getIndexHuruf(), 
					knvT.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='w') || (tempKalimat[hrfIdx]=='W'))
		{
			knvW = new KonversiHrf_W(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvW.setCecek(cecek);
			knvW.setKndsGantungan(gantungan);
			
			knvW.konversi_W();
			
			setNilaiVariabel(
					knvW.getTempHasilKonversi(), 
					knvW.getIndexHrfKonversi(), 
					knvW.getIndexHuruf(), 
					knvW.kndsGantungan(), 
					false);
		}
		else if((tempKalimat[hrfIdx]=='y') || (tempKalimat[hrfIdx]=='Y'))
		{
			knvY = new KonversiHrf_Y(indexHrfKonversi, hrfIdx, tempKalimat, tempHasilKonversi);
			knvY.setCecek(cecek);
			knvY.setGantungan(gantungan);
			
			knvY.konversi_Y();
			
			setNilaiVariabel(
					knvY.getTempHasilKonversi(), 
					knvY.getIndexHrfKonversi(), 
					knvY.getIndexHuruf(), 
					knvY.kndsGantungan(), 
					false);
		}
		else
		{
			if((tempKalimat[hrfIdx]==',') || (tempKalimat[hrfIdx]=='.'))
			{		
				// When the previous character is a consonant, a "/" piece is written before the
				// comma or period, unless cecek is already set or that character is h or r.
				if(hrfIdx>0 && cjh.cekJenisHurufKonsonan(tempKalimat[hrfIdx-1]))
				{
					if(!cecek)
					{
						if((tempKalimat[hrfIdx-1]!='h') && (tempKalimat[hrfIdx-1]!='r'))
						{
							tempHasilKonversi[indexHrfKonversi]="/";
							indexHrfKonversi++;
						}
					}
				}
					
				// Set for every comma or period, so the next letter's converter sees cecek and the
				// end-of-text checks below treat this punctuation as already marked.
				cecek=true;
				
				tempHasilKonversi[indexHrfKonversi]=String.valueOf(tempKalimat[hrfIdx]);
				indexHrfKonversi++;
			}
			else if((tempKalimat[hrfIdx]>='0' && tempKalimat[hrfIdx]<='9'))
			{
				// Digits are copied unchanged as single pieces.
				tempHasilKonversi[indexHrfKonversi]=String.valueOf(tempKalimat[hrfIdx]);
				indexHrfKonversi++;
			}
		}
		
		// Penutup pada huruf terakhir kalimat
		if(hrfIdx==(tempKalimat.length-1))
		{
			// Only lowercase h at the end gets this combined piece; uppercase H is not matched
			// here and goes through the general branch below.
			if(tempKalimat[hrfIdx]=='h')
			{
				tempHasilKonversi[indexHrfKonversi]=";"+",";
				indexHrfKonversi++;
			}
			else if(tempKalimat[hrfIdx]=='r')
			{
				
			}
			else if(tempKalimat[hrfIdx]=='.')
			{
				if(indexHrf>0 && cjh.cekJenisHurufKonsonan(tempKalimat[indexHrf-1]))
				{
					
				}
			}
			else if(tempKalimat[hrfIdx]==',')
			{
				// No converter ran for a comma, so indexHrf still equals hrfIdx. cecek was set for
				// this comma above, so this call appends the single "," piece.
				if(indexHrf>0 && cjh.cekJenisHurufKonsonan(tempKalimat[indexHrf-1]) && !cecek)
				{
					tempHasilKonversi[indexHrfKonversi]="/"+",";
					indexHrfKonversi++;
				}
				else
				{
					tempHasilKonversi[indexHrfKonversi]=",";
					indexHrfKonversi++;
				}
			}
			else
			{
				// Any other final character ends this way: a consonant without cecek closes with
				// "/" plus ",", a vowel with "," alone, and anything else with nothing. The check
				// reads tempKalimat[indexHrf], which is the position a converter may have moved
				// to.
				if(cjh.cekJenisHurufKonsonan(tempKalimat[indexHrf]) && !cecek)
				{
					tempHasilKonversi[indexHrfKonversi]="/"+",";
					indexHrfKonversi++;
				}
				else
				{
					if(cjh.cekJenisHurufVokal(tempKalimat[indexHrf]))
					{
						tempHasilKonversi[indexHrfKonversi]=",";
						indexHrfKonversi++;
					}
				}
			}
		}
	}
	
	/**
	 * Copies a converter's results into the shared fields. Three parameters share names with
	 * fields, so "this." is needed on those assignments. Without it only the parameters would
	 * change, and the next letter would see stale indexes and flags.
	 */
	private void setNilaiVariabel(String[] tempArr, int indexHrfKonversi, int indexHuruf, 
			boolean gantungan, boolean cecek)
	{
		tempHasilKonversi=tempArr;
		
		this.indexHrfKonversi=indexHrfKonversi;
		indexHrf=indexHuruf;
		this.gantungan=gantungan;
		this.cecek=cecek;
	}
}
