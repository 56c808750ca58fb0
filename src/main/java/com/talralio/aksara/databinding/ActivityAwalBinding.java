/*
 * Wraps the CoordinatorLayout root of the activity_awal layout in a typed binding that has no
 * child view fields. Both inflate methods end in bind, which also accepts a view inflated
 * elsewhere.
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

public final class ActivityAwalBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityAwalBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAwalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAwalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_awal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAwalBinding bind(@NonNull View rootView) {
        // A null view fails here with its parameter name, and a root that is not a
        // CoordinatorLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAwalBinding((CoordinatorLayout) rootView);
    }
}
