package de.belvarex.engine;

/**
 * Stufe 5: the map and world objects of this stage; the accessors come from Level1.
 */
public class Level5 extends Level1
{
	public Level5()
	{
		super(5, 90, 140);
		setBackgroundColor(0xD0B0F0);
		enemy("enemy/bart.png", 20, 40, 260, 320);
		gap(20, 3);
		trench(30, 6);
		enemy("enemy/burns.png", 40, 60, 620, 660);
		item("items/burger.png", 20, 20, 2, 800, 800);
		enemy("enemy/scratchy.png", 40, 40, 900, 980);
		step(54, 3);
		item("items/100.gif", 20, 20, 5, 1100, 1100);
		gap(62, 3);
		enemy("enemy/ichy.png", 20, 40, 1340, 1420);
		item("items/baguette.png", 40, 20, 4, 1500, 1500);
		item("items/big_donut.png", 40, 40, 99, 1700, 1700);
	}
}
