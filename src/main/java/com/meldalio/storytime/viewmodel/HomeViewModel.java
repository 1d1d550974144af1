/*
 * Holds home-screen state and drives calls over the Agora signalling API. The constructor sets the
 * default section to STORIES, takes the WorkerThread and its AgoraAPIOnlySignal from the Storytime
 * application, reads the stored phone from SessionManager and asks UserRepository to load the
 * user. currentStory follows the picked story through switchMap, so the story repository is
 * queried again each time a story is picked. callPickedUser needs a picked contact, while
 * inviteUser and callOutHangup fall back to an empty phone; each of these skips its Agora step
 * when the API is null.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.meldalio.storytime.agora.chat.ConstantApp;
import com.meldalio.storytime.agora.chat.WorkerThread;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.app.Storytime;
import com.meldalio.storytime.injection.Injectable;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.repository.CallRepository;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.repository.UserCredentialsRepository;
import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.utils.SessionManager;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends AndroidViewModel implements Injectable {

    /**
     * Null when the application has no worker thread; every method here that uses it checks for
     * null first and then skips the Agora call.
     */
    private AgoraAPIOnlySignal agoraAPI;
    /**
     * Read from SessionManager in the constructor and again by updateCurrentPhone; passed to
     * worker.loginNoToken and used as the first half of the channel name.
     */
    private String currentPhone;

    private MutableLiveData<HomeActivity.Section> selectedSection = new MutableLiveData<>();
    private MutableLiveData<Story> pickedStory = new MutableLiveData<>();
    /**
     * Starts false; setAgoraLoggedIn uses postValue, so it may be called from a background thread.
     */
    final MutableLiveData<Boolean> isAgoraLoggedIn = new MutableLiveData<>();
    /**
     * Starts with no value, so toggleDropDown treats the first toggle as closed and opens it.
     */
    final MutableLiveData<Boolean> isDropdownShown = new MutableLiveData<>();

    private ContactItem pickedContact;
    private int pickedContactId;



    Storytime app;

    /**
     * May be null, yet initializeAgoraEngine uses it without a check, so loginInAgora needs the
     * application to have a worker.
     */
    private final WorkerThread worker;

    /**
     * Set by inviteUser and reused by callOutHangup so the invite is ended on the same channel.
     */
    private String channelName;
    private UserRepository userRepository;
    final LiveData<Resource<User>> currentUser;
    private CallRepository callRepository;
    private StoryRepository storyRepository;
    private final UserCredentialsRepository userCredentialsRepository;

    /**
     * Set to false after an invite is sent and to true by callOutHangup; callers read and reset it
     * through the accessors below.
     */
    private Boolean currentCallEnded = false;

    private final SessionManager sessionManager;

    final LiveData<Story> currentStory;


    @Inject
    public HomeViewModel(Application application,
                         SessionManager sessionManager,
                         CallRepository callRepository,
                         UserRepository userRepository,
                         StoryRepository storyRepository,
                         UserCredentialsRepository userCredentialsRepository) {
        super(application);
        app = (Storytime)application;
        this.userRepository = userRepository;
        this.callRepository = callRepository;
        this.storyRepository = storyRepository;
        this.userCredentialsRepository = userCredentialsRepository;
        this.sessionManager = sessionManager;


        selectedSection.setValue(HomeActivity.Section.STORIES);

        worker = app.getWorkerThread();
        if (worker != null) {
            agoraAPI = worker.getmAgoraAPI();
        }
        currentPhone = sessionManager.getUserPhone();
        isAgoraLoggedIn.setValue(false);
        userRepository.retrieveUser();
        currentUser = userRepository.getUser();



        // switchMap drops the previous source each time pickedStory changes, so currentStory emits
        // only for the latest picked story, looked up by its id.
        currentStory = Transformations.switchMap(pickedStory, story -> storyRepository.getCurrentStory(story.getId()));
    }

    public LiveData<Resource<User>> getCurrentUser() {
        return currentUser;
    }

    public void updateCurrentPhone() {
        currentPhone = sessionManager.getUserPhone();
    }

    public void sendPushNotificationToPeer(String peerPhone, CallingActionType callingActionType) {
        callRepository.sendPushNotificationToPeer(peerPhone, callingActionType);
    }

    public void loginInAgora() {
        initializeAgoraEngine(currentPhone);
    }

    public LiveData<HomeActivity.Section> getSelectedSection() {
        return selectedSection;
    }
    public void setSelectedSection(HomeActivity.Section section) {
        // OTHER leaves the selected section unchanged and only toggles the dropdown; any other
        // section is stored and closes the dropdown.
        if (section == HomeActivity.Section.OTHER){
            if (section == HomeActivity.Section.OTHER) {
                toggleDropDown();
            }
        } else {
            selectedSection.setValue(section);
            isDropdownShown.setValue(false);
        }
    }
    public String getCurrentPhone() {
        return currentPhone;
    }

    public ContactItem getPickedContact() {
        return pickedContact;
    }

    public Story getPickedStory() {
        if (pickedStory != null && pickedStory.getValue() != null) {
            return pickedStory.getValue();
        }
        return null;
    }

    public void setPickedStory(Story story) {
        pickedStory.setValue(story);
    }

    public void callPickedUser() {
        if (agoraAPI == null) {
            return;
        }
        // Reads pickedContact directly, so setPickedContact must be called before this.
        agoraAPI.queryUserStatus(pickedContact.getPhone());
    }
    public void setAgoraCallback(NativeAgoraAPI.CallBack callback) {
        if (agoraAPI == null) {
            return;
        }
        agoraAPI.callbackSet(callback);
    }

    public void inviteUser(String uid) {

        // The channel name joins both phones, caller first: phones 111 and 222 give 111222. It is
        // set even when the API is null.
        channelName = currentPhone + getPickedContactPhone();

        if (agoraAPI == null) {
            return;
        }

        agoraAPI.channelInviteUser2(channelName, getPickedContactPhone(), uid);
        currentCallEnded = false;
    }
    public void logout() {
        userCredentialsRepository.logoutRequest();

        // The server logout goes through the credentials repository, with its result observed
        // through getLogoutResponse; the Agora session is ended as well.
        logoutAgora();
    }

    public void logoutAgora() {
        if (agoraAPI != null) {
            agoraAPI.logout();
        }
    }

    public LiveData<Resource<BaseResponse>> getLogoutResponse() {
        return userCredentialsRepository.getLogoutResponse();
    }

    public int getPickedContactId() {
        return pickedContactId;
    }

    public void setPickedContactId(int pickedContactId) {
        this.pickedContactId = pickedContactId;
    }

    public String getPickedContactName() {
        if (pickedContact != null) {
            return pickedContact.getName();
        }
        // Fallback label when no contact is picked.
        return "Contact";
    }
    public String getPickedContactPhone() {
        if (pickedContact != null) {
            return pickedContact.getPhone();
        }
        return "";
    }

    public void setPickedContact(ContactItem contactItem) {
        this.pickedContact = contactItem;
    }
    public LiveData<Boolean> getIsAgoraLoggedIn() {
        return isAgoraLoggedIn;
    }

    public void setAgoraLoggedIn(boolean loggedIn) {
        isAgoraLoggedIn.postValue(loggedIn);
    }

    private void initializeAgoraEngine(String currentPhone) {
        // Configures the engine with the stored video profile and then logs in with the current
        // phone, in that order.
        doConfigEngine("", "AES-256-XTS");
        worker.loginNoToken(currentPhone);
    }

    private void doConfigEngine(String encryptionKey, String encryptionMode) {
        // The stored index selects an entry of ConstantApp.VIDEO_PROFILES; an index outside the
        // array throws ArrayIndexOutOfBoundsException.
        int videoProfile = ConstantApp.VIDEO_PROFILES[getVideoProfileIndex()];
        worker.configEngine(videoProfile, encryptionKey, encryptionMode);
    }

    private int getVideoProfileIndex() {
        return sessionManager.getVideoProfileIndex();
    }

    public LiveData<List<Story>> loadAllStories() {
        return storyRepository.loadAllStories();
    }


    public LiveData<Story> getCurrentStory() {
        return currentStory;
    }

    public LiveData<Boolean> getIsDropdownShown() {
        return isDropdownShown;
    }

    public void toggleDropDown() {
        // The reference comparison with Boolean.TRUE holds because setValue(true) autoboxes to the
        // cached Boolean.TRUE; a null value counts as not shown.
        if (isDropdownShown.getValue() == Boolean.TRUE) {
            isDropdownShown.setValue(false);
        } else isDropdownShown.setValue(true);
    }

    public void callOutHangup() {
        // The peer is sent an ENDED push first and the flag is set; the Agora invite on the stored
        // channel is then cancelled only if the API exists.
        sendPushNotificationToPeer(getPickedContactPhone(), CallingActionType.ENDED);
        currentCallEnded = true;
        if (agoraAPI != null) {
            agoraAPI.channelInviteEnd(channelName, getPickedContactPhone(), 0);
        }
    }

    public Boolean isCurrentCallEnded() {
        return currentCallEnded;
    }

    public void setCurrentCallEnded(Boolean currentCallEnded) {
        this.currentCallEnded = currentCallEnded;
    }

    /**
     * The showcase flags are kept in SessionManager, not in this ViewModel, so they are read and
     * written through it each time.
     */
    public boolean isMainShowcaseDone() {
        return sessionManager.isMainShowcaseDone();
    }

    public void setMainShowcaseDone(boolean done) {
        sessionManager.setMainShowcaseDone(done);
    }

    public boolean isStoryShowcaseDone() {
        return sessionManager.isStoryShowcaseDone();
    }

    public void setStoryShowcaseDone(boolean done) {
        sessionManager.setStoryShowcaseDone(done);
    }
}
