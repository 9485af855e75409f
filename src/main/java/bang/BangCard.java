/*
 * Holds a card's type number, name and description, fixed at construction and exposed through
 * getters.
 */
package bang;

import cards.Card;

public class BangCard implements Card {

	private int type;
	private String name;
	private String discription;
	
	public BangCard(int type, String name, String discription){
		this.type = type;
		this.name=name;
		this.discription=discription;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDiscription() {
		return discription;
	}

}
