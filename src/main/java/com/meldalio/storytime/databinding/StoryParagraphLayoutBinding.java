/*
 * Holds the paragraph text and the previous and next arrow views, and builds them with static
 * factories over R.layout.story_paragraph_layout. The factories either inflate it or attach to a
 * view inflated from it. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass passes in all three views.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for one story paragraph with the previous and next arrows.
 */
public abstract class StoryParagraphLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navNext;
    @NonNull
    public final ImageView navPrev;
    @NonNull
    public final TextView storyParagraph;

    /**
     * The subclass passes 0 for localFieldCount because nothing is observed.
     */
    protected StoryParagraphLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView navNext, ImageView navPrev, TextView storyParagraph) {
        super(bindingComponent, root, localFieldCount);
        this.navNext = navNext;
        this.navPrev = navPrev;
        this.storyParagraph = storyParagraph;
    }

    @NonNull
    public static StoryParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the paragraph to root; false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoryParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StoryParagraphLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.story_paragraph_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoryParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoryParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are dropped and the view stays detached.
        return (StoryParagraphLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.story_paragraph_layout, null, false, bindingComponent);
    }
    public static StoryParagraphLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StoryParagraphLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Meant for a view already inflated from R.layout.story_paragraph_layout; the cast depends
        // on it.
        return (StoryParagraphLayoutBinding)bind(bindingComponent, view, R.layout.story_paragraph_layout);
    }
}
