/*
 * Inflates every generated view binding of the app through an inflater built on the Robolectric
 * application, so layouts resolve against the app's own resources. It then checks the views each
 * binding exposes, and the two ways a generated bind call refuses a root that does not match its
 * layout.
 */
package com.talralio.aksara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talralio.aksara.databinding.ActivityAwalBinding;
import com.talralio.aksara.databinding.AdsUnitBawahBinding;
import com.talralio.aksara.databinding.AksaraBaliBinding;
import com.talralio.aksara.databinding.AksaraJawaBinding;
import com.talralio.aksara.databinding.AksaraLampungBinding;
import com.talralio.aksara.databinding.AksaraSundaBinding;
import com.talralio.aksara.databinding.BookButtonBinding;
import com.talralio.aksara.databinding.TabTabBinding;
import com.talralio.aksara.databinding.TalraLioBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingBindsItsLayout() {
        // A view binding field is nullable only when its view is missing from some variant of the
        // layout. The loop therefore fails if any of these views stops being present in every
        // variant.
        TabTabBinding tab = TabTabBinding.inflate(inflater);
        for (Object view : new Object[]{tab.aksara, tab.bali, tab.bc, tab.cl, tab.copy, tab.jawa, tab.lampung,
                tab.latin, tab.napi, tab.seekBar1, tab.share, tab.sunda}) {
            assertNotNull(view);
        }
        assertNotNull(AdsUnitBawahBinding.inflate(inflater).adViewContainer);
        // This reads the button's text as inflated, so it checks the string resource as resolved
        // under the default configuration.
        assertEquals("Book", BookButtonBinding.inflate(inflater).btnBook.getText().toString());
        // For these layouts, a non-null root only shows that the layout inflates and that its root
        // fits the binding's root type.
        assertNotNull(ActivityAwalBinding.inflate(inflater).getRoot());
        assertNotNull(AksaraJawaBinding.inflate(inflater).getRoot());
        assertNotNull(AksaraBaliBinding.inflate(inflater).getRoot());
        assertNotNull(AksaraLampungBinding.inflate(inflater).getRoot());
        assertNotNull(AksaraSundaBinding.inflate(inflater).getRoot());
        assertNotNull(TalraLioBinding.inflate(inflater).getRoot());
    }

    @Test
    public void aMissingViewIsNamedAndARootOfTheWrongTypeIsRefused() {
        // The generated bind looks up the required IDs one by one and throws at the first one it
        // cannot find. On an empty CoordinatorLayout that is aksara, so the message names it.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> TabTabBinding.bind(new CoordinatorLayout(RuntimeEnvironment.getApplication())));
        assertEquals("Missing required view with ID: com.talralio.aksara:id/aksara", missing.getMessage());
        // The bind casts the given view to the layout's root type, which a FrameLayout is not.
        assertThrows(ClassCastException.class,
                () -> AksaraBaliBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication())));
    }
}
