/*
 * Maps each field to the callhistory column named in its @ColumnInfo. Room reads rows through the
 * ten-argument constructor and then setId, since the id is not a constructor parameter. Apart from
 * the id, only useWithApp can change after construction.
 */
package com.meldalio.storytime.model.callhistory;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One call in the log of the account whose phone is accountPhoneNumber. The peer's names, avatar
 * and the story are plain copies, so a row outlives the contact it describes. callType holds a
 * CallType code.
 */
@Entity(tableName = "callhistory")
public class CallHistoryEntity {
    // Zero until the row is stored; Room then assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    /**
     * Field and column names differ. The column name is what the DAO's SQL uses, so renaming it
     * changes the table and those queries.
     */
    @ColumnInfo(name = "always_use_with_app")
    private String useWithApp;
    @ColumnInfo(name = "first_name")
    private String firstName;
    @ColumnInfo(name = "last_name")
    private String lastName;
    @ColumnInfo(name = "avatar_url")
    private String avatarUrl;
    @ColumnInfo(name = "account_phone_number")
    private String accountPhoneNumber;
    /**
     * Stored as INTEGER and read back with getLong, so values beyond int range survive.
     */
    @ColumnInfo(name = "call_start_time")
    private long callStartTime;
    /**
     * Read back with getInt, in whole seconds.
     */
    @ColumnInfo(name = "call_duration_in_seconds")
    private int callDurationInSeconds;
    @ColumnInfo(name = "call_type")
    private int callType;
    @ColumnInfo(name = "story_name")
    private String storyName;

    /**
     * The parameter order puts callType before callDurationInSeconds, the reverse of the field
     * order, so swapping these two int arguments would still compile and store the wrong values.
     */
    public CallHistoryEntity(String phoneNumber, String useWithApp, String firstName, String lastName,
                             String avatarUrl, String accountPhoneNumber, long callStartTime,
                             int callType, int callDurationInSeconds, String storyName) {
        this.phoneNumber = phoneNumber;
        this.useWithApp = useWithApp;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.accountPhoneNumber = accountPhoneNumber;
        this.callStartTime = callStartTime;
        this.callDurationInSeconds = callDurationInSeconds;
        this.callType = callType;
        this.storyName = storyName;
    }

    public int getId() {
        return id;
    }

    /**
     * Called by the DAO after it builds an entity from a row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUseWithApp() {
        return useWithApp;
    }

    public void setUseWithApp(String useWithApp) {
        this.useWithApp = useWithApp;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAccountPhoneNumber() {
        return accountPhoneNumber;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public int getCallDurationInSeconds() {
        return callDurationInSeconds;
    }

    public int getCallType() {
        return callType;
    }

    public String getStoryName() {
        return storyName;
    }
}
