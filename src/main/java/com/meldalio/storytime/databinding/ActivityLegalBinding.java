/*
 * Declares the typed view fields for the legal screen layout, namely a header, a progress bar and
 * a web view, together with static entry points. These entry points either inflate that layout or
 * bind an existing view tree to it. Every overload ends in DataBindingUtil with
 * R.layout.activity_legal, and it uses the default binding component when the caller supplies
 * none.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class ActivityLegalBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.meldalio.storytime.ui.views.CustomHeader customHeader;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    /**
     * The subclass passes in views taken from its bindings array. localFieldCount is the number of
     * observable fields the binding watches.
     */
    protected ActivityLegalBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.meldalio.storytime.ui.views.CustomHeader customHeader
        , ProgressBar progressBar
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.customHeader = customHeader;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated layout is added to root. With root null, no parent
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLegalBinding)android.databinding.DataBindingUtil.<ActivityLegalBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_legal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, for callers that will add the root view
     * themselves.
     */
    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLegalBinding)android.databinding.DataBindingUtil.<ActivityLegalBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_legal, null, false, bindingComponent);
    }
    public static ActivityLegalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view tree that is already inflated. The cast assumes that view came from
     * activity_legal.
     */
    public static ActivityLegalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLegalBinding) bind(bindingComponent, view, com.meldalio.storytime.R.layout.activity_legal);
    }
}
