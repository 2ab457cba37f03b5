package de.belvarex.engine;

/**
 * Stufe 6: the map and world objects of this stage; the accessors come from Level1.
 */
public class Level6 extends Level1
{
	public Level6()
	{
		super(6, 100, 150);
		setBackgroundColor(0x808CC0);
		enemy("enemy/lisa.png", 40, 40, 240, 320);
		gap(20, 3);
		enemy("enemy/ichy.png", 20, 40, 520, 600);
		trench(36, 6);
		enemy("enemy/crusty.png", 40, 60, 740, 780);
		item("items/duffbeer.png", 40, 20, 1, 900, 900);
		gap(50, 3);
		enemy("enemy/scratchy.png", 40, 40, 1120, 1200);
		step(66, 3);
		item("items/500.gif", 20, 20, 6, 1340, 1340);
		trench(74, 6);
		enemy("enemy/burns.png", 40, 60, 1500, 1540);
		enemy("enemy/bart.png", 20, 40, 1640, 1720);
		item("items/big_donut.png", 40, 40, 99, 1900, 1900);
	}
}
