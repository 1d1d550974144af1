package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.model.story.StoryParagraph;

/**
 * Listener to start and stop listening for a story paragraph
 */
public interface StoryListener {

    /**
     * Starts listening for the given paragraph; the count gives the total number of paragraphs,
     * and found effects go to the listener.
     */
    public void startListening(StoryParagraph currentParagraph, int paragraphs,
                               IStoryEffectListener storyEffectListener);

    /**
     * Stops any listening in progress.
     */
    void stopListening();
}
