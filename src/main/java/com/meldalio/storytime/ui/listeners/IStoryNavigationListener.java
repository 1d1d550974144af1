package com.meldalio.storytime.ui.listeners;

/**
 * Listener to navigate back and forth through a story
 */

public interface IStoryNavigationListener {
    /**
     * Moves to the previous page of the story.
     */
    void navigateBack();

    void navigateNext();
}
