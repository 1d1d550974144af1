package com.meldalio.storytime.utils;

import android.content.Context;

public class StringResourceLoaderImpl implements StringResourceLoader {
    Context context;

    /**
     * The constructor is private and there is no factory here, so it cannot be created from
     * outside.
     */
    private StringResourceLoaderImpl(Context aContext) {
        context = aContext;
    }
    @Override
    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }
}
