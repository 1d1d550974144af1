/*
 * Loads a typeface from the assets folder fonts/ on each call and sets it on a button; a font
 * named "a.ttf" is read from fonts/a.ttf.
 */
package com.meldalio.storytime.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

public class ButtonsUtils {

    public static void setFontToButton(Button button, String font, Context context){
        Typeface custom_font= Typeface.createFromAsset(context.getAssets(),"fonts/"+font);
        button.setTypeface(custom_font);
    }
}
