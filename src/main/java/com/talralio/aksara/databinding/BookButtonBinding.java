/*
 * Binds the book_button layout, a LinearLayout root holding a Button with ID btn_book, so callers
 * reach the button as a field rather than by lookup. Both inflate methods end in bind, which fails
 * if the button is absent.
 */
package com.talralio.aksara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralio.aksara.R;

public final class BookButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnBook;

    private BookButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnBook) {
        this.rootView = rootView;
        this.btnBook = btnBook;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent gives the root matching layout params, yet attachment waits
        // for addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.book_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookButtonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.btn_book;
            // The lookup runs through the views under rootView; if none carries btn_book, the null
            // result sends control to the error path after the block.
            Button btnBook = ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            return new BookButtonBinding((LinearLayout) rootView, btnBook);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
