/*
 * Observer contract whose onCreate and onStop run at the ON_CREATE and ON_STOP events of any
 * lifecycle it is added to.
 */
package com.fendenor.practice.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface ViewLifecycle extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop();
}
