/*
 * Callbacks for picking a story and for starting a call about it; StoryReadFragment's call buttons
 * use onStoryCall.
 */
package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.model.story.Story;

public interface IStorySelectListener {
    void onStorySelected(Story story);

    void onStoryCall(Story story);
}
