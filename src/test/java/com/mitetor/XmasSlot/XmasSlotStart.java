/*
 * The game's start under Robolectric as its host: it launches XmasSlot the way a device's launcher
 * does, lets the splash pass and writes a screenshot of the whole window to target/.
 * Run it with: mvn test -Dtest=XmasSlotStart
 */
package com.mitetor.XmasSlot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native graphics mode makes window.draw paint real pixels into the Bitmap instead of leaving it
 * blank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XmasSlotStart {

	/**
	 * Takes the manifest's launcher activity through create, start, resume and visible. As the
	 * host's part it first tells Robolectric's MediaPlayer the media info of every sound, since
	 * MediaPlayer.create returns null without it.
	 */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		// Every data source reports a 60000 ms duration and a 0 ms preparation delay, so each
		// sound prepares at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Application application = RuntimeEnvironment.getApplication();
		// The manifest's MAIN/LAUNCHER activity picks the class; with none the intent is null and
		// the next line throws NullPointerException.
		Intent intent = application.getPackageManager()
				.getLaunchIntentForPackage(application.getPackageName());
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		// Runs every main-looper task that falls due within 2 s of fake time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View window = activity.getWindow().getDecorView();
		// The ad arrives from the game's refresher thread; wait for it, at most 5 s.
		for (int i = 0; i < 50 && window.findViewWithTag("InMobiAdViewArea") == null; i++) {
			// Real sleep gives the refresher thread time to post; idle then runs what it posted.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The size comes from the laid-out decor view; a zero width or height makes createBitmap
		// throw.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The path is resolved against the working directory, which under Maven is the project
		// root.
		File file = new File("target/xmasslot-start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
