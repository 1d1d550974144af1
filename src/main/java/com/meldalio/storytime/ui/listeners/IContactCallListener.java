package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.ui.adapters.ContactItem;

/**
 * Listener to interact with the user's contact list buttons
 */

public interface IContactCallListener {
    /**
     * Called when the user starts a call with the contact.
     */
    void onContactCall(ContactItem contactItem);

    void onContactDelete(ContactItem contactItem);

    void onContactInfo(ContactItem contactItem);
}
