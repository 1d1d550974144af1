/*
 * Base binding type for activity_search. It exposes four views: a back image, a progress bar, a
 * RecyclerView for results and a SearchView. It also holds one bindable SearchActivity variable.
 * Static inflate and bind methods create instances through DataBindingUtil, and a subclass
 * implements setSearchActivity.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.SearchActivity;

/**
 * Binding for the contact search screen; the activity variable supplies the back handler.
 */
public abstract class ActivitySearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Activity last given to setSearchActivity, returned by getSearchActivity; null until set.
     */
    @Bindable
    protected SearchActivity mSearchActivity;

    /**
     * A subclass passes the found views in this order, plus the observable field count for
     * ViewDataBinding.
     */
    protected ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView backIv, ProgressBar progressBar, RecyclerView searchRv, SearchView searchView) {
        super(bindingComponent, root_, localFieldCount);
        this.backIv = backIv;
        this.progressBar = progressBar;
        this.searchRv = searchRv;
        this.searchView = searchView;
    }
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView searchRv;
    @NonNull
    public final SearchView searchView;
    /**
     * Implementations store the activity in mSearchActivity and schedule a rebind.
     */
    public abstract void setSearchActivity(@Nullable SearchActivity searchActivity);
    @Nullable
    public SearchActivity getSearchActivity() {
        return mSearchActivity;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the search layout id and casts the result.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }
}
