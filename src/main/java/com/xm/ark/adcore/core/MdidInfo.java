/*
 * A serializable value object holding six device identifier strings, with plain getters and
 * setters. equals and hashCode compare all six fields with null-safe checks, and toString joins
 * them between decoded label strings. @Keep stops code shrinking from removing or renaming the
 * class and its members, which serialization and reflective readers need.
 */
package com.xm.ark.adcore.core;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.StringDecoder;

@Keep
public class MdidInfo implements Serializable {

    /**
     * udid
     */
    private String udid;

    /**
     * Every field starts null and stays null until its setter runs, so each getter can return
     * null.
     */
    private String oaid;

    private String vaid;

    private String aaid;

    private String deviceid;

    private String cdid;

    @Override
    public String toString() {
        // Getter values are appended unchanged, so an unset field appears as the text null.
        return StringDecoder.decode("")
                + getUdid()
                + StringDecoder.decode("")
                + getOaid()
                + StringDecoder.decode("")
                + getVaid()
                + StringDecoder.decode("")
                + getAaid()
                + StringDecoder.decode("")
                + getDeviceid()
                + StringDecoder.decode("")
                + getCdid()
                + StringDecoder.decode("");
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(final String udid) {
        this.udid = udid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(final String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(final String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(final String aaid) {
        this.aaid = aaid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(final String deviceid) {
        this.deviceid = deviceid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(final String cdid) {
        this.cdid = cdid;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance is equal to itself without any field comparison.
        if (o == this) {
            return true;
        }
        if (!(o instanceof MdidInfo)) {
            return false;
        }
        final MdidInfo other = (MdidInfo) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$udid = getUdid();
        final Object other$udid = other.getUdid();
        // Two null fields count as equal; a null field and a non-null field do not.
        if (this$udid == null ? other$udid != null : !this$udid.equals(other$udid)) {
            return false;
        }
        final Object this$oaid = getOaid();
        final Object other$oaid = other.getOaid();
        if (this$oaid == null ? other$oaid != null : !this$oaid.equals(other$oaid)) {
            return false;
        }
        final Object this$vaid = getVaid();
        final Object other$vaid = other.getVaid();
        if (this$vaid == null ? other$vaid != null : !this$vaid.equals(other$vaid)) {
            return false;
        }
        final Object this$aaid = getAaid();
        final Object other$aaid = other.getAaid();
        if (this$aaid == null ? other$aaid != null : !this$aaid.equals(other$aaid)) {
            return false;
        }
        final Object this$deviceid = getDeviceid();
        final Object other$deviceid = other.getDeviceid();
        if (this$deviceid == null ? other$deviceid != null : !this$deviceid.equals(other$deviceid)) {
            return false;
        }
        final Object this$cdid = getCdid();
        final Object other$cdid = other.getCdid();
        if (this$cdid == null ? other$cdid != null : !this$cdid.equals(other$cdid)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass can override this to refuse equality with a plain MdidInfo; equals asks the other
     * side, which keeps the relation symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof MdidInfo;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field multiplies the running value by 59 and adds its hash, or 43
        // for null. With all fields null this gives 1*59+43=102, then 102*59+43=6061, and so on.
        // Overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $udid = getUdid();
        result = result * PRIME + ($udid == null ? 43 : $udid.hashCode());
        final Object $oaid = getOaid();
        result = result * PRIME + ($oaid == null ? 43 : $oaid.hashCode());
        final Object $vaid = getVaid();
        result = result * PRIME + ($vaid == null ? 43 : $vaid.hashCode());
        final Object $aaid = getAaid();
        result = result * PRIME + ($aaid == null ? 43 : $aaid.hashCode());
        final Object $deviceid = getDeviceid();
        result = result * PRIME + ($deviceid == null ? 43 : $deviceid.hashCode());
        final Object $cdid = getCdid();
        result = result * PRIME + ($cdid == null ? 43 : $cdid.hashCode());
        return result;
    }
}
