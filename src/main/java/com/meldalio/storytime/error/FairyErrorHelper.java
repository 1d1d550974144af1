/*
 * Gson shape for a reply whose "error" key is a boolean flag, plus its "message" text.
 */
package com.meldalio.storytime.error;

import com.google.gson.annotations.SerializedName;

public class FairyErrorHelper {

    @SerializedName("error")
    public boolean isError;

    @SerializedName("message")
    public String errorMessage;
}
