package com.alnonor.android.commonfeedback;

public final class R {
    private R() {
    }
}
