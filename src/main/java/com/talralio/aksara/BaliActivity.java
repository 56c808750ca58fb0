/*
 * Runs a screen where typed Latin text is handed, with a size slider and an output view, to an
 * AksaraBali helper, and adds controls around that output. Tapping the output cycles its
 * alignment, two color pickers recolor either the background areas or the text and accent, and the
 * slider sets the text size. The copy button passes each character of the output through
 * transliterate and puts the joined result on the clipboard. Three buttons replace the whole task
 * with another script's activity, and an options-menu button opens the Bali screen, while an
 * adaptive banner ad is loaded once the layout has been measured.
 */
package com.talralio.aksara;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talralio.aksara.aksara.Bali;
import com.talralio.aksara.util.AksaraBali;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The activity is itself the listener for both color picker dialogs and for the size slider, so
 * picker results arrive in onColorSelected and slider moves arrive in onProgressChanged.
 */
public class BaliActivity extends AppCompatActivity implements
        ColorPickerDialogListener, SeekBar.OnSeekBarChangeListener {
    private FrameLayout adContainerView;
    /**
     * Dialog ids let onColorSelected tell which picker reported a color: DIALOG_1 recolors the
     * background areas and DIALOG_2 recolors the accent and the text.
     */
    private static final int DIALOG_1 = 0;
    private static final int DIALOG_2 = 1;
    TextView aksaraView;
    View backgroundView;
    View accentView;
    LinearLayout napi;
    ImageView share;
    ImageView copy;
    Context context;
    /**
     * Holds the alignment the next tap will apply, not the current one: 0 means center next, 1
     * means end next, 2 means start next.
     */
    int gravityMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_tab);

        adContainerView = findViewById(R.id.ad_view_container);
        context = this;

        // The completion callback is empty and the banner load is not chained to it, so loadBanner
        // may run before initialization has finished.
        MobileAds.initialize(this, initializationStatus -> { });
        // Posting defers loadBanner until after the first layout pass, so
        // adContainerView.getWidth() in getAdSize usually returns the measured width rather than
        // 0.
        adContainerView.post(this::loadBanner);

        backgroundView = findViewById(R.id.bc);
        accentView = findViewById(R.id.cl);
        aksaraView = findViewById(R.id.aksara);
        SeekBar seekBar = findViewById(R.id.seekBar1);
        EditText text = findViewById(R.id.latin);
        napi = findViewById(R.id.napi);
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        // The helper receives the slider, the output view and the input field; the share button
        // below only calls its cnv method, so whatever sharing does lives in AksaraBali.
        AksaraBali nyerat = new AksaraBali(context);
        nyerat.bali(seekBar, aksaraView, text);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nyerat.cnv();
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // split("") yields one string per UTF-16 char, so "ab" becomes ["a", "b"];
                // lowercasing first lets "A" hit the "a" case in transliterate.
                String[] latin = aksaraView.getText().toString().toLowerCase().split("");
                StringBuilder results = new StringBuilder();
                for (String letter : latin) {
                    // Characters with no case in transliterate, such as spaces or text that is
                    // already in the target script, are appended unchanged.
                    results.append(transliterate(letter));
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Aksara", results);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied...", Toast.LENGTH_LONG).show();
            }
        });

        seekBar.setOnSeekBarChangeListener(this);

        // Cycles the text alignment: center, end, start.
        aksaraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because gravityMode starts at 0, the first tap centers the text, and the third
                // tap returns the cycle to 0.
                if (gravityMode == 0) {
                    aksaraView.setGravity(Gravity.CENTER);
                    gravityMode = 1;
                } else if (gravityMode == 1) {
                    aksaraView.setGravity(Gravity.END);
                    gravityMode = 2;
                } else if (gravityMode == 2) {
                    aksaraView.setGravity(Gravity.START);
                    gravityMode = 0;
                }
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBackgroundColorPicker();
            }
        });

        accentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAccentColorPicker();
            }
        });

        Button sunda = findViewById(R.id.sunda);
        Button jawa = findViewById(R.id.jawa);
        Button lampung = findViewById(R.id.lampung);
        // The other three scripts' buttons are dimmed to half opacity while this screen's script
        // is active.
        jawa.setAlpha(0.5F);
        sunda.setAlpha(0.5F);
        lampung.setAlpha(0.5F);

        jawa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), JawaActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task
                // before the target starts, so back from the new screen does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        sunda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        lampung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LampungActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back simply finishes this activity; with the task-clearing launches above, this
                // is usually the only activity in its task.
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Builds a fresh AdView each call and removes any previous child first, so the container never
     * holds more than one banner.
     */
    private void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(getAdSize());
        Bundle extras = new Bundle();
        // The "collapsible" extra with "bottom" asks the ad network for a banner that can collapse
        // toward the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp, which the adaptive banner API expects; for
     * example 1080 px at density 2.75 gives 392 dp after the cast truncates 392.7.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The picker always opens on the c3 color resource, not on whatever background color was last
     * chosen, and it allows alpha.
     */
    void openBackgroundColorPicker() {
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(true)
                .setDialogId(DIALOG_1)
                .setColor(ContextCompat.getColor(this, R.color.c3))
                .setShowAlphaSlider(true)
                .show(this);
    }

    /**
     * Same as the background picker but seeded from the c4 resource and tagged DIALOG_2 so its
     * result goes to the accent branch.
     */
    void openAccentColorPicker() {
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(true)
                .setDialogId(DIALOG_2)
                .setColor(ContextCompat.getColor(this, R.color.c4))
                .setShowAlphaSlider(true)
                .show(this);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        switch (dialogId) {
            case DIALOG_1:
                // The chosen color is applied to three views at once so the background, the output
                // view and the napi row stay in one color.
                backgroundView.setBackgroundColor(color);
                aksaraView.setBackgroundColor(color);
                napi.setBackgroundColor(color);
                break;
            case DIALOG_2:
                // One color serves both the accent swatch and the output text, which keeps the
                // swatch showing the current text color.
                accentView.setBackgroundColor(color);
                aksaraView.setTextColor(color);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // The raw progress value becomes the text size in scaled pixels, so progress 24 gives 24sp
        // and progress 0 gives a size of 0.
        aksaraView.setTextSize(progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_book, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the click listener on the action view's button
        // is set again on every preparation.
        final MenuItem item = menu.findItem(R.id.book);
        final View view = item.getActionView();
        Button btn = view.findViewById(R.id.btn_book);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaliActivity.this, Bali.class));
                // Passing 0 for both animations makes the switch to the Bali screen happen without
                // a transition.
                overridePendingTransition(0, 0);
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }

    // Maps a single character to its Balinese script form; other input is returned unchanged.
    String transliterate(String letter) {
        String result = letter;
            // Each matched letter, digit or punctuation mark is replaced by a fixed sequence of
            // one to three code points; anything unmatched keeps its initial value from result =
            // letter.
            switch(letter) {
                case "a":
                    result = "\u1B33";
                    break;
                case "b":
                    result = "\u1B29\u1B44";
                    break;
                case "c":
                    result = "\u1B18\u1B44";
                    break;
                case "d":
                    result = "\u1B24\u1B44";
                    break;
                case "e":
                    result = "\u1B0F";
                    break;
                case "f":
                    result = "\u1B27\u1B34\u1B44";
                    break;
                case "g":
                    result = "\u1B15\u1B44";
                    break;
                case "h":
                    result = "\u1B04";
                    break;
                case "i":
                    result = "\u1B33\u1B36";
                    break;
                case "j":
                    result = "\u1B1A\u1B44";
                    break;
                case "k":
                    result = "\u1B13\u1B44";
                    break;
                case "l":
                    result = "\u1B2E\u1B44";
                    break;
                case "m":
                    result = "\u1B2B\u1B44";
                    break;
                case "n":
                    result = "\u1B26\u1B44";
                    break;
                case "o":
                    result = "\u1B33\u1B40";
                    break;
                case "p":
                    result = "\u1B27\u1B44";
                    break;
                case "q":
                    result = "\u1B45\u1B44";
                    break;
                case "r":
                    result = "\u1B03";
                    break;
                case "s":
                    result = "\u1B32\u1B44";
                    break;
                case "t":
                    result = "\u1B22\u1B44";
                    break;
                case "u":
                    result = "\u1B33\u1B38";
                    break;
                case "v":
                    result = "\u1B2F\u1B34\u1B44";
                    break;
                case "w":
                    result = "\u1B2F\u1B44";
                    break;
                case "x":
                    result = "\u1B33\u1B42";
                    break;
                case "y":
                    result = "\u1B2C\u1B44";
                    break;
                case "z":
                    result = "\u1B1A\u1B34\u1B44";
                    break;
                case "0":
                    result = "\u1b50";
                    break;
                case "1":
                    result = "\u1b51";
                    break;
                case "2":
                    result = "\u1b52";
                    break;
                case "3":
                    result = "\u1b53";
                    break;
                case "4":
                    result = "\u1b54";
                    break;
                case "5":
                    result = "\u1b55";
                    break;
                case "6":
                    result = "\u1b56";
                    break;
                case "7":
                    result = "\u1b57";
                    break;
                case "8":
                    result = "\u1b58";
                    break;
                case "9":
                    result = "\u1b59";
                    break;
                case "/":
                    result = "\u1b5a";
                    break;
                case "*":
                    result = "\u1b5b";
                    break;
                case "-":
                    result = "\u1b60";
                    break;
                case ",":
                    result = "\u1b5e";
                    break;
                case ".":
                    result = "\u1b5f";
                    break;
                case ":":
                    result = "\u1b5d";
                    break;
                case "'":
                    // The apostrophe maps to itself, giving the same output the unmatched default
                    // would give.
                    result = "'";
                    break;
            }

        // Input is expected to be a single character from the copy handler's split; a longer
        // string matches no case and comes back as it was.
        return result;
    }
}
