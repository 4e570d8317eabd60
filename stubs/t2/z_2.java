// Stand-in for the consent SDK's main-thread handler (the same one as sdk.MainThread).
package t2;

import android.os.Handler;

import sdk.MainThread;

public final class z_2 {
    public static final Handler a = MainThread.handler;
}
