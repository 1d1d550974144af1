/*
 * Room stores and reads contacts through the five-argument constructor. The constructor marked
 * @Ignore converts an API Contact for storage and is kept out of Room's row mapping.
 */
package com.meldalio.storytime.model.contact;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.meldalio.storytime.api.model.Contact;

/**
 * Cached copy of a server contact; the id is the contact's user id on the server, not generated
 * here.
 */
@Entity(tableName = "contacts")
public class ContactEntity {
    @PrimaryKey
    private int id;
    @ColumnInfo(name = "first_name")
    private String firstName;
    @ColumnInfo(name = "last_name")
    private String lastName;
    @ColumnInfo(name = "avatar_url")
    private String avatarUrl;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    public ContactEntity(int id, String firstName, String lastName, String avatarUrl, String phoneNumber) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.phoneNumber = phoneNumber;
    }

    @Ignore
    public ContactEntity(Contact contact) {
        // The API's phone becomes phoneNumber; a null contact throws NullPointerException here.
        this(contact.getId(), contact.getFirstName(), contact.getLastName(), contact.getAvatarUrl(), contact.getPhone());
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
