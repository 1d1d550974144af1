package com.meldalio.storytime.ui.activities;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.storytime.AppTest;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Story calls between the phone and a peer contact acting through the server stand-in's API and
 * relays: the incoming call answered or refused, the call itself, and its place in the history.
 */
public class CallJobsTest extends AppTest {

    private String me;
    private String peer;

    /** Registers the phone's account and a peer, makes them contacts and logs the phone in. */
    private void loggedInWithPeer() throws IOException {
        me = register("Ana", "Test");
        peer = befriend(me, "Bob", "Test");
        signIn(me);
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Bob Test", TIMEOUT));
        relay("login", account(peer));
    }

    /** The peer invites the phone to a call on the story with the given id. */
    private String invite(int storyId) throws IOException {
        String channel = peer + me;
        JsonObject extra = new JsonObject();
        extra.addProperty("storyId", storyId);
        extra.addProperty("storyName", "little_red_riding_hood_story_title");
        extra.addProperty("contactName", "Bob Test");
        JsonObject invite = new JsonObject();
        invite.addProperty("from", peer);
        invite.addProperty("to", me);
        invite.addProperty("type", "invite");
        invite.addProperty("channel", channel);
        invite.addProperty("extra", extra.toString());
        relay("send", invite);
        JsonObject push = new JsonObject();
        push.addProperty("phone", me);
        push.addProperty("action", "incoming");
        call("POST", "api/notify/calling", token(peer), push.toString());
        return channel;
    }

    /** Waits until the peer's relay queue holds a message of the given type. */
    private JsonObject peerReceives(String type) throws IOException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            for (JsonElement message : call("GET", "relay/poll?account=" + peer.replace("+", "%2B"), null, null)
                    .getAsJsonArray("messages")) {
                if (type.equals(message.getAsJsonObject().get("type").getAsString())) {
                    return message.getAsJsonObject();
                }
            }
            phone.waitFor(500);
        }
        throw new AssertionError("the peer got no " + type);
    }

    @Test
    public void incomingCallAnsweredRunsTheStoryAndHangsUpToHome() throws IOException {
        loggedInWithPeer();
        String channel = invite(1);
        assertNotNull(phone.waitForText("call_in_pickup", TIMEOUT));
        assertNotNull(phone.find("Bob Test"));
        assertTrue(phone.current() instanceof ChatActivity);
        phone.tap("call_in_pickup");
        assertEquals(channel, peerReceives("invite_accept").get("channel").getAsString());
        JsonObject join = account(peer);
        join.addProperty("channel", channel);
        relay("join", join);
        phone.waitFor(2000);
        phone.tap("video_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void incomingCallRefusedTellsThePeerAndIsSavedAsMissed() throws IOException {
        loggedInWithPeer();
        invite(1);
        assertNotNull(phone.waitForText("call_in_hangup", TIMEOUT));
        phone.tap("call_in_hangup");
        peerReceives("invite_refuse");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertCallListed();
    }

    /** From the contact, then the first story: the calling overlay, and the invite at the peer. */
    private JsonObject callPeer() throws IOException {
        loggedInWithPeer();
        phone.tap("Bob Test");
        assertTrue(phone.waitForActivity(StoriesActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("call_iv", TIMEOUT));
        phone.tap("call_iv");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        JsonObject invite = peerReceives("invite");
        assertEquals(me + peer, invite.get("channel").getAsString());
        assertTrue(phone.find("call_out_layout").isShown());
        return invite;
    }

    @Test
    public void outgoingCallAcceptedByThePeerRunsTheStoryAndIsSavedAsMade() throws IOException {
        JsonObject invite = callPeer();
        invite.addProperty("type", "invite_accept");
        invite.addProperty("from", peer);
        invite.addProperty("to", me);
        relay("send", invite);
        assertTrue(phone.waitForActivity(ChatActivity.class, TIMEOUT));
        phone.tap("video_btn");
        peerReceives("invite_end");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertCallListed();
    }

    @Test
    public void outgoingCallHungUpBeforeAnAnswerEndsTheInvite() throws IOException {
        callPeer();
        phone.tap("call_in_hangup");
        peerReceives("invite_end");
        assertNull(phone.find("call_out_layout"));
    }

    private void assertCallListed() {
        phone.waitFor(1000);
        phone.tap("tab_calls");
        View name = phone.waitForText("call_user_name_tv", TIMEOUT);
        assertNotNull(phone.texts().toString(), name);
        assertTrue(((TextView) name).getText().toString().contains("Bob"));
    }

    private static JsonObject account(String name) {
        JsonObject body = new JsonObject();
        body.addProperty("account", name);
        return body;
    }

    private JsonObject relay(String path, JsonObject body) throws IOException {
        return call("POST", "relay/" + path, null, body.toString());
    }
}
