/*
 * Result whose data holds profile_name, card_img_url and card_id, while the inner toString prints
 * only the first two.
 */
package com.almenix.gp.model;

public class CardProfile extends BaseResult{
    public CardData data;

    public class CardData {
        public String profile_name;
        public String card_img_url;

        public String card_id;

        @Override
        public String toString() {
            return "CardData{" +
                    "profile_name='" + profile_name + '\'' +
                    ", card_img_url='" + card_img_url + '\'' +
                    '}';
        }
    }

}
