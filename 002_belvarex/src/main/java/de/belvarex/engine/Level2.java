package de.belvarex.engine;

/**
 * Stufe 2: the map and world objects of this stage; the accessors come from Level1.
 */
public class Level2 extends Level1
{
	public Level2()
	{
		super(2, 60, 110);
		setBackgroundColor(0x96BFF7);
		gap(20, 2);
		step(44, 3);
		item("items/burger.png", 20, 20, 2, 180, 180);
		enemy("enemy/lisa.png", 40, 40, 260, 320);
		item("items/duffbeer.png", 40, 20, 1, 480, 480);
		enemy("enemy/ichy.png", 20, 40, 560, 640);
		item("items/baguette.png", 40, 20, 4, 700, 700);
		item("items/100.gif", 20, 20, 5, 900, 900);
		item("items/big_donut.png", 40, 40, 99, 1100, 1100);
	}
}
