/*
 * One instance runs per parameter row: the screen, the ID of that screen's own script button, the
 * activity its book button should start, and the clipboard text expected when copying "jawa".
 * Before each test, start() empties FileProvider's static cache, builds the screen and idles the
 * main looper. Each test then clicks views by ID and reads the results back through Robolectric
 * shadows: the queue of started intents, the latest toast and the system clipboard.
 */
package com.talralio.aksara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The jobs that each editor screen carries its own copy of, run on all four screens.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorScreenTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The Jawa and Bali rows give Unicode text for the clipboard. The Sunda and Lampung rows
        // give null, which makes the copy test only check that the button is hidden.
        return Arrays.asList(new Object[][]{
                {MainActivity.class, R.id.sunda, com.talralio.aksara.aksara.Sunda.class, null},
                {JawaActivity.class, R.id.jawa, com.talralio.aksara.aksara.Jawa.class,
                        "\ua997\ua9c0\ua9ae\ua9c0\ua9c8"},
                {BaliActivity.class, R.id.bali, com.talralio.aksara.aksara.Bali.class,
                        "\u1b1a\u1b44\u1b2f\u1b44\u1b5e"},
                {LampungActivity.class, R.id.lampung, com.talralio.aksara.aksara.Lampung.class, null},
        });
    }

    private final Class<? extends AppCompatActivity> screen;
    /**
     * The button of this screen's own script. It is expected fully opaque and is never clicked.
     */
    private final int ownButton;
    /**
     * The activity that btn_book must start. It is also built by the book test.
     */
    private final Class<? extends Activity> book;
    /** What copy puts on the clipboard for "jawa"; null where the screen hides copy. */
    private final String copiedJawa;
    /**
     * Rebuilt in start() before every test, so no view state carries over between tests.
     */
    private AppCompatActivity activity;

    public EditorScreenTest(Class<? extends AppCompatActivity> screen, int ownButton,
                            Class<? extends Activity> book, String copiedJawa) {
        this.screen = screen;
        this.ownButton = ownButton;
        this.book = book;
        this.copiedJawa = copiedJawa;
    }

    @Before
    public void start() throws ReflectiveOperationException {
        // FileProvider keeps the cache folder of the first test that shared; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the main-looper tasks that start-up posted, including ones delayed up to 100 ms,
        // before any test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private TextView aksara() {
        return activity.findViewById(R.id.aksara);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next start in
     * order, or null once none are left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareStartsTheChooserWithThePngOfTheOutput() {
        ((EditText) activity.findViewById(R.id.latin)).setText("jawa");
        activity.findViewById(R.id.share).performClick();

        // The click must have written a non-empty PNG into the cache folder that the content URI
        // below points at.
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // FileProvider builds this URI from the authority and from the name its path configuration
        // gives the cache folder, so changing either breaks the match.
        assertEquals(Uri.parse("content://com.talralio.aksara.fileprovider/images/image.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void copyPutsTheScriptTextOnTheClipboardOrIsHidden() {
        View copy = activity.findViewById(R.id.copy);
        // A null expectation means this screen hides copy. Then only the visibility is checked.
        if (copiedJawa == null) {
            assertEquals(View.GONE, copy.getVisibility());
            return;
        }
        ((EditText) activity.findViewById(R.id.latin)).setText("jawa");
        copy.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copiedJawa, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is read from Robolectric's record of the latest one shown.
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarSetsTheTextSizeInSp() {
        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(40);

        // The expected size is 40 sp converted with the activity's own display metrics; at a
        // scaled density of 1 that is 40 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                activity.getResources().getDisplayMetrics());
        assertEquals(px, aksara().getTextSize(), 0.01f);
    }

    @Test
    public void tapsOnTheOutputCycleCentreEndStart() {
        // The first tap must give centre, so the output starts with some other gravity. The fourth
        // tap brings the cycle back to centre.
        int[] expected = {Gravity.CENTER_HORIZONTAL, Gravity.END, Gravity.START, Gravity.CENTER_HORIZONTAL};
        for (int gravity : expected) {
            aksara().performClick();
            // The mask keeps the horizontal bits together with the relative flag, so START and END
            // compare exactly while any vertical gravity is ignored.
            assertEquals(gravity, aksara().getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void colourPickersOpenAndTheirResultLandsOnTheirViews() {
        activity.findViewById(R.id.bc).performClick();
        activity.findViewById(R.id.cl).performClick();
        // Idling commits the two dialog fragment transactions; the count of 2 also shows that no
        // other fragment is attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());

        ColorPickerDialogListener listener = (ColorPickerDialogListener) activity;
        // Dialog ID 0 is the background colour and lands on bc, aksara and napi. ID 1 is the text
        // colour and lands on cl and on aksara's text.
        listener.onColorSelected(0, Color.RED);
        listener.onColorSelected(1, Color.BLUE);
        // ID 2 matches neither dialog. Since green appears in none of the checks below, that ID
        // must change none of these views.
        listener.onColorSelected(2, Color.GREEN);

        assertEquals(Color.RED, background(R.id.bc));
        assertEquals(Color.RED, background(R.id.aksara));
        assertEquals(Color.RED, background(R.id.napi));
        assertEquals(Color.BLUE, background(R.id.cl));
        assertEquals(Color.BLUE, aksara().getCurrentTextColor());
    }

    private int background(int id) {
        // Assumes a ColorDrawable background; any other background type throws ClassCastException
        // here.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void scriptButtonsDimTheOthersAndStartTheirScreenInANewTask() {
        int[] buttons = {R.id.sunda, R.id.jawa, R.id.bali, R.id.lampung};
        // This array is index-aligned with buttons: the target at i is the screen that the button
        // at i must start.
        Class<?>[] targets = {MainActivity.class, JawaActivity.class, BaliActivity.class, LampungActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i]);
            if (buttons[i] == ownButton) {
                assertEquals(1f, button.getAlpha(), 0f);
                continue;
            }
            assertEquals(0.5f, button.getAlpha(), 0f);
            button.performClick();
            Intent started = nextStarted();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // Masking lets the intent carry other flags as well, as long as all three of these are
            // set.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(flags, started.getFlags() & flags);
        }
    }

    @Test
    public void bookButtonOpensTheBookScreenOfTheScript() {
        activity.findViewById(R.id.btn_book).performClick();

        Intent started = nextStarted();
        assertEquals(book.getName(), started.getComponent().getClassName());
        // The book screen is built from the very intent that was started, so any extras the editor
        // put on it reach that screen.
        Activity bookScreen = Robolectric.buildActivity(book, started).setup().get();
        ViewGroup content = bookScreen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof CoordinatorLayout);
        // The book screen must finish on back rather than ignore it.
        bookScreen.onBackPressed();
        assertTrue(bookScreen.isFinishing());
    }

    @Test
    public void backFinishesTheScreen() {
        // Goes through OnBackPressedDispatcher, the same path system back takes, so any enabled
        // callback the screen registers handles it before the default finish.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLeavesOneAdViewInItsContainer() {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);

        // Exactly one child: the banner code must replace the container's contents, not add a
        // second AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
