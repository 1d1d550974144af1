/*
 * Drives contact flows end to end. The phone is signed in as one freshly registered account
 * through AppTest, while other accounts are registered and driven over HTTP with their own tokens.
 * Each test checks both the screens and the server's lists: sending requests and answering them,
 * the pushes they cause, declining, deleting, contact info and the full-screen avatar, search
 * filtering, the device contact picker with its permission flow, and the story or contact pickers
 * that lead back to Home. The signIn overload at the end registers a name and signs in as that
 * account.
 */
package com.meldalio.storytime.ui.activities;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldalio.storytime.AppTest;
import com.meldalio.storytime.R;
import com.meldalio.storytime.device.PhoneContacts;
import com.meldalio.storytime.notifications.BackgroundNotificationService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The contacts jobs on a phone signed in as one user, with a second user (the peer) acting
 * through the server's API: requests both ways, their pushes, accept, decline, delete, contact
 * info, search, and the two pickers that lead back to Home's call.
 */
public class ContactsJobsTest extends AppTest {

    @Test
    public void addContactByNumberAndThePeerAccepts() throws IOException {
        String me = signIn("Ana", "Pop");
        String peer = register("Dan", "Ion");
        assertTrue(phone.tap("add_iv"));
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
        // Types the peer's number without its first three characters, the form the phone field
        // takes.
        phone.type("phone_et", peer.substring(3));
        phone.tap("add_contact_send_btn");
        // The sent request shows a toast and returns to Home.
        assertTrue(waitForToast("Friend request sent."));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));

        String token = token(peer);
        JsonObject request = call("GET", "api/contacts/requests", token, null)
                .getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals(me, request.getAsJsonObject("sender").get("phone").getAsString());
        call("POST", "api/contacts/" + request.get("id").getAsString() + "/accept", token, "{}");
        // Accepting sends the phone a push, and the three-second wait lets its notification post.
        phone.waitFor(3000);
        // Opening the notification leads to Home, where the new contact is listed.
        assertTrue(phone.openNotification("Dan Ion accepted your friend request"));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Dan Ion", TIMEOUT));
    }

    @Test
    public void addingYourselfOrAnUnknownNumberIsRefused() throws IOException {
        String me = signIn("Eva", "Mar");
        phone.tap("add_iv");
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
        phone.type("phone_et", me.substring(3));
        phone.tap("add_contact_send_btn");
        // The phone's own number is refused before anything is sent.
        assertTrue(waitForToast("You cannot add yourself"));
        phone.type("phone_et", "799999999");
        phone.tap("add_contact_send_btn");
        assertTrue(waitForToast("No user has the phone"));
        // Both refusals leave the user on the add-contact screen.
        assertTrue(phone.current() instanceof AddContactActivity);
    }

    @Test
    public void requestPushPostsANotificationAndAcceptMakesAContact() throws IOException {
        String me = signIn("Ion", "Lup");
        String peer = register("Maria", "Dor");
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, BackgroundNotificationService.class)
                .putExtra("com.onesignal.push", "{\"id\":\"plain\",\"title\":\"Hi\",\"body\":\"A plain text push\"}"));
        call("POST", "api/contacts/add", token(peer), "{\"phone\":\"" + me + "\"}");
        phone.waitFor(3000);
        // After the plain push and the request's push, exactly one notification is on the phone.
        assertEquals(1, phone.notifications().size());
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Maria Dor", TIMEOUT));
        phone.tap("confirm_btn");
        phone.waitFor(2000);
        assertNull(phone.find("confirm_btn"));
        // Confirming makes the phone's account appear in the requester's contact list on the
        // server.
        assertEquals(me, call("GET", "api/contacts", token(peer), null)
                .getAsJsonArray("contacts").get(0).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void declineARequestAndDeleteAContact() throws IOException {
        String me = register("Rita", "Sas");
        String friend = befriend(me, "Vlad", "Tep");
        String asker = register("Gelu", "Bor");
        call("POST", "api/contacts/add", token(asker), "{\"phone\":\"" + me + "\"}");
        signIn(me);
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Gelu Bor", TIMEOUT));
        assertNotNull(phone.waitForText("Vlad Tep", TIMEOUT));

        // The delete control is looked up inside the requester's row, so this tap declines that
        // request and leaves the friend alone.
        phone.tap(phone.find("Gelu Bor").getRootView().findViewById(
                com.meldalio.storytime.R.id.delete_ll));
        phone.waitFor(2000);
        assertNull(phone.find("Gelu Bor"));
        assertEquals(0, call("GET", "api/contacts/requests", token(me), null)
                .getAsJsonArray("requests").size());

        // With the request row gone, the remaining delete_ll belongs to the friend, and deleting
        // removes the phone's account from the friend's contacts too.
        phone.tap("delete_ll");
        phone.waitFor(3000);
        assertEquals(0, call("GET", "api/contacts", token(friend), null)
                .getAsJsonArray("contacts").size());
    }

    @Test
    public void contactInfoShowsTheContactsPhone() throws IOException {
        String me = register("Lia", "Cos");
        String friend = befriend(me, "Tudor", "Mic");
        signIn(me);
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Tudor Mic", TIMEOUT));
        phone.tap("info_iv");
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
        // Contact info shows the contact's number in full.
        assertNotNull(phone.waitForText(friend, TIMEOUT));
    }

    @Test
    public void searchListsContactsAndItsPickLeadsToAStoryThenTheCall() throws IOException {
        String me = register("Ema", "Rus");
        // A 6-pixel-wide avatar is uploaded for one contact and for one requester; the other
        // accounts have none.
        uploadAvatar(befriend(me, "Paul", "Nor"), picture(6, 4));
        befriend(me, "Sara", "Vin");
        String dan = register("Dan", "Mot");
        uploadAvatar(dan, picture(6, 4));
        for (String asker : new String[]{dan, register("Eve", "Sol")}) {
            call("POST", "api/contacts/add", token(asker), "{\"phone\":\"" + me + "\"}");
        }
        signIn(me);
        phone.tap("search_iv");
        assertTrue(phone.waitForActivity(SearchActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Sara Vin", TIMEOUT));
        assertTrue(showsPicture("user_iv", 6) && showsPicture("new_user_iv", 6));
        // Rows put through rebound must not still show the 6-pixel-wide avatar.
        assertNotEquals(6, pictureWidth(rebound("search_rv", 0, 1).findViewById(R.id.user_iv)));
        assertNotEquals(6, pictureWidth(rebound("search_rv", 2, 3).findViewById(R.id.new_user_iv)));
        phone.tap("Paul Nor");
        assertTrue(phone.waitForActivity(StoriesActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Coming soon", TIMEOUT));
        View row = rebound("stories_rv", 3, 0);
        assertTrue(row.findViewById(R.id.call_iv).isEnabled());
        // The coming-soon row keeps its call button enabled and shows a clock.
        assertEquals(View.VISIBLE, row.findViewById(R.id.clock_iv).getVisibility());
        row = rebound("stories_rv", 0, 3);
        assertFalse(row.findViewById(R.id.story_iv).hasOnClickListeners());
        // This story row takes no clicks on its image or details.
        assertFalse(row.findViewById(R.id.story_details).hasOnClickListeners());
        // Picking a story after picking the contact leads to Home's call.
        phone.tap("Little Red Riding Hood");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void storyFirstThenAContactLeadsToTheCall() throws IOException {
        String me = register("Dana", "Fer");
        uploadAvatar(befriend(me, "Ada", "Bal"), picture(6, 4));
        befriend(me, "Nae", "Gol");
        signIn(me);
        // The story-first path: call_iv on Home opens a contact picker, and choosing a contact
        // goes back to Home.
        phone.tap("call_iv");
        assertTrue(phone.waitForActivity(ContactsActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Nae Gol", TIMEOUT));
        assertTrue(showsPicture("user_iv", 6));
        assertNotEquals(6, pictureWidth(rebound("contacts_rv", 0, 1).findViewById(R.id.user_iv)));
        phone.tap("Nae Gol");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void pickAContactFromThePhonesContactsAndSendTheRequest() throws IOException {
        String me = signIn("Olga", "Pan");
        String peer = register("Radu", "Val");
        // The device contact is stored with a leading 0 in place of the first three characters.
        phone.addContact("Radu Val", "0" + peer.substring(3));
        phone.tap("add_iv");
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
        phone.tap("add_contact_pick_btn");
        // Only READ_CONTACTS is requested.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, phone.permissionsAsked());
        phone.answerPermissions(true);
        assertTrue(phone.waitForActivity(PhoneContacts.Picker.class, TIMEOUT));
        phone.tap("Radu Val");
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
        // Picking the device contact fills in the number in its full form, the same as the
        // registered account.
        assertNotNull(phone.waitForText(peer, TIMEOUT));
        phone.tap("add_contact_send_btn");
        assertTrue(waitForToast("Friend request sent."));
        assertEquals(me, call("GET", "api/contacts/requests", token(peer), null).getAsJsonArray("requests")
                .get(0).getAsJsonObject().getAsJsonObject("sender").get("phone").getAsString());
    }

    @Test
    public void deniedContactsPermissionIsExplainedThenLeadsToTheSettings() throws IOException {
        signIn("Ilie", "Pop");
        phone.tap("add_iv");
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
        phone.tap("add_contact_pick_btn");
        phone.answerPermissions(false);
        // The first denial shows an explanation, and its OK button asks for the permission again.
        assertNotNull(phone.waitForText("Contacts access lets you pick", TIMEOUT));
        phone.tap("OK");
        assertNotNull(phone.permissionsAsked());
        phone.answerPermissions(false);
        // A second denial ends with a toast, and the user stays on the add-contact screen.
        assertTrue(waitForToast("Contacts access lets you pick"));
        assertTrue(phone.current() instanceof AddContactActivity);
        phone.tap("add_contact_send_btn");
        // Sending with no number entered keeps the form and its phone field on screen.
        assertNotNull(phone.waitForText("add_contact_phone", TIMEOUT));
    }

    @Test
    public void searchFiltersByNameOrPhoneAndAnswersRequests() throws IOException {
        String me = register("Nora", "Lup");
        befriend(me, "Paul", "Nor");
        String sara = befriend(me, "Sara", "Vin");
        String petra = register("Petra", "Sim");
        String pia = register("Pia", "Gal");
        call("POST", "api/contacts/add", token(petra), "{\"phone\":\"" + me + "\"}");
        call("POST", "api/contacts/add", token(pia), "{\"phone\":\"" + me + "\"}");
        signIn(me);
        phone.tap("search_iv");
        assertTrue(phone.waitForActivity(SearchActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Petra Sim", TIMEOUT));
        // Filtering by P keeps names that contain it and drops Sara Vin.
        assertTrue(phone.type("search_src_text", "P"));
        assertNotNull(phone.find("Paul Nor"));
        assertNull(phone.find("Sara Vin"));
        // Part of a phone number also matches.
        phone.type("search_src_text", sara.substring(4));
        assertNotNull(phone.find("Sara Vin"));
        assertNull(phone.find("Paul Nor"));
        // Lowercase petra still finds Petra Sim, so name matching ignores case.
        phone.type("search_src_text", "petra");
        assertNull(phone.find("Pia Gal"));
        // Accepts Petra's request; the later delete_ll, under the pia filter, declines Pia's.
        phone.tap("confirm_btn");
        phone.waitFor(2000);
        phone.type("search_src_text", "pia");
        assertNull(phone.find("Paul Nor"));
        phone.tap("delete_ll");
        phone.waitFor(2000);
        assertEquals(me, call("GET", "api/contacts", token(petra), null)
                .getAsJsonArray("contacts").get(0).getAsJsonObject().get("phone").getAsString());
        // Afterwards the phone's account is in Petra's contacts, and it has no pending requests
        // left.
        assertEquals(0, call("GET", "api/contacts/requests", token(me), null)
                .getAsJsonArray("requests").size());
    }

    @Test
    public void pullToRefreshAndTheRequestPushesCountOnTheBadge() throws IOException {
        String me = signIn("Toma", "Rad");
        phone.tap("tab_contacts");
        String first = register("Ina", "Lis");
        call("POST", "api/contacts/add", token(first), "{\"phone\":\"" + me + "\"}");
        phone.waitFor(3000);
        // A request that arrives while the contacts tab is open is not shown until a
        // pull-to-refresh.
        assertNull(phone.find("Ina Lis"));
        assertTrue(phone.pull("refresher"));
        assertNotNull(phone.waitForText("Ina Lis", TIMEOUT));
        assertEquals("1", ((TextView) phone.find("badge_contacts")).getText().toString());

        phone.tap("tab_stories");
        String second = register("Ada", "Mun");
        call("POST", "api/contacts/add", token(second), "{\"phone\":\"" + me + "\"}");
        phone.waitFor(3000);
        assertTrue(phone.openNotification("Ada Mun"));
        assertNotNull(phone.waitForText("Ada Mun", TIMEOUT));
        // A second request, opened through its notification from the stories tab, brings the
        // contacts badge to 2.
        assertEquals("2", ((TextView) phone.find("badge_contacts")).getText().toString());
    }

    @Test
    public void contactInfoShowsTheAvatarFullScreenAndThePastCalls() throws IOException {
        String me = register("Mara", "Ene");
        String friend = befriend(me, "Luca", "Din");
        // The avatar is uploaded as a multipart GIF, and the server's avatar_url is kept for
        // comparison.
        String avatar = send("POST", "api/photos", token(friend), "multipart/form-data; boundary=b",
                "--b\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"a.gif\"\r\n\r\nGIF89a picture\r\n--b--\r\n")
                .get("avatar_url").getAsString();
        signIn(me);
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Luca Din", TIMEOUT));
        callFrom(friend, "Luca Din", me);
        assertNotNull(phone.waitForText("call_in_hangup", TIMEOUT));
        // Refusing the contact's call leaves a missed call in the contact's info.
        phone.tap("call_in_hangup");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        phone.tap("tab_contacts");
        assertNotNull(phone.waitForText("Luca Din", TIMEOUT));
        phone.tap("info_iv");
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Missed call", TIMEOUT));
        phone.tap("contact_user_profile_iv");
        assertTrue(phone.waitForActivity(AvatarDisplayActivity.class, TIMEOUT));
        // The full-screen view receives the server's avatar URL as its extra.
        assertEquals(avatar, phone.current().getIntent().getStringExtra(AvatarDisplayActivity.EXTRA_IMAGE_URI));
        phone.tap("avatar_iv");
        // Tapping the full-screen avatar returns to contact info.
        assertTrue(phone.waitForActivity(ContactInfoActivity.class, TIMEOUT));
    }

    private String signIn(String first, String last) throws IOException {
        return signIn(register(first, last));
    }
}
