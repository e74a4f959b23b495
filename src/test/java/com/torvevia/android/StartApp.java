/*
 * Launches the app from the package manager's launch intent and waits for the home tab's banner
 * and first list icon. It then draws the window's decor view into a bitmap and saves it as a PNG.
 * Before launching it probes the host port: if something already answers, that server is reused;
 * otherwise a StubServer is started and is stopped in finally. The nested shadow classes change
 * how Robolectric treats tabs and the SDK sandbox check so the tab activities really start.
 */
package com.torvevia.android;

import static com.torvevia.android.JobTestCase.waitFor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.torvevia.android.activity.HomePageActivity;
import com.torvevia.android.view.SlideShowView;
import com.torvevia.stub.server.StubServer;

/**
 * Starts the app as the system does, from its launcher, against the replacement backend (the one
 * already answering on the torvevia.host port, else one started here), and writes what the screen
 * shows to target/start.png. Not part of the test run; run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = { StartApp.RealTabActivity.class, StartApp.RealTabHost.class,
		StartApp.RealTabSpec.class, StartApp.NoSdkSandbox.class })
public class StartApp {

	/* Robolectric's own shadows of these make the tabs inert (no indicators, no tab activities); these give the real ones back. */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	// An @Implements class with no @Implementation methods leaves every framework method of
	// TabHost running as is.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/* The tab activities are started by the activity thread itself, which asks for an SDK sandbox that this host has not got. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		/**
		 * Returning false makes every tab intent count as an ordinary activity intent.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	public void start() throws Exception {
		// The test fails at once when the torvevia.host property is not set.
		URI host = URI.create(System.getProperty("torvevia.host"));
		// server stays null when another server already answers, so finally stops only a server
		// started here.
		StubServer server = answers(host) ? null : StubServer.startForHost();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// The launcher class comes from the launch intent. It is cast to TabActivity below, so
			// that class must be a tab activity.
			Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class), launch).setup().get();
			// The home tab's activity is registered under its class name, the same string the tabs
			// use as their tag.
			HomePageActivity home = (HomePageActivity) ((TabActivity) main).getLocalActivityManager()
					.getActivity(HomePageActivity.class.getName());
			ListView hot = (ListView) home.findViewById(R.id.activities_ListView);
			SlideShowView banner = (SlideShowView) home.findViewById(R.id.myvp);
			// Waits until the banner has pages, the hot list has laid out a row, and that row's
			// icon has a drawable, which means images have begun to arrive.
			waitFor(() -> banner.getAdapter().getCount() > 0 && hot.getChildCount() > 0
					&& ((ImageView) hot.getChildAt(0).findViewById(R.id.hotactivity_icons)).getDrawable() != null);
			// A fixed 1.5 s pause, run through waitFor so the looper keeps idling and image
			// results posted meanwhile are applied.
			long end = System.currentTimeMillis() + 1500; // the other images
			waitFor(() -> System.currentTimeMillis() > end);

			View screen = main.getWindow().getDecorView();
			// The qualifiers give a 360 by 640 dp screen at xhdpi (2x), so the bitmap is the decor
			// view's size, about 720 by 1280 pixels.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File png = new File("target/start.png");
			// Creates target so the write also works from a clean checkout.
			png.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(png)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen written to " + png.getAbsolutePath());
		} finally {
			if (server != null) {
				server.stop();
			}
		}
	}

	/** True when something already answers on the host's port. */
	private static boolean answers(URI host) {
		try (Socket s = new Socket()) {
			// Any failure to connect within 500 ms, whether refused, an unknown host or a timeout,
			// counts as nothing answering.
			s.connect(new InetSocketAddress(host.getHost(), host.getPort()), 500);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
