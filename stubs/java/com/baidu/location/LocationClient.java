// Stand-in for Baidu location's LocationClient (com.baidu.location, not served): there is no
// positioning service here. Once started, it delivers one network fix (TypeNetWorkLocation) to the
// registered listeners on the main thread, after start() returns, unless stopped first. The fix is
// this machine's setting: system properties marryyou.location.lat and marryyou.location.lng,
// by default 39.9 and 116.4.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    /**
     * The context is ignored here; the library's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        final BDLocation fix = new BDLocation(BDLocation.TypeNetWorkLocation,
                Double.parseDouble(System.getProperty("marryyou.location.lat", "39.9")),
                Double.parseDouble(System.getProperty("marryyou.location.lng", "116.4")));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
