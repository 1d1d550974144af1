package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.meldalio.storytime.model.contact.ContactEntity;

/**
 * Local copy of the server's contact list, keyed by the contact's user id. Every call is
 * synchronous, so callers run it on the disk executor.
 */
@Dao
public interface ContactDao {

    /**
     * A contact whose id is already stored overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(ContactEntity contact);

    /**
     * Removes every cached contact at once.
     */
    @Query("DELETE FROM contacts")
    void deleteAllContacts();

    /**
     * Returns null when no stored contact has this exact phone number.
     */
    @Query("SELECT * FROM contacts WHERE phone_number = :phoneNumber LIMIT 1")
    ContactEntity getSpecificContactByPhoneNumber(String phoneNumber);
}
