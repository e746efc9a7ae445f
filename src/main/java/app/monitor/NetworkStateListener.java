/*
 * A connectivity callback. When a network becomes available, it reschedules NetworkState.checkTask
 * on NetworkState.handler to run 200 ms later. On every link change it stores the latest link
 * properties in NetworkState. Capability changes and loss only call the superclass.
 */
package app.monitor;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

public final class NetworkStateListener extends ConnectivityManager.NetworkCallback {
    public NetworkStateListener() {

    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        final Handler handler = NetworkState.handler;
        final Runnable task = NetworkState.checkTask;
        // Removing the pending task first means a burst of onAvailable calls collapses into one
        // run, 200 ms after the last call.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 200L);
    }

    @Override
    public final void onCapabilitiesChanged(final Network connectivityManager, final NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(connectivityManager, networkCapabilities);
    }

    @Override
    public final void onLinkPropertiesChanged(final Network network, final LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        if (!linkProperties.getLinkAddresses().isEmpty()) {
        }
        // The properties are stored for every link change, including ones with no link addresses.
        NetworkState.linkProperties = linkProperties;
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
    }
}
