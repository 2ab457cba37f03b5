/*
 * Steps an enemy through pairs of bytes, each a command and a duration, returning one command per
 * next() call and looping back to beginRepeat after the last pair.
 */
package level;

/**
 * Movement scripts for the level.
 *
 */
public class MovementScript
{
	private byte[] commands;
	public int beginRepeat=0;
	private int amount=0;
	
	public int position=0;
	public int delay=0;	
	
	public boolean readnext=false;
	
	public static final int WAIT = 0;
	public static final int MOVE_LEFT = 1;
	public static final int MOVE_UP = 2;
	public static final int MOVE_RIGHT = 3;
	public static final int MOVE_DOWN = 4;
	public static final int MOVEMENT = 5;
	public static final int FIRE_PRIMARY = 6;
	public static final int FIRE_SECONDARY = 7;
	public static final int FIRE_BOTH = 8;
	public static final int BEGIN_REPEAT = 9;
	
	public MovementScript(byte[] commands)
	{
		this.commands = commands;
		amount = commands.length/2;
	}
	
	public void add(int command, int duration)
	{
		amount++;
		byte[] newcommands = new byte[amount*2];
		System.arraycopy(commands, 0, newcommands, 0, amount*2-2);
		newcommands[amount*2-2] = (byte)command;
		newcommands[amount*2-1] = (byte)duration;
		commands = newcommands;
	}
	
	public int next()
	{
		// A pair with duration d returns its command d+1 times: (MOVE_LEFT, 3) yields MOVE_LEFT
		// for four calls, then position moves to the next pair.
		int command = commands[position];
		if(!readnext)
		{
			delay = commands[position+1];
			readnext=true;
		}
		if(delay > 0)
		{
			delay--;
			return command;
		}
		position+=2;
		if(position/2 >= amount)
		{
			position=beginRepeat;
		}
		readnext=false;
		return command;
	}
}
