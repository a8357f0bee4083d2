/*
 * These tests start the CalteNo MIDlet inside MicroEmulator with one shared context and drive it
 * as a player would. start boots the emulator and blocks until the title screen is current. key
 * sends a press and a release through the display access. waitFor polls conditions that change on
 * the MIDlet's own threads. pixel samples one colour from rendered images, so screens can be
 * checked by their pixels. Most tests read CalteNo's static fields and the game's state between
 * keys; the last test checks Melody on its own.
 */
package calteno;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import de.pritavio.GameAPI.MenuItem;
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
 * Plays Tone Of Love as MicroEmulator hosts it without a screen (as its own
 * org.microemu.app.Headless does): the emulator starts calteno.CalteNo, keys
 * go in through the emulator and every repaint is painted.
 */
public class CalteNoTest {
	/**
	 * Key codes that the title menu, pause menu and help screens are driven with; the digit keys
	 * come from Config instead.
	 */
	static final int UP = -1, DOWN = -2, FIRE = -5, SOFT1 = -6;

	// one context for every start: the emulator keeps the display component it was first given
	static final EmulatorContext context = new EmulatorContext() {
		// Paints without a window; the level test attaches its repaint listener here to watch the
		// screen.
		DisplayComponent displayComponent = new NoUiDisplayComponent();
		InputMethod inputMethod = new J2SEInputMethod();
		DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
		FontManager fontManager = new J2SEFontManager();
		public DisplayComponent getDisplayComponent() { return displayComponent; }
		public InputMethod getDeviceInputMethod() { return inputMethod; }
		public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
		public FontManager getDeviceFontManager() { return fontManager; }
		// Resources resolve against the running MIDlet's class, so this only works while a MIDlet
		// is current.
		public InputStream getResourceAsStream(String name) {
			return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
		}
		public boolean platformRequest(String url) { return false; }
	};

	/**
	 * Returns only once the title screen is current, so every test begins from the title menu with
	 * a fresh MIDlet.
	 */
	static void start(String device) {
		if (CalteNo.gameDisplayable != null) {
			CalteNo.gameDisplayable.stopThread(); // the last test's game must not light tiles in this one
		}
		Common emulator = new Common(context);
		List<String> params = new ArrayList<String>();
		// Loads the MIDlet through the test's own class loader, so the CalteNo static fields read
		// here are the ones the running game sets.
		params.add("--usesystemclassloader");
		// With null the default device entry is used, which the first test shows is a colour
		// display; a path picks another device descriptor.
		if (device != null) {
			params.add("--device");
			params.add(device);
		}
		params.add("calteno.CalteNo");
		emulator.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		emulator.initMIDlet(true);
		waitFor(() -> current() == CalteNo.startDisplay);
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	/**
	 * Sends press then release, a full keystroke, and returns before the MIDlet has necessarily
	 * reacted, so callers follow with waitFor.
	 */
	static void key(int keyCode) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
	}

	/**
	 * Polls every 10 ms and fails the test with "timed out" once 20 seconds pass without the
	 * condition holding.
	 */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	// the pixel just inside the corner at x, y: past a tile's edge lines
	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		// Reads one ARGB pixel, offset 3 in both directions from the given point.
		image.getRGB(rgb, 0, 1, x + 3, y + 3, 1, 1);
		return rgb[0];
	}

	/**
	 * Assumes the title menu still has Start selected, since FIRE acts on the current selection.
	 */
	static GameDisplayable startGame() {
		key(FIRE);
		waitFor(() -> CalteNo.gameDisplayable != null && current() == CalteNo.gameDisplayable);
		return CalteNo.gameDisplayable;
	}

	static int noteKey(GameDisplayable game, int index) {
		Koordinate k = (Koordinate) game.melody.notes.elementAt(index);
		// Tiles are numbered row by row in a 3 by 3 grid, so Koordinate(2, 1) maps to Config.KEY1
		// + 5.
		return Config.KEY1 + k.x + 3 * k.y;
	}

	@Test
	public void startsToTitleMenuOnColourAndBlackAndWhitePhone() throws Exception {
		start(null);
		assertTrue(CalteNo.display.isColor());
		assertEquals(pixel(Image.createImage("/titel.png"), 0, 0), pixel(CalteNo.startDisplay.image, 0, 0));
		assertSame(CalteNo.startDisplay.start, CalteNo.startDisplay.menu.getSelectedItem());
		// A second start on the black-and-white descriptor must switch the title to its own image.
		start("org/microemu/device/default/bw.xml");
		assertFalse(CalteNo.display.isColor());
		assertEquals(pixel(Image.createImage("/titelbw.png"), 0, 0), pixel(CalteNo.startDisplay.image, 0, 0));
	}

	@Test
	public void menuMovesWithinItsItemsAndFireSelectsOnce() {
		start(null);
		StartDisplayable title = CalteNo.startDisplay;
		// an item set selected is the only one drawn on the highlight
		title.menu.setSelectedItem(title.about);
		MenuItem[] items = { title.start, title.help, title.about, title.exit };
		for (int i = 0; i < items.length; i++) {
			Image image = Image.createImage(Config.SCREENWIDTH, Config.SCREENHEIGHT);
			items[i].paint(image.getGraphics(), 0);
			// Each item is painted onto a blank screen-sized image; the sample lands at x + 4, y +
			// 4 inside the item, and only the selected item must show the colour 0xFF840840 there.
			assertEquals(items[i] == title.about, pixel(image, (Config.SCREENWIDTH - items[i].getWidth()) / 2 + 1, items[i].getHeight() / 2 - 3) == 0xFF840840);
		}
		title.menu.setSelectedItem(title.start);
		// Selection stops at the ends instead of wrapping: DOWN on Exit stays on Exit, UP on Start
		// stays on Start.
		MenuItem[] expected = { title.help, title.about, title.exit, title.exit, title.about, title.help, title.start, title.start };
		int[] keys = { DOWN, DOWN, DOWN, DOWN, UP, UP, UP, UP };
		for (int i = 0; i < keys.length; i++) {
			key(keys[i]);
			final MenuItem item = expected[i];
			waitFor(() -> title.menu.getSelectedItem() == item);
		}
		GameDisplayable game = startGame();
		// A second FIRE sent straight to the title after the game started must not replace the
		// running game.
		title.keyPressed(FIRE);
		assertSame(game, CalteNo.gameDisplayable);
		assertSame(game, current());
	}

	@Test
	public void helpAndAboutReturnToTitleOnAnyKey() {
		start(null);
		key(DOWN);
		key(FIRE);
		waitFor(() -> current() instanceof HelpDisplayable && ((HelpDisplayable) current()).form == HelpDisplayable.HELP);
		key(Config.KEY5);
		waitFor(() -> current() == CalteNo.startDisplay);
		// After returning from Help the selection is still on Help, so one DOWN reaches About.
		key(DOWN);
		key(FIRE);
		waitFor(() -> current() instanceof HelpDisplayable && ((HelpDisplayable) current()).form == HelpDisplayable.ABOUT);
		key(FIRE);
		waitFor(() -> current() == CalteNo.startDisplay);
	}

	@Test
	public void exitDestroysTheMidlet() {
		start(null);
		// UP on Start does nothing, so three DOWNs land on Exit no matter where selection began.
		key(UP);
		for (int i = 0; i < 3; i++) {
			key(DOWN);
		}
		key(FIRE);
		waitFor(() -> CalteNo.instance == null);
	}

	@Test
	public void levelPlayedRightLeadsToTheNextLevelWithOneMoreNote() throws InterruptedException {
		start(null);
		GameDisplayable game = startGame();
		// the tiles lit on screen, one entry a flash, in the order seen
		Vector<Integer> flashes = new Vector<Integer>();
		// Held in an array so the lambda can update it between repaints.
		int[] last = { -1 };
		context.getDisplayComponent().addDisplayRepaintListener(image -> {
			// Frames outside the melody's playback and the player's replay are ignored.
			if (game.state != GameDisplayable.PLAY && game.state != GameDisplayable.REPLAY) {
				return;
			}
			int lit = -1;
			// An unlit tile's corner matches the hidden tile image; any other colour there counts
			// as lit.
			int hidden = pixel(CalteNo.hiddenImage, 0, 0);
			for (int i = 0; i < 9; i++) {
				// Tile i sits at column i % 3, row i / 3, below a 22-pixel band; for example tile
				// 5 is column 2, row 1.
				if (pixel(image, i % 3 * Config.ELEMENTDIMENSIONX, 22 + i / 3 * Config.ELEMENTDIMENSIONY) != hidden) {
					lit = i;
				}
			}
			// Only a change to a new lit tile is recorded, and a frame with nothing lit resets
			// last, so the same tile flashing twice in a row counts twice.
			if (lit != last[0] && lit >= 0) {
				flashes.addElement(Integer.valueOf(Config.KEY1 + lit));
			}
			last[0] = lit;
		});
		// REPLAY with three flashes seen means the first level's melody has been shown in full.
		waitFor(() -> game.state == GameDisplayable.REPLAY && flashes.size() == 3);
		assertEquals(3, game.melody.notes.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(noteKey(game, i), flashes.elementAt(i).intValue());
			key(noteKey(game, i));
		}
		waitFor(() -> game.state == GameDisplayable.FINISH);
		// Each screen after a finished level advances on a key, FINISH then INFO, before the
		// longer melody plays.
		key(Config.KEY1);
		waitFor(() -> game.state == GameDisplayable.INFO);
		Thread.sleep(1000); // the game thread spins meanwhile, as while a player reads the evaluation
		key(Config.KEY1);
		waitFor(() -> game.state == GameDisplayable.REPLAY);
		assertEquals(4, game.melody.notes.size());
		assertEquals(3, game.lives);
	}

	@Test
	public void wrongKeysCostTheThreeLivesThenGameOver() {
		start(null);
		GameDisplayable game = startGame();
		for (int lives = 2; lives >= 0; lives--) {
			waitFor(() -> game.state == GameDisplayable.REPLAY);
			// After each error the same three-note level is replayed.
			assertEquals(3, game.melody.notes.size());
			// Presses the key after the first note's key, wrapping within the nine, so it is
			// always wrong; for example Config.KEY1 + 8 gives Config.KEY1.
			key(Config.KEY1 + (noteKey(game, 0) - Config.KEY1 + 1) % 9);
			waitFor(() -> game.state == GameDisplayable.ERROR);
			assertEquals(lives, game.lives);
			key(Config.KEY1);
		}
		// After the third error the key returns the player to the title.
		waitFor(() -> current() == CalteNo.startDisplay);
	}

	@Test
	public void pauseMenuContinuesOrLeavesTheGame() {
		start(null);
		GameDisplayable game = startGame();
		key(SOFT1);
		waitFor(() -> game.m.isVisible());
		// The pause menu's first item continues the game, its second leaves it.
		key(FIRE);
		waitFor(() -> game.state == GameDisplayable.REPLAY);
		assertFalse(game.m.isVisible());
		key(SOFT1);
		key(DOWN);
		key(FIRE);
		waitFor(() -> current() == CalteNo.startDisplay);
	}

	@Test
	public void melodyIsRecalledOnlyInItsOrder() {
		// Notes are added by hand, so the test does not depend on how Melody chooses them.
		Melody melody = new Melody(2);
		melody.notes.addElement(new Koordinate(0, 0));
		melody.notes.addElement(new Koordinate(2, 1));
		assertTrue(melody.recal(new Koordinate(0, 0)));
		assertFalse(melody.finished());
		// A wrong key returns false and sets the error flag but does not finish the melody.
		assertFalse(melody.recal(new Koordinate(1, 2)));
		assertTrue(melody.recalError());
		assertFalse(melody.finished());
		// Recalling (1, 1) first and succeeding requires reset to start the recall over with only
		// the new note to match.
		melody.reset();
		melody.notes.addElement(new Koordinate(1, 1));
		assertTrue(melody.recal(new Koordinate(1, 1)));
		assertTrue(melody.finished());
		// A key after the last note is recalled also counts as an error.
		assertFalse(melody.recal(new Koordinate(1, 1)));
		assertTrue(melody.recalError());
	}
}
