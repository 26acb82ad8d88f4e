/*
 * Tracks connectivity and reports it to one listener as a boolean. The caller creates an instance
 * with newInstance, registers the callback, with or without a listener, and later unregisters it.
 * isTransactionSafe is set on register and cleared on unregister, and it gates every listener
 * call. Live changes come from the network callback, and a one-time false is sent right after
 * registration when nothing is connected.
 */
package com.pelsato.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

public class NetworkManager {
    private static final String TAG = "NetworkManager";
    private final Context context;
    private ConnectivityManager connectivityManager;
    private OnConnectedListener mOnConnectedListener;

    /**
     * Gates every listener call and is true only from registration until
     * unregisterNetworkCallback.
     */
    private boolean isTransactionSafe;
    private NetworkRequest.Builder builder;

    // The network callback registered
    // with the connectivity manager
    ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        // Runs once per matching network, so with two networks up the listener can hear true
        // twice, and losing one of them reports false while the other stays up.
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Log.d(TAG, "Network connected");
            if (isTransactionSafe && mOnConnectedListener != null)
                mOnConnectedListener.onConnected(true);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            Log.d(TAG, "Network disconnected");
            if (isTransactionSafe && mOnConnectedListener != null)
                mOnConnectedListener.onConnected(false);
        }
    };

    private NetworkManager(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The internet capability is required, while the three transports are alternatives, so a
        // network with any one of them matches.
        builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static NetworkManager newInstance(Context context) {
        return new NetworkManager(context);
    }

    /**
     * Register a network listener
     */
    public void registerNetworkCallback() {
        isTransactionSafe = true;
        connectivityManager.registerNetworkCallback(builder.build(), callback);
        // onAvailable fires only when a matching network exists, so without this check a caller
        // registering while offline would hear nothing.
        callbackIfNotConnected();
    }

    /**
     * Stores the listener before registering so the offline check can reach it.
     */
    public void registerNetworkCallback(OnConnectedListener onConnectedListener) {
        isTransactionSafe = true;
        this.mOnConnectedListener = onConnectedListener;
        connectivityManager.registerNetworkCallback(builder.build(), callback);
        callbackIfNotConnected();
    }

    public void unregisterNetworkCallback() {
        // Cleared first so a callback that still arrives afterwards is not passed to the listener.
        isTransactionSafe = false;
        connectivityManager.unregisterNetworkCallback(callback);
    }

    private void callbackIfNotConnected() {
        boolean isNetworkAvailable = isNetworkAvailable(context);
        if (isTransactionSafe && mOnConnectedListener != null && !isNetworkAvailable) {
            Log.d(TAG, "Network not available");
            this.mOnConnectedListener.onConnected(false);
        }
    }

    /**
     * Looks only at the active network and needs no registration. From API 29 it is true for
     * cellular, Wi-Fi or Ethernet transport and false for any other transport, while earlier
     * versions use NetworkInfo.isConnected. A missing service, no active network or any exception
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
                        return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.mOnConnectedListener = onConnectedListener;
    }

    public interface OnConnectedListener {
        void onConnected(boolean state);
    }
}
