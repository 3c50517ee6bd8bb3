/*
 * Carries a list of cards, each pairing a card string, a map message and an int swipe status as
 * plain settable fields with no checks.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class UserCardOutRequest {

    /**
     * Package-private, so classes in the same package can read or replace it without the
     * accessors; it is null until set.
     */
    List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public static class Card {
        private String card;
        private String mapMessage;
        /**
         * Defaults to 0 when never set, so a 0 cannot tell an explicit status apart from a missing
         * one.
         */
        private int swipeStatus;

        public int getSwipeStatus() {
            return swipeStatus;
        }

        public void setSwipeStatus(int swipeStatus) {
            this.swipeStatus = swipeStatus;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getMapMessage() {
            return mapMessage;
        }

        public void setMapMessage(String mapMessage) {
            this.mapMessage = mapMessage;
        }
    }
}
