// Stand-in for the EaseMob chat SDK's com.easemob.EMConnectionListener (not served): told when the
// chat connection comes up (at login here) or goes down.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
