package com.meldalio.storytime.ui.listeners;

/**
 * Listener to handle profile picture click events for contacts
 */

public interface IContactPictureClickListener {
    /**
     * Receives the picture as a URI string for the clicked contact.
     */
    void onContactPictureClick(String uriString);
}
