/*
 * Holds five profile strings and moves them between components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: id, email, first name, last name,
 * picture. CREATOR uses that constructor to rebuild the object.
 */
package com.meldalio.storytime.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile read from the Facebook Graph "/me" request; parceled so the register screen can prefill
 * names and picture from it.
 */
public class FacebookUser implements Parcelable {
    /**
     * id and email have no getters; they only travel inside the parcel.
     */
    private String id;
    // Null when the account does not share its email.
    private String email;
    private String firstName;
    private String lastName;
    private String profilePicture;

    public FacebookUser(String id, String email, String firstName, String lastName, String profilePicture) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePicture = profilePicture;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads below; a swap would put each value in the wrong
        // field.
        dest.writeString(this.id);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.profilePicture);
    }

    protected FacebookUser(Parcel in) {
        this.id = in.readString();
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.profilePicture = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when reading the object back.
     */
    public static final Parcelable.Creator<FacebookUser> CREATOR = new Parcelable.Creator<FacebookUser>() {
        @Override
        public FacebookUser createFromParcel(Parcel source) {
            return new FacebookUser(source);
        }

        @Override
        public FacebookUser[] newArray(int size) {
            // Returns an array of null slots.
            return new FacebookUser[size];
        }
    };
}
