// Stand-in for the Yandex Mobile Ads SDK (public API): the error a loader reports; the stand-in reports only "no fill".
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public static final AdRequestError NO_FILL = new AdRequestError("No fill");

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
