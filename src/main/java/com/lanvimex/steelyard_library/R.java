package com.lanvimex.steelyard_library;

public final class R {

    private R() {
    }
}
