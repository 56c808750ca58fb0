/*
 * Binds the tab_tab layout, whose CoordinatorLayout root holds twelve required child views: a
 * TextView, four Buttons, an EditText, two ImageViews, a LinearLayout, a SeekBar and two plain
 * Views. The inflate methods inflate the layout and hand its root to bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all twelve are found. The fields
 * are final, so each binding keeps the views from that one lookup for its whole lifetime.
 */
package com.talralio.aksara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralio.aksara.R;

public final class TabTabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView aksara;
    @NonNull
    public final Button bali;
    @NonNull
    public final View bc;
    @NonNull
    public final View cl;
    @NonNull
    public final ImageView copy;
    @NonNull
    public final Button jawa;
    @NonNull
    public final Button lampung;
    @NonNull
    public final EditText latin;
    @NonNull
    public final LinearLayout napi;
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final ImageView share;
    @NonNull
    public final Button sunda;

    /**
     * Takes every view already resolved by bind; being private, it is reached only through bind.
     */
    private TabTabBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView aksara, @NonNull Button bali,
            @NonNull View bc, @NonNull View cl, @NonNull ImageView copy, @NonNull Button jawa,
            @NonNull Button lampung, @NonNull EditText latin, @NonNull LinearLayout napi, @NonNull SeekBar seekBar1,
            @NonNull ImageView share, @NonNull Button sunda) {
        this.rootView = rootView;
        this.aksara = aksara;
        this.bali = bali;
        this.bc = bc;
        this.cl = cl;
        this.copy = copy;
        this.jawa = jawa;
        this.lampung = lampung;
        this.latin = latin;
        this.napi = napi;
        this.seekBar1 = seekBar1;
        this.share = share;
        this.sunda = sunda;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root, while addView below attaches it only on
        // request; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTabBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.aksara;
            // Each lookup first stores its ID in id, so after a break id names the view that was
            // missing, and lookups after the first missing one never run.
            TextView aksara = ViewBindings.findChildViewById(rootView, id);
            if (aksara == null) {
                break missingId;
            }

            id = R.id.bali;
            Button bali = ViewBindings.findChildViewById(rootView, id);
            if (bali == null) {
                break missingId;
            }

            // A view found under a typed ID must match the declared widget class or the assignment
            // throws ClassCastException; bc and cl are held as plain View, so any view type
            // passes.
            id = R.id.bc;
            View bc = ViewBindings.findChildViewById(rootView, id);
            if (bc == null) {
                break missingId;
            }

            id = R.id.cl;
            View cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.jawa;
            Button jawa = ViewBindings.findChildViewById(rootView, id);
            if (jawa == null) {
                break missingId;
            }

            id = R.id.lampung;
            Button lampung = ViewBindings.findChildViewById(rootView, id);
            if (lampung == null) {
                break missingId;
            }

            id = R.id.latin;
            EditText latin = ViewBindings.findChildViewById(rootView, id);
            if (latin == null) {
                break missingId;
            }

            id = R.id.napi;
            LinearLayout napi = ViewBindings.findChildViewById(rootView, id);
            if (napi == null) {
                break missingId;
            }

            id = R.id.seekBar1;
            SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.sunda;
            Button sunda = ViewBindings.findChildViewById(rootView, id);
            if (sunda == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root must itself be a
            // CoordinatorLayout or the cast throws.
            return new TabTabBinding((CoordinatorLayout) rootView, aksara, bali, bc, cl, copy, jawa, lampung, latin,
                    napi, seekBar1, share, sunda);
        }
        // For example, if aksara through latin are found but napi is not, id holds R.id.napi here
        // and the message ends with its resource name, of the form package:id/napi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
