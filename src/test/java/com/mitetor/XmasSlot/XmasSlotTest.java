/*
 * Drives the XmasSlot activity under Robolectric and checks credits, bets, reel payouts, themes,
 * sounds, dialogs, saved credits and the ad refresher. Every test launches the game through
 * XmasSlotStart.launch, presses views with performClick and then advances the main looper's fake
 * clock with idle, so timed work such as the splash and the reel stop runs only when a test idles.
 * Private state such as mediaPlayers_, the reel indexes and calculateCreditEarned is reached
 * through ReflectionHelpers, so renaming those members fails only at run time. Credits live under
 * the "scores" key of the PREFS_NAME preferences, which start empty in each test, so the game
 * shows 50 unless a test writes that key first.
 */
package com.mitetor.XmasSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class XmasSlotTest {

	/**
	 * The cast holds only while the manifest's launcher activity is XmasSlot; otherwise it throws
	 * ClassCastException.
	 */
	private static XmasSlot start() throws Exception {
		return (XmasSlot) XmasSlotStart.launch().get();
	}

	/**
	 * Moves the fake clock forward by millis and runs every main-looper task that falls due within
	 * that span.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Uses the preferences file the game writes, so a value committed here is what the next start
	 * reads.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(XmasSlot.PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	private static String text(XmasSlot game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the view's current drawable was made from, which lets tests compare
	 * drawables by id.
	 */
	private static int image(XmasSlot game, int id) {
		return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Each listener runs synchronously, in the order given, before the next click.
	 */
	private static void click(XmasSlot game, int... ids) {
		for (int id : ids) {
			game.findViewById(id).performClick();
		}
	}

	/**
	 * The game's players keyed by raw resource id, for example R.raw.betbuttons; an id that is
	 * missing means no player exists for that sound.
	 */
	private static Map<Integer, MediaPlayer> players(XmasSlot game) {
		return ReflectionHelpers.getField(game, "mediaPlayers_");
	}

	private static Set<Thread> adRefreshers() {
		Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
		// Keeps only threads whose class is nested in XmasSlot; a plain Thread built around a
		// Runnable has no enclosing class and is dropped.
		threads.removeIf(thread -> thread.getClass().getEnclosingClass() != XmasSlot.class);
		return threads;
	}

	private static void assertButtons(XmasSlot game, int spin, int reset, int betOne, int betMax) {
		assertEquals(spin, image(game, R.id.btnSpin));
		assertEquals(reset, image(game, R.id.reset));
		assertEquals(betOne, image(game, R.id.betone));
		assertEquals(betMax, image(game, R.id.betmax));
	}

	/**
	 * With no "scores" stored, credits fall back to 50; the splash stays until 2000 ms of fake
	 * time pass.
	 */
	@Test
	public void startShowsStoredOrDefaultCreditsHidesSplashAndPlaysMusic() throws Exception {
		XmasSlot game = start();
		assertEquals("50", text(game, R.id.txtCredits));
		assertEquals(View.VISIBLE, game.findViewById(R.id.splash).getVisibility());
		idle(2000);
		assertEquals(View.GONE, game.findViewById(R.id.splash).getVisibility());
		assertTrue(game.mediaBackgroundPlayer.isPlaying());

		// commit writes synchronously, so the second start already sees 120.
		prefs().edit().putInt("scores", 120).commit();
		assertEquals("120", text(start(), R.id.txtCredits));
	}

	@Test
	public void spinTakesTheBetThenPaysTheDrawnLine() throws Exception {
		XmasSlot game = start();
		// One press of betone raises the bet from 1 to 2, so the spin takes 2 credits: 50 − 2 =
		// 48.
		click(game, R.id.betone, R.id.btnSpin);
		assertEquals("48", text(game, R.id.txtCredits));
		assertButtons(game, R.drawable.betmaxdisbaledg, R.drawable.betmaxdisbaledg,
				R.drawable.betmaxdisbaledg, R.drawable.betmaxdisbaledg);

		// While the reels turn, these presses change nothing: credits stay at 48, the bet stays at
		// 2 and no reset dialog appears.
		click(game, R.id.btnSpin, R.id.betone, R.id.betmax, R.id.reset);
		assertEquals("48", text(game, R.id.txtCredits));
		assertEquals("2", text(game, R.id.txtCoinPlayed));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The third reel starts where the last spin stopped, inside its strip of symbols.
		ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) game.findViewById(R.id.mLinearLayout3))
				.getChildAt(0)).getChildAt(0);
		TranslateAnimation reel = (TranslateAnimation) strip.getAnimation();
		// mFromYValue is the animation's starting Y offset; negating it gives the distance into
		// the strip.
		float top = -(float) ReflectionHelpers.getField(reel, "mFromYValue");
		// The strip's length is the child count times the first child's height, which assumes
		// equal-height symbols.
		assertTrue(top + 198 <= strip.getChildCount() * strip.getChildAt(0).getLayoutParams().height);

		// 7000 ms of fake time lets the reels stop and the payout run, after which the paid amount
		// is added to both the display and the preferences.
		idle(7000);
		int paid = Integer.parseInt(text(game, R.id.txtCreditPaid));
		assertEquals(game.creditEarned, paid);
		assertEquals(Integer.toString(48 + paid), text(game, R.id.txtCredits));
		assertEquals(48 + paid, prefs().getInt("scores", -1));
		assertButtons(game, R.drawable.spinimageg, R.drawable.resetg, R.drawable.betoneg,
				R.drawable.betmaxg);

		XmasSlot poor = start();
		// With 6 credits the spin is refused: the reset dialog opens, credits stay at 6 and
		// isSpinEnabled reads false.
		poor.totalCreditEarned = 6;
		click(poor, R.id.btnSpin);
		assertEquals("Reset credits?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(6, poor.totalCreditEarned);
		assertFalse(poor.isSpinEnabled);
	}

	@Test
	public void paytablePaysByBetAndPlaysTheWinTier() throws Exception {
		XmasSlot game = start();
		int mega = R.raw.megawin, mid = R.raw.medwin, small = R.raw.smallwin;
		// reel indexes 1, 2, 3, bet, paid, win sound (0 for none)
		int[][] table = {
				{ 3, 3, 3, 4, 2000, mega }, // DIAMOND x500
				{ 5, 5, 5, 4, 1600, mid }, // NUMBER7 x400
				{ 4, 4, 4, 1, 300, small }, // MONEY x300
				{ 2, 2, 2, 4, 1000, mid }, // CHERY x250
				{ 8, 8, 8, 3, 750, small }, // SINGLECHERRY x250
				{ 7, 7, 7, 1, 100, small }, // PUMPKIN x100
				{ 9, 9, 9, 1, 100, small }, // STAR x100
				{ 6, 6, 6, 1, 100, small }, // ORANGE x100
				{ 1, 1, 1, 1, 100, small }, // BELL x100
				{ 0, 0, 0, 1, 100, small }, // BAR x100
				{ 0, 8, 8, 2, 20, small }, // SINGLECHERRY pair x10
				{ 2, 6, 2, 1, 10, small }, // CHERY pair x10
				{ 0, 1, 2, 1, 5, small }, // lone CHERY x5
				{ 0, 1, 3, 5, 0, 0 }, // nothing
		};
		for (int[] row : table) {
			// Setting the indexes directly skips the random draw, so each row fixes exactly which
			// symbols the payout sees.
			ReflectionHelpers.setField(game, "imageIndex1", row[0]);
			ReflectionHelpers.setField(game, "imageIndex2", row[1]);
			ReflectionHelpers.setField(game, "imageIndex3", row[2]);
			game.betCount = row[3];
			// Clearing the map first means the keySet checked below holds only the sound this row
			// started.
			players(game).clear();
			ReflectionHelpers.callInstanceMethod(game, "calculateCreditEarned");
			String line = Arrays.toString(row);
			// Paid is the multiplier times the bet, for example DIAMOND 500 × 4 = 2000 and a
			// SINGLECHERRY pair 10 × 2 = 20; the row text names any failing case.
			assertEquals(line, Integer.toString(row[4]), text(game, R.id.txtCreditPaid));
			// 2000 plays the mega sound, 1000 and 1600 the medium one, 750 and below the small
			// one, and a zero payout starts none.
			assertEquals(line, row[5] == 0 ? Set.of() : Set.of(row[5]), players(game).keySet());
		}
	}

	@Test
	public void betOneCyclesAndBetMaxSetsFive() throws Exception {
		XmasSlot game = start();
		// The bet starts at 1 and each press adds one, wrapping from 5 back to 1; betmax jumps
		// straight to 5.
		for (String bet : new String[] { "2", "3", "4", "5", "1" }) {
			click(game, R.id.betone);
			assertEquals(bet, text(game, R.id.txtCoinPlayed));
		}
		click(game, R.id.betmax);
		assertEquals("5", text(game, R.id.txtCoinPlayed));
		assertEquals(5, game.betCount);
	}

	@Test
	public void resetDialogYesRestoresFiftyAndNoKeepsCredits() throws Exception {
		prefs().edit().putInt("scores", 20).commit();
		XmasSlot game = start();
		click(game, R.id.reset);
		// The negative button keeps the stored 20; idle(100) runs whatever the press posted before
		// credits are read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		assertEquals("20", text(game, R.id.txtCredits));

		click(game, R.id.reset);
		// The positive button restores the default 50.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals("50", text(game, R.id.txtCredits));
	}

	@Test
	public void volumeButtonTurnsEffectsOffAndOn() throws Exception {
		XmasSlot game = start();
		// Effects off: the volume icon turns to audiodisable and betone creates no betbuttons
		// player.
		click(game, R.id.btnVolume, R.id.betone);
		assertEquals(R.drawable.audiodisable, image(game, R.id.btnVolume));
		assertNull(players(game).get(R.raw.betbuttons));

		// Effects back on: the same press now creates the betbuttons player and starts it.
		click(game, R.id.btnVolume, R.id.betone);
		assertEquals(R.drawable.audioenable, image(game, R.id.btnVolume));
		assertTrue(players(game).get(R.raw.betbuttons).isPlaying());
	}

	@Test
	public void musicButtonPausesAndResumesTheThemeTrack() throws Exception {
		XmasSlot game = start();
		MediaPlayer first = game.mediaBackgroundPlayer;
		// Pausing the theme shows the musicon icon, which offers turning the music back on.
		click(game, R.id.backgroundVolume);
		assertFalse(first.isPlaying());
		assertEquals(R.drawable.musicon, image(game, R.id.backgroundVolume));

		// changeView moves to the christmas2 track, and the next press turns music on with that
		// track's player.
		click(game, R.id.changeView, R.id.backgroundVolume);
		assertEquals(R.drawable.musicoff, image(game, R.id.backgroundVolume));
		assertSame(players(game).get(R.raw.christmas2), game.mediaBackgroundPlayer);
		assertTrue(game.mediaBackgroundPlayer.isPlaying());

		// A full pause, stop, restart round trip must leave the music playing, and one press still
		// pauses it.
		XmasSlot back = (XmasSlot) XmasSlotStart.launch().pause().stop().restart().start().resume().get();
		assertTrue(back.mediaBackgroundPlayer.isPlaying());
		click(back, R.id.backgroundVolume);
		assertFalse(back.mediaBackgroundPlayer.isPlaying());
	}

	@Test
	public void infoButtonFlipsToInfoPageAndBack() throws Exception {
		XmasSlot game = start();
		ViewFlipper flipper = game.findViewById(R.id.flipper);
		click(game, R.id.btnInfo);
		assertEquals(1, flipper.getDisplayedChild());
		click(game, R.id.info_view);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void changeViewCyclesThemes() throws Exception {
		// The game starts on theme 1, so changeView cycles 2, 3, 0 and back to 1, each with its
		// own banner, background, buttons and track.
		XmasSlot game = start();
		// theme, banner, background, spin, reset, bet one, bet max, track
		int[][] themes = {
				{ 2, R.drawable.blackbar, R.drawable.xmasblack, R.drawable.spinimages,
						R.drawable.resets, R.drawable.betones, R.drawable.betmaxs, R.raw.christmas2 },
				{ 3, R.drawable.redbar, R.drawable.xmasred, R.drawable.spinimager,
						R.drawable.resetr, R.drawable.betoner, R.drawable.betmaxr, R.raw.christmas5 },
				{ 0, R.drawable.greenbar, R.drawable.xmasgreen, R.drawable.spinimagegr,
						R.drawable.reset, R.drawable.betone, R.drawable.betmax, R.raw.christmas4 },
				{ 1, R.drawable.bluebar, R.drawable.xmasblue, R.drawable.spinimageg,
						R.drawable.resetg, R.drawable.betoneg, R.drawable.betmaxg, R.raw.christmas1 },
		};
		for (int[] theme : themes) {
			click(game, R.id.changeView);
			assertEquals(theme[0], game.themeCount);
			assertEquals(theme[1], image(game, R.id.topView));
			assertEquals(theme[2], image(game, R.id.backgound));
			assertButtons(game, theme[3], theme[4], theme[5], theme[6]);
			assertSame(players(game).get(theme[7]), game.mediaBackgroundPlayer);
			assertTrue(game.mediaBackgroundPlayer.isPlaying());
		}

		// A theme change during a spin still swaps the banner, but all four buttons keep the
		// theme's disabled drawable until the reels stop.
		click(game, R.id.btnSpin, R.id.changeView);
		assertEquals(R.drawable.blackbar, image(game, R.id.topView));
		assertButtons(game, R.drawable.resetdisableds, R.drawable.resetdisableds,
				R.drawable.resetdisableds, R.drawable.resetdisableds);
	}

	@Test
	public void stopSavesCreditsForTheNextStart() throws Exception {
		ActivityController<? extends Activity> controller = XmasSlotStart.launch();
		((XmasSlot) controller.get()).totalCreditEarned = 77;
		// pause then stop writes totalCreditEarned under "scores", and the next start shows it.
		controller.pause().stop();
		assertEquals(77, prefs().getInt("scores", -1));
		assertEquals("77", text(start(), R.id.txtCredits));
	}

	@Test
	public void adWhirlGenericAddsOneInMobiAdViewAtTheBottom() throws Exception {
		// Threads from earlier launches stay alive, so the snapshot taken before this launch
		// isolates the refresher started here.
		Set<Thread> earlier = adRefreshers();
		ActivityController<? extends Activity> controller = XmasSlotStart.launch();
		XmasSlot game = (XmasSlot) controller.get();
		ViewGroup main = game.findViewById(R.id.layout_main);
		ViewGroup adLayout = (ViewGroup) main.getChildAt(main.getChildCount() - 1);
		// The ad arrives through a main-looper post and a background thread, so each round
		// advances fake time and also sleeps real time, for at most 50 rounds.
		for (int i = 0; i < 50 && adLayout.getChildCount() == 0; i++) {
			idle(100);
			Thread.sleep(100);
		}
		assertEquals(1, adLayout.getChildCount());
		assertEquals("InMobiAdViewArea", adLayout.getChildAt(0).getTag());

		// Extra calls must neither add a second ad view nor start a second refresher.
		game.adWhirlGeneric();
		game.adWhirlGeneric();
		Thread.sleep(500);
		idle(100);
		assertEquals(1, adLayout.getChildCount());
		Set<Thread> refreshers = adRefreshers();
		refreshers.removeAll(earlier);
		assertEquals(1, refreshers.size());

		// Destroying the activity must end the refresher; join waits at most 2 s of real time.
		controller.pause().stop().destroy();
		Thread refresher = refreshers.iterator().next();
		refresher.join(2000);
		assertFalse(refresher.isAlive());
	}
}
