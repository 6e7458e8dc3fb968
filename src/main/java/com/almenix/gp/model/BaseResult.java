/*
 * Carries the code and msg shared by every result model, and toString prints both.
 */
package com.almenix.gp.model;

public class BaseResult {
    public int code;
    public String msg;

    public String toString() {
        return "BaseResult{code=" + this.code + ", msg='" + this.msg + "'}";
    }
}
