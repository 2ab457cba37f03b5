package de.belvarex.engine;

/**
 * Stufe 4: the map and world objects of this stage; the accessors come from Level1.
 */
public class Level4 extends Level1
{
	public Level4()
	{
		super(4, 80, 130);
		setBackgroundColor(0xB0E0B0);
		gap(14, 2);
		enemy("enemy/ichy.png", 20, 40, 400, 460);
		trench(28, 6);
		enemy("enemy/crusty.png", 40, 60, 580, 620);
		item("items/duffbeer.png", 40, 20, 1, 760, 760);
		gap(42, 3);
		enemy("enemy/lisa.png", 40, 40, 1000, 1060);
		step(58, 3);
		item("items/baguette.png", 40, 20, 4, 1180, 1180);
		enemy("enemy/scratchy.png", 40, 40, 1300, 1360);
		item("items/big_donut.png", 40, 40, 99, 1500, 1500);
	}
}
