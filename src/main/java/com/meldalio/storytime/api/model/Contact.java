package com.meldalio.storytime.api.model;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.model.contact.ContactEntity;

/**
 * A confirmed contact; id is the contact's user id on the server, which deleting a contact
 * sends back.
 */
public class Contact {
    @SerializedName("id")
    private int id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("avatar_url")
    private String avatarUrl;

    /**
     * Rebuilds a contact from the local cache when the server list has not been loaded yet.
     */
    public Contact(ContactEntity contactEntity) {
        // The id is copied from the cache, so deleting a cached contact sends the same user id
        // back to the server.
        this.id = contactEntity.getId();
        this.phone = contactEntity.getPhoneNumber();
        this.firstName = contactEntity.getFirstName();
        this.lastName = contactEntity.getLastName();
        this.avatarUrl = contactEntity.getAvatarUrl();
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        // Always joined with one space: "Ann" and "Lee" give "Ann Lee", and an empty last name
        // leaves "Ann ".
        return firstName + " " + lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
