/*
 * Shared constants: intent extra keys, analytics event, screen and parameter names, asset folder
 * names, permission request codes, and signal names for screen light, vibration, voice and
 * animation actions. Other classes read these values; nothing here computes or checks them.
 */
package com.meldalio.storytime.utils;

public class Constants {

	/**
	 * Paired with CAMERA_HEIGHT as a 1280 by 720 size, a 16:9 ratio.
	 */
	public static final int CAMERA_WIDTH = 1280;

	public static final int CAMERA_HEIGHT = 720;

	public static final String REGISTER_PROVIDER_FACEBOOK_PARAM = "facebook";

	public static final String KWS_SEARCH = "wakeup";

	/**
	 * Extra keys carry the package name as a prefix so they do not clash with keys that other apps
	 * or libraries put in the same Intent.
	 */
	public static final String EXTRA_CALL_IN_FROM_PUSH = "com.meldalio.storytime.callInFromPush";

	public static final String EXTRA_CONTACT_NAME = "com.meldalio.storytime.contactName";

	public static final String EXTRA_CONTACT_PHONE = "com.meldalio.storytime.contactPhone";

	public static final String EXTRA_CURRENT_PHONE = "com.meldalio.storytime.currentPhoneExtra";

	public static final String EXTRA_CONTACT_ID = "com.meldalio.storytime.contactId";

	public static final String EXTRA_SHOW_CHAT = "com.meldalio.storytime.showChatActivity";

	public static final String EXTRA_FROM_CALL_LOG = "com.meldalio.storytime.fromCallLog";

	public static final String EXTRA_FRIEND_REQUEST_FROM_PUSH = "com.meldalio.storytime.friendRequestFromPush";

	public static final String EXTRA_FRIEND_ACCEPTED_FROM_PUSH = "com.meldalio.storytime.friendRequestAcceptedFromPush";

	public static final String EXTRA_INCOMING_CALL_FROM_PUSH = "com.meldalio.storytime.incomingCallFromPush";

	public static final String EXTRA_CALL_INFO = "com.meldalio.storytime.callInfo";

	public static final String EXTRA_NOTIFICATION_INFO = "com.meldalio.storytime.notificationExtra";

	public static final String EXTRA_STORY = "com.meldalio.storytime.story";

	public static final String EXTRA_CONTACT = "com.meldalio.storytime.contact";

	public static final String EXTRA_FINISH_ACTIVITY = "com.meldalio.storytime.finishActivity";

	public static final String EXTRA_IS_FACEBOOK_LOGIN = "com.meldalio.storytime.isFbLogin";

	public static final String EXTRA_FACEBOOK_USER = "com.meldalio.storytime.fbUser";

    /**
     * Voice modulation values are full strings, so code must compare them with equals against
     * these constants.
     */
    public static final String VOICE_MODULATION_LOW_VOICE = "com.meldalio.storytime.voiceModulationLowVoice";

    public static final String VOICE_MODULATION_HIGH_VOICE = "com.meldalio.storytime.voiceModulationGirl";

    public static final String VOICE_MODULATION_RESET = "com.meldalio.storytime.voiceModulationReset";

    public static final String VOICE_MODULATION_BOY = "com.meldalio.storytime.voiceModulationBoy";

	/**
	 * Asset subfolder names are given without leading or trailing slashes, so callers add the path
	 * separator themselves.
	 */
	public static final String VIDEO_ASSETS_FOLDER = "mp4";

	public static final String AUDIO_ASSETS_FOLDER = "audio";

	public static final String ANIMATIONS_ASSETS_FOLDER = "animations";

	public static final String BUNDLE_ASSETS_FOLDER = "bundle";

	public static final String ZIP_RESOURCE_FILE_EXTRA = "com.meldalio.storytime.zipResourceFileExtra";

	public static final int MAX_IMAGE_SIZE = 5190;

	/**
	 * CALL_TIMEOUT is ten times CALL_END_TIMEOUT: 50000 against 5000.
	 */
	public static final int CALL_TIMEOUT = 50000;

	/**
	 * Stored with this exact capitalization, so a case-sensitive comparison against a device's
	 * manufacturer string matches only this spelling.
	 */
	public static final String HUAWEI_MANUFACTURER = "Huawei";

	public static final int CALL_END_TIMEOUT = 5000;

	public static final String EMAIL = "email";

	public static final String PUBLIC_PROFILE = "public_profile";

	public static final String CURRENT_PHONE_KEY = "com.meldalio.storytime.currentPhone";

	public static final String CURRENT_PASSWORD_KEY = "com.meldalio.storytime.currentPassword";

	public static final int MIN_PASSWORD_CHARACTERS_LENGTH = 6;

	/**
	 * Together with MIN_HEIGHT_RESOLUTION, forms an 800 by 600 pair.
	 */
	public static final int MIN_WIDTH_RESOLUTION = 800;

	public static final int MIN_HEIGHT_RESOLUTION = 600;

	// Events
	public static final String EVENT_STORY_READ = "story_read";

	/**
	 * Event names stay under the 40-character bound that FirebaseAnalyticsUtil declares for event
	 * names; story_call, for example, is 10 characters.
	 */
	public static final String EVENT_STORY_CALL = "story_call";

	public static final String EVENT_CALL_INITIATED = "call_initiated";

	public static final String EVENT_CALL_IN = "call_in";

	public static final String EVENT_CALL_OUT = "call_out";

	public static final String EVENT_CALL_REJECTED = "call_rejected";

	public static final String EVENT_ACCOUNT_CONFIRMED = "account_confirmed";

	public static final String EVENT_PROFILE_ACCESSED = "profile_accessed";

	public static final String EVENT_TUTORIAL_ACCESSED = "tutorial_accessed";

	public static final String EVENT_ABOUT_ACCESSED = "about_us_accessed";

	public static final String EVENT_PRIVACY_ACCESSED = "privacy_accessed";

	public static final String EVENT_TOS_ACCESSED = "tos_accessed";

	// Screens
	public static final String SCREEN_STORY_DETAIL = "story_detail";

	/**
	 * Screen names use the same lower-case, underscore form as event names; SCREEN_MORE and
	 * SCREEN_TOS hold more_menu and terms, not their constant names.
	 */
	public static final String SCREEN_STORIES_LIST = "stories_list";

	public static final String SCREEN_CALLS = "calls";

	public static final String SCREEN_CONTACTS = "contacts";

	public static final String SCREEN_PICK_STORY = "pick_story";

	public static final String SCREEN_PICK_CONTACT = "pick_contact";

	public static final String SCREEN_MORE = "more_menu";

	public static final String SCREEN_CONTACT_INFO = "contact_info";

	public static final String SCREEN_ABOUT = "about";

	public static final String SCREEN_TUTORIAL_IN_APP = "tutorial_in_app";

	public static final String SCREEN_PRIVACY = "privacy";

	public static final String SCREEN_TOS = "terms";

	// Params
	public static final String PARAM_STORY_NAME = "story_name";

	public static final String PARAM_STORY_ID = "story_id";

	/**
	 * A user property name of 12 characters, within the 24-character bound that
	 * FirebaseAnalyticsUtil declares for property names.
	 */
	public static final String USER_PROPERTY_HAS_CONTACTS = "has_contacts";

	public static final String CLICK_FRIEND_REQUEST_FROM_PUSH = "click_on_notification_new_friend_request";
	public static final String CLICK_FRIEND_ACCEPTED_FROM_PUSH = "click_on_notification_friend_request_accepted";

	/**
	 * Permission request codes 1, 2 and 3 are distinct, so a permission result callback can tell
	 * which request it answers.
	 */
	public static final int PERMISSION_STORAGE_READ_REQUEST_CODE = 1;

	public static final int PERMISSION_STORAGE_WRITE_REQUEST_CODE = 2;

	public static final int PERMISSION_ACCESS_NETWORK_STATE_CODE = 3;

	public static final String IS_CELLULAR_DIALOG_SHOWN = "isCellularDialogShown";

	/**
	 * Each value equals its constant's own name, so the string seen at runtime matches the
	 * identifier in the code.
	 */
	public static final String SCREEN_LIGHTNESS_BRIGHT = "SCREEN_LIGHTNESS_BRIGHT";

	public static final String SCREEN_LIGHTNESS_LONG_DARK = "SCREEN_LIGHTNESS_LONG_DARK";

	public static final String SCREEN_LIGHTNESS_SHORT_DARK = "SCREEN_LIGHTNESS_SHORT_DARK";

	public static final String VIBRATE_LONG = "VIBRATE_LONG";

	public static final String VIBRATE_SHORT = "VIBRATE_SHORT";

	public static final String VIBRATE_TWO_SHORT = "VIBRATE_TWO_SHORT";

	public static final String VIBRATE_TWO_LONG = "VIBRATE_TWO_LONG";

	// Animations
	public static final long ANIMATED_GIF_VISIBILITY_REMANENCE_MILLIS = 1500;

	public static final long INTRO_GIF_VISIBILITY_DELAY = 6000;

	public static final long STATIC_GIF_VISIBILITY_DURATION_MILLIS = 3500;

    /**
     * Like the light and vibration values, the REMOVE_ values repeat their constant names.
     */
    public static final String REMOVE_ANIMATION = "REMOVE_ANIMATION";

    public static final String REMOVE_SOUND_EFFECT = "REMOVE_SOUND_EFFECT";

    /**
     * Unlike the EXTRA_ keys, these contact keys have no package prefix: contact_name and
     * contact_phone.
     */
    public static final String CONTACT_NAME = "contact_name";

    public static final String CONTACT_PHONE = "contact_phone";
}
