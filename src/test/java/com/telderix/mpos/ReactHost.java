package com.telderix.mpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.lkl.cloudpos.device.LklDevice;
import com.telderix.lkl.LklModule;
import com.telderix.lkl.LklPackage;
import com.telderix.shengpay.SfPaymentPackage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Does React Native's part under Robolectric: the context with a current activity, the modules from the app's packages, JS calls by name and a JS side that keeps the events. */
public class ReactHost {
    public record Event(String name, Object data) {
    }

    /**
     * setup() drives the activity to the resumed state, so it can start activities for results.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    public final Map<String, NativeModule> modules = new LinkedHashMap<>();
    public final List<Event> events = new ArrayList<>();

    public ReactHost() {
        // This sets the current activity. Without it, the context's startActivityForResult has no
        // activity to start through.
        context.onHostResume(activity);
        // WritableMap data is copied to a HashMap so tests can compare it with plain maps. Any
        // other data is kept as it is.
        context.setDeviceEventEmitter((name, data) ->
                events.add(new Event(name, data instanceof WritableMap ? ((WritableMap) data).toHashMap() : data)));
        // This order fixes the order of the modules' keys, which PackagesTest checks.
        for (ReactPackage reactPackage : new ReactPackage[]{new SfPaymentPackage(), new NLPaymentPackage(), new LklPackage()}) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // Modules are keyed by getName, so a later module with the same name would replace
                // an earlier one.
                modules.put(module.getName(), module);
            }
        }
    }

    /** Calls a module's @ReactMethod as JS does, by the module's and the method's names, then runs what it posted. */
    public void call(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = modules.get(moduleName);
        // The first @ReactMethod with this name is used, whatever its parameters. Arguments are
        // passed as given, so they must fit the parameter types, for example 1 for an int.
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                method.setAccessible(true);
                method.invoke(module, args);
                // Running the main looper's queued work makes posted events land before call
                // returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name with no @ReactMethod behind it fails here instead of being ignored.
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    /** Installs an app whose activity answers the Sunmi L3 payment intent. */
    public void installSunmiL3App() {
        ComponentName l3 = new ComponentName("com.sunmi.payment", "com.sunmi.payment.L3Activity");
        IntentFilter filter = new IntentFilter("sunmi.payment.L3");
        // Implicit startActivity intents carry CATEGORY_DEFAULT, so the filter needs it or the
        // intent does not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager().addActivityIfNotPresent(l3);
        packageManager().addIntentFilterForActivity(l3, filter);
    }

    /** Installs the Lakala device service stand-in, found by its action and bound in-process. */
    public LklDevice installLklDevice() throws Exception {
        ComponentName service = new ComponentName("com.lkl.cloudpos.mid", "com.lkl.cloudpos.mid.DeviceService");
        packageManager().addServiceIfNotPresent(service);
        // The module binds by this action, so the filter is what lets it resolve to this service.
        packageManager().addIntentFilterForService(service, new IntentFilter(LklModule.LKL_SERVICE_ACTION));
        LklDevice device = new LklDevice();
        // Binding this component hands the device back as the binder, in the same process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, device);
        return device;
    }

    private ShadowPackageManager packageManager() {
        return shadowOf(context.getPackageManager());
    }
}
