/*
 * Reuses AksaraBali for all the conversion work and changes only the font of the output: jawa runs
 * bali on the same views and then sets the Jawa typeface.
 */
package com.talralio.aksara.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Converts Latin text into Javanese script. Javanese shares the Balinese syllable rules (pangkon,
 * gantungan, cecek), so this keeps AksaraBali's conversion, live watcher and cnv(), and only shows
 * the result in the Jawa font.
 */
public class AksaraJawa extends AksaraBali
{
	private Typeface myTypeface;
	
	public AksaraJawa(Context _context)
	{
		super(_context);
		// The font is loaded once for each instance; createFromAsset throws when the asset is
		// missing, so construction then fails.
		myTypeface = Typeface.createFromAsset(_context.getAssets(), "Jawa.ttf");
	}
	
	/**
	 * Same views as bali: v[1] is the TextView and v[2] the EditText.
	 */
	public void jawa(View... v)
	{
		// bali runs first, so the typeface set next replaces any font it gave the output view.
		bali(v);
		((TextView)v[1]).setTypeface(myTypeface);
	}
}
