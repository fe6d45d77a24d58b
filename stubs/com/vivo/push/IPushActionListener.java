// Stand-in for com.vivo.push.IPushActionListener (vivo push SDK, not served): hears the state of a push switch.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
