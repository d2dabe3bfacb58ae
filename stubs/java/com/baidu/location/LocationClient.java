// Stand-in for com.baidu.location.LocationClient: reports the device's location as Android gives it.
// start() reports at once and then every scan span (when it is 1000 ms or more) until stop(). Each report
// is the newest last-known location of Android's LocationManager (gps, network, passive providers), with
// province/city/district from android.location.Geocoder when present and the option asks for the address.
// With no permission or no location it reports TypeCriteriaException. Listeners are called on the main
// looper; the lookups run on a worker thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            final boolean needAddress = option.isNeedAddress();
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = locate(needAddress);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(location);
                        }
                    });
                }
            });
            if (option.getScanSpan() >= 1000) {
                main.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(tick);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    private void deliver(BDLocation location) {
        if (!started) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
            if (!started) {
                return;
            }
        }
    }

    private BDLocation locate(boolean needAddress) {
        BDLocation result = new BDLocation();
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : PROVIDERS) {
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                }
            }
        }
        if (best == null) {
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.SIMPLIFIED_CHINESE)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.province = text(a.getAdminArea());
                    result.city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                    result.district = text(a.getSubLocality());
                }
            } catch (Exception ignored) {
                // no address service: the fields stay empty
            }
        }
        return result;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
