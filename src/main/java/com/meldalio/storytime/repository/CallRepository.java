/*
 * Tells a peer about a calling action by sending a push-notification request that carries the
 * target id and the action. The call is queued asynchronously, and both callbacks are empty, so
 * callers get no result or error back.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.FairyCallback;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.request.NotifyRequest;
import com.meldalio.storytime.error.FairyError;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class CallRepository {

    private final ApiInterface apiInterface;

    @Inject
    CallRepository(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    /**
     * Returns as soon as the call is enqueued. A failure is not retried and is not reported.
     */
    public void sendPushNotificationToPeer(String targetId, CallingActionType action) {
        Call<BaseResponse> call = apiInterface.sendPushNotificationToPeer(new NotifyRequest(targetId, action), false);
        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(BaseResponse response) {

            }

            @Override
            protected void error(FairyError e) {

            }
        });
    }
}
