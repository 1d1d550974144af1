/*
 * Carries the details of one call, from phone numbers and contact to story, channel and call type,
 * so they can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor read and write the same eight fields in the same order, and CREATOR ties them
 * together when the platform rebuilds an instance.
 */
package com.meldalio.storytime.ui.adapters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for call info and call params.
 */
@SuppressWarnings("WeakerAccess")
public class CallInfo implements Parcelable {
    private String currentPhone;
    private String contactPhone;
    private String contactName;
    private int contactId;
    private int storyId;
    private String storyName;
    private String channelName;
    private int callType = -1;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, two ints, two
     * strings, one int. Reordering either side shifts every later value.
     */
    protected CallInfo(Parcel in) {
        currentPhone = in.readString();
        contactPhone = in.readString();
        contactName = in.readString();
        contactId = in.readInt();
        storyId = in.readInt();
        storyName = in.readString();
        channelName = in.readString();
        callType = in.readInt();
    }

    public CallInfo(String currentPhone, String contactPhone, String contactName, int contactId, int storyId,
                    String storyName, String channelName, int callType) {
        this.currentPhone = currentPhone;
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        this.contactId = contactId;
        this.storyId = storyId;
        this.channelName = channelName;
        this.callType = callType;
        this.storyName = storyName;
    }

    public String getCurrentPhone() {
        return currentPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public int getContactId() {
        return contactId;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCallType() {
        return callType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentPhone);
        dest.writeString(contactPhone);
        dest.writeString(contactName);
        dest.writeInt(contactId);
        dest.writeInt(storyId);
        dest.writeString(storyName);
        dest.writeString(channelName);
        dest.writeInt(callType);
    }

    /**
     * Used by the platform to recreate instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<CallInfo> CREATOR = new Creator<CallInfo>() {
        @Override
        public CallInfo createFromParcel(Parcel in) {
            return new CallInfo(in);
        }

        @Override
        public CallInfo[] newArray(int size) {
            return new CallInfo[size];
        }
    };

    @Override
    public String toString() {
        // Lists all eight fields for logging and debugging.
        return "CallInfo{" +
                "currentPhone='" + currentPhone + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactId=" + contactId +
                ", storyId=" + storyId +
                ", storyName=" + storyName +
                ", channelName='" + channelName + '\'' +
                ", callType=" + callType +
                '}';
    }
}
