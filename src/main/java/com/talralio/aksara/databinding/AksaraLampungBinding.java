/*
 * Wraps the CoordinatorLayout root of the aksara_lampung layout in a typed binding with no child
 * view fields. The two inflate methods end in bind, which also takes a view inflated elsewhere and
 * returns a binding around it.
 */
package com.talralio.aksara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talralio.aksara.R;

public final class AksaraLampungBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private AksaraLampungBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AksaraLampungBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AksaraLampungBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the root when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.aksara_lampung, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AksaraLampungBinding bind(@NonNull View rootView) {
        // Null is rejected with the parameter name, and any root other than a CoordinatorLayout
        // fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AksaraLampungBinding((CoordinatorLayout) rootView);
    }
}
