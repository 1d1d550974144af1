/*
 * Runs the home screen, which swaps the tab fragments, shows badges and drives both outgoing and
 * incoming calls. The selected section and the dropdown state live in the view model as LiveData,
 * and observers turn them into fragment swaps and binding flags. An outgoing call starts from a
 * story or a contact, gets the other half from an activity started for result, then shows the
 * overlay, arms a timeout and asks the view model to query the peer. The agoraCallback's replies
 * then invite the peer, open the chat or end the overlay, and the view model's current-call-ended
 * flag makes late replies do nothing. An incoming invite is parked in the static incomingCall and
 * opened at once if this screen is active, or later by an intent carrying EXTRA_SHOW_CHAT.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.Gson;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.app.Storytime;
import com.meldalio.storytime.databinding.ActivityHomeBinding;
import com.meldalio.storytime.error.SessionExpiredError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.ui.adapters.CallExtra;
import com.meldalio.storytime.ui.adapters.CallInfo;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.fragments.CallsFragment;
import com.meldalio.storytime.ui.fragments.ContactsFragment;
import com.meldalio.storytime.ui.fragments.StoriesFragment;
import com.meldalio.storytime.ui.fragments.StoriesFragment_MembersInjector;
import com.meldalio.storytime.ui.fragments.StoryReadFragment;
import com.meldalio.storytime.ui.fragments.StoryReadFragment_MembersInjector;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.ui.listeners.ISectionSelectListener;
import com.meldalio.storytime.ui.listeners.IStorySelectListener;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.HomeViewModel;

import dagger.android.AndroidInjection;
import io.agora.NativeAgoraAPI;

import javax.inject.Inject;

/**
 * The main screen: the Stories, Contacts and Calls tabs, the "More" menu, and the outgoing call
 * overlay. It owns the signalling callback while it is shown, so incoming invites open the call
 * screen from here.
 */
public class HomeActivity extends BaseActivity implements ISectionSelectListener, IStorySelectListener,
        IContactCallListener, IContactPictureClickListener {

    /**
     * The tabs, the dropdown toggle (OTHER) and the dropdown's menu entries.
     */
    public enum Section {
        /**
         * Only STORIES, CONTACTS and CALLS map to a fragment in showSection; for any other value
         * it returns without touching the frame, and onSectionSelected turns PROFILE, SETTINGS,
         * PRIVACY and TUTORIAL into activity launches.
         */
        STORIES, CONTACTS, CALLS, OTHER, PROFILE, SETTINGS, PRIVACY, TUTORIAL
    }

    /**
     * Request codes for the three activities started for result; onActivityResult switches on
     * them, so they must stay distinct.
     */
    private static final int REQUEST_PICK_CONTACT = 1;
    private static final int REQUEST_PICK_STORY = 2;
    private static final int REQUEST_SEARCH_CONTACT = 3;

    /**
     * The last invite received and not yet shown; static because the incoming-call notification
     * opens a new instance of this screen.
     */
    private static CallInfo incomingCall;

    /**
     * Filled by AndroidInjection.inject in onCreate, so it is null before that call.
     */
    @Inject
    SessionManager sessionManager;

    @Inject
    FairyViewModelFactory viewModelFactory;

    private ActivityHomeBinding binding;
    private HomeViewModel viewModel;
    /**
     * Created with the activity on the main thread, so callTimeout and every posted runnable run
     * on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Fires only if nothing ended the call first; endCallOut also removes this runnable, so a
     * refused, failed or hung-up call never reaches here. When it runs, it hangs up and shows the
     * unavailable toast.
     */
    private final Runnable callTimeout = () -> {
        if (!viewModel.isCurrentCallEnded()) {
            viewModel.callOutHangup();
            endCallOut(R.string.contact_unavailable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view model lookup, since viewModelFactory is null until injected.
        AndroidInjection.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setHomeActivity(this);
        binding.setSectionSelectListener(this);
        // The dropdown starts hidden until the view model's LiveData reports otherwise.
        binding.setIsDropdownShown(false);

        // The section picked here is stored in the view model, so the observer attached later in
        // initUIandEvent still receives it.
        handleIntent(getIntent());
    }

    @Override
    protected void initUIandEvent() {
        binding.homeHeader.setTitle(getString(R.string.app_name));
        binding.homeHeader.showBackIcon(false);
        // The add button opens the add-contact screen; the search screen is started for result and
        // its contact comes back as REQUEST_SEARCH_CONTACT.
        binding.homeHeader.setAddOnClickListener(v -> IntentStarter.gotoAddContactActivity(this, false));
        binding.homeHeader.setSearchOnClickListener(v ->
                startActivityForResult(new Intent(this, SearchActivity.class), REQUEST_SEARCH_CONTACT));

        // LiveData redelivers the value after a configuration change; showSection then keeps the
        // fragment already shown instead of creating a new one.
        viewModel.getSelectedSection().observe(this, section -> {
            binding.setSelectedSection(section);
            showSection(section);
        });
        viewModel.getIsDropdownShown().observe(this, shown -> binding.setIsDropdownShown(shown));

        // The Agora login is attempted only after the current user loads successfully; an expired
        // session goes through logout(), which ends in the logout observer below.
        viewModel.getCurrentUser().observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    viewModel.updateCurrentPhone();
                    viewModel.loginInAgora();
                    break;
                case ERROR:
                    binding.progressBar.setVisibility(View.GONE);
                    if (resource.error instanceof SessionExpiredError) {
                        logout();
                    } else {
                        showErrorMessageAsToast(resource.error);
                    }
                    break;
            }
        });

        // Logged out on the server or not, the session ends here; an expired session fails the
        // request and still has to leave.
        viewModel.getLogoutResponse().observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                case ERROR:
                    binding.progressBar.setVisibility(View.GONE);
                    sessionManager.logout();
                    Intent intent = new Intent(this, SplashActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so back from the splash
                    // screen cannot return to a logged-out home screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
        // Drops a pending timeout so it cannot run against a screen that is being torn down.
        handler.removeCallbacks(callTimeout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent then returns this latest intent rather than the one that first created the
        // screen.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The section asked for by the caller (add contact, friend-request pushes), and the incoming
     * call whose notification was tapped.
     */
    private void handleIntent(Intent intent) {
        // Only one of these three extras is handled per intent, in this order; EXTRA_SHOW_CHAT is
        // checked separately and can be combined with any of them.
        if (intent.hasExtra(IntentStarter.EXTRA_SECTION)) {
            viewModel.setSelectedSection((Section) intent.getSerializableExtra(IntentStarter.EXTRA_SECTION));
        } else if (intent.hasExtra(Constants.EXTRA_FRIEND_REQUEST_FROM_PUSH)) {
            FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.CLICK_FRIEND_REQUEST_FROM_PUSH, null);
            viewModel.setSelectedSection(Section.CONTACTS);
        } else if (intent.hasExtra(Constants.EXTRA_FRIEND_ACCEPTED_FROM_PUSH)) {
            FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.CLICK_FRIEND_ACCEPTED_FROM_PUSH, null);
            viewModel.setSelectedSection(Section.CONTACTS);
        }
        if (intent.getBooleanExtra(Constants.EXTRA_SHOW_CHAT, false)) {
            // Does nothing if no invite is parked, for example when the peer already ended it.
            showIncomingCall();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The call screen sets its own callback; this one is put back on every return.
        viewModel.setAgoraCallback(agoraCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onInviteReceived reads this flag, so invites open the chat at once only between onResume
        // and onPause.
        Storytime.mainActivityActive = true;
        // The stored count is read back and written again by updateContactBadge, which also
        // refreshes the view.
        updateContactBadge(sessionManager.getFriendRequestsBadge());
        updateCallsBadge();
    }

    @Override
    protected void onPause() {
        Storytime.mainActivityActive = false;
        super.onPause();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // These two share this screen's view model and are not in the fragment injector map.
        if (fragment instanceof StoriesFragment) {
            StoriesFragment_MembersInjector.injectViewModelFactory((StoriesFragment) fragment, viewModelFactory);
        } else if (fragment instanceof StoryReadFragment) {
            StoryReadFragment_MembersInjector.injectViewModelFactory((StoryReadFragment) fragment, viewModelFactory);
        }
    }

    @Override
    public void onBackPressed() {
        // While the calling overlay is shown, back hangs the call up instead of leaving the
        // screen.
        if (binding.callOutLayout.getVisibility() == View.VISIBLE) {
            callOutHangup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSectionSelected(Section section) {
        // Each dropdown entry toggles the dropdown before leaving, and the tabs and OTHER fall to
        // the default branch.
        switch (section) {
            case PROFILE:
                viewModel.toggleDropDown();
                FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_PROFILE_ACCESSED, null);
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case SETTINGS:
                viewModel.toggleDropDown();
                FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_ABOUT_ACCESSED, null);
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case PRIVACY:
                viewModel.toggleDropDown();
                FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_PRIVACY_ACCESSED, null);
                Intent intent = new Intent(this, LegalActivity.class);
                intent.putExtra(LegalActivity.LEGAL_TYPE, LegalActivity.LEGAL_TYPE_PP);
                startActivity(intent);
                break;
            case TUTORIAL:
                viewModel.toggleDropDown();
                FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_TUTORIAL_ACCESSED, null);
                IntentStarter.gotoTutorialActivity(this, false, TutorialActivity.CLOSE_METHOD_BACK);
                break;
            default:
                // Reached by STORIES, CONTACTS, CALLS and OTHER; the observer then calls
                // showSection.
                viewModel.setSelectedSection(section);
                break;
        }
    }

    /**
     * Puts the section's list in the frame, dropping any story opened over it; a tab already shown
     * is kept as it is.
     */
    private void showSection(Section section) {
        Class<? extends Fragment> fragmentClass;
        switch (section) {
            case STORIES:
                fragmentClass = StoriesFragment.class;
                break;
            case CONTACTS:
                fragmentClass = ContactsFragment.class;
                break;
            case CALLS:
                fragmentClass = CallsFragment.class;
                // Opening the Calls tab clears the stored missed-call count before the badge is
                // redrawn, so the badge hides.
                sessionManager.setMissedCallsBadge(0);
                updateCallsBadge();
                break;
            default:
                return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which removes a story opened
        // by onStorySelected. The pop is immediate so findFragmentById below sees the list
        // underneath.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment current = fragmentManager.findFragmentById(R.id.fragments_frame);
        // Compares exact classes, so reselecting the tab that is shown keeps its fragment and its
        // state.
        if (current != null && current.getClass() == fragmentClass) {
            return;
        }
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName());
        fragmentManager.beginTransaction().replace(R.id.fragments_frame, fragment).commit();
    }

    /**
     * Shows the number of pending friend requests on the Contacts tab, and keeps it for the next
     * start.
     */
    public void updateContactBadge(int count) {
        // Stored so onResume can redraw it; a count of 0 or less hides the container.
        sessionManager.setFriendRequestsBadge(count);
        binding.badgeContacts.setText(String.valueOf(count));
        binding.badgeContactsContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateCallsBadge() {
        // Read each time from the session manager, so it reflects counts set elsewhere and the
        // reset in showSection.
        int count = sessionManager.getMissedCallsBadge();
        binding.badgeCalls.setText(String.valueOf(count));
        binding.badgeCallsContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void logout() {
        viewModel.logout();
    }

    @Override
    public void onStorySelected(Story story) {
        // Added to the back stack so back returns to the list; switching tabs pops it through
        // showSection.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragments_frame, StoryReadFragment.newInstance(story))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Story first: the contact is picked next.
     */
    @Override
    public void onStoryCall(Story story) {
        // Kept in the view model until the contact comes back as REQUEST_PICK_CONTACT, where
        // startCallOut uses both.
        viewModel.setPickedStory(story);
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra(Constants.EXTRA_STORY, story.getId());
        startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /**
     * Contact first: the story is picked next.
     */
    @Override
    public void onContactCall(ContactItem contactItem) {
        viewModel.setPickedContact(contactItem);
        // The id is stored separately from the item; onQueryUserStatusResult and
        // onInviteAcceptedByPeer read it through getPickedContactId.
        viewModel.setPickedContactId(contactItem.getContactUserId());
        Intent intent = new Intent(this, StoriesActivity.class);
        intent.putExtra(Constants.EXTRA_CONTACT, contactItem);
        intent.putExtra(Constants.EXTRA_CONTACT_ID, contactItem.getContactUserId());
        startActivityForResult(intent, REQUEST_PICK_STORY);
    }

    @Override
    public void onContactDelete(ContactItem contactItem) {
        // not used: the contacts list deletes by itself
    }

    @Override
    public void onContactInfo(ContactItem contactItem) {
        IntentStarter.gotoContactInfoActivity(this, false, contactItem);
    }

    @Override
    public void onContactPictureClick(String uriString) {
        IntentStarter.gotoAvatarDisplayActivity(this, Uri.parse(uriString));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data is ignored, and the half already picked stays
        // in the view model.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_CONTACT:
                ContactItem contact = data.getParcelableExtra(Constants.EXTRA_CONTACT);
                viewModel.setPickedContact(contact);
                viewModel.setPickedContactId(contact.getContactUserId());
                startCallOut();
                break;
            case REQUEST_PICK_STORY:
                viewModel.setPickedStory(data.getParcelableExtra(Constants.EXTRA_STORY));
                startCallOut();
                break;
            case REQUEST_SEARCH_CONTACT:
                // A contact found by search takes the contact-first path, so the story is picked
                // next.
                onContactCall(data.getParcelableExtra(Constants.EXTRA_CONTACT));
                break;
        }
    }

    /**
     * Shows the calling overlay and asks whether the picked contact is online; the invite goes
     * out from onQueryUserStatusResult. Unanswered, the call ends after Constants.CALL_TIMEOUT.
     */
    private void startCallOut() {
        // The title shows the picked contact's name through the calling_contact format string.
        binding.meetTitle.setText(getString(R.string.calling_contact, viewModel.getPickedContactName()));
        binding.callOutLayout.setVisibility(View.VISIBLE);
        // Cleared before the timeout and the query go out, so the callbacks accept replies for
        // this call.
        viewModel.setCurrentCallEnded(false);
        // postDelayed takes milliseconds, so Constants.CALL_TIMEOUT is read as milliseconds.
        handler.postDelayed(callTimeout, Constants.CALL_TIMEOUT);
        viewModel.callPickedUser();
    }

    /**
     * A hangup by the user passes 0, so no toast is shown.
     */
    public void callOutHangup() {
        viewModel.callOutHangup();
        endCallOut(0);
    }

    /**
     * Marks the call ended first, so any callback arriving later returns early. A non-zero
     * messageResId is formatted with the picked contact's name as its argument.
     */
    private void endCallOut(int messageResId) {
        viewModel.setCurrentCallEnded(true);
        handler.removeCallbacks(callTimeout);
        binding.callOutLayout.setVisibility(View.GONE);
        if (messageResId != 0) {
            NotificationUtils.showLongToast(this, getString(messageResId, viewModel.getPickedContactName()));
        }
    }

    private void gotoChatActivity(CallInfo callInfo) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(Constants.EXTRA_CALL_INFO, callInfo);
        startActivity(intent);
    }

    /**
     * The invite is taken and cleared before the chat starts, so a second call from onNewIntent or
     * the callback cannot open the same invite twice.
     */
    private void showIncomingCall() {
        if (incomingCall != null) {
            CallInfo callInfo = incomingCall;
            incomingCall = null;
            gotoChatActivity(callInfo);
        }
    }

    /**
     * Signalling events come on the SDK's threads; each is handled on the UI thread.
     */
    private final NativeAgoraAPI.CallBack agoraCallback = new NativeAgoraAPI.CallBack() {
        @Override
        public void onLoginSuccess(int uid) {
            // The view model only records the login state; the login itself is started from the
            // current-user observer.
            viewModel.setAgoraLoggedIn(true);
        }

        @Override
        public void onLoginFailed(int ecode) {
            viewModel.setAgoraLoggedIn(false);
        }

        @Override
        public void onLogout(int ecode) {
            viewModel.setAgoraLoggedIn(false);
        }

        /**
         * The peer gets the incoming-call push either way; an offline peer is invited without
         * requiring it online.
         */
        @Override
        public void onQueryUserStatusResult(String name, String status) {
            runOnUiThread(() -> {
                // Replies arriving after the call ended, or for a name other than the picked
                // contact's phone, are dropped; the queried name is therefore the peer's phone.
                if (viewModel.isCurrentCallEnded() || !name.equals(viewModel.getPickedContactPhone())) {
                    return;
                }
                // The push goes out before the invite, whatever the status says; the status only
                // sets the last CallExtra field, 1 when it is exactly "1" and 0 otherwise.
                viewModel.sendPushNotificationToPeer(name, CallingActionType.INCOMING);
                CallExtra callExtra = new CallExtra(viewModel.getPickedContactId(), viewModel.getPickedStory(),
                        sessionManager.getUserName(), "1".equals(status) ? 1 : 0);
                // The CallExtra travels as JSON in the invite; onInviteReceived parses it back
                // with Gson.
                viewModel.inviteUser(new Gson().toJson(callExtra));
            });
        }

        @Override
        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
            runOnUiThread(() -> {
                // An acceptance after a hangup or timeout is ignored, and the peer's chat is not
                // joined here.
                if (viewModel.isCurrentCallEnded()) {
                    return;
                }
                // Ends the overlay and cancels the timeout with no toast, then opens the chat as
                // the caller with MADE_CALL.
                endCallOut(0);
                Story story = viewModel.getPickedStory();
                // The CallInfo carries the story's id and its title's string resource name from
                // the picked story.
                gotoChatActivity(new CallInfo(viewModel.getCurrentPhone(), viewModel.getPickedContactPhone(),
                        viewModel.getPickedContactName(), viewModel.getPickedContactId(), story.getId(),
                        story.getStoryTitleStringResName(), channelID, CallType.MADE_CALL.getCode()));
            });
        }

        @Override
        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
            runOnUiThread(() -> {
                // Refusal and failure both end the overlay with a toast, but only while the call
                // is still running.
                if (!viewModel.isCurrentCallEnded()) {
                    endCallOut(R.string.call_declined);
                }
            });
        }

        @Override
        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
            runOnUiThread(() -> {
                if (!viewModel.isCurrentCallEnded()) {
                    endCallOut(R.string.contact_unavailable);
                }
            });
        }

        /**
         * The caller's name and story come in the invite's CallExtra.
         */
        @Override
        public void onInviteReceived(String channelID, String account, int uid, String extra) {
            // Gson returns null for a null extra; the fallback then uses the account as the
            // caller's name, story id 1 and an empty story name.
            CallExtra callExtra = new Gson().fromJson(extra, CallExtra.class);
            // The contact id is 0 in both branches, and a missing story id in the extra defaults
            // to 1.
            CallInfo callInfo = callExtra == null
                    ? new CallInfo(viewModel.getCurrentPhone(), account, account, 0, 1, "", channelID,
                            CallType.RECEIVES_CALL.getCode())
                    : new CallInfo(viewModel.getCurrentPhone(), account, callExtra.getContactName(), 0,
                            callExtra.getStoryId() != null ? callExtra.getStoryId() : 1, callExtra.getStoryName(),
                            channelID, CallType.RECEIVES_CALL.getCode());
            // Built on the SDK thread but stored on the UI thread; when this screen is not active,
            // the invite waits here until a notification intent with EXTRA_SHOW_CHAT opens it.
            runOnUiThread(() -> {
                incomingCall = callInfo;
                if (Storytime.mainActivityActive) {
                    showIncomingCall();
                }
            });
        }

        @Override
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
            runOnUiThread(() -> {
                // Only the pending invite on the same channel is dropped; an end for any other
                // channel leaves it in place.
                if (incomingCall != null && channelID.equals(incomingCall.getChannelName())) {
                    incomingCall = null;
                }
            });
        }
    };
}
