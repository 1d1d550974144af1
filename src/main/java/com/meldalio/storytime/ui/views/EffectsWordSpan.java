/*
 * Binds a StoryParagraph to the listener that applies effects.
 */
package com.meldalio.storytime.ui.views;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.ui.listeners.IStoryEffectListener;

/**
 * Marks a paragraph's keyword; a tap hands the paragraph's effects to the story listener.
 */
public class EffectsWordSpan extends ClickableSpan {

    private final StoryParagraph paragraph;
    private final IStoryEffectListener storyEffectListener;

    public EffectsWordSpan(StoryParagraph paragraph, IStoryEffectListener storyEffectListener) {
        this.paragraph = paragraph;
        this.storyEffectListener = storyEffectListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The paragraph's effects are fetched again on every tap, not copied when the span is
        // created.
        storyEffectListener.applyEffects(paragraph.getEffects());
    }
}
