/*
 * A thin view-model layer for adding a contact. requestContact forwards the phone number to the
 * contacts repository, and the outcome arrives through the repository-owned LiveData returned by
 * getRequestContactStatus, which observers subscribe to in order to see the result of each
 * request.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.injection.Injectable;
import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.repository.resource.Resource;

import javax.inject.Inject;

public class AddContactViewModel extends AndroidViewModel implements Injectable {

    private final ContactsRepository contactsRepository;

    @Inject
    public AddContactViewModel(@NonNull Application application, ContactsRepository contactsRepository) {
        super(application);
        this.contactsRepository = contactsRepository;
    }

    public void requestContact(String phoneNumber){
        contactsRepository.sendRequestContact(phoneNumber);
    }

    public LiveData<Resource<BaseResponse>> getRequestContactStatus() {
        return contactsRepository.getRequestContactStatus();
    }

}
