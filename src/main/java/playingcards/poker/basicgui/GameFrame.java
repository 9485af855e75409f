/*
 * Runs a single-player five-card draw poker game in an AWT window. While the main button reads
 * Play, pressing it reads the bet chosen in the list, checks it against the balance, deals five
 * cards from a new deck and relabels the button Draw. Each card's panel or button toggles that
 * card between Hold and Draw. Pressing the main button again replaces every card still marked Draw
 * and ranks the hand against a fixed reference hand. It then charges the bet, pays bet times the
 * odds entry for the rank on a win, and reports the result in the top label.
 */
package playingcards.poker.basicgui;

import cards.Card;
import cards.CardImageFetcher;
import cards.CardPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JScrollPane;

import playingcards.PlayingCard;
import playingcards.PlayingCardDeck;
import playingcards.poker.HandRank;
import playingcards.poker.HandRanker;

public class GameFrame
    extends Frame {
  /**
   * White background marks a card to keep; the gray draw color marks a card that will be replaced.
   */
  private static Color hold = Color.WHITE;
  private static Color draw = Color.GRAY;
  private static int CARDSPERHAND = 5;
  private static String HOLD = "Hold";
  private static String DRAW = "Draw";
  private static String PLAY = "Play";
  /**
   * Payout multipliers indexed by hand rank minus one: rank 1 with a bet of 3 pays 3 * 800 = 2400,
   * and the last entry pays nothing.
   */
  private static int[] odds = {
      800, 50, 25, 9, 6, 4, 3, 2, 1, 0};
  /**
   * Starting balance, static so it carries over between hands and is shared by every GameFrame;
   * Play refuses bets above it, so subtracting the bet at draw time cannot take it below zero.
   */
  private static int money = 100;

  /**
   * Loads png card images from a fixed local directory; newGame hands it to every card panel.
   */
  CardImageFetcher pokerCardImageFetcher = new PokerCardImageFetcher(
      "C:\\java\\cardimages", "png");
  /**
   * Replaced by a new deck for each hand in newGame and drawn from again in drawNewCards, so it
   * stays null until the first Play.
   */
  PlayingCardDeck playingCardDeck;
  /**
   * Index i in cardPanels and holdDrawButtons is the same card slot; flip and drawNewCards rely on
   * this pairing.
   */
  CardPanel[] cardPanels;
  Button[] holdDrawButtons;
  Object[][] buttonPanel = new Object[2][CARDSPERHAND];
  /**
   * Set from the list when Play is pressed, but taken from the balance only when the hand is
   * drawn.
   */
  private int bet;
  private Button button1;
  private Button button10;
  private Button button2;
  private Button button7;
  private Button button8;
  private Button button9;
  private CardPanel cardPanel1;
  private CardPanel cardPanel2;
  private CardPanel cardPanel3;
  private CardPanel cardPanel4;
  private CardPanel cardPanel5;
  private JList jList1;
  private JScrollPane jScrollPane1;
  private Label label1;
  private Panel panel1;
  private Panel panel10;
  private Panel panel2;
  private Panel panel7;
  private Panel panel8;
  private Panel panel9;

  public GameFrame() {
    initComponents();
    // Replaces the placeholder model set in initComponents, so the choices are the strings 1 to 5,
    // and index 0 preselects a bet of 1.
    jList1.setListData(new String[] {
        "1", "2", "3", "4", "5"
    });
    jList1.setSelectedIndex(0);
    // Both slot arrays must be filled before initGame, which loops over them and would throw on a
    // null element.
    holdDrawButtons = new Button[CARDSPERHAND];
    holdDrawButtons[0] = button2;
    holdDrawButtons[1] = button7;
    holdDrawButtons[2] = button8;
    holdDrawButtons[3] = button9;
    holdDrawButtons[4] = button10;
    cardPanels = new CardPanel[CARDSPERHAND];
    cardPanels[0] = cardPanel1;
    cardPanels[1] = cardPanel2;
    cardPanels[2] = cardPanel3;
    cardPanels[3] = cardPanel4;
    cardPanels[4] = cardPanel5;

    initGame();
  }

  /**
   * Resets every slot to Draw with the gray background and the main button to Play, so marks from
   * a previous hand never carry over; at startup the label shows a bet of 0.
   */
  private void initGame() {
    label1.setText("Bet of " + bet);
    for (int i = 0; i < holdDrawButtons.length; i++) {

      holdDrawButtons[i].setLabel(DRAW);
      cardPanels[i].setBackground(draw);
    }
    button1.setLabel(PLAY);
  }

  private void newGame() {
    initGame();
    // A fresh deck for each hand, so the cards from the last hand can be dealt again.
    playingCardDeck = new PlayingCardDeck();
    Card[] hand = playingCardDeck.pullCards(true, CARDSPERHAND);
    for (int i = 0; i < cardPanels.length; i++) {
      cardPanels[i].setCard(hand[i]);
      cardPanels[i].setCardImageFetcher(pokerCardImageFetcher);
    }
    this.repaint();
  }

  /**
   * Replaces each card whose button reads Draw with one card from the same deck, then scores the
   * final hand; it is only reached after newGame has set the deck.
   */
  private void drawNewCards() {
    for (int i = 0; i < cardPanels.length; i++) {
      if (holdDrawButtons[i].getLabel().equals(DRAW)) { //redraw
        cardPanels[i]
            .setCard(playingCardDeck.pullCards(true, 1)[0]);
      }
    }
    // The player's hand must beat this fixed hand; compare returning zero or less counts as a
    // loss, so a tie loses.
    PlayingCard[] handToBeat = new PlayingCard[CARDSPERHAND];
    handToBeat[0] = new PlayingCard(8, 0);
    handToBeat[1] = new PlayingCard(8, 1);
    handToBeat[2] = new PlayingCard(12, 0);
    handToBeat[3] = new PlayingCard(11, 0);
    handToBeat[4] = new PlayingCard(10, 0);

    PlayingCard[] playingCards = new PlayingCard[CARDSPERHAND];
    for (int i = 0; i < cardPanels.length; i++) {
      // The cast assumes the deck deals PlayingCard objects; any other Card type would throw
      // ClassCastException here.
      playingCards[i] = (PlayingCard) cardPanels[i].getCard();
    }
    HandRanker handRanker = new HandRanker();
    int winner = handRanker.compare(playingCards, handToBeat);
    int handRank = handRanker.generateRank(playingCards).getRank();

    String winLoseString;
    int winnings = 0;
    // The bet is charged on every draw, and a win adds the payout on top: with bet 2 and
    // multiplier 9 the balance moves by -2, then +18.
    money -= bet;
    if (winner <= 0) {
      winLoseString = "Loses";
    }
    else {
      winLoseString = "Wins";
      // handRank is used as a 1-based index, so a rank outside 1 to 10 would run past odds and
      // throw.
      winnings = (bet * odds[handRank - 1]);
      money += winnings;
    }
    label1.setText(HandRank.getNameForRank(handRank) + ": " +
                   winLoseString + " Winnings:" + winnings + " Total:" + money);
    this.repaint();
  }

  /**
   * Builds five columns, each a card panel above its hold/draw button, in a horizontal box, then
   * places the status label north, the main button south and the bet list west in the frame's
   * border layout.
   */
  private void initComponents() {
    panel1 = new Panel();
    panel2 = new Panel();
    cardPanel1 = new CardPanel();
    button2 = new Button();
    panel7 = new Panel();
    cardPanel2 = new CardPanel();
    button7 = new Button();
    panel8 = new Panel();
    cardPanel3 = new CardPanel();
    button8 = new Button();
    panel9 = new Panel();
    cardPanel4 = new CardPanel();
    button9 = new Button();
    panel10 = new Panel();
    cardPanel5 = new CardPanel();
    button10 = new Button();
    label1 = new Label();
    button1 = new Button();
    jScrollPane1 = new JScrollPane();
    jList1 = new JList();

    // Closing the window ends the whole program through exitForm.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));

    panel2.setLayout(new BorderLayout());

    cardPanel1.setLayout(new BorderLayout());

    cardPanel1.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        cardPanel1MousePressed(evt);
      }
    });

    panel2.add(cardPanel1, BorderLayout.CENTER);

    // The placeholder label is overwritten with Draw by initGame before the frame is shown.
    button2.setActionCommand("button1");
    button2.setBackground(new Color(236, 233, 216));
    button2.setLabel("button1");
    button2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button2ActionPerformed(evt);
      }
    });

    panel2.add(button2, BorderLayout.SOUTH);

    panel1.add(panel2);

    panel7.setLayout(new BorderLayout());

    cardPanel2.setLayout(new BorderLayout());

    cardPanel2.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        cardPanel2MousePressed(evt);
      }
    });

    panel7.add(cardPanel2, BorderLayout.CENTER);

    button7.setActionCommand("button2");
    button7.setLabel("button2");
    button7.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button7ActionPerformed(evt);
      }
    });

    panel7.add(button7, BorderLayout.SOUTH);

    panel1.add(panel7);

    panel8.setLayout(new BorderLayout());

    cardPanel3.setLayout(new BorderLayout());

    cardPanel3.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        cardPanel3MousePressed(evt);
      }
    });

    panel8.add(cardPanel3, BorderLayout.CENTER);

    button8.setActionCommand("button3");
    button8.setLabel("button3");
    button8.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button8ActionPerformed(evt);
      }
    });

    panel8.add(button8, BorderLayout.SOUTH);

    panel1.add(panel8);

    panel9.setLayout(new BorderLayout());

    cardPanel4.setLayout(new BorderLayout());

    cardPanel4.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        cardPanel4MousePressed(evt);
      }
    });

    panel9.add(cardPanel4, BorderLayout.CENTER);

    button9.setActionCommand("button4");
    button9.setLabel("button4");
    button9.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button9ActionPerformed(evt);
      }
    });

    panel9.add(button9, BorderLayout.SOUTH);

    panel1.add(panel9);

    panel10.setLayout(new BorderLayout());

    cardPanel5.setLayout(new BorderLayout());

    cardPanel5.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        cardPanel5MousePressed(evt);
      }
    });

    panel10.add(cardPanel5, BorderLayout.CENTER);

    button10.setActionCommand("button5");
    button10.setLabel("button5");
    button10.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button10ActionPerformed(evt);
      }
    });

    panel10.add(button10, BorderLayout.SOUTH);

    panel1.add(panel10);

    add(panel1, BorderLayout.CENTER);

    add(label1, BorderLayout.NORTH);

    // initGame overwrites this with Play, the exact string that button1ActionPerformed compares
    // against.
    button1.setLabel("play");
    button1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        button1ActionPerformed(evt);
      }
    });

    add(button1, BorderLayout.SOUTH);

    // Placeholder items, replaced by the bet amounts in the constructor.
    jList1.setModel(new AbstractListModel() {
      String[] strings = {
          "Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

      public int getSize() {
        return strings.length;
      }

      public Object getElementAt(int i) {
        return strings[i];
      }
    });
    jScrollPane1.setViewportView(jList1);

    add(jScrollPane1, BorderLayout.WEST);

    // Sizes the frame to the preferred sizes of its components.
    pack();
  }

  /**
   * Clicking a card and clicking its button toggle the same slot.
   */
  private void cardPanel1MousePressed(MouseEvent evt) {
    flip(0);
  }

  private void cardPanel2MousePressed(MouseEvent evt) {
    flip(1);
  }

  private void cardPanel3MousePressed(MouseEvent evt) {
    flip(2);
  }

  private void cardPanel4MousePressed(MouseEvent evt) {
    flip(3);
  }

  private void cardPanel5MousePressed(MouseEvent evt) {
    flip(4);
  }

  private void button10ActionPerformed(ActionEvent evt) {
    flip(4);
  }

  private void button9ActionPerformed(ActionEvent evt) {
    flip(3);
  }

  private void button8ActionPerformed(ActionEvent evt) {
    flip(2);
  }

  private void button7ActionPerformed(ActionEvent evt) {
    flip(1);
  }

  private void button2ActionPerformed(ActionEvent evt) {
    flip(0);
  }

  /**
   * One button drives both phases: its label decides whether to deal or draw, and each branch
   * switches the label to the other phase.
   */
  private void button1ActionPerformed(ActionEvent evt) {
    if (button1.getLabel().equals(PLAY)) {
      // getSelectedIndex returns -1 when no item is selected.
      if (jList1.getSelectedIndex() != -1) {
        this.bet = Integer.parseInt((String) jList1.getSelectedValue());
        // With 4 left, a bet of 5 is refused, no hand is dealt and the button stays on Play.
        if (money >= bet) {
          newGame();
          button1.setLabel(DRAW);
        }
        else {
          label1.setText(
              "You do not have enough money to bet " +
              jList1.getSelectedValue());
        }
      }
      else {
        label1.setText("You must select a value to bet");
      }
    }
    else {
      drawNewCards();
      button1.setLabel(PLAY);
    }
  }

  /**
   * Toggles one slot: Hold becomes Draw with gray, and any other label, including the initial
   * placeholders, becomes Hold with white; n must be 0 to 4.
   */
  public void flip(int n) {
    if (holdDrawButtons[n].getLabel().equals(HOLD)) {
      holdDrawButtons[n].setLabel(DRAW);
      cardPanels[n].setBackground(draw);
    }
    else {
      holdDrawButtons[n].setLabel(HOLD);
      cardPanels[n].setBackground(hold);
    }
  }

  private void exitForm(WindowEvent evt) {
    System.exit(0);
  }

  /**
   * Builds and shows the frame on the AWT event dispatch thread.
   */
  public static void main(String args[]) {
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        new GameFrame().setVisible(true);
      }
    });
  }

}
