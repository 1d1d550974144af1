/*
 * Holds a push's additionalData as Gson fills it from JSON, mapping snake_case keys to fields
 * through @SerializedName. Every field is stored as a raw String; type and action become enums
 * only when their getters are read. It implements Parcelable so it can travel as an intent extra,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.meldalio.storytime.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.model.NotificationType;

public class NotificationAdditionalData implements Parcelable {

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NotificationAdditionalData> CREATOR
            = new Parcelable.Creator<NotificationAdditionalData>() {
        public NotificationAdditionalData createFromParcel(Parcel in) {
            return new NotificationAdditionalData(in);
        }

        public NotificationAdditionalData[] newArray(int size) {
            return new NotificationAdditionalData[size];
        }
    };
    /**
     * The JSON key initiator_id fills the field named initiatorPhone.
     */
    @SerializedName("initiator_id")
    String initiatorPhone;
    /**
     * Kept as the raw string; getActionType converts it on each read.
     */
    @SerializedName("action")
    String actionType;
    @SerializedName("initiator_name")
    String initiatorName;
    @SerializedName("story")
    String story;

    @SerializedName("sender_phone")
    String senderPhone;

    @SerializedName("sender_name")
    String senderName;

    /**
     * Kept as the raw string; getType converts it on each read.
     */
    @SerializedName("type")
    String type;

    @SerializedName("recipient_name")
    String recipientName;

    @SerializedName("recipient_phone")
    String recipientPhone;

    /**
     * Gson does not go through this constructor, so JSON keys absent from a push leave their
     * fields null.
     */
    public NotificationAdditionalData(String initiatorPhone,
                                      String actionType,
                                      String initiatorName,
                                      String story,
                                      String senderPhone,
                                      String senderName,
                                      String type,
                                      String recipientName,
                                      String recipientPhone
    ) {
        this.initiatorPhone = initiatorPhone;
        this.actionType = actionType;
        this.initiatorName = initiatorName;
        this.story = story;
        this.senderPhone = senderPhone;
        this.senderName = senderName;
        this.type = type;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
    }

    public String getInitiatorPhone() {
        return initiatorPhone;
    }

    public void setInitiatorPhone(String initiatorPhone) {
        this.initiatorPhone = initiatorPhone;
    }

    /**
     * Conversion is delegated to CallingActionType.getCallingActionType. The notification service
     * treats a null result as "no call action".
     */
    public CallingActionType getActionType() {
        return CallingActionType.getCallingActionType(actionType);
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }


    /**
     * Conversion is delegated to NotificationType.getType; the service switches directly on the
     * result.
     */
    public NotificationType getType() {
        return NotificationType.getType(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so absent JSON fields survive the round
        // trip.
        dest.writeString(this.initiatorPhone);
        dest.writeString(this.actionType);
        dest.writeString(this.initiatorName);
        dest.writeString(this.story);
        dest.writeString(this.senderPhone);
        dest.writeString(this.senderName);
        dest.writeString(this.type);
        dest.writeString(this.recipientName);
        dest.writeString(this.recipientPhone);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping any two lines would
     * mix up field values.
     */
    protected NotificationAdditionalData(Parcel in) {
        this.initiatorPhone = in.readString();
        this.actionType = in.readString();
        this.initiatorName = in.readString();
        this.story = in.readString();
        this.senderPhone = in.readString();
        this.senderName = in.readString();
        this.type = in.readString();
        this.recipientName = in.readString();
        this.recipientPhone = in.readString();
    }
}
