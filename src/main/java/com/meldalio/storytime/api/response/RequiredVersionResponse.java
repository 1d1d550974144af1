/*
 * Reads the required version from the "application" object of the response.
 */
package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.AppVersion;

public class RequiredVersionResponse extends BaseResponse
{
    @SerializedName("application")
    private AppVersion appVersion;

    public double getAppVersion()
    {
        // With no "application" object, the version defaults to 1 instead of failing.
        if (appVersion == null)
        {
            return 1;
        }
        return appVersion.getVersion();
    }
}
