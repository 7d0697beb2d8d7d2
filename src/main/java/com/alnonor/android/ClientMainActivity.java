/*
 * Client's launcher activity; it adds no behaviour of its own and leaves all screen creation to
 * MainActivity.
 */
package com.alnonor.android;

import android.os.Bundle;

import com.alnonor.android.view.MainActivity;

public class ClientMainActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
