/*
 * Gives typed access to the ads_unit_bawah layout: its RelativeLayout root and the FrameLayout
 * child with ID ad_view_container. The inflate methods inflate the layout and pass its root to
 * bind, which looks the child up and builds the binding only if the child is found.
 */
package com.talralio.aksara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralio.aksara.R;

public final class AdsUnitBawahBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout adViewContainer;

    private AdsUnitBawahBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsUnitBawahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsUnitBawahBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root matching layout params, while addView below attaches
        // it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_unit_bawah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsUnitBawahBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.ad_view_container;
            // The search runs below rootView for this ID; a null result means the layout lacks the
            // required container.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout or this cast throws.
            return new AdsUnitBawahBinding((RelativeLayout) rootView, adViewContainer);
        }
        // On this path id still holds R.id.ad_view_container, so the message carries its full
        // resource name, of the form package:id/ad_view_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
