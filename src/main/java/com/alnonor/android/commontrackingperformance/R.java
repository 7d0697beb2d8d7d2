package com.alnonor.android.commontrackingperformance;

public final class R {
    private R() {
    }
}
