/*
 * Pairs a category number with its tie-break ranks; values is package-visible so that
 * HandRanker.compare can read it.
 */
package playingcards.poker;

/**
 * A hand's category, 1 (royal flush) to 10 (high card) in the order of GameFrame's odds table,
 * with the card ranks that break ties: the groups first (the pair, the trips...), then the kickers,
 * high to low.
 */
public class HandRank {
  private static String[] NAMES = {
      "Royal Flush", "Straight Flush", "Four of a Kind", "Full House", "Flush", "Straight",
      "Three of a Kind", "Two Pair", "One Pair", "High Card"};
  private int rank;
  int[] values;

  HandRank(int rank, int[] values) {
    this.rank = rank;
    this.values = values;
  }

  public int getRank() {
    return rank;
  }

  public static String getNameForRank(int rank) {
    // Categories start at 1, so rank 8 reads NAMES[7], "Two Pair".
    return NAMES[rank - 1];
  }
}
