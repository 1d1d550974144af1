/*
 * Narrows the shared call history down to one contact's calls. sendGetCallInfoRequest asks the
 * repository to refresh. getCallItemsForContact maps the repository's history LiveData to the
 * CallItems whose phone number equals the given one, and passes loading and error states through
 * unchanged.
 */
package com.meldalio.storytime.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
import com.meldalio.storytime.repository.CallHistoryRepository;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.adapters.CallItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactInfoViewModel extends ViewModel {
    private final CallHistoryRepository callHistoryRepository;

    @Inject
    ContactInfoViewModel(CallHistoryRepository callHistoryRepository) {
        this.callHistoryRepository = callHistoryRepository;
    }

    public void sendGetCallInfoRequest(){
        callHistoryRepository.sendGetCallHistoryRequest();
    }

    /**
     * Each call builds a new mapped LiveData, so observers should keep the one returned. Matching
     * uses exact string equality, so numbers that differ only in formatting do not match. On
     * success the data list is iterated directly, so it must be non-null.
     */
    public LiveData<Resource<List<CallItem>>> getCallItemsForContact(String phoneNumber) {
        return Transformations.map(callHistoryRepository.getCallHistory(),
                input -> {
                    switch (input.status) {
                        case ERROR:
                            return Resource.<List<CallItem>>error(input.error);
                        case LOADING:
                            return Resource.<List<CallItem>>loading();
                        // SUCCESS, and any status other than ERROR or LOADING, falls through to
                        // here.
                        default:
                            List<CallItem> callItems = new ArrayList<>();
                            for (CallHistoryEntity entity : input.data) {
                                if (entity.getPhoneNumber().equals(phoneNumber)) {
                                    CallItem callItem = new CallItem(entity);
                                    callItems.add(callItem);
                                }
                            }
                            return Resource.success(callItems);
                    }
                });
    }
}
