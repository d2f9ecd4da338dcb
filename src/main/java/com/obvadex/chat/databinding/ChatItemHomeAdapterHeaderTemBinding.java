/*
 * Plain view binding for the header question item, whose layout root is itself a single TextView,
 * so root and tvQuestion hold the same view. inflate always inflates detached, adds the view
 * itself if asked, then hands it to bind, which only checks for null and casts.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.chat.R;

public final class ChatItemHomeAdapterHeaderTemBinding implements ViewBinding {

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView root;

    public ChatItemHomeAdapterHeaderTemBinding(
            @NonNull TextView root,
            @NonNull TextView tvQuestion
    ) {
        this.root = root;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemHomeAdapterHeaderTemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemHomeAdapterHeaderTemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attach false and adding the view by hand keeps root as the inflated
        // TextView rather than the parent; with attachToParent true and a null parent, the addView
        // call throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_item_home_adapter_header_tem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemHomeAdapterHeaderTemBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so a null caller argument is caught here with
        // the parameter's name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the given root is not a TextView, for example a view from
        // another layout.
        TextView tvQuestion = (TextView) rootView;

        return new ChatItemHomeAdapterHeaderTemBinding(
                (TextView) rootView,
                tvQuestion
        );
    }
}
