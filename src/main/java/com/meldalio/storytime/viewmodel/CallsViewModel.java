/*
 * Exposes the repository's call history as a list of CallItem rows. The constructor maps the
 * repository's LiveData once, so getCallItems returns the same stream every time it is called.
 * requestCallHistory triggers a repository fetch, and its results flow through that mapping. Each
 * Resource status is carried over, and only successful data is converted.
 */
package com.meldalio.storytime.viewmodel;

import android.arch.core.util.Function;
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

public class CallsViewModel extends ViewModel{

    private final CallHistoryRepository callHistoryRepository;

    private LiveData<Resource<List<CallItem>>> callItemResource;

    @Inject
    public CallsViewModel(CallHistoryRepository callHistoryRepository) {
        this.callHistoryRepository = callHistoryRepository;
        transformCallHistoryItems();
    }

    /**
     * Transformations.map reruns this function on every emission of the source. Any status other
     * than SUCCESS or LOADING is treated as an error and passes the source error through
     * unchanged.
     */
    private void transformCallHistoryItems() {
        callItemResource = Transformations.map(callHistoryRepository.getCallHistory(), new Function<Resource<List<CallHistoryEntity>>, Resource<List<CallItem>>>() {
            @Override
            public Resource<List<CallItem>> apply(Resource<List<CallHistoryEntity>> input) {
                Resource<List<CallItem>> callItemListResource = null;
                if(input.status == Resource.Status.SUCCESS) {
                    callItemListResource = transformCallHistoryEntityListToCallItemList(input.data);
                } else if(input.status == Resource.Status.LOADING){
                    callItemListResource = Resource.loading();
                } else{
                    callItemListResource = Resource.error(input.error);
                }
                return callItemListResource;
            }
        });

    }

    /**
     * A null entity list still produces a successful empty list rather than null, so observers can
     * bind the data directly.
     */
    private Resource<List<CallItem>> transformCallHistoryEntityListToCallItemList(List<CallHistoryEntity> callHistoryEntities) {
        List<CallItem> callItems = new ArrayList<>();
        if (callHistoryEntities != null) {
            for (CallHistoryEntity entity : callHistoryEntities) {
                CallItem newItem = new CallItem(entity);
                callItems.add(newItem);
            }
        }
        return Resource.success(callItems);
    }


    public void requestCallHistory() {
        callHistoryRepository.sendGetCallHistoryRequest();
    }

    public LiveData<Resource<List<CallItem>>> getCallItems() {
        return callItemResource;
    }




}
