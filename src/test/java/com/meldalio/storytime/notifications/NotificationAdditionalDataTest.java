/*
 * Builds push data objects from JSON with Gson or from the constructor, and checks the type and
 * calling action that routing reads from them. The parcel test writes an object, rewinds the
 * parcel and reads a copy back through CREATOR, so it checks that the write and read orders agree
 * for the call fields.
 */
package com.meldalio.storytime.notifications;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.model.NotificationType;
import com.meldalio.storytime.notifications.model.NotificationAdditionalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * How a push's data object is routed: its type, its calling action (an unknown one ends the call)
 * and the copy handed on to the call screen in a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationAdditionalDataTest {

    private final Gson gson = new Gson();

    @Test
    public void friendRequestPushIsRoutedByType() {
        // A typed push: the type string selects FRIEND_REQUEST and the sender fields come through.
        NotificationAdditionalData data = gson.fromJson(
                "{\"type\":\"friend_request\",\"sender_phone\":\"+40700000001\",\"sender_name\":\"Ana\"}",
                NotificationAdditionalData.class);
        assertEquals(NotificationType.FRIEND_REQUEST, data.getType());
        assertEquals("Ana", data.getSenderName());
    }

    @Test
    public void callPushWithoutTypeIsRoutedByActionAndUnknownActionEnds() {
        // An empty type gives OTHER, so a call push is told apart by its action field instead.
        NotificationAdditionalData data = gson.fromJson(
                "{\"type\":\"\",\"action\":\"rejected\",\"initiator_id\":\"+40700000002\"}",
                NotificationAdditionalData.class);
        assertEquals(NotificationType.OTHER, data.getType());
        assertEquals(CallingActionType.REJECTED, data.getActionType());

        // An action string that is not one of the listed actions maps to ENDED rather than failing
        // or giving null.
        data.setActionType("ringing");
        assertEquals(CallingActionType.ENDED, data.getActionType());
    }

    @Test
    public void parcelKeepsTheCallFields() {
        // Judging by the assertions below, the first four arguments are initiator phone, action,
        // initiator name and story; the rest are left null or empty.
        NotificationAdditionalData data = new NotificationAdditionalData("+40700000003", "incoming",
                "Bo", "1", null, null, "", null, null);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it createFromParcel would start reading at the end of what
        // was written.
        parcel.setDataPosition(0);
        NotificationAdditionalData copy = NotificationAdditionalData.CREATOR.createFromParcel(parcel);

        assertEquals("+40700000003", copy.getInitiatorPhone());
        assertEquals(CallingActionType.INCOMING, copy.getActionType());
        assertEquals("Bo", copy.getInitiatorName());
        assertEquals("1", copy.getStory());
    }
}
