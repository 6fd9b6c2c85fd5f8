/*
 * Turns each connectivity broadcast into a call on every registered listener. onReceive asks
 * ConnectivityUtil whether the device is connected at that moment, then calls networkAvailable or
 * networkUnavailable on each listener. A listener hears only the broadcasts that arrive after it
 * is passed to addListener.
 */
package gbrl.rbl.ethiopiayawi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import gbrl.rbl.ethiopiayawi.interfaces.NetworkStateReceiverListener;

/**
 * Receives ConnectivityManager.CONNECTIVITY_ACTION broadcasts and tells every listener whether the
 * network is available now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Listeners are called in the order they were added, and one added twice is called twice per
     * broadcast.
     */
    private final List<NetworkStateReceiverListener> mListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = new ConnectivityUtil(context).isConnected();

        for (NetworkStateReceiverListener listener : mListeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        mListeners.add(listener);
    }
}
