/*
 * Result whose data is one string, and its toString prints data without the inherited code and
 * msg.
 */
package com.almenix.gp.model;

public class EncryptData extends BaseResult{
    public String data;

    @Override
    public String toString() {
        return "EncryptData{" +
                "data='" + data + '\'' +
                '}';
    }
}
