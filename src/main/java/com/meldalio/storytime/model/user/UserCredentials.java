package com.meldalio.storytime.model.user;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Row of the UserCredentials table; deleting it also deletes the User row with the same phone.
 */
@Entity
public class UserCredentials {
    /**
     * The key that User rows reference; Room requires a String primary key to be non-null.
     */
    @PrimaryKey
    @NonNull
    public String phone;
    public String password;
}
