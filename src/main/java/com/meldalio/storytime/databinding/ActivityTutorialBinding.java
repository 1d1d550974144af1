/*
 * Declares the activity_tutorial layout's page indicator, custom header, start header, close
 * image, view pager and root wrapper, along with the activity variable. It also provides static
 * factories to inflate or bind activity_tutorial. Each inflate overload reaches
 * DataBindingUtil.inflate with R.layout.activity_tutorial. The shorter overloads supply the
 * default DataBindingComponent, and those without a parent use attachToRoot false. The subclass
 * implements setTutorialActivity and wires the close image.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.TutorialActivity;
import com.meldalio.storytime.ui.views.CustomHeader;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for the tutorial pages; the activity variable supplies the close handler of the start
 * header.
 */
public abstract class ActivityTutorialBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected TutorialActivity mTutorialActivity;

    protected ActivityTutorialBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CircleIndicator cardsCircleindicator, CustomHeader customHeader, RelativeLayout startTutorialHeader, ImageView tutorialCloseIv, ViewPager tutorialViewpager, RelativeLayout wrapper) {
        // localFieldCount, the number of tracked observable fields, goes straight to the base
        // binding.
        super(bindingComponent, root_, localFieldCount);
        this.cardsCircleindicator = cardsCircleindicator;
        this.customHeader = customHeader;
        this.startTutorialHeader = startTutorialHeader;
        this.tutorialCloseIv = tutorialCloseIv;
        this.tutorialViewpager = tutorialViewpager;
        this.wrapper = wrapper;
    }
    @NonNull
    public final CircleIndicator cardsCircleindicator;
    @NonNull
    public final CustomHeader customHeader;
    @NonNull
    public final RelativeLayout startTutorialHeader;
    @NonNull
    public final ImageView tutorialCloseIv;
    @NonNull
    public final ViewPager tutorialViewpager;
    /**
     * The root of the layout: the subclass passes the root slot here, so callers reach the top
     * view through this field.
     */
    @NonNull
    public final RelativeLayout wrapper;
    /**
     * The subclass saves the activity and schedules a rebind that points the close image's click
     * listener at it.
     */
    public abstract void setTutorialActivity(@Nullable TutorialActivity tutorialActivity);
    @Nullable
    public TutorialActivity getTutorialActivity() {
        return mTutorialActivity;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, leaving the caller to place the root view.
        return android.databinding.DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, R.layout.activity_tutorial, null, false, bindingComponent);
    }
    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_tutorial and casts it to this type.
        return (ActivityTutorialBinding)bind(bindingComponent, view, R.layout.activity_tutorial);
    }
}
