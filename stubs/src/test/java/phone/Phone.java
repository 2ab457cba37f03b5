package phone;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test harness: starts a MIDlet in this JVM under MicroEmulator without a window, the way
 * org.microemu.app.Headless does, on the phone of stubs/ (phone/device.xml) with the record
 * store in memory, and lets a test press keys and commands and read the current screen.
 */
public final class Phone {

	/** The device the tests run on; it counts the vibrations that Display.vibrate asks for. */
	public static class Device extends J2SEDevice {
		public static volatile int vibrations;

		public boolean vibrate(int duration) {
			vibrations++;
			return super.vibrate(duration);
		}
	}

	private static Common common;

	/** What the threads of this JVM threw and did not catch, since the first start. */
	public static final List uncaught = Collections.synchronizedList(new ArrayList());

	private Phone() {
	}

	/** Starts the MIDlet on its own thread (startApp may never return) and waits for it. */
	public static MIDlet start(final String midletClass) throws Exception {
		if (common == null) {
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread thread, Throwable e) {
					uncaught.add(e);
					e.printStackTrace();
				}
			});
			final EmulatorContext context = new EmulatorContext() {
				final DisplayComponent displayComponent = new NoUiDisplayComponent();
				final InputMethod inputMethod = new J2SEInputMethod();
				final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
				final FontManager fontManager = new J2SEFontManager();

				public DisplayComponent getDisplayComponent() {
					return displayComponent;
				}

				public InputMethod getDeviceInputMethod() {
					return inputMethod;
				}

				public DeviceDisplay getDeviceDisplay() {
					return deviceDisplay;
				}

				public FontManager getDeviceFontManager() {
					return fontManager;
				}

				public InputStream getResourceAsStream(String name) {
					return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
				}

				public boolean platformRequest(String url) {
					return false;
				}
			};
			common = new Common(context);
		}
		// The record store is made once, so a later start in this JVM finds what an earlier one stored.
		List params = new ArrayList(Arrays.asList(new String[] { "--appclassloader", "system", "--device",
				"phone/device.xml", midletClass }));
		if (common.getRecordStoreManager() == null) {
			params.addAll(0, Arrays.asList(new String[] { "--rms", "memory" }));
		}
		common.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
				Device.class);
		final MIDlet before = MIDletBridge.getCurrentMIDlet();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				common.initMIDlet(true);
			}
		}, midletClass);
		thread.setDaemon(true);
		thread.start();
		await("the MIDlet starts", new Callable() {
			public Object call() {
				MIDlet now = MIDletBridge.getCurrentMIDlet();
				return Boolean.valueOf(now != before && now != null && now.getClass().getName().equals(midletClass));
			}
		}, 10000);
		return MIDletBridge.getCurrentMIDlet();
	}

	/** The display of the MIDlet that runs now, or null while none does. */
	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** The screen the MIDlet shows now. */
	public static Displayable current() {
		DisplayAccess display = display();
		return display == null ? null : display.getCurrent();
	}

	/** Waits until the condition returns true; fails with what it waited for after timeoutMillis. */
	public static void await(String what, Callable condition, long timeoutMillis) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!Boolean.TRUE.equals(condition.call())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting until " + what);
			}
			Thread.sleep(10);
		}
	}

	/** Waits until the current screen is an instance of type, and returns it. */
	public static Displayable awaitScreen(final Class type, long timeoutMillis) throws Exception {
		await("the screen is a " + type.getName(), new Callable() {
			public Object call() {
				return Boolean.valueOf(type.isInstance(current()));
			}
		}, timeoutMillis);
		return current();
	}

	/** The key code of a game action (Canvas.FIRE, Canvas.UP, ...) on this phone. */
	public static int key(int gameAction) {
		return ((Canvas) current()).getKeyCode(gameAction);
	}

	public static void keyDown(int keyCode) {
		display().keyPressed(keyCode);
	}

	/** Releases a key; the MIDlet may have ended while it was held. */
	public static void keyUp(int keyCode) {
		DisplayAccess display = display();
		if (display != null) {
			display.keyReleased(keyCode);
		}
	}

	/** Presses and releases a key, holding it down for holdMillis. */
	public static void press(int keyCode, long holdMillis) throws InterruptedException {
		keyDown(keyCode);
		Thread.sleep(holdMillis);
		keyUp(keyCode);
	}

	/** Presses and releases the key of a game action, held for 60 ms, so a polling game loop sees it. */
	public static void pressAction(int gameAction) throws InterruptedException {
		press(key(gameAction), 60);
	}

	/** A field of owner (an object, or a class for a static field), declared there or in a superclass. */
	private static Field field(Object owner, String name) throws NoSuchFieldException {
		Class type = owner instanceof Class ? (Class) owner : owner.getClass();
		while (true) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
				type = type.getSuperclass();
			}
		}
	}

	/** Reads a field the MIDlet keeps to itself, the way a test reads a screen's state. */
	public static Object get(Object owner, String name) throws Exception {
		return field(owner, name).get(owner instanceof Class ? null : owner);
	}

	public static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	/** Chooses the current screen's command that has this label, as a soft key would. */
	public static void command(String label) throws Exception {
		Displayable screen = current();
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(screen);
		for (int i = 0; i < commands.size(); i++) {
			Command command = (Command) commands.elementAt(i);
			if (command.getLabel().equals(label)) {
				display().commandAction(command, screen);
				return;
			}
		}
		throw new AssertionError("no command '" + label + "' on " + screen);
	}
}
