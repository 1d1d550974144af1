/*
 * Keeps the signed-in user's call history in memory and publishes it to observers as a LiveData of
 * Resource, while reading and writing rows through the DAO on the disk executor. A request serves
 * the in-memory list when it exists and is not marked dirty; otherwise it emits loading, loads the
 * rows for the session's phone in the background and posts success. Saves append to that list or
 * mark it dirty, and logout marks it dirty so the next request reloads from the database. The
 * instance registers itself as a login/logout listener when it is built.
 */
package com.meldalio.storytime.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallHistoryRepository implements SessionManager.LoginLogoutListener {

    private final CallHistoryDao callHistoryDao;
    private final AppExecutors appExecutors;
    private final SessionManager sessionManager;

    /**
     * The single stream observers watch. setValue is used on the caller's thread and postValue
     * from the disk executor, so the request method must run on the main thread.
     */
    private MutableLiveData<Resource<List<CallHistoryEntity>>> callHistoryListResource = new MutableLiveData<>();

    private List<CallHistoryEntity> callHistoriesCache;
    /**
     * Volatile because it is written inside disk-executor tasks and read on the calling thread.
     * When true, the next request goes to the database even if a cache exists.
     */
    private volatile boolean isCallHistoriesCacheDirty = false;

    @Inject
    public CallHistoryRepository(CallHistoryDao callHistoryDao, AppExecutors appExecutors, SessionManager sessionManager) {
        this.callHistoryDao = callHistoryDao;
        this.appExecutors = appExecutors;
        this.sessionManager = sessionManager;
        this.sessionManager.addToLoginLogoutListeners(this);
    }

    /**
     * Example: after saveCallHistory starts a fresh cache, the flag is true, so this emits loading
     * and then the full list from the DAO instead of that one-item cache.
     */
    public void sendGetCallHistoryRequest() {
        if (!isCallHistoriesCacheDirty &&
                callHistoriesCache != null) {
            callHistoryListResource.setValue(Resource.success(callHistoriesCache));
            return;
        }

        callHistoryListResource.setValue(Resource.loading());

        appExecutors.diskIO().execute(() -> {
            List<CallHistoryEntity> callHistoriesDb = callHistoryDao.getAll(sessionManager.getUserPhone());
            // A null result posts nothing, so observers stay on loading and the old cache is kept.
            if (callHistoriesDb != null) {
                isCallHistoriesCacheDirty = false;
                callHistoriesCache = callHistoriesDb;
                callHistoryListResource.postValue(Resource.success(callHistoriesCache));
            }
        });
    }

    public LiveData<Resource<List<CallHistoryEntity>>> getCallHistory() {
        return callHistoryListResource;
    }


    /**
     * Only raises the flag. The cached list stays until the next successful load replaces it.
     */
    public void setCallHistoriesCacheDirty() {
        isCallHistoriesCacheDirty = true;
    }

    @Override
    public void onLogout() {
        setCallHistoriesCacheDirty();
    }

    @Override
    public void onLogin() {

    }

    /**
     * The contact must not be null, since its getters run inside the task. The row owner is the
     * session's phone at the moment the task runs.
     */
    public void saveCallHistory(String phoneNumber, Contact contact, long timeStamp, int callType, String storyName, int callDuration) {
        appExecutors.diskIO().execute(() -> {
            CallHistoryEntity callHistoryEntity = new CallHistoryEntity(phoneNumber, null, contact.getFirstName(), contact.getLastName(), contact.getAvatarUrl(), sessionManager.getUserPhone(), timeStamp, callType, callDuration, storyName);
            // Appending keeps the cache in step with the row written below without a full reload;
            // a cache started here holds only this call, so the next request reloads the history.
            if (callHistoriesCache == null) {
                callHistoriesCache = new ArrayList<>();
                isCallHistoriesCacheDirty = true;
            }
            callHistoriesCache.add(callHistoryEntity);
            callHistoryDao.insertCallHistory(callHistoryEntity);
        });

    }

    public void insertCallHistory(String startTime, String whoApp) {
        appExecutors.diskIO().execute(() -> {
            // Reads, updates and rewrites the stored row; throws if no row matches startTime for
            // the current user. The cache holds its own copy, so the next request reloads it.
            CallHistoryEntity callHistoryEntity = callHistoryDao.getSpecificCallHistory(startTime,sessionManager.getUserPhone());
            callHistoryEntity.setUseWithApp(whoApp);
            callHistoryDao.insertCallHistory(callHistoryEntity);
            isCallHistoriesCacheDirty = true;
        });
    }

    /**
     * Runs the query on the caller's thread and bypasses both the cache and the LiveData.
     */
    public CallHistoryEntity getSpecificCallHistorySync(String startTime) {
        return callHistoryDao.getSpecificCallHistory(startTime,sessionManager.getUserPhone());
    }

}
