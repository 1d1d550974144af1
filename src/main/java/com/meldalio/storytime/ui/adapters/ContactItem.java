/*
 * Describes a contact row, either an approved contact or a friend request, built from API models
 * or from plain strings and passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor exchange six values in one fixed order. The type is stored as its enum ordinal, or
 * -1 for null.
 */
package com.meldalio.storytime.ui.adapters;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.api.model.ContactRequest;
import com.meldalio.storytime.model.contact.ContactType;

public class ContactItem implements Parcelable {

    /**
     * Room's Ignore annotation excludes this field from persistence; it defaults to an existing
     * contact.
     */
    @Ignore
    private ContactType type = ContactType.EXISTING_CONTACT;

    /**
     * Stays empty unless the item is built from a ContactRequest.
     */
    private String friendshipId = "";

    private int contactUserId;

    private String name;

    private String phone;

    private String avatarUrl;

    public ContactItem(Contact approvedContact) {
        this.type = ContactType.EXISTING_CONTACT;
        this.avatarUrl = approvedContact.getAvatarUrl();
        this.name = approvedContact.getFullName();
        this.phone = approvedContact.getPhone();
        this.contactUserId = approvedContact.getId();
    }

    /**
     * Copies the request sender's details plus the friendship id, and marks the item as a friend
     * request.
     */
    public ContactItem(ContactRequest contactRequest) {
        this.type = ContactType.FRIEND_REQUEST;
        this.avatarUrl = contactRequest.getRequestSender().getAvatarUrl();
        this.name = contactRequest.getRequestSender().getFullName();
        this.phone = contactRequest.getRequestSender().getPhone();
        this.friendshipId = contactRequest.getFriendshipId();
        this.contactUserId = contactRequest.getRequestSender().getId();
    }

    /**
     * Marks the item as a friend request; contactUserId stays 0 and friendshipId stays empty.
     */
    public ContactItem(String fullName, String phoneNumber, String avatarUrl) {
        this.type = ContactType.FRIEND_REQUEST;
        this.name = fullName;
        this.phone = phoneNumber;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Reads in the write order: user id, type ordinal, name, phone, friendshipId, avatar URL.
     * Changing one side alone misaligns every later value.
     */
    protected ContactItem(Parcel in) {
        this.contactUserId = in.readInt();
        int tmpType = in.readInt();
        // -1 restores a null type. Any other value indexes ContactType.values(), so it depends on
        // the enum's constant order being the same on both ends.
        this.type = tmpType == -1 ? null : ContactType.values()[tmpType];
        this.name = in.readString();
        this.phone = in.readString();
        this.friendshipId = in.readString();
        this.avatarUrl = in.readString();
    }

    public ContactType getType() {
        return type;
    }

    public void setType(ContactType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getContactUserId() {
        return contactUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setContactUserId(int contactUserId) {
        this.contactUserId = contactUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getFriendshipId() {
        return friendshipId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contactUserId);
        // Stores null as -1, since an ordinal is never negative.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.friendshipId);
        dest.writeString(this.avatarUrl);
    }

    /**
     * Lets the platform rebuild ContactItem objects from a Parcel and make typed arrays.
     */
    public static final Parcelable.Creator<ContactItem> CREATOR = new Parcelable.Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel source) {
            return new ContactItem(source);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };
}
