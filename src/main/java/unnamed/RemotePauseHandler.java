/*
 * Runs on the main looper and forwards MSG_PAUSE messages to a weakly held RemoteFragment, passing
 * msg.obj as the command string. A message with another code, a collected fragment, or a null or
 * empty command does nothing.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.ui.fragments.RemoteFragment;

import java.lang.ref.WeakReference;

public class RemotePauseHandler extends PausableHandler {

    public static final int MSG_PAUSE = 1;

    private final WeakReference<RemoteFragment> fragmentRef;

    public RemotePauseHandler(RemoteFragment fragment) {
        super(Looper.getMainLooper());
        fragmentRef = new WeakReference<RemoteFragment>(fragment);
    }

    @Override
    protected boolean shouldQueue(Message message) {
        return true;
    }

    @Override
    protected void process(Message msg) {
        final RemoteFragment fragment = fragmentRef.get();

        if (fragment != null && msg.what == MSG_PAUSE) {
            // msg.obj must be a String or null; any other type throws ClassCastException here.
            String command = (String) msg.obj;
            if (!TextUtils.isEmpty(command)) {
                fragment.sendCommand(command);
                TagLogger.warn("RemotePause", "processMessage# " + command);
            }
        }
    }
}
