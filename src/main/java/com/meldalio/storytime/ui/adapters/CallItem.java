/*
 * Turns a call-history entity into display-ready values for a call list row. The full name, the
 * call type enum and the preformatted date and duration strings are computed once in the
 * constructor, so binding code only reads strings.
 */
package com.meldalio.storytime.ui.adapters;

import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
import com.meldalio.storytime.utils.TimeUtils;

public class CallItem {

    private int contactId;

    private CallType type;

    private String name;

    private String phone;

    private String avatarUrl;

    private String callDate;

    private String callDuration;

    private String storyResName;

    public CallItem(CallHistoryEntity apiCall) {
        this.contactId = apiCall.getId();
        // First and last name are joined with one space, e.g. Ann and Lee give Ann Lee.
        this.name = String.format("%s %s", apiCall.getFirstName(), apiCall.getLastName());
        this.avatarUrl = apiCall.getAvatarUrl();
        this.phone = apiCall.getPhoneNumber();
        // The entity's integer call type is converted to the CallType enum that the adapters
        // switch on.
        this.type = CallType.getCallTypeFromInt(apiCall.getCallType());
        this.storyResName = apiCall.getStoryName();
        // Start time and duration are formatted here, so the getters return finished strings
        // rather than raw numbers.
        this.callDate = TimeUtils.formatLongToDateStr(apiCall.getCallStartTime());
        this.callDuration = TimeUtils.secondsToMinutesSeconds(apiCall.getCallDurationInSeconds());
    }

    public CallType getType() {
        return type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getStoryResName() {
        return storyResName;
    }

    public String getCallDuration() {
        return callDuration;
    }

    @Override
    public String toString() {
        return "CallItem{" +
                "contactId=" + contactId +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", callDate='" + callDate + '\'' +
                ", callDuration='" + callDuration + '\'' +
                ", storyResName='" + storyResName + '\'' +
                '}';
    }
}
