package com.meldalio.storytime.model.user;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Row of the User table, tied one to one to its UserCredentials row through the unique phone.
 * Call rows name their caller and receiver by uid.
 */
@Entity(foreignKeys = @ForeignKey(entity = UserCredentials.class,
        parentColumns = "phone",
        childColumns = "phone",
        onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "phone", unique = true)})
public class User {
    @PrimaryKey
    public int uid;
    // This is the foreign key to UserCredentials.phone. The unique index allows at most one User
    // per credentials row.
    @NonNull
    public String phone;
    public String name;
    public String lastName;
    public String profilePicture;
    public String FCMtoken;
}
