/*
 * Exposes the user's contacts and pending contact requests to the UI as LiveData of ContactItem,
 * and passes contact actions on to ContactsRepository. The constructor wraps the repository's
 * contact and request LiveData once with Transformations.map. Each emitted Resource is converted:
 * a successful list becomes a ContactItem list, while loading and error states are re-wrapped
 * without data. The send and refresh methods only call the repository, and the accept and delete
 * status LiveData are handed through unchanged. A has-contacts flag is read from and written to
 * SessionManager.
 */
package com.meldalio.storytime.viewmodel;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.api.model.ContactRequest;
import com.meldalio.storytime.api.response.AcceptContactResponse;
import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsViewModel extends ViewModel  {

    private final ContactsRepository contactsRepository;
    private final SessionManager sessionManager;

    /**
     * Both mapped LiveData are assigned only from the constructor, so every getter call returns
     * the same instance to every observer.
     */
    private LiveData<Resource<List<ContactItem>>> contactRequestItems;
    private LiveData<Resource<List<ContactItem>>> contactItems;


    @Inject
    public ContactsViewModel(ContactsRepository contactsRepository, SessionManager sessionManager) {
        this.contactsRepository = contactsRepository;
        this.sessionManager = sessionManager;

        // Transformations.map runs the mapping function only while the resulting LiveData has an
        // active observer, so no conversion work happens before the UI observes.
        transformContactsLiveData(contactsRepository);

        transformRequestsLiveData(contactsRepository);

    }

    public void sendGetContacts() {
        contactsRepository.sendGetContactsRequest();
    }
    public void sendGetRequests() {
        contactsRepository.sendGetContactRequests();
    }
    /**
     * Only marks the repository cache dirty and does not itself send a request; sendGetContacts is
     * the call that asks the repository for contacts.
     */
    public void refreshContacts() {
        contactsRepository.setContactsCacheDirty();
    }
    public void refreshContactRequests() {
        contactsRepository.setContactRequestsCacheDirty();
    }

    public LiveData<Resource<List<ContactItem>>> getContacts() {
        return contactItems;
    }
    public LiveData<Resource<List<ContactItem>>> getContactRequests() {
        return contactRequestItems;
    }
    public void sendAcceptContactRequest(String requestId) {
        contactsRepository.sendAcceptConctactRequest(requestId);
    }
    public void sendDeclineContactRequest(String requestId) {
        contactsRepository.sendDeclineContactRequest(requestId);
    }
    public void sendDeleteContact(int contactId) {
        contactsRepository.sendDeleteContact(contactId);
    }
    /**
     * Not mapped, so observers get the repository's AcceptContactResponse resource exactly as the
     * repository emits it.
     */
    public LiveData<Resource<AcceptContactResponse>> getAcceptContactStatus() {
        return contactsRepository.getAcceptContactStatus();
    }
    public LiveData<Resource<BaseResponse>> getDeleteContactStatus() {
        return contactsRepository.getDeleteContactStatus();
    }

    private void transformRequestsLiveData(ContactsRepository contactsRepository) {
        contactRequestItems = Transformations.map(contactsRepository.getContactRequests(), new Function<Resource<List<ContactRequest>>, Resource<List<ContactItem>>>() {
            @Override
            public Resource<List<ContactItem>> apply(Resource<List<ContactRequest>> input) {
                // Only SUCCESS carries a list to convert; every other status goes through
                // mapResourceErrorLoading, which drops the data.
                if (input.status == Resource.Status.SUCCESS) {
                    return Resource.success(getContactItemsFromRequests(input.data));
                } else {
                    return mapResourceErrorLoading(input);
                }
            }
        });
    }

    private void transformContactsLiveData(ContactsRepository contactsRepository) {
        contactItems = Transformations.map(contactsRepository.getContacts(), new Function<Resource<List<Contact>>, Resource<List<ContactItem>>>() {
            @Override
            public Resource<List<ContactItem>> apply(Resource<List<Contact>> input) {
                if (input.status == Resource.Status.SUCCESS) {
                    return Resource.success(getContactItemsFromContacts(input.data));
                } else {
                    return mapResourceErrorLoading(input);
                }
            }
        });
    }

    /**
     * Re-types a non-success Resource: LOADING becomes an empty loading resource, and any other
     * status becomes an error carrying the original error. A SUCCESS passed here would also come
     * out as an error, so both callers check for SUCCESS first.
     */
    private <T,V> Resource<T> mapResourceErrorLoading(Resource<V> resource) {
        return resource.status == Resource.Status.LOADING ? Resource.loading() : Resource.error(resource.error);
    }

    /**
     * Builds one ContactItem per Contact in the same order; an empty list gives an empty list, and
     * a null list throws NullPointerException in the for-each.
     */
    private List<ContactItem> getContactItemsFromContacts(List<Contact> data) {
        List<ContactItem> contactItems = new ArrayList<>();
        for (Contact c : data) {
            contactItems.add(new ContactItem(c));
        }
        return contactItems;
    }

    /**
     * Same conversion for pending requests; ContactItem has a separate constructor for
     * ContactRequest, so both kinds share one adapter item type.
     */
    private List<ContactItem> getContactItemsFromRequests(List<ContactRequest> data) {
        List<ContactItem> contactItems = new ArrayList<>();
        for (ContactRequest c : data) {
            contactItems.add(new ContactItem(c));
        }
        return contactItems;
    }

    /**
     * The flag lives in SessionManager rather than in this ViewModel, so hasContacts reads it back
     * from there.
     */
    public void setUserHasContacts(boolean hasContacts) {
        sessionManager.setHasContacts(hasContacts);
    }

    public boolean hasContacts() {
        return sessionManager.getHasContacts();
    }
}
