/*
 * Holds one row of a call-list result: a User's columns embedded flat, plus the call's id, type,
 * start and duration. It isn't an entity, so Room fills it by matching result column names to
 * field names. Type and start time are decoded through Converters.
 */
package com.meldalio.storytime.model.call;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.TypeConverters;

import com.meldalio.storytime.model.converter.Converters;
import com.meldalio.storytime.model.user.User;

import java.util.Date;

public class CallUser {
    @Embedded
    private User user;
    @TypeConverters(Converters.class)
    private CallType type;
    @TypeConverters(Converters.class)
    private Date callStart;
    private Long durationInSeconds;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public CallType getType() {
        return type;
    }

    public void setType(CallType type) {
        this.type = type;
    }

    public Date getCallStart() {
        return callStart;
    }

    public void setCallStart(Date callStart) {
        this.callStart = callStart;
    }

    public long getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

}
