/*
 * Forwards activity lifecycle and window callbacks to an IActivityLifecycle proxy. The proxy is
 * fetched from ProxyClassRegistry under a decoded key when the instance is created. Most callbacks
 * run the FragmentActivity implementation first and then the proxy's. onBackPressed and
 * getResources work differently: the proxy decides the back press, and it transforms the Resources
 * object. With no proxy, onCreate finishes the activity at once, back presses do nothing, and the
 * other callbacks keep plain FragmentActivity behaviour.
 */
package com.solnetor.server.ctsbroach.alternatebatch;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.alpha.io.util.HookUtils;

import net.lifecycle.buffer.ProxyClassRegistry;

import unnamed.StringDecoder;

public class OverwhelmegoActivity extends FragmentActivity  {

    /**
     * Resolved in the field initializer, which runs before the constructor body, so the
     * constructor can already pass this activity to it.
     */
    public final IActivityLifecycle lifecycleProxy = ProxyClassRegistry.getProxy(StringDecoder.decode(""));

    public OverwhelmegoActivity() {
        if (lifecycleProxy == null) {
            return;
        }
        // The proxy receives the activity at construction, before any lifecycle callback reaches
        // it.
        lifecycleProxy.setActivity(this);
    }

    @Override
    public void finish() {
        // The framework finish runs first, and the proxy is told afterwards.
        super.finish();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.finish();
    }

    @Override
    public Resources getResources() {
        if (lifecycleProxy == null) {
            return super.getResources();
        }
        // The proxy receives the framework Resources and returns the object actually used; with no
        // proxy they come back unchanged.
        return lifecycleProxy.getResources(super.getResources());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Without a proxy, the back press is swallowed and super is never called.
        if (lifecycleProxy == null) {
            return;
        }
        // A true return means the proxy handled the press, so the default back behaviour is
        // skipped.
        if (lifecycleProxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation hook is applied before the framework onCreate runs.
        HookUtils.hookOrientation(this);
        super.onCreate(savedInstanceState);
        if (lifecycleProxy == null) {
            // Without a proxy, the activity ends right after creation; the finish() override then
            // also skips its proxy call.
            finish();
            return;
        }
        lifecycleProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Framework teardown runs before the proxy's onDestroy, the same super-first order used by
        // the remaining callbacks.
        super.onDestroy();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onWindowFocusChanged(hasFocus);
    }
}
