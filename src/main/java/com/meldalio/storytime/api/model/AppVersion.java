/*
 * Holds a version record that Gson fills from the JSON keys os, os_version and version; the two
 * version getters turn the stored strings into numbers.
 */
package com.meldalio.storytime.api.model;

import com.google.gson.annotations.SerializedName;

public class AppVersion {
    @SerializedName("os")
    protected String os;
    @SerializedName("os_version")
    protected String osVersion;
    @SerializedName("version")
    protected String version;

    public String getOs() {
        return os;
    }

    /**
     * A null or non-numeric value such as "2.1.3" makes parseDouble throw, and the catch returns
     * 1.0 instead.
     */
    public double getOsVersion() {
        double osVersion;
        try {
            osVersion = Double.parseDouble(this.osVersion);
        } catch (Exception e) {
            osVersion = 1D;
        }
        return osVersion;
    }

    public double getVersion() {
        double version;
        try {
            version = Double.parseDouble(this.version);
        } catch (Exception e) {
            version = 1D;
        }
        return version;
    }
}
