/*
 * Implements the loader by delegating to the given Context's getString, with args as format
 * arguments.
 */
package com.meldalio.storytime.utils;

import android.content.Context;

public class StringResourceLoaderImpl implements StringResourceLoader {
    Context context;

    public StringResourceLoaderImpl(Context aContext) {
        context = aContext;
    }
    @Override
    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }
}
