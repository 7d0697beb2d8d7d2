package com.alnonor.commonanalytic;

public final class R {
    private R() {
    }
}
