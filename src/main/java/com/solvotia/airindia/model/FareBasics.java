/*
 * Pairs a route key held in src_dest with a fare basis string; the setter for the latter is
 * spelled setfareBasic, so callers must use that exact lowercase-f name.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class FareBasics implements Serializable {

    String src_dest = "";
    String fareBasic = "";

    public FareBasics(String src_dest, String fareBasic) {
        this.src_dest = src_dest;
        this.fareBasic = fareBasic;
    }

    public String getSrc_dest() {
        return src_dest;
    }

    public void setSrc_dest(String src_dest) {
        this.src_dest = src_dest;
    }

    public String getFareBasic() {
        return fareBasic;
    }

    public void setfareBasic(String fareBasic) {
        this.fareBasic = fareBasic;
    }

    /**
     * Prints both values with fixed labels.
     */
    public String toString() {
        return "SRC_DEST " + src_dest + " FareBasic " + fareBasic;
    }

}
