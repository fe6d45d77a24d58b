// Stand-in for com.kwad.sdk.api.KsScene (Kuaishou SDK, not served): what a load asks for.
package com.kwad.sdk.api;

public class KsScene {

    final long posId;

    private KsScene(Builder builder) {
        posId = builder.posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
