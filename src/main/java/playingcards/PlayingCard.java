/*
 * Stores rank and suit as indexes into RANKS and SUITS, which toString turns into a two-letter
 * name.
 */
package playingcards;

import cards.Card;

/**
 * A standard card: rank 0 to 12 for two to ace, suit 0 to 3 for clubs, diamonds, hearts, spades.
 * toString() gives the short name, such as "TS", which also names the card's picture file.
 */
public class PlayingCard
    implements Card {
  private static String RANKS = "23456789TJQKA";
  private static String SUITS = "CDHS";
  private int rank;
  private int suit;

  public PlayingCard(int rank, int suit) {
    this.rank = rank;
    this.suit = suit;
  }

  public int getRank() {
    return rank;
  }

  public int getSuit() {
    return suit;
  }

  public String toString() {
    // Rank 8 and suit 3 give "T" and "S", so "TS"; an index past either string makes charAt throw.
    return "" + RANKS.charAt(rank) + SUITS.charAt(suit);
  }
}
