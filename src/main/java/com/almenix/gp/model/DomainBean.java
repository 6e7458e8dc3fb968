/*
 * Holds one answer record: name, type, data and TTL. Only the TTL has a setter, and it starts at 0
 * until set.
 */
package com.almenix.gp.model;

public class DomainBean {
    public String data;
    public String name;
    public long TTL = 0;
    public int type;

    public String getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }

    public long getTTL() {
        return this.TTL;
    }

    public int getType() {
        return this.type;
    }

    public void setTTL(long ttl) {
        this.TTL = ttl;
    }
}
