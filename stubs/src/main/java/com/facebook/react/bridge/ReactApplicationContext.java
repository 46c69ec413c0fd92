// Stand-in for React Native's ReactApplicationContext: the application context that the bridge gives its modules.
// The host sets the current activity (onHostResume), hands in activity results (onActivityResult)
// and the JS side of RCTDeviceEventEmitter (setDeviceEventEmitter), which getJSModule returns.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
    private final CopyOnWriteArrayList<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private Activity currentActivity;
    private DeviceEventManagerModule.RCTDeviceEventEmitter deviceEventEmitter;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean startActivityForResult(Intent intent, int code, Bundle bundle) {
        currentActivity.startActivityForResult(intent, code, bundle);
        return true;
    }

    /**
     * Returns the one emitter set by setDeviceEventEmitter for whatever interface is asked,
     * whereas React Native looks the JS module up through its bridge.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(deviceEventEmitter);
    }

    public void setDeviceEventEmitter(DeviceEventManagerModule.RCTDeviceEventEmitter emitter) {
        deviceEventEmitter = emitter;
    }

    /**
     * This stub only records the activity; React Native also notifies its lifecycle listeners
     * here.
     */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
