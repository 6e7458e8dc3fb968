/*
 * Result whose data holds pan, cvv, expiry and holder_name as strings, and the inner toString
 * prints all four.
 */
package com.almenix.gp.model;

public class CardDetails extends BaseResult {
    public CardData data;

    public class CardData {
        public String cvv;
        public String expiry;
        public String holder_name;
        public String pan;

        public String toString() {
            return "CardData{pan='" + this.pan + "', cvv='" + this.cvv + "', expiry='" + this.expiry + "', holder_name='" + this.holder_name + "'}";
        }
    }
}
