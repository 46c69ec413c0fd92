// Stand-in for React Native's DeviceEventManagerModule: RCTDeviceEventEmitter is the JS side that gets the events modules emit.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
