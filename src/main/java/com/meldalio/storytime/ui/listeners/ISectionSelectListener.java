package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.ui.activities.HomeActivity;

/**
 * Listener to know when a section is selected
 */

public interface ISectionSelectListener {
    /**
     * Receives the section of the home screen that was chosen.
     */
    void onSectionSelected(HomeActivity.Section section);
}
