/*
 * Response body with a message and an error flag, which Gson maps from JSON keys of the same
 * names.
 */
package com.meldalio.storytime.api.response;

import com.meldalio.storytime.api.base.BaseResponse;

public class ForgotPasswordFirstResponse extends BaseResponse
{
    private String message;
    private boolean error;

    public String getMessage() {
        return message;
    }

    public boolean getError() {
        return error;
    }
}
