// Stand-in for React Native's ViewManager: the type of a package's native views (these modules have none).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
