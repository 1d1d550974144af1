/*
 * Inflates the header layout into this FrameLayout and exposes setters for the title, for the
 * visibility of each icon and for the icon click listeners. Screens configure it this way instead
 * of reaching into the binding directly.
 */
package com.meldalio.storytime.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meldalio.storytime.databinding.ViewHeaderBinding;

/**
 * The screens' title bar: a title with optional back, search and add icons, all shown until a
 * screen hides them.
 */
public class CustomHeader extends FrameLayout {

    private final ViewHeaderBinding binding;

    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view, so the header needs no other
        // content.
        binding = ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.titleTv.setText(title);
    }

    public void showBackIcon(boolean show) {
        // GONE rather than INVISIBLE also removes the icon's space, so the remaining views take up
        // the room it leaves.
        binding.backIv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showSearchIcon(boolean show) {
        binding.searchIv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showAddIcon(boolean show) {
        binding.addIv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A listener replaces any earlier one on the same icon; passing null removes the reaction to a
     * tap.
     */
    public void setBackOnClickListener(View.OnClickListener listener) {
        binding.backIv.setOnClickListener(listener);
    }

    public void setSearchOnClickListener(View.OnClickListener listener) {
        binding.searchIv.setOnClickListener(listener);
    }

    public void setAddOnClickListener(View.OnClickListener listener) {
        binding.addIv.setOnClickListener(listener);
    }
}
