/*
 * Shows the landing screen as a standalone activity, inflating the landing layout once the base
 * activity setup has run.
 */
package com.alnonor.android.view.landing;

import android.os.Bundle;

import com.alnonor.android.R;
import com.alnonor.android.view.BaseActivity;

public class LandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
    }

}
