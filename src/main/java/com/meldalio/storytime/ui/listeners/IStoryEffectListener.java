/*
 * Single callback that receives a list of story effects to apply.
 */
package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.model.story.StoryEffect;

import java.util.List;

public interface IStoryEffectListener {
    void applyEffects(List<StoryEffect> effects);
}
