/*
 * Adds a data-binding adapter so layouts can set a backgroundTint color on a FloatingActionButton.
 */
package com.meldalio.storytime.utils;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.support.annotation.ColorInt;
import android.support.design.widget.FloatingActionButton;

public class DataBindingUtils {

    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(FloatingActionButton floatingActionButton, @ColorInt int color){
        // A single-color state list gives the same tint in every state, such as pressed, focused
        // or normal.
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        floatingActionButton.setBackgroundTintList(colorStateList);
    }

}
