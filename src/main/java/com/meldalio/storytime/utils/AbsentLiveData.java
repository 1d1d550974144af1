package com.meldalio.storytime.utils;

import android.arch.lifecycle.LiveData;

/**
 * A LiveData that holds null, for callers that need an observable where there is nothing to load.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        // postValue lets this be created on any thread; the null reaches observers once the main
        // thread runs.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
