package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The signed-in driver (id, phone, car level, registered city); tells listeners when the driver logs in or out. */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String pid;
    private volatile String phone;
    private volatile String carLevel;
    private volatile String registeredCity;

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    /** Called by the sign-in flow with the driver it signed in, or with nulls on logout. */
    public void setLoginInfo(String pid, String phone, String carLevel, String registeredCity) {
        this.pid = pid;
        this.phone = phone;
        this.carLevel = carLevel;
        this.registeredCity = registeredCity;
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) {
            l.onLoginStateChanged(pid != null);
        }
    }

    public String pid() {
        return pid;
    }

    public String phone() {
        return phone;
    }

    public String carLevel() {
        return carLevel;
    }

    public String registeredCity() {
        return registeredCity;
    }
}
