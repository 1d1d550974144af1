// Stand-in backend (stubs/server): the app's API under api/ (users, codes, tokens, contacts, avatars).
package com.meldalio.storytime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The 21 API endpoints, with their state in memory. Public endpoints ignore Authorization; the
 * others answer 401 {"error":true,"message":"Not logged in."} without a valid access token.
 */
final class Backend {

    /**
     * Fifteen minutes, or 900,000 ms, counted from when the code is made; each new code for the
     * same user and purpose starts the clock again.
     */
    private static final long CODE_TTL_MILLIS = 15 * 60 * 1000L;
    /**
     * The fifth wrong try removes the code, so at most four misses leave it usable.
     */
    private static final int MAX_CODE_ATTEMPTS = 5;
    private static final int MIN_PASSWORD = 6;
    /**
     * Paths carry no leading slash: "api/contacts/7/accept" gives id "7" and action "accept". The
     * id segment takes any characters but a slash, and the handler decides how to read it.
     */
    private static final Pattern CONTACT_ACTION = Pattern.compile("api/contacts/([^/]+)/(accept|decline|remove)");
    private static final Pattern VERSION = Pattern.compile("api/application-version/latest/([^/]+)");

    /**
     * Only used to deliver push notifications.
     */
    private final Relay relay;
    private final SecureRandom random = new SecureRandom();
    /**
     * Insertion order keeps lookups and lists in registration order. Register reuses the record
     * for a phone already on file, so no two users share a phone key.
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Keyed by codeKey, so each user holds at most one live code per purpose, and a new code
     * replaces the old one.
     */
    private final Map<String, Code> codes = new HashMap<>();
    /**
     * Keyed by the trimmed phone as stored, not by its digits only, and only the latest message
     * per phone is kept.
     */
    private final Map<String, String> smsOutbox = new HashMap<>();
    /**
     * Access grants always name their refresh token, which lets logout drop every access token of
     * one session.
     */
    private final Map<String, Grant> accessTokens = new HashMap<>();
    /**
     * Refresh grants carry a null refresh token of their own.
     */
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<Integer, Friendship> friendships = new LinkedHashMap<>();
    private final Map<String, Avatar> avatars = new HashMap<>();
    /**
     * These counters only grow, so ids and avatar file names are never reused after a removal.
     */
    private int nextUserId = 1;
    private int nextFriendshipId = 1;
    private int nextAvatarId = 1;

    Backend(Relay relay) {
        this.relay = relay;
    }

    /**
     * All state is guarded by this monitor. Routes are "METHOD path", for example "POST
     * api/auth/login". Java evaluates arguments left to right, so where authenticate is an
     * argument the 401 comes before any parse or validation error from the body.
     */
    synchronized JsonObject handle(Request request) {
        String route = request.method + " " + request.path;
        switch (route) {
            case "POST api/auth/register":
                return register(request);
            case "POST api/auth/verifyPhone":
                return verifyPhone(request.json());
            case "POST api/auth/resendCode":
                return resendCode(request.json());
            case "POST api/auth/login":
                return login(request, request.json());
            case "POST api/auth/login-with-facebook":
                return loginWithFacebook(request, request.json());
            case "POST api/auth/refresh":
                return refresh(request, request.json());
            case "GET api/auth/logout":
                return logout(request);
            case "POST api/auth/password/phone":
                return forgotPassword(request.json());
            case "POST api/auth/password/reset":
                return resetPassword(request.json());
            case "GET api/user":
                return userJson(authenticate(request), request);
            case "POST api/user":
            case "PUT api/user":
                return updateUser(request, authenticate(request));
            case "POST api/user/password":
                return changePassword(authenticate(request), request.json());
            case "POST api/photos":
                return uploadPhoto(request, authenticate(request));
            case "GET api/contacts":
                return contacts(request, authenticate(request));
            case "GET api/contacts/requests":
                return contactRequests(request, authenticate(request));
            case "POST api/contacts/add":
                return addContact(authenticate(request), request.json());
            case "POST api/notify/calling":
                return notifyCalling(authenticate(request), request.json());
            default:
                break;
        }
        // Reached only when no exact route matched.
        Matcher contact = CONTACT_ACTION.matcher(request.path);
        if (contact.matches()) {
            String action = contact.group(2);
            // Remove needs DELETE while accept and decline need POST. A wrong method skips the
            // token check and falls through to the 404 below.
            if (request.method.equals(action.equals("remove") ? "DELETE" : "POST")) {
                User user = authenticate(request);
                switch (action) {
                    case "accept":
                        return acceptContact(request, user, contact.group(1));
                    case "decline":
                        return declineContact(user, contact.group(1));
                    // The pattern allows only three actions, so only "remove" gets here.
                    default:
                        return removeContact(user, contact.group(1));
                }
            }
        }
        Matcher version = VERSION.matcher(request.path);
        // A public endpoint: it echoes the os segment from the path and takes the version from a
        // system property, "1.2" when it is unset.
        if (version.matches() && request.method.equals("GET")) {
            JsonObject application = new JsonObject();
            application.addProperty("os", version.group(1));
            application.addProperty("os_version", "1.0");
            application.addProperty("version", System.getProperty("storytime.server.appVersion", "1.2"));
            JsonObject out = new JsonObject();
            out.add("application", application);
            return out;
        }
        throw Failure.of(404, "No endpoint " + route + ".");
    }

    /**
     * A stored avatar by file name, or null.
     */
    synchronized Avatar avatar(String file) {
        return avatars.get(file);
    }

    // ---- auth ----

    private JsonObject register(Request request) {
        // parts throws 413 for an oversized body before any field is checked.
        Map<String, Request.Part> parts = parts(request);
        String phone = Request.text(parts, "phone");
        String password = Request.text(parts, "password");
        String accessToken = Request.text(parts, "access_token");
        String provider = Request.text(parts, "provider");
        // Token mode needs an empty password plus either a token or a provider. Password "" and
        // provider "facebook" with no token still picks this mode and then fails on the missing
        // token. Password "" with neither falls to password mode and fails as required.
        boolean facebook = password.isEmpty() && (!accessToken.isEmpty() || !provider.isEmpty());
        Map<String, List<String>> errors = new LinkedHashMap<>();
        // An unverified account with this phone is taken over and overwritten below. A verified
        // one makes the phone count as taken.
        User existing = userByPhone(phone);
        // A phone with no digits at all, such as "+()", counts as missing.
        if (phone.isEmpty() || phoneKey(phone).isEmpty()) {
            error(errors, "phone", "The phone field is required.");
        } else if (existing != null && existing.verified) {
            error(errors, "phone", "The phone has already been taken.");
        }
        if (facebook) {
            if (accessToken.isEmpty()) {
                error(errors, "access_token", "The access token field is required.");
            } else {
                User owner = userByFacebook(accessToken);
                // The token may already belong to the unverified account being re-registered, but
                // not to anyone else.
                if (owner != null && owner != existing) {
                    error(errors, "access_token", "This Facebook account is already registered.");
                }
            }
            if (!provider.equals("facebook")) {
                error(errors, "provider", "The selected provider is invalid.");
            }
        } else {
            checkNewPassword(errors, password, Request.text(parts, "password_confirmation"));
        }
        if (Request.text(parts, "first_name").isEmpty()) {
            error(errors, "first_name", "The first name field is required.");
        }
        if (Request.text(parts, "last_name").isEmpty()) {
            error(errors, "last_name", "The last name field is required.");
        }
        // Only "true" or "1" counts; the message reads, for example, "The accept tos must be
        // accepted."
        for (String consent : new String[]{"accept_tos", "accept_privacy"}) {
            String value = Request.text(parts, consent);
            if (!value.equals("true") && !value.equals("1")) {
                error(errors, consent, "The " + consent.replace('_', ' ') + " must be accepted.");
            }
        }
        String avatarType = avatarType(parts.get("avatar"), errors);
        // Every field's errors are gathered before this single throw, so one answer lists them
        // all.
        if (!errors.isEmpty()) {
            throw Failure.validation(errors);
        }
        // Reusing the existing record keeps its id and salt; put then just rewrites the same
        // entry.
        User user = existing != null ? existing : new User(nextUserId++, phone);
        users.put(user.id, user);
        user.firstName = Request.text(parts, "first_name");
        user.lastName = Request.text(parts, "last_name");
        // Each mode clears the other credential, so a token-registered user cannot pass login,
        // which rejects a null hash.
        user.passwordHash = facebook ? null : hash(password, user.salt);
        user.facebookIdentity = facebook ? accessToken : null;
        if (avatarType != null) {
            storeAvatar(user, parts.get("avatar"), avatarType);
        }
        setPushIds(user, Request.text(parts, "onesignal_player_id"), Request.text(parts, "onesignal_voip_id"));
        // The account stays unverified, and login answers 403, until verifyPhone accepts this
        // code.
        sendCode(user, "verify");
        return message("Registered. A verification code was sent to " + user.phone + ".");
    }

    private JsonObject verifyPhone(JsonObject in) {
        User user = userByPhone(Request.text(in, "phone"));
        String code = Request.text(in, "code");
        // An unknown phone, a wrong code and an expired code all give the same answer. An already
        // verified user also lands here, since the verify code was used up.
        if (user == null || !checkCode(user, "verify", code)) {
            throw Failure.of(400, "The code is invalid or has expired.");
        }
        user.verified = true;
        return message("The phone was verified.");
    }

    private JsonObject resendCode(JsonObject in) {
        User user = userByPhone(Request.text(in, "phone"));
        if (user == null) {
            throw Failure.of(400, "No account uses this phone.");
        }
        if (user.verified) {
            throw Failure.of(400, "This phone is already verified.");
        }
        sendCode(user, "verify");
        return message("A new code was sent to " + user.phone + ".");
    }

    private JsonObject login(Request request, JsonObject in) {
        User user = userByPhone(Request.text(in, "username"));
        String password = Request.text(in, "password");
        // An unknown phone, a token-only account and a wrong password all give the same answer.
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(hash(password, user.salt))) {
            throw Failure.typed(400, "invalid_credentials", "The phone or password is wrong.", null);
        }
        return session(request, user, in);
    }

    private JsonObject loginWithFacebook(Request request, JsonObject in) {
        String accessToken = Request.text(in, "access_token");
        if (accessToken.isEmpty()) {
            throw Failure.of(400, "The access token field is required.");
        }
        User user = userByFacebook(accessToken);
        if (user == null) {
            throw Failure.of(422, "This Facebook account is not registered.");
        }
        return session(request, user, in);
    }

    /**
     * Ends a login: an unverified user gets 403 and a new code, a verified one a new token pair.
     */
    private JsonObject session(Request request, User user, JsonObject in) {
        if (!user.verified) {
            // Each refused attempt sends a fresh code, replacing the old one and resetting its
            // tries.
            sendCode(user, "verify");
            throw Failure.typed(403, "account_not_verified", "The phone is not verified yet. A code was sent.", user.phone);
        }
        setPushIds(user, Request.text(in, "onesignal_player_id"), Request.text(in, "onesignal_voip_id"));
        String refresh = token();
        // The default is 30 × 86,400 = 2,592,000 seconds; a refresh grant names no other token.
        refreshTokens.put(refresh, new Grant(user.id, null, ttl("storytime.server.refreshTtl", 30 * 86400)));
        return tokenJson(request, user, refresh);
    }

    private JsonObject refresh(Request request, JsonObject in) {
        String refresh = Request.text(in, "refresh_token");
        Grant grant = refreshTokens.get(refresh);
        if (grant == null || grant.expired() || !users.containsKey(grant.userId)) {
            throw Failure.of(401, "The refresh token is invalid or has expired.");
        }
        // The refresh token is not rotated. The answer repeats it with a new access token, and
        // access tokens issued earlier stay valid until they expire.
        return tokenJson(request, users.get(grant.userId), refresh);
    }

    /**
     * Needs no valid token and always says "Logged out.", even when there was nothing to end.
     */
    private JsonObject logout(Request request) {
        Grant grant = accessTokens.get(bearer(request));
        if (grant != null && !grant.expired()) {
            // Ends only the session of this access token: its refresh token and every access token
            // sharing it go, while other sessions of the user stay.
            refreshTokens.remove(grant.refreshToken);
            accessTokens.values().removeIf(g -> grant.refreshToken.equals(g.refreshToken));
            User user = users.get(grant.userId);
            if (user != null) {
                // Blank ids stop all pushes to the user, since push skips a blank player id.
                user.playerId = "";
                user.voipId = "";
            }
        }
        return message("Logged out.");
    }

    private JsonObject forgotPassword(JsonObject in) {
        User user = userByPhone(Request.text(in, "phone"));
        if (user == null) {
            throw Failure.of(400, "No account uses this phone.");
        }
        sendCode(user, "reset");
        JsonObject out = message("A reset code was sent to " + user.phone + ".");
        out.addProperty("error", false);
        return out;
    }

    private JsonObject resetPassword(JsonObject in) {
        User user = userByPhone(Request.text(in, "phone"));
        if (user == null || !checkCode(user, "reset", Request.text(in, "otp"))) {
            throw Failure.of(400, "The code is invalid or has expired.");
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        String password = Request.text(in, "new_password");
        // Errors are filed under "password" even though the fields here are named new_password.
        checkNewPassword(errors, password, Request.text(in, "new_password_confirmation"));
        if (!errors.isEmpty()) {
            throw Failure.validation(errors);
        }
        // A reset code survives a successful check and is removed only here. A password that fails
        // validation therefore leaves the code usable for another try.
        codes.remove(codeKey(user, "reset"));
        user.passwordHash = hash(password, user.salt);
        // Receiving the code proves the phone, so an unverified account becomes verified. A
        // token-only account also gains a password here.
        user.verified = true;
        return message("The password was reset.");
    }

    // ---- user ----

    private JsonObject updateUser(Request request, User user) {
        Map<String, Request.Part> parts = parts(request);
        Map<String, List<String>> errors = new LinkedHashMap<>();
        // Both names are required on every update, not just when they change.
        if (Request.text(parts, "first_name").isEmpty()) {
            error(errors, "first_name", "The first name field is required.");
        }
        if (Request.text(parts, "last_name").isEmpty()) {
            error(errors, "last_name", "The last name field is required.");
        }
        String avatarType = avatarType(parts.get("avatar"), errors);
        if (!errors.isEmpty()) {
            throw Failure.validation(errors);
        }
        user.firstName = Request.text(parts, "first_name");
        user.lastName = Request.text(parts, "last_name");
        // Without an avatar part the stored picture is kept.
        if (avatarType != null) {
            storeAvatar(user, parts.get("avatar"), avatarType);
        }
        JsonObject out = new JsonObject();
        out.add("user", userJson(user, request));
        return out;
    }

    private JsonObject changePassword(User user, JsonObject in) {
        String old = Request.text(in, "old_password");
        String password = Request.text(in, "new_password");
        // A user with no password hash always gets this error. The checks run in order old, then
        // same, then validation, so a short new password equal to the old one reports "same".
        if (user.passwordHash == null || !user.passwordHash.equals(hash(old, user.salt))) {
            throw Failure.typed(400, "old_password_does_not_match", "The old password is wrong.", null);
        }
        if (password.equals(old)) {
            throw Failure.typed(400, "cannot_change_password_to_same", "The new password must differ from the old one.", null);
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        checkNewPassword(errors, password, Request.text(in, "new_password_confirmation"));
        if (!errors.isEmpty()) {
            throw Failure.validation(errors);
        }
        user.passwordHash = hash(password, user.salt);
        return message("The password was changed.");
    }

    private JsonObject uploadPhoto(Request request, User user) {
        Request.Part file = null;
        // The last part with a file name wins, whatever its field name is.
        for (Request.Part part : parts(request).values()) {
            if (part.filename != null) {
                file = part;
            }
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        String type = file == null ? null : avatarType(file, errors);
        if (type == null) {
            // An empty file gives null without an error, so it is reported as missing rather than
            // as not an image.
            throw Failure.validation(errors.isEmpty() ? Collections.singletonMap("avatar",
                    Collections.singletonList("The avatar field is required.")) : errors);
        }
        storeAvatar(user, file, type);
        JsonObject out = new JsonObject();
        out.add("user", userJson(user, request));
        out.addProperty("avatar_url", avatarUrl(user, request));
        return out;
    }

    // ---- contacts ----

    private JsonObject contacts(Request request, User user) {
        JsonArray list = new JsonArray();
        for (Friendship friendship : friendships.values()) {
            // Accepted friendships in either direction, in creation order.
            if (friendship.accepted && friendship.involves(user.id)) {
                list.add(contactJson(users.get(friendship.other(user.id)), request));
            }
        }
        JsonObject out = new JsonObject();
        out.add("contacts", list);
        return out;
    }

    private JsonObject contactRequests(Request request, User user) {
        JsonArray list = new JsonArray();
        for (Friendship friendship : friendships.values()) {
            // Only pending requests this user received; sent ones are not listed. The id is a
            // string and is the friendship id that accept and decline expect.
            if (!friendship.accepted && friendship.recipientId == user.id) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(friendship.id));
                item.add("sender", contactJson(users.get(friendship.senderId), request));
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("requests", list);
        return out;
    }

    private JsonObject addContact(User user, JsonObject in) {
        String phone = Request.text(in, "phone");
        // Checks run in order: no digits, self, unknown phone, already contacts, already
        // requested.
        if (phoneKey(phone).isEmpty()) {
            throw Failure.of(400, "The phone field is required.");
        }
        User target = userByPhone(phone);
        if (target == user) {
            throw Failure.of(400, "You cannot add yourself as a contact.");
        }
        if (target == null) {
            throw Failure.of(400, "No user has the phone " + phone + ".");
        }
        Friendship friendship = friendship(user.id, target.id);
        if (friendship != null && friendship.accepted) {
            throw Failure.of(409, target.fullName() + " is already in your contacts.");
        }
        if (friendship != null && friendship.senderId == user.id) {
            throw Failure.of(409, "A contact request was already sent to " + target.fullName() + ".");
        }
        // Only a pending request the target sent to this user remains here, so adding them back
        // accepts it instead of creating a second one.
        if (friendship != null) {
            accept(friendship, user);
            return message("You and " + target.fullName() + " are now contacts.");
        }
        friendship = new Friendship(nextFriendshipId++, user.id, target.id);
        friendships.put(friendship.id, friendship);
        JsonObject data = new JsonObject();
        data.addProperty("type", "friend_request");
        data.addProperty("sender_phone", user.phone);
        data.addProperty("sender_name", user.fullName());
        push(target, "Contact request", user.fullName() + " wants to add you as a contact.", data);
        return message("A contact request was sent to " + target.fullName() + ".");
    }

    private JsonObject acceptContact(Request request, User user, String id) {
        Friendship friendship = pendingFor(user, id);
        accept(friendship, user);
        JsonObject out = message("The contact request was accepted.");
        out.add("friend", contactJson(users.get(friendship.senderId), request));
        return out;
    }

    private JsonObject declineContact(User user, String id) {
        // Deleting the record lets the sender ask again later.
        friendships.remove(pendingFor(user, id).id);
        return message("The contact request was declined.");
    }

    private JsonObject removeContact(User user, String id) {
        Friendship friendship = null;
        try {
            // The id is tried first as the other user's id, then as a friendship id. For user 3
            // with friend 5 in friendship 2, "5" finds it by user; "2" finds it by friendship
            // unless user 2 is also linked to 3. Pending requests match too, from either side.
            int number = Integer.parseInt(id);
            friendship = friendship(user.id, number);
            if (friendship == null && friendships.containsKey(number) && friendships.get(number).involves(user.id)) {
                friendship = friendships.get(number);
            }
        } catch (NumberFormatException e) {
            // no such contact
        }
        if (friendship == null) {
            throw Failure.of(400, "This user is not in your contacts.");
        }
        friendships.remove(friendship.id);
        return message("The contact was removed.");
    }

    /**
     * The pending request with this id that the user received: 400 when there is none, 403 when
     * the user is not its recipient.
     */
    private Friendship pendingFor(User user, String id) {
        Friendship friendship = null;
        try {
            // A non-numeric id is treated as unknown and gives 400.
            friendship = friendships.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            // no such request
        }
        if (friendship == null || friendship.accepted) {
            throw Failure.of(400, "There is no pending contact request " + id + ".");
        }
        if (friendship.recipientId != user.id) {
            throw Failure.of(403, "Only the recipient can answer this contact request.");
        }
        return friendship;
    }

    private void accept(Friendship friendship, User acceptor) {
        friendship.accepted = true;
        JsonObject data = new JsonObject();
        data.addProperty("type", "friend_request_accepted");
        data.addProperty("recipient_phone", acceptor.phone);
        data.addProperty("recipient_name", acceptor.fullName());
        // The sender is told only when it has a player id; see push.
        push(users.get(friendship.senderId), "Contact request accepted",
                acceptor.fullName() + " accepted your contact request.", data);
    }

    // ---- calls ----

    private JsonObject notifyCalling(User user, JsonObject in) {
        String action = Request.text(in, "action");
        User peer = userByPhone(Request.text(in, "phone"));
        // Other actions and unknown phones are ignored without an error.
        boolean known = action.equals("incoming") || action.equals("ended") || action.equals("rejected");
        if (peer != null && known) {
            JsonObject data = new JsonObject();
            data.addProperty("action", action);
            data.addProperty("initiator_id", user.phone);
            data.addProperty("initiator_name", user.fullName());
            data.addProperty("story", "");
            // "incoming" gives the caller's full name and "is calling"; "ended" gives "Call ended
            // by" and the name.
            String title = action.equals("incoming") ? user.fullName() + " is calling"
                    : "Call " + action + " by " + user.fullName();
            push(peer, title, "", data);
        }
        // "Notified." is only claimed when push actually had a player id to send to.
        return message(peer != null && known && !peer.playerId.isEmpty() ? "Notified." : "Nobody to notify.");
    }

    private void push(User user, String title, String body, JsonObject data) {
        // A user without a player id silently gets nothing.
        if (!user.playerId.isEmpty()) {
            relay.push(user.playerId, title, body, data);
        }
    }

    // ---- helpers ----

    private User authenticate(Request request) {
        Grant grant = accessTokens.get(bearer(request));
        // A missing header gives "", which no token equals, because token() never yields an empty
        // string. Expired grants stay in the map but are refused here.
        if (grant == null || grant.expired() || !users.containsKey(grant.userId)) {
            throw Failure.of(401, "Not logged in.");
        }
        return users.get(grant.userId);
    }

    private static String bearer(Request request) {
        String header = request.header("Authorization");
        // The scheme is matched without regard to case: "bearer abc" gives "abc", and "Token abc"
        // gives "".
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
    }

    /**
     * A new access token bound to the refresh token, and the token answer with the user.
     */
    private JsonObject tokenJson(Request request, User user, String refresh) {
        // Defaults to 86,400 seconds, one day; expires_in is in seconds and Grant turns it into
        // milliseconds.
        long ttl = ttl("storytime.server.accessTtl", 86400);
        String access = token();
        accessTokens.put(access, new Grant(user.id, refresh, ttl));
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", ttl);
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        out.add("user", userJson(user, request));
        return out;
    }

    private static long ttl(String property, long seconds) {
        // Long.getLong falls back to the default when the property is unset or not a number.
        return Long.getLong(property, seconds);
    }

    private String token() {
        // 32 random bytes encode to 43 URL-safe characters without padding.
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private void sendCode(User user, String purpose) {
        // nextInt(900000) gives 0 to 899,999, so the code is always six digits, 100000 to 999999.
        // A new Code also restarts the expiry and the try count.
        Code code = new Code(String.valueOf(100000 + random.nextInt(900000)));
        codes.put(codeKey(user, purpose), code);
        String sms = code.code + " is your Storytime "
                + (purpose.equals("reset") ? "password reset" : "verification") + " code.";
        smsOutbox.put(user.phone, sms);
        // Delivery is only this console line and the outbox entry that lastSms reads.
        System.out.println("SMS to " + user.phone + ": " + sms);
    }

    /** The last SMS sent to the phone, as its owner reads it, or null. */
    synchronized String lastSms(String phone) {
        // Look up with the phone exactly as stored, trimmed but not reduced to digits.
        return smsOutbox.get(phone);
    }

    /**
     * Compares numerically, so "012345" and 12345 are one code; a verify code is used up on success
     * and every code after too many wrong tries.
     */
    private boolean checkCode(User user, String purpose, String given) {
        String key = codeKey(user, purpose);
        Code code = codes.get(key);
        // Missing and expired codes are both reported as no match, and an expired one is dropped.
        if (code == null || System.currentTimeMillis() > code.expiresAt) {
            codes.remove(key);
            return false;
        }
        boolean match;
        try {
            // Input that is not a number, including "", counts as a wrong try.
            match = Long.parseLong(given) == Long.parseLong(code.code);
        } catch (NumberFormatException e) {
            match = false;
        }
        // Example: tries 1 to 4 leave attempts at 4; the fifth miss makes it 5 and removes the
        // code.
        if (!match && ++code.attempts >= MAX_CODE_ATTEMPTS) {
            codes.remove(key);
        }
        // A reset code is kept on success; resetPassword removes it once the new password passes.
        if (match && purpose.equals("verify")) {
            codes.remove(key);
        }
        return match;
    }

    private static String codeKey(User user, String purpose) {
        // For example "verify:7" or "reset:7".
        return purpose + ":" + user.id;
    }

    private static void checkNewPassword(Map<String, List<String>> errors, String password, String confirmation) {
        if (password.isEmpty()) {
            error(errors, "password", "The password field is required.");
        } else if (password.length() < MIN_PASSWORD) {
            error(errors, "password", "The password must be at least " + MIN_PASSWORD + " characters.");
        }
        if (!password.isEmpty() && !password.equals(confirmation)) {
            error(errors, "password", "The password confirmation does not match.");
        }
    }

    private static void error(Map<String, List<String>> errors, String field, String message) {
        // One field can collect several messages, kept in the order they were added.
        errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
    }

    private static JsonObject message(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }

    /**
     * The multipart fields; 413 when the body or a file in it is over the avatar limit.
     */
    private static Map<String, Request.Part> parts(Request request) {
        // Both the request's own too-large flag and any file part above the limit answer 413,
        // before a field is validated.
        Map<String, Request.Part> parts = request.tooLarge ? null : request.multipart();
        if (parts != null) {
            for (Request.Part part : parts.values()) {
                if (part.filename != null && part.data.length > maxAvatarBytes()) {
                    parts = null;
                    break;
                }
            }
        }
        if (parts == null) {
            // With the default limit of 10,485,760 bytes the message says 10240 kilobytes.
            throw Failure.of(413, "The avatar may not be greater than " + maxAvatarBytes() / 1024 + " kilobytes.");
        }
        return parts;
    }

    static int maxAvatarBytes() {
        // Integer.getInteger reads the system property and uses the default when it is unset or
        // not a number.
        return Integer.getInteger("storytime.server.maxAvatarBytes", 10 * 1024 * 1024);
    }

    /**
     * The image type sniffed from the bytes (the app sends no Content-Type), null when there is no
     * avatar; a file that is no image adds a validation error.
     */
    private static String avatarType(Request.Part part, Map<String, List<String>> errors) {
        // An empty file counts as no avatar and adds no error.
        if (part == null || part.data.length == 0) {
            return null;
        }
        byte[] d = part.data;
        // Each test demands more bytes than the highest index it reads, so a short file cannot go
        // past the array. The last test reads index 11 and needs more than 12 bytes.
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 && (d[2] & 0xff) == 0xff) {
            return "jpg";
        }
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        }
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') {
            return "gif";
        }
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') {
            return "webp";
        }
        // Anything else is refused however it was named, since the type comes only from the bytes.
        error(errors, "avatar", "The avatar must be an image.");
        return null;
    }

    /**
     * Stores the picture under a new file name, so a changed avatar gets a new URL.
     */
    private void storeAvatar(User user, Request.Part part, String type) {
        if (user.avatarFile != null) {
            // The old file name stops resolving, so the old URL finds no picture.
            avatars.remove(user.avatarFile);
        }
        // For user 7 and counter 3 with a PNG this gives "7-3.png".
        user.avatarFile = user.id + "-" + nextAvatarId++ + "." + type;
        // "jpg" is the only type whose content type differs from "image/" plus the type.
        avatars.put(user.avatarFile, new Avatar(type.equals("jpg") ? "image/jpeg" : "image/" + type, part.data));
    }

    private static String avatarUrl(User user, Request request) {
        // An empty string, not null, when the user has no picture.
        return user.avatarFile == null ? "" : request.rootUrl() + "avatars/" + user.avatarFile;
    }

    private JsonObject userJson(User user, Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.id);
        out.addProperty("phone", user.phone);
        out.addProperty("first_name", user.firstName);
        out.addProperty("last_name", user.lastName);
        out.addProperty("avatar_url", avatarUrl(user, request));
        // True only for accounts holding a token identity.
        out.addProperty("is_fb_user", user.facebookIdentity != null);
        return out;
    }

    private JsonObject contactJson(User user, Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.id);
        out.addProperty("phone", user.phone);
        // Phone and name appear under several keys so callers can read either.
        out.addProperty("phone_number", user.phone);
        out.addProperty("first_name", user.firstName);
        out.addProperty("last_name", user.lastName);
        out.addProperty("full_name", user.fullName());
        out.addProperty("name", user.fullName());
        out.addProperty("avatar_url", avatarUrl(user, request));
        return out;
    }

    /**
     * Stores the latest OneSignal ids; a player id moves away from any other user that had it.
     */
    private void setPushIds(User user, String playerId, String voipId) {
        // A device id kept by two accounts would send one account's pushes to the other, so only
        // the latest account to register it or log in with it keeps it. An empty id just clears
        // this user's own id, and the VoIP id is never taken from others.
        if (!playerId.isEmpty()) {
            for (User other : users.values()) {
                if (other != user && other.playerId.equals(playerId)) {
                    other.playerId = "";
                }
            }
        }
        user.playerId = playerId;
        user.voipId = voipId;
    }

    private static String phoneKey(String phone) {
        // Keeps digits only: "(12) 345-67" gives "1234567".
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private User userByPhone(String phone) {
        String key = phoneKey(phone);
        for (User user : users.values()) {
            // An empty key never matches, so a phone without digits finds nobody.
            if (!key.isEmpty() && user.phoneKey.equals(key)) {
                return user;
            }
        }
        return null;
    }

    private User userByFacebook(String identity) {
        for (User user : users.values()) {
            // Users with no identity never match, since equals on the given string returns false
            // for null.
            if (identity.equals(user.facebookIdentity)) {
                return user;
            }
        }
        return null;
    }

    private Friendship friendship(int a, int b) {
        for (Friendship friendship : friendships.values()) {
            // The guard stops a pair of equal ids from matching any friendship of that user.
            // addContact makes at most one friendship per pair, so the first match is the only
            // one.
            if (friendship.involves(a) && friendship.involves(b) && a != b) {
                return friendship;
            }
        }
        return null;
    }

    private static String hash(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA256, 10,000 iterations and a 256-bit key gives 32 bytes, or 44
            // Base64 characters. Logins recompute this with the user's salt and compare the
            // strings.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An inner class so the constructor can draw the salt from the backend's random source.
     */
    private final class User {
        final int id;
        final String phone;
        final String phoneKey;
        /**
         * Random per user and kept across re-registration, so equal passwords hash differently for
         * different users.
         */
        final byte[] salt = new byte[16];
        String firstName = "";
        String lastName = "";
        String passwordHash;
        String facebookIdentity;
        boolean verified;
        String avatarFile;
        /**
         * Empty means no push can be sent to this user.
         */
        String playerId = "";
        String voipId = "";

        User(int id, String phone) {
            this.id = id;
            this.phone = phone.trim();
            this.phoneKey = phoneKey(phone);
            random.nextBytes(salt);
        }

        String fullName() {
            // trim drops the space when a part is empty: first "" and last "Lee" give "Lee".
            return (firstName + " " + lastName).trim();
        }
    }

    private static final class Code {
        final String code;
        /**
         * Fixed when the code is made; checkCode compares it with the current time.
         */
        final long expiresAt = System.currentTimeMillis() + CODE_TTL_MILLIS;
        int attempts;

        Code(String code) {
            this.code = code;
        }
    }

    /**
     * An access or refresh token's owner and expiry; an access token also names its refresh token.
     */
    private static final class Grant {
        final int userId;
        final String refreshToken;
        final long expiresAt;

        /**
         * A TTL of 86,400 s puts expiry 86,400,000 ms from creation.
         */
        Grant(int userId, String refreshToken, long ttlSeconds) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.expiresAt = System.currentTimeMillis() + ttlSeconds * 1000;
        }

        boolean expired() {
            // Still valid at the exact expiry millisecond.
            return System.currentTimeMillis() > expiresAt;
        }
    }

    private static final class Friendship {
        final int id;
        /**
         * The direction matters while pending: only the recipient may accept or decline.
         */
        final int senderId;
        final int recipientId;
        boolean accepted;

        Friendship(int id, int senderId, int recipientId) {
            this.id = id;
            this.senderId = senderId;
            this.recipientId = recipientId;
        }

        boolean involves(int userId) {
            return senderId == userId || recipientId == userId;
        }

        int other(int userId) {
            // Assumes userId is one of the two; for anyone else it returns the sender.
            return senderId == userId ? recipientId : senderId;
        }
    }

    /**
     * A stored picture and its content type.
     */
    static final class Avatar {
        final String contentType;
        final byte[] data;

        Avatar(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }
}
