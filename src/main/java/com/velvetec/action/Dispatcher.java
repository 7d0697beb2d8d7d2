package com.velvetec.action;

import android.os.HandlerThread;

/**
 * A named thread with its own looper, on which dispatchers run posted actions.
 */
public class Dispatcher extends HandlerThread {

    public Dispatcher(String name) {
        super(name);
    }
}
