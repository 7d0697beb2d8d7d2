package com.alnonor.android.commonpush;

public final class R {
    private R() {
    }
}
