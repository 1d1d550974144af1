/*
 * Stand-in for the Play expansion downloader's IStub: the receiving end of a connection, whose
 * Messenger the other side sends to.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {

    Messenger getMessenger();

    void connect(Context context);

    void disconnect(Context context);
}
