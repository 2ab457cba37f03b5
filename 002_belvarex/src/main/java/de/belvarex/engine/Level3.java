package de.belvarex.engine;

/**
 * Stufe 3: the map and world objects of this stage; the accessors come from Level1.
 */
public class Level3 extends Level1
{
	public Level3()
	{
		super(3, 70, 120);
		setBackgroundColor(0xF7D796);
		trench(16, 6);
		enemy("enemy/burns.png", 40, 60, 340, 380);
		gap(30, 2);
		enemy("enemy/scratchy.png", 40, 40, 700, 760);
		step(45, 3);
		item("items/500.gif", 20, 20, 6, 920, 920);
		item("items/duffbeer.png", 40, 20, 1, 1000, 1000);
		enemy("enemy/bart.png", 20, 40, 1060, 1120);
		item("items/big_donut.png", 40, 40, 99, 1300, 1300);
	}
}
