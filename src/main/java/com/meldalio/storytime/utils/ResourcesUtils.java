/*
 * Looks up string, drawable and raw resources by name at runtime through getIdentifier, which
 * returns 0 when no resource of that name and type exists in the app package.
 */
package com.meldalio.storytime.utils;

import android.content.Context;

import com.meldalio.storytime.R;

public class ResourcesUtils {

    public static String getStringResourceByName(Context context, String name) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        // A missing name yields an empty string rather than an exception.
        if(resId >0){
            return  context.getString(resId)   ;
        }else{
            return "";
        }

    }

    public static String getStringResourceById(Context context, int id) {

        if(id >0){
            return  context.getString(id)   ;
        }else{
            return "";
        }

    }


    public static String getStringResourceByName(Context context, String name, String... args) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        if(resId >0){
            return  context.getString(resId,args)   ;
       }else{
            return "";
        }

    }

    public static int getDrawableResourceId(Context context, String name) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "drawable", packageName);
        // Unknown names fall back to ic_tab_stories, so callers always get a drawable id.
        return (resId <= 0) ? R.drawable.ic_tab_stories : resId;
    }

    public static int getRawAudioResourceId(Context context, String name) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "raw", packageName);
        // Likewise, an unknown raw name falls back to the lrrh_knocking sound.
        return (resId <= 0) ? R.raw.lrrh_knocking : resId;
    }
}
