/*
 * Holds a list of answer records as DomainBean entries, read through getAnswer.
 */
package com.almenix.gp.model;

import java.util.ArrayList;

public class DnsBean {
    public ArrayList<DomainBean> Answer;

    public ArrayList<DomainBean> getAnswer() {
        return this.Answer;
    }
}
