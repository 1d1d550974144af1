/*
 * Routes the owner's lifecycle events to ExpansionAssetsHelper: ON_RESUME calls connect and
 * ON_PAUSE calls disconnect, while all other events and the onAny pass are ignored. When a
 * MethodCallsLogger is present, each call runs only if the logger approves it, which stops the
 * same method running twice for one event.
 */
package com.meldalio.storytime.ui.expansion_files;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ExpansionAssetsHelper_LifecycleAdapter implements GeneratedAdapter {
    final ExpansionAssetsHelper mReceiver;

    ExpansionAssetsHelper_LifecycleAdapter(ExpansionAssetsHelper receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("connect", 1)) {
                mReceiver.connect();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("disconnect", 1)) {
                mReceiver.disconnect();
            }
            return;
        }
    }
}
