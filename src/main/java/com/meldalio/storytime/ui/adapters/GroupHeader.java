/*
 * Describes one group in the expandable contacts list: its contact type, its title and the
 * notification count shown on its badge. Equality and hash use only type and title. A header with
 * a new count therefore still matches the old one, both as a map key and in the adapter's header
 * list.
 */
package com.meldalio.storytime.ui.adapters;

import com.meldalio.storytime.model.contact.ContactType;

import java.util.Objects;

public class GroupHeader {

    private ContactType type;
    private String title;
    private int notificationCount;

    public GroupHeader(ContactType type, String title, int notificationCount) {
        this.type = type;
        this.title = title;
        this.notificationCount = notificationCount;
    }

    /**
     * This constructor leaves the type null. Two such headers are equal when their titles match,
     * because equals compares types with ==.
     */
    public GroupHeader(String title, int notificationCount) {
        this.title = title;
        this.notificationCount = notificationCount;
    }

    public GroupHeader(String title) {
        this.title = title;
    }

    public ContactType getType() {
        return type;
    }

    public void setType(ContactType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal headers hash alike. Objects.hash
        // accepts a null type.
        return Objects.hash(type, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GroupHeader)) return false;
        boolean result = false;
        GroupHeader header = (GroupHeader) obj;
        if (getType() == header.getType() && getTitle().equals(header.getTitle())) {
            result = true;
        }
        return result;
    }
}
