package com.meldalio.storytime.repository.resource;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldalio.storytime.error.FairyError;

/**
 * State of a request as the screens observe it: loading, success with its data, or error with
 * its FairyError. Only the field that matches the status is set.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    /**
     * Always set. Check it before reading data or error.
     */
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final FairyError error;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable FairyError error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /**
     * A success may carry null data.
     */
    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Data is always null on error.
     */
    public static <T> Resource<T> error(FairyError error) {
        return new Resource<>(Status.ERROR, null, error);
    }

    /**
     * A loading resource carries neither data nor an error.
     */
    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }
}
