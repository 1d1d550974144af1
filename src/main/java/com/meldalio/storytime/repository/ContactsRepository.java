/*
 * Keeps the user's contacts and pending contact requests, fetched from the API, in in-memory lists
 * with dirty flags, and publishes them to observers as LiveData of Resource. A fetch serves a
 * clean, non-null cache without a network call; otherwise it emits loading and then success or
 * error. The send, accept and delete actions report through SingleLiveEvent streams, and their
 * success paths update or invalidate the caches, sometimes with a new fetch. Contacts are mirrored
 * into the local database on the disk executor, and getContact falls back to it when the cache is
 * missing or dirty. Logout invalidates both caches and clears the stored contacts.
 */
package com.meldalio.storytime.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.FairyCallback;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.api.model.ContactRequest;
import com.meldalio.storytime.api.request.AcceptContactRequest;
import com.meldalio.storytime.api.request.SendContactRequest;
import com.meldalio.storytime.api.response.AcceptContactResponse;
import com.meldalio.storytime.api.response.ContactRequestsResponse;
import com.meldalio.storytime.api.response.GetContactsResponse;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.ContactDao;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.model.contact.ContactEntity;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.event.SingleLiveEvent;
import com.meldalio.storytime.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class ContactsRepository implements SessionManager.LoginLogoutListener {

    private final ApiInterface apiInterface;
    private final ContactDao contactDao;
    private final AppExecutors appExecutors;

    private final MutableLiveData<Resource<List<Contact>>> contactsResource = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<ContactRequest>>> contactRequestResource = new MutableLiveData<>();
    private final SingleLiveEvent<Resource<BaseResponse>> requestContactResource = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<AcceptContactResponse>> acceptContactResource = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<BaseResponse>> deleteContactResource = new SingleLiveEvent<>();

    /**
     * Null until the first successful fetch or accept. The refresh methods reuse the same list
     * object, so a list already passed to observers takes on later changes.
     */
    private List<Contact> contactsCache;
    private List<ContactRequest> contactRequestsCache;

    /**
     * True forces the next fetch to go to the network. The flag is cleared only when a refresh
     * receives a non-null list.
     */
    private boolean isContactsCacheDirty = false;
    private boolean isContactRequestsCacheDirty = false;


    @Inject
    ContactsRepository(ApiInterface apiInterface, ContactDao contactDao, AppExecutors appExecutors, SessionManager sessionManager) {
        this.apiInterface = apiInterface;
        this.contactDao = contactDao;
        this.appExecutors = appExecutors;
        sessionManager.addToLoginLogoutListeners(this);
    }


    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void sendGetContactsRequest() {
        if (!isContactsCacheDirty &&
                contactsCache != null) {
            contactsResource.setValue(Resource.success(contactsCache));
            return;
        }
        Call<GetContactsResponse> call = apiInterface.getContacts();
        contactsResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<GetContactsResponse>() {
            @Override
            protected void success(GetContactsResponse response) {
                // If the server list is null, the cache stays as it was, and success is emitted
                // with the old cache, which may be null.
                refreshContactsCache(response.getContactList());
                refreshContactsInDatabase(response.getContactList());
                contactsResource.setValue(Resource.success(contactsCache));
            }

            @Override
            protected void error(FairyError e) {
                contactsResource.setValue(Resource.error(e));
            }
        });
    }

    private void refreshContactsInDatabase(List<Contact> contactList) {
        if (contactList != null) {
            // The table is emptied and then refilled, so contacts removed on the server also
            // disappear from the database.
            appExecutors.diskIO().execute(() -> {
                contactDao.deleteAllContacts();
                for (Contact contact : contactList) {
                    contactDao.insertContact(new ContactEntity(contact));
                }
            });
        }
    }

    public LiveData<Resource<List<Contact>>> getContacts() {
        return contactsResource;
    }

    public void setContactsCacheDirty() {
        isContactsCacheDirty = true;
    }


    /**
     * Copies into the existing list instead of replacing it, so observers that already hold the
     * list see the new contents.
     */
    private void refreshContactsCache(List<Contact> contactsList) {
        if (contactsList != null) {
            if (contactsCache == null) {
                contactsCache = new ArrayList<>();
            }
            contactsCache.clear();
            contactsCache.addAll(contactsList);
            isContactsCacheDirty = false;
        }
    }

    /**
     * Only the outcome of the request is reported; neither cache changes.
     */
    public void sendRequestContact(String contactPhone) {
        Call<BaseResponse> call = apiInterface.sendContactRequest(new SendContactRequest(contactPhone));
        requestContactResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(BaseResponse response) {
                requestContactResource.setValue(Resource.success(response));
            }

            @Override
            protected void error(FairyError e) {
                requestContactResource.setValue(Resource.error(e));
            }
        });
    }

    public LiveData<Resource<BaseResponse>> getRequestContactStatus() {
        return requestContactResource;
    }

    /**
     * The friendship id is sent both in the body and as a separate argument.
     */
    public void sendAcceptConctactRequest(String friendShipId) {
        Call<AcceptContactResponse> call = apiInterface.acceptContact(new AcceptContactRequest(friendShipId), friendShipId);
        acceptContactResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<AcceptContactResponse>() {
            @Override
            protected void success(AcceptContactResponse response) {
                // The contact is added and the request removed locally, and both list streams emit
                // again without a network fetch. If the requests cache was never loaded, that
                // stream emits success with null.
                acceptContactResource.setValue(Resource.success(response));
                addContactToContactsCache(response.getContact());
                contactsResource.setValue(Resource.success(contactsCache));
                removeContactRequestFromCache(friendShipId);
                contactRequestResource.setValue(Resource.success(contactRequestsCache));
            }

            @Override
            protected void error(FairyError e) {
                acceptContactResource.setValue(Resource.error(e));
            }
        });
    }

    public void sendDeclineContactRequest(String friendShipId) {
        // Errors are ignored and nothing shows a loading state. On success the requests cache is
        // marked dirty and fetched again, so that stream emits loading and then the new list.
        apiInterface.declineContactRequest(friendShipId).enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(BaseResponse response) {
                setContactRequestsCacheDirty();
                sendGetContactRequests();
            }

            @Override
            protected void error(FairyError e) {

            }
        });
    }

    public void sendDeleteContact(int contactId) {
        Call<BaseResponse> call = apiInterface.deleteContact(contactId);
        deleteContactResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(BaseResponse response) {
                // The fetch sets loading at once, so the contacts stream shows loading before the
                // delete status reports success.
                setContactsCacheDirty();
                sendGetContactsRequest();
                deleteContactResource.setValue(Resource.success(response));
            }

            @Override
            protected void error(FairyError e) {
                deleteContactResource.setValue(Resource.error(e));
            }
        });
    }

    public LiveData<Resource<AcceptContactResponse>> getAcceptContactStatus() {
        return acceptContactResource;
    }

    public LiveData<Resource<BaseResponse>> getDeleteContactStatus() {
        return deleteContactResource;
    }

    /**
     * Null contacts are skipped; a duplicate of an existing entry is not checked for. A cache
     * started here holds only this contact, so it is marked dirty and the next request fetches.
     */
    private void addContactToContactsCache(Contact contact) {
        if (contact != null) {
            if (contactsCache == null) {
                contactsCache = new ArrayList<>();
                setContactsCacheDirty();
            }
            contactsCache.add(contact);
        }
    }

    /**
     * Follows the same cache-or-fetch pattern as the contacts request, but the result is kept only
     * in memory, not in the database.
     */
    public void sendGetContactRequests() {
        if (!isContactRequestsCacheDirty &&
                contactRequestsCache != null) {
            contactRequestResource.setValue(Resource.success(contactRequestsCache));
            return;
        }

        Call<ContactRequestsResponse> call = apiInterface.getContactRequests();
        contactRequestResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<ContactRequestsResponse>() {
            @Override
            protected void success(ContactRequestsResponse response) {
                refreshContactRequestsCache(response.getContactRequestList());
                contactRequestResource.setValue(Resource.success(contactRequestsCache));

            }

            @Override
            protected void error(FairyError e) {
                contactRequestResource.setValue(Resource.error(e));
            }
        });
    }

    public LiveData<Resource<List<ContactRequest>>> getContactRequests() {
        return contactRequestResource;
    }

    public void setContactRequestsCacheDirty() {
        isContactRequestsCacheDirty = true;
    }

    private void refreshContactRequestsCache(List<ContactRequest> contactRequests) {
        if (contactRequests != null) {
            if (contactRequestsCache == null) {
                contactRequestsCache = new ArrayList<>();
            }
            contactRequestsCache.clear();
            contactRequestsCache.addAll(contactRequests);
            isContactRequestsCacheDirty = false;
        }
    }

    /**
     * Removes only the first request with a matching id and stops the loop right away, so it does
     * not go on iterating over the changed list. Each cached request needs a non-null friendship
     * id.
     */
    private void removeContactRequestFromCache(String friendShipId) {
        if (contactRequestsCache != null) {
            for (ContactRequest contactRequest : contactRequestsCache) {
                if (contactRequest.getFriendshipId().equals(friendShipId)) {
                    contactRequestsCache.remove(contactRequest);
                    break;
                }
            }
        }
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
        // The cached lists stay in memory; the dirty flags make the next fetch replace them.
        setContactsCacheDirty();
        setContactRequestsCacheDirty();
        // The stored contacts belong to the account that logs out.
        appExecutors.diskIO().execute(contactDao::deleteAllContacts);
    }

    /**
     * Reply for getContact: on each path, exactly one of the two methods is called.
     */
    public interface GetContact {
        void onSuccess(Contact contact);

        void onFailure();
    }

    /**
     * Looks in the cache first; once a clean cache exists, a miss reports failure without checking
     * the database.
     */
    public void getContact(String contactPhone, GetContact callback) {
        // A clean cache without the phone calls onFailure at once on the caller's thread. The
        // database path answers later on the main thread.
        if (contactsCache != null && !isContactsCacheDirty) {
            for (Contact contact : contactsCache) {
                if (contact.getPhone().equals(contactPhone)) {
                    callback.onSuccess(contact);
                    return;
                }
            }
            callback.onFailure();
        } else {
            appExecutors.diskIO().execute(() -> {
                ContactEntity contactDb = contactDao.getSpecificContactByPhoneNumber(contactPhone);
                // Switches back to the main thread so the callback can update the UI or LiveData.
                appExecutors.mainThread().execute(() -> {
                    if (contactDb != null) {
                        callback.onSuccess(new Contact(contactDb));
                    } else {
                        callback.onFailure();
                    }

                });
            });
        }

    }
}
