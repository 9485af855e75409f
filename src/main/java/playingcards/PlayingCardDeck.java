/*
 * Builds all 52 cards once, suit by suit, into one list, and hands them out by removing them, so
 * the deck shrinks with every pull.
 */
package playingcards;

import java.util.ArrayList;
import java.util.Random;

/**
 * The 52 cards. Pulled cards leave the deck, so a hand and its redraws never repeat a card.
 */
public class PlayingCardDeck {
  private static Random random = new Random();
  private ArrayList<PlayingCard> cards = new ArrayList<PlayingCard>();

  public PlayingCardDeck() {
    for (int suit = 0; suit < 4; suit++) {
      for (int rank = 0; rank < 13; rank++) {
        cards.add(new PlayingCard(rank, suit));
      }
    }
  }

  /**
   * Removes and returns count cards: random ones, or else from the top.
   */
  public PlayingCard[] pullCards(boolean random, int count) {
    PlayingCard[] pulled = new PlayingCard[count];
    for (int i = 0; i < count; i++) {
      // The random index is drawn from the cards still left; asking for more cards than remain
      // throws.
      pulled[i] = cards.remove(random ? PlayingCardDeck.random.nextInt(cards.size()) : 0);
    }
    return pulled;
  }
}
