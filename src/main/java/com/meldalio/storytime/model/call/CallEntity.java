/*
 * Room entity for one call between two users about a story, with its start time, length and kind.
 * The foreign keys tie callerId and receiverId to User.uid and storyId to Story.story_id, each
 * with CASCADE, so deleting a user or a story also deletes its calls. Each of these three columns
 * is indexed. Date and CallType columns pass through Converters as epoch milliseconds and the
 * type's code. Room builds rows through the one constructor not marked @Ignore; the shorter
 * constructors are for callers and leave the fields they skip at their defaults.
 */
package com.meldalio.storytime.model.call;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.meldalio.storytime.model.converter.Converters;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.user.User;

import java.util.Date;

@Entity(foreignKeys = {@ForeignKey(entity = User.class,
                parentColumns = "uid",
                childColumns = "callerId",
                onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = User.class,
                        parentColumns = "uid",
                        childColumns = "receiverId",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Story.class,
                        parentColumns = "story_id",
                        childColumns = "storyId",
                        onDelete = ForeignKey.CASCADE)},
        indices = {@Index(value = "callerId"), @Index(value = "receiverId"), @Index(value = "storyId")})
public class CallEntity {

    // With autoGenerate, an id of 0 counts as unset and SQLite assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int callerId;
    private int receiverId;
    private String agoraCallId;
    private int storyId;

    // Stored as a Long of epoch milliseconds; a null date stays null in both directions.
    @TypeConverters(Converters.class)
    private Date callStart;
    private long durationInSeconds;
    // Stored as CallType.getCode(); when read back, an unknown code becomes MISSED_CALL.
    @TypeConverters(Converters.class)
    CallType type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCallerId() {
        return callerId;
    }

    public void setCallerId(int callerId) {
        this.callerId = callerId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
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

    public CallType getType() {
        return type;
    }

    public void setType(CallType type) {
        this.type = type;
    }

    // Leaves agoraCallId null, storyId 0, durationInSeconds 0 and type null; storyId still has to
    // name an existing story for the foreign key before this row is inserted.
    @Ignore
    public CallEntity(int id, int callerId, int receiverId, Date callStart) {
        this.id = id;
        this.callerId = callerId;
        this.receiverId = receiverId;
        this.callStart = callStart;
    }

    @Ignore
    public CallEntity(int id, int callerId, int receiverId, Date callStart, CallType type) {
        this.id = id;
        this.callerId = callerId;
        this.receiverId = receiverId;
        this.callStart = callStart;
        this.type = type;
    }

    // Mind the argument order: type comes before durationInSeconds here, unlike the field order.
    @Ignore
    public CallEntity(int id, int callerId, int receiverId, Date callStart, CallType type, long durationInSeconds) {
        this.id = id;
        this.callerId = callerId;
        this.receiverId = receiverId;
        this.callStart = callStart;
        this.durationInSeconds = durationInSeconds;
        this.type = type;
    }

    // The constructor Room uses to rebuild rows; its parameter names match the column fields.
    public CallEntity(int id, String agoraCallId, int callerId,
                      int receiverId, int storyId, Date callStart,
                      CallType type, long durationInSeconds) {
        this.id = id;
        this.agoraCallId = agoraCallId;
        this.callerId = callerId;
        this.receiverId = receiverId;
        this.storyId = storyId;
        this.callStart = callStart;
        this.durationInSeconds = durationInSeconds;
        this.type = type;
    }

    public String getAgoraCallId() {
        return agoraCallId;
    }

    public void setAgoraCallId(String agoraCallId) {
        this.agoraCallId = agoraCallId;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }
}
