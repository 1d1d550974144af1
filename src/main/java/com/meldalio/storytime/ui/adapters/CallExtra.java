/*
 * Holds the extra data for a call, built either from a user id, story, contact name and
 * peer-online flag or from just a story name and contact name. Gson maps callId and startTime to
 * the callid and start_time keys, while the other fields keep their own names.
 */
package com.meldalio.storytime.ui.adapters;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.model.story.Story;

public class CallExtra {

    @SuppressWarnings("unused")
    @SerializedName("callid")
    private String callId;

    private Integer storyId;

    private String storyName;

    @SerializedName("start_time")
    private Long startTime;

    private Integer userId;

    private String contactName;

    private Integer requirePeerOnline;

    public CallExtra(int userId, Story story, String contactName, int requirePeerOnline) {
        // Without a story, the id falls back to 1 and the name to an empty string.
        this.storyId = story != null ? story.getId() : 1;
        this.storyName = story != null ? story.getStoryTitleStringResName() : "";
        this.userId = userId;
        this.contactName = contactName;
        this.requirePeerOnline = requirePeerOnline;
    }

    public CallExtra(String storyName, String contactName) {
        this.storyName = storyName;
        this.contactName = contactName;
    }

    public Integer getStoryId() {
        return storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getContactName() {
        return contactName;
    }
}
