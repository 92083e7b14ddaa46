package com.google.android.gms.ads;

/** Stand-in for Google's ads SDK: a request carries nothing and goes nowhere. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
