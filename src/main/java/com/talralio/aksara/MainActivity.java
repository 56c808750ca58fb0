/*
 * Runs the Sunda editor: onCreate loads the layout, gives the input field, output view and seek
 * bar to an AksaraSunda instance, and then attaches the tap handlers. Look settings live in this
 * activity. gravityIndex holds the alignment, and the output view, the swatches and napi hold the
 * colours, which onColorSelected sets once a picker returns with its dialog id. Text size follows
 * the seek bar through onProgressChanged, because the activity registers itself as the listener
 * after nyerat.sunda has run. The banner loads from a posted call so getAdSize can read the
 * container's width. The options menu opens the Sunda book page on top of this screen.
 */
package com.talralio.aksara;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talralio.aksara.aksara.Sunda;
import com.talralio.aksara.util.AksaraSunda;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Editor screen for the Sunda script. It hands the input field, output view and size seek bar to
 * AksaraSunda, lets the user restyle the output, and switches to the other script screens. It
 * implements the seek bar and color picker callbacks itself.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, ColorPickerDialogListener {

    /**
     * loadBanner empties and refills this container, and getAdSize reads its width.
     */
    private FrameLayout adContainerView;
    /**
     * Set to this activity in onCreate and passed to AksaraSunda, so it is null before onCreate
     * runs.
     */
    Context context;
    /**
     * Dialog ids tell onColorSelected which picker returned, so the two values must stay distinct.
     */
    private static final int DIALOG_1 = 0;
    private static final int DIALOG_2 = 1;
    /**
     * Gravity cycle state, kept in 0..2. A tap applies the gravity for the current value, then
     * advances it.
     */
    int gravityIndex = 0;
    /**
     * Each swatch opens its own picker and is repainted with the chosen colour, so it always shows
     * the current choice.
     */
    View backgroundColorTrigger, textColorTrigger;
    TextView aksaraView;
    /**
     * Found by id in onCreate; here it is only ever repainted with the background colour.
     */
    LinearLayout napi;
    /**
     * share triggers nyerat.cnv(), while copy is hidden in onCreate.
     */
    ImageView share, copy;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every findViewById below looks in this layout, so these lookups must stay after
        // setContentView.
        setContentView(R.layout.tab_tab);

        adContainerView = findViewById(R.id.ad_view_container);
        context = this;

        // The completion callback is empty, so loading the banner does not wait for initialization
        // to finish.
        MobileAds.initialize(this, initializationStatus -> {});
        // Posted so the banner is built after onCreate returns, when the container usually has a
        // measured width. getAdSize falls back to the screen width if the width is still 0.
        adContainerView.post(this::loadBanner);

        backgroundColorTrigger = findViewById(R.id.bc);
        textColorTrigger = findViewById(R.id.cl);

        aksaraView = findViewById(R.id.aksara);
        SeekBar seekBar = findViewById(R.id.seekBar1);
        EditText editText = findViewById(R.id.latin);
        napi = findViewById(R.id.napi);

        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        // There is no Sundanese table to copy with, so the copy button is removed from layout.
        copy.setVisibility(View.GONE);

        // nyerat is effectively final, which lets the anonymous share listener capture it for as
        // long as that listener lives.
        AksaraSunda nyerat = new AksaraSunda(context);

        // A SeekBar keeps a single change listener, so the one set further down replaces any
        // listener set during this call.
        nyerat.sunda(seekBar,aksaraView,editText);

        // cnv takes no arguments, so whatever it works on comes from the converter's own state,
        // not from this activity.
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                nyerat.cnv();
            }
        });

        // This activity handles size changes through onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);

        // A tap cycles gravity CENTER, then END, then START, and back again. The first tap centers
        // the text because gravityIndex starts at 0.
        aksaraView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A value outside 0..2 matches no branch, and taps would then change nothing, so
                // gravityIndex must only be set to 0, 1 or 2.
                if (gravityIndex == 0) {
                    aksaraView.setGravity(Gravity.CENTER);
                    gravityIndex = 1;
                } else if (gravityIndex == 1) {
                    aksaraView.setGravity(Gravity.END);
                    gravityIndex = 2;
                } else if (gravityIndex == 2) {
                    aksaraView.setGravity(Gravity.START);
                    gravityIndex = 0;
                }
            }
        });

        backgroundColorTrigger.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickBackgroundColor();
            }
        });

        textColorTrigger.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickTextColor();
            }
        });

        Button jawa = findViewById(R.id.jawa);
        Button bali = findViewById(R.id.bali);
        Button lampung = findViewById(R.id.lampung);

        // Dims the buttons for the other scripts. This screen's own button is left at full
        // opacity.
        jawa.setAlpha(0.5f);
        bali.setAlpha(0.5f);
        lampung.setAlpha(0.5f);

        jawa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The application context can start an activity here only because NEW_TASK is set,
                // which Android requires for a non-activity context.
                Intent i = new Intent(getApplicationContext(), JawaActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so the target screen
                // becomes its only activity and this one is destroyed.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        bali.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), BaliActivity.class);
                // Same flags as the Jawa button, so BaliActivity starts alone in a fresh task and
                // this screen goes away.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        lampung.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), LampungActivity.class);
                // Same flags again, so LampungActivity replaces the whole task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        // Always enabled, so back is always intercepted and simply finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Builds a new AdView on each call, puts it in the container, sizes it from the container
     * width and starts a bottom collapsible banner request.
     */
    private void loadBanner() {
        // Create the banner view.
        AdView adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears the container first, so a repeated call leaves only one AdView in it.
        adContainerView.removeAllViews();
        // getAdSize reads the container's width, not the AdView's, so adding the view before
        // sizing does not change the chosen size.
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // The ad unit and the size are both set before loadAd, which the request needs.
        adView.setAdSize(adSize);

        // Collapsible banner anchored at the bottom.
        Bundle extras = new Bundle();
        // Network extra that asks AdMob for a collapsible banner anchored to the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive size whose width in dp is the container's measured width, or
     * the screen width when the container is not yet measured; the SDK picks the height for that
     * width and the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density is pixels per dp, for example 2.75 on a 440 dpi screen.
        float density = outMetrics.density;

        // getWidth is in pixels and stays 0 until layout has run, which is what the check below
        // catches.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive banner size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * DIALOG_1 routes the result to the background branch of onColorSelected.
     */
    void pickBackgroundColor() {
        // The dialog always opens at R.color.c3, not at the last colour picked, and the alpha
        // slider lets the result be translucent.
        ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM).setAllowPresets(true).setDialogId(DIALOG_1).setColor(ContextCompat.getColor(this, R.color.c3)).setShowAlphaSlider(true).show(this);
    }

    /**
     * DIALOG_2 routes the result to the text branch of onColorSelected; the dialog starts at
     * R.color.c4 each time, with alpha allowed.
     */
    void pickTextColor() {
        ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM).setAllowPresets(true).setDialogId(DIALOG_2).setColor(ContextCompat.getColor(this, R.color.c4)).setShowAlphaSlider(true).show(this);
    }

    /**
     * Background colour is applied to the swatch, the output view and napi together. Text colour
     * is applied to its swatch and the output text. An unknown id is ignored.
     */
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {
        switch (dialogId) {
            case DIALOG_1:
                backgroundColorTrigger.setBackgroundColor(color);
                aksaraView.setBackgroundColor(color);
                napi.setBackgroundColor(color);
                break;
            case DIALOG_2:
                textColorTrigger.setBackgroundColor(color);
                aksaraView.setTextColor(color);
                break;
        }
    }

    /**
     * ColorPickerDialogListener requires this method; a dismissed picker leaves every colour as it
     * was.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * setTextSize(float) takes sp, so progress 24 gives 24sp text and progress 0 gives 0sp.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as it stands, so the seek bar's maximum is also the largest text size.
        aksaraView.setTextSize(progress);
    }

    /**
     * Size follows every progress change, so nothing needs to happen when a touch starts or ends.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Inflates the menu that holds the book item; returning true lets it show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book, menu);
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation and reattaches the listener each time. The book item's
        // action view must contain btn_book.
        Button button = menu.findItem(R.id.book).getActionView().findViewById(R.id.btn_book);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts the book page with no flags, so it stacks on this screen and back returns
                // here.
                startActivity(new Intent(MainActivity.this, Sunda.class));
                // A transition of 0, 0 shows the book screen without an animation.
                overridePendingTransition(0, 0);
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }
}
