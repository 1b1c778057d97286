package com.lanvimex.net_library;

public final class R {

    private R() {
    }

}
