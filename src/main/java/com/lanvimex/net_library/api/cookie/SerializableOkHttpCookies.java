/*
 * Lets an OkHttp Cookie go through Java serialization. writeObject writes the cookie's fields by
 * hand, and readObject rebuilds a new Cookie from them. getCookies then prefers the rebuilt cookie
 * over the one passed to the constructor.
 */
package com.lanvimex.net_library.api.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Wrapper for OkHttp cookies.
 */
class SerializableOkHttpCookies implements Serializable {

    /**
     * Both fields are transient, so default serialization writes neither of them; only the custom
     * writeObject/readObject pair carries the data.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    Cookie getCookies() {
        // After deserialization the constructor has not run and the transient field cookies is
        // null, so the rebuilt clientCookies has to be returned instead.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * Values must be read in exactly the order and types that writeObject wrote them, or every
     * later read gets the wrong data.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is written but not used when rebuilding
        in.readBoolean();

        Cookie.Builder builder = new Cookie
            .Builder()
            .name(name)
            .value(value)
            .expiresAt(expiresAt);
        // When hostOnly is set, hostOnlyDomain is used, so the rebuilt cookie matches only the
        // exact host and not its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        clientCookies = builder.build();
    }
}
