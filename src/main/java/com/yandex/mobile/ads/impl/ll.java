/*
 * An exception whose final field a holds a kx only when built from one; every other constructor
 * leaves a null and passes any message or cause to Exception.
 */
package com.yandex.mobile.ads.impl;

public class ll extends Exception {
    private long b;
    public final kx a;
    public ll(kx e) {
        this.a = e;
    }
    public ll(String detailMessage) {
        super(detailMessage);
        this.a = null;
    }
    public ll() {
        this.a = null;
    }
    public ll(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.a = null;
    }
    public ll(Throwable throwable) {
        super(throwable);
        this.a = null;
    }
    /**
     * Stores the given number in b, overwriting any earlier value.
     */
    public void a(long millis) {
        this.b = millis;
    }
}
