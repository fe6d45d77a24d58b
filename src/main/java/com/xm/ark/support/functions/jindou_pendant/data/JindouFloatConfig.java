/*
 * Serializable holder for the pendant's three integers parsed from the server reply: remain,
 * config and coin. The views read remain as the rewards still available, config as the maximum
 * click count, and coin as the reward shown in the video transition. equals and hashCode compare
 * all three fields by value.
 */
package com.xm.ark.support.functions.jindou_pendant.data;

import java.io.Serializable;

import unnamed.StringDecoder;

public class JindouFloatConfig implements Serializable {
    private int remain;
    private int config;
    private int coin;

    public JindouFloatConfig() {
    }

    public boolean canEqual(Object other) {
        return other instanceof JindouFloatConfig;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof JindouFloatConfig)) {
            return false;
        } else {
            JindouFloatConfig other = (JindouFloatConfig) o;
            // canEqual lets a subclass refuse equality with this class, which keeps equals
            // symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getRemain() != other.getRemain()) {
                return false;
            } else if (this.getConfig() != other.getConfig()) {
                return false;
            } else if (this.getCoin() != other.getCoin()) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int getCoin() {
        return this.coin;
    }

    public int getConfig() {
        return this.config;
    }

    public int getRemain() {
        return this.remain;
    }

    public int hashCode() {
        int result = 1;
        // Each field is folded in with multiplier 59, starting from 1; for example remain 2,
        // config 3 and coin 4 give ((1*59+2)*59+3)*59+4 = 212522.
        result = result * 59 + this.getRemain();
        result = result * 59 + this.getConfig();
        result = result * 59 + this.getCoin();
        return result;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String toString() {
        return StringDecoder.decode("") + this.getRemain() + StringDecoder.decode("") + this.getConfig() + StringDecoder.decode("") + this.getCoin() + StringDecoder.decode("");
    }
}
