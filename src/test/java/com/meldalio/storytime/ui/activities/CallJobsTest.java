/*
 * Drives call flows end to end. The phone is worked through AppTest's phone helper, while a second
 * account, the peer, acts over HTTP on the server API and on relay endpoints for login, join,
 * send, channel and poll. Setup helpers register both accounts and make them contacts. The peer's
 * side is built from invite, peerSends, peerStreams and pushFromPeer, and what reaches the peer is
 * read through peerReceives, which polls the relay into a shared inbox. The fields me and peer are
 * set by loggedInWithPeer and read by every helper. callPeer logs in only when me is still null,
 * so one test can place several calls with the same accounts.
 */
package com.meldalio.storytime.ui.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.VideoView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evdedex.tracker.AGTrackerSettings;
import com.meldalio.storytime.AppTest;
import com.meldalio.storytime.R;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
import com.meldalio.storytime.ui.adapters.CallItem;
import com.meldalio.storytime.ui.adapters.ContactInfoCallsAdapter;
import com.meldalio.storytime.ui.views.EffectsWordSpan;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.viewmodel.ChatViewModel;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Story calls between the phone and a peer contact acting through the server stand-in's API and
 * relays: the incoming call answered or refused, the call itself, and its place in the history.
 */
public class CallJobsTest extends AppTest {

    /**
     * One Gson instance decodes the JSON effect carried inside stream messages.
     */
    private static final Gson GSON = new Gson();

    private String me;
    private String peer;
    /**
     * Holds messages that were polled but not yet asked for, so one that arrives while waiting for
     * another type is still there later. JUnit makes a fresh instance per test, so the inbox
     * starts empty in each test.
     */
    private final List<JsonObject> inbox = new ArrayList<>();

    /** Registers the phone's account and a peer, makes them contacts and logs the phone in. */
    private void loggedInWithPeer() throws IOException {
        me = register("Ana", "Test");
        peer = befriend(me, "Bob", "Test");
        signIn(me);
        phone.tap("tab_contacts");
        // Waiting for the contact row makes sure the contacts have loaded before any call begins.
        assertNotNull(phone.waitForText("Bob Test", TIMEOUT));
        // Logs the peer into the relay so that messages addressed to it are queued for polling.
        relay("login", account(peer));
    }

    /** The peer invites the phone to a call on Little Red Riding Hood. */
    private String invite() throws IOException {
        callFrom(peer, "Bob Test", me);
        // The channel name is the caller's account followed by the callee's; callPeer checks the
        // reverse order, me + peer, for calls placed from the phone.
        return peer + me;
    }

    /** Waits until the peer's relay queue holds a message of the given type (effects: of that name). */
    private JsonObject peerReceives(String type) throws IOException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            // The '+' in the account is percent-encoded because in a query string it would be read
            // as a space.
            for (JsonElement element : call("GET", "relay/poll?account=" + peer.replace("+", "%2B"), null, null)
                    .getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject();
                // A stream message carries a Base64 JSON effect in its data field. Once decoded,
                // the effect's name becomes its type, so callers can wait for an effect by name,
                // for example lrrh_door_anim.
                if ("stream".equals(message.get("type").getAsString())) {
                    message = GSON.fromJson(new String(Base64.getDecoder().decode(
                            message.get("data").getAsString()), StandardCharsets.UTF_8), JsonObject.class);
                    message.add("type", message.get("name"));
                }
                // Every polled message goes into the inbox first; matching happens only
                // afterwards.
                inbox.add(message);
            }
            for (JsonObject message : inbox) {
                if (type.equals(message.get("type").getAsString())) {
                    // Removing during the for-each is safe only because the method returns
                    // straight away, so the iterator is never advanced after the change. Matches
                    // are taken in arrival order.
                    inbox.remove(message);
                    return message;
                }
            }
            // 300 ms between polls until the TIMEOUT deadline.
            phone.waitFor(300);
        }
        // On failure, the message lists everything the peer did receive.
        throw new AssertionError("the peer got no " + type + " but " + inbox);
    }

    /** The peer sends a signalling message of the given type on the channel. */
    private void peerSends(String type, String channel) throws IOException {
        JsonObject message = new JsonObject();
        message.addProperty("from", peer);
        message.addProperty("to", me);
        message.addProperty("type", type);
        message.addProperty("channel", channel);
        // The same from/to/type/channel shape the phone sends, posted to the relay for delivery to
        // the phone.
        relay("send", message);
    }

    /** The peer's own effect, sent down the call's data stream as its app does. */
    private void peerStreams(String channel, String name, String effectType) throws IOException {
        JsonObject effect = new JsonObject();
        effect.addProperty("paragraphId", 0);
        effect.addProperty("name", name);
        effect.addProperty("effectType", effectType);
        // The effect travels as Base64 in data on the rtc: channel, which is the form peerReceives
        // decodes coming the other way.
        JsonObject message = account(peer);
        message.addProperty("from", peer);
        message.addProperty("channel", "rtc:" + channel);
        message.addProperty("type", "stream");
        message.addProperty("uid", 99);
        message.addProperty("stream", 1);
        message.addProperty("data", Base64.getEncoder().encodeToString(effect.toString().getBytes(StandardCharsets.UTF_8)));
        relay("channel", message);
    }

    private void pushFromPeer(String action) throws IOException {
        // The action is spliced into the push body as it stands; tests pass values such as ended
        // and rejected.
        call("POST", "api/notify/calling", token(peer), "{\"phone\":\"" + me + "\",\"action\":\"" + action + "\"}");
    }

    @Test
    public void incomingCallAnsweredRunsTheStoryAndIsListedWithItsStoryAndDuration() throws IOException {
        loggedInWithPeer();
        String channel = invite();
        assertNotNull(phone.waitForText("call_in_pickup", TIMEOUT));
        assertNotNull(phone.find("Bob Test"));
        // The incoming call is shown inside ChatActivity, with pickup and hangup buttons and no
        // separate screen.
        assertTrue(phone.current() instanceof ChatActivity);
        phone.tap("call_in_pickup");
        // Accepting answers the peer on the same channel that invite named.
        assertEquals(channel, peerReceives("invite_accept").get("channel").getAsString());
        JsonObject join = account(peer);
        join.addProperty("channel", channel);
        relay("join", join);
        // Two seconds of talk make the listed duration fall between 00:01 and 00:09, as checked at
        // the contact info below.
        phone.waitFor(2000);
        // video_btn ends the call and returns to Home.
        phone.tap("video_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertCallListed();
        phone.tap("info_iv");
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Little Red Riding Hood", TIMEOUT));
        assertTrue(((TextView) phone.find("call_time_tv")).getText().toString().matches("00:0[1-9]"));
        ((ContactInfoCallsAdapter) ((RecyclerView) phone.find("passed_calls_rv")).getAdapter()).updateCallItemList(Arrays.asList(
                new CallItem(new CallHistoryEntity(peer, null, "Bob", "Test", "", me, 0, CallType.MISSED_CALL.getCode(), 0, null)),
                new CallItem(new CallHistoryEntity(peer, null, "Bob", "Test", "", me, 0, CallType.RECEIVES_CALL.getCode(), 5,
                        "little_red_riding_hood_story_title"))));
        // The adapter is fed two entries by hand. For the missed one, the story_name_tv reads
        // Missed call in place of a story title.
        assertEquals("Missed call", ((TextView) rebound("passed_calls_rv", 0, 1).findViewById(R.id.story_name_tv)).getText().toString());
    }

    @Test
    public void incomingCallEndedByThePeerIsMissedAndCountedOnTheCallsBadge() throws IOException {
        loggedInWithPeer();
        invite();
        assertNotNull(phone.waitForText("call_in_pickup", TIMEOUT));
        // The peer's ended push arrives before any answer, which turns the ringing call into a
        // missed one.
        pushFromPeer("ended");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertEquals("1", ((TextView) phone.waitForText("badge_calls", TIMEOUT)).getText().toString());
        assertCallListed();
        // Opening the calls tab clears the calls badge.
        assertNull(phone.find("badge_calls"));
        phone.tap("info_iv");
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Missed call", TIMEOUT));
        phone.back();
        assertNotNull(phone.waitForText("badge_number_tv", TIMEOUT));
        phone.tap("info_iv");
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
        phone.back();
        phone.waitFor(2000);
        // Opening the contact's info and going back a second time still leaves the per-contact
        // count at 1.
        assertEquals("1", ((TextView) phone.find("badge_number_tv")).getText().toString());
    }

    @Test
    public void storyCallPlaysEachParagraphsEffectsHereAndMirrorsThemToThePeer() throws IOException {
        loggedInWithPeer();
        String channel = invite();
        JsonObject join = account(peer);
        join.addProperty("channel", "rtc:" + channel);
        // The peer joins the rtc: channel before the phone answers, so the phone's first effect
        // reaches it over the data stream.
        relay("join", join);
        assertNotNull(phone.waitForText("call_in_pickup", TIMEOUT));
        phone.tap("call_in_pickup");
        // Answering starts the story, and the first paragraph's animation is mirrored to the peer.
        assertEquals("lrrh_red_cape_anim", peerReceives("lrrh_red_cape_anim").get("name").getAsString());
        assertTrue(phone.find("small_video_view").isShown());
        assertNotNull(phone.find("Once there was a little girl"));

        ChatActivity chat = (ChatActivity) phone.current();
        // The view model is read by reflection to reach the RTC engine and the mute state.
        ChatViewModel call = ReflectionHelpers.getField(chat, "viewModel");
        for (int i = 0; i < 2; i++) {
            phone.tap("nav_next");
        }
        phone.waitFor(500);
        // Two taps forward: the girl's face sticker and a local voice pitch of 1.45.
        assertEquals("lrrh_face_girl", sticker(chat));
        assertEquals(1.45, (double) field(call.getWorker().getRtcEngine(), "localVoicePitch"), 0.001);
        phone.tap("nav_prev");
        phone.waitFor(500);
        // One step back restores the mother's sticker and a pitch of 1.0, and the peer is told to
        // remove the animation.
        assertEquals("lrrh_face_mother", sticker(chat));
        assertEquals(1.0, (double) field(call.getWorker().getRtcEngine(), "localVoicePitch"), 0.001);
        assertEquals("REMOVE_ANIMATION", peerReceives("REMOVE_ANIMATION").get("name").getAsString());
        assertNotNull(phone.find("Take this basket"));
        // Thirteen more taps forward from where the back step left off.
        for (int i = 1; i < 14; i++) {
            phone.tap("nav_next");
        }
        phone.waitFor(500);
        peerReceives("lrrh_door_anim");
        TextView text = (TextView) phone.find("story_paragraph");
        assertEquals(chat.getColor(R.color.white), text.getCurrentTextColor());
        Spanned spanned = (Spanned) text.getText();
        // Clicking the first effect word plays a sound and vibrates here, and both effects are
        // mirrored to the peer.
        spanned.getSpans(0, spanned.length(), EffectsWordSpan.class)[0].onClick(text);
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(chat, "mediaPlayer")).isPlaying());
        assertTrue(shadowOf((Vibrator) chat.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        peerReceives("lrrh_knocking.mp3");
        peerReceives("VIBRATE_TWO_SHORT");

        phone.tap("nav_prev");
        phone.waitFor(500);
        // Leaving the paragraph stops its sound, and the peer is told so.
        peerReceives("REMOVE_SOUND_EFFECT");
        phone.tap("play_story_effects_btn");
        // The replay button resends the paragraph's effects, and a short vibration reaches the
        // peer.
        peerReceives("VIBRATE_SHORT");

        peerStreams(channel, "lrrh_owl.mp3", "PLAY_SOUND");
        peerStreams(channel, "SCREEN_LIGHTNESS_BRIGHT", "SCREEN_ILLUMINATE");
        peerStreams(channel, "lrrh_wolf_sleeping_anim", "PLAY_ANIMATION");
        VideoView large = chat.findViewById(R.id.video_view);
        // Polls up to TIMEOUT for the large video view to switch to the peer's animation.
        for (long end = System.currentTimeMillis() + TIMEOUT; !String.valueOf(shadowOf(large).getVideoURIString())
                .endsWith("lrrh_wolf_sleeping_anim.mp4") && System.currentTimeMillis() < end; ) {
            phone.waitFor(100);
        }
        assertTrue(shadowOf(large).getVideoURIString().endsWith("animations/lrrh_wolf_sleeping_anim.mp4"));
        // The brightness effect sets the window to full brightness, 1.0.
        assertEquals(1f, chat.getWindow().getAttributes().screenBrightness, 0f);
        phone.passTime(3000);
        // After three seconds the brightness goes negative, which tells the window to fall back to
        // the system setting.
        assertTrue(chat.getWindow().getAttributes().screenBrightness < 0);

        phone.tap("mic_iv");
        assertTrue(call.isAudioMuted());
        phone.tap("video_btn");
        // Ending the call sends invite_end to the peer.
        peerReceives("invite_end");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void incomingCallRefusedTellsThePeerAndIsSavedAsMissed() throws IOException {
        loggedInWithPeer();
        invite();
        assertNotNull(phone.waitForText("call_in_hangup", TIMEOUT));
        phone.tap("call_in_hangup");
        // Refusing sends invite_refuse to the peer, and the call is still listed in the history.
        peerReceives("invite_refuse");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertCallListed();
    }

    /** From the contact, then the first story: the calling overlay, and the invite at the peer. */
    private JsonObject callPeer() throws IOException {
        // A second call in the same test reuses the accounts that are already logged in.
        if (me == null) {
            loggedInWithPeer();
        }
        phone.tap("Bob Test");
        assertTrue(phone.waitForActivity(StoriesActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("call_iv", TIMEOUT));
        phone.tap("call_iv");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        JsonObject invite = peerReceives("invite");
        // For calls placed from the phone, the channel is me followed by peer.
        assertEquals(me + peer, invite.get("channel").getAsString());
        // The outgoing call shows as an overlay on Home, not as its own screen.
        assertTrue(phone.find("call_out_layout").isShown());
        return invite;
    }

    @Test
    public void outgoingCallAcceptedByThePeerRunsTheStoryAndIsSavedAsMade() throws IOException {
        JsonObject invite = callPeer();
        // The received invite is turned into the answer by changing its type and swapping from and
        // to, which keeps its channel.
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
        // The overlay's hangup button shares the call_in_hangup id with the incoming screen.
        phone.tap("call_in_hangup");
        peerReceives("invite_end");
        assertNull(phone.find("call_out_layout"));
    }

    @Test
    public void outgoingCallUnansweredForFiftySecondsEndsTheInvite() throws IOException {
        callPeer();
        // One second short of CALL_TIMEOUT the overlay is still up; the final second makes it give
        // up, show a toast and send invite_end.
        phone.passTime(Constants.CALL_TIMEOUT - 1000);
        assertTrue(phone.find("call_out_layout").isShown());
        phone.passTime(1000);
        assertTrue(waitForToast("Bob Test cannot take the call now."));
        assertNull(phone.find("call_out_layout"));
        peerReceives("invite_end");
    }

    @Test
    public void thePeersRefusalOrHangUpClosesTheCallersOverlayOrCallScreen() throws IOException {
        String channel = callPeer().get("channel").getAsString();
        peerSends("invite_refuse", channel);
        // The refusal comes both as a relay message and as a push.
        pushFromPeer("rejected");
        assertTrue(waitForToast("Bob Test declined the call."));
        assertNull(phone.find("call_out_layout"));
        // A second call in the same test; its channel is again me + peer, so the first channel
        // still applies.
        callPeer();
        peerSends("invite_accept", channel);
        assertTrue(phone.waitForActivity(ChatActivity.class, TIMEOUT));
        pushFromPeer("ended");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertCallListed();
    }

    @Test
    public void aStrangersCallIsNotSavedAndACallToAnOfflineContactFailsAtOnce() throws IOException {
        loggedInWithPeer();
        String contact = peer;
        // The peer field now points at a stranger, so invite and peerReceives act for an account
        // that is not a contact.
        peer = register("Eve", "Stranger");
        relay("login", account(peer));
        invite();
        assertNotNull(phone.waitForText("call_in_hangup", TIMEOUT));
        phone.tap("call_in_hangup");
        peerReceives("invite_refuse");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        phone.waitFor(1000);
        phone.tap("tab_calls");
        // A call from a non-contact that was refused leaves the history empty.
        assertNotNull(phone.waitForText("No calls to show", TIMEOUT));

        // With the contact logged out of the relay, the call fails at once with a toast and no
        // overlay.
        relay("logout", account(contact));
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Bob Test", TIMEOUT));
        phone.tap("Bob Test");
        assertTrue(phone.waitForActivity(StoriesActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("call_iv", TIMEOUT));
        phone.tap("call_iv");
        assertTrue(waitForToast("Bob Test cannot take the call now."));
        assertNull(phone.find("call_out_layout"));
    }

    /**
     * Follows a chain of private fields by reflection, reading each name from the object the
     * previous name returned.
     */
    private static Object field(Object object, String... names) {
        for (String name : names) {
            object = ReflectionHelpers.getField(object, name);
        }
        return object;
    }

    /** The face sticker the call's tracker puts on this phone's video. */
    private static String sticker(ChatActivity chat) {
        return ((AGTrackerSettings) field(chat, "storyEffectHelper", "trackerWrapper", "trackerSettings"))
                .getStickerConfig().getName();
    }

    private void assertCallListed() {
        // The one-second wait lets the call entry be written before the tab is opened.
        phone.waitFor(1000);
        phone.tap("tab_calls");
        View name = phone.waitForText("call_user_name_tv", TIMEOUT);
        // On failure, the message lists every text that was on screen.
        assertNotNull(phone.texts().toString(), name);
        assertTrue(((TextView) name).getText().toString().contains("Bob"));
    }

    private static JsonObject account(String name) {
        JsonObject body = new JsonObject();
        body.addProperty("account", name);
        return body;
    }

    private JsonObject relay(String path, JsonObject body) throws IOException {
        // Relay calls carry no token.
        return call("POST", "relay/" + path, null, body.toString());
    }
}
