/*
 * Wraps the LinearLayout root of the garnes_apps layout in a typed binding that exposes no child
 * views. The inflate methods end in bind, which also accepts a view already inflated.
 */
package com.talralio.aksara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talralio.aksara.R;

public final class TalraLioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TalraLioBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalraLioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalraLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated is garnes_apps, with the parent supplying layout params only;
        // addView below attaches the root when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.garnes_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalraLioBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TalraLioBinding((LinearLayout) rootView);
    }
}
