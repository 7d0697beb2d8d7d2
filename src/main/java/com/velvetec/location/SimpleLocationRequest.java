/*
 * LocationScanner used as is, with its scan and provider checks unchanged; the constructor only
 * forwards the handler and listener.
 */
package com.velvetec.location;

import android.os.Handler;

import com.velvetec.client.ClientListener;
import com.velvetec.client.PermissionNotGrantedException;

public class SimpleLocationRequest extends LocationScanner {

    public SimpleLocationRequest(Handler handlerInstance, ClientListener clientListener) throws PermissionNotGrantedException {
        super(handlerInstance, clientListener);
    }
}
