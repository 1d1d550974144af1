package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.ui.adapters.ContactItem;

/**
 * Listener to interact with the pending contacts(requests)
 */

public interface IContactRequestListener {
    /**
     * Accepts a pending contact request.
     */
    void onConfirmRequest(ContactItem contactItem);

    void onDeclineRequest(ContactItem contactItem);
}
