/*
 * Tests the launch flow under Robolectric: the launcher activity must open Main once its timer
 * ends, or at once on a touch, and Main must carry two tabs. Each test calls AppHost helpers after
 * AppHost.prepare has run, then drives the main looper's virtual clock to fire posted work.
 */
package com.calnevel.ringtones.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void prepare() {
		AppHost.prepare();
	}

	@Test
	public void splashOpensMainAfterItsCountdown() throws Exception {
		Activity splash = AppHost.startLauncher();
		// Two seconds in, nothing has started yet; one more second must start Main, so the delay
		// falls after 2 s and by 3 s.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// getNextStartedActivity removes the intent it returns, so each later check sees only
		// newer starts.
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void touchOpensMainAtOnceAndOnlyOnce() throws Exception {
		Activity splash = AppHost.startLauncher();
		long now = SystemClock.uptimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Idling past the timer must start nothing more, so the touch must stop the pending timed
		// start.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void mainHasTheRingtonesAndFavoritesTabs() throws Exception {
		Main main = AppHost.startMain();
		assertNotNull(Main.mediaPlayer);
		ShadowTabHost tabs = Shadow.extract(main.getTabHost());
		String[] labels = { "Ringtones", "Favorites" };
		Class<?>[] screens = { RingtonesActivity.class, FavoritesActivity.class };
		// Tab index i must pair labels[i] with screens[i], in the order the tabs are added.
		for (int i = 0; i < labels.length; i++) {
			assertEquals(screens[i], AppHost.startTab(main, i).getClass());
			assertEquals(labels[i], shadowOf(tabs.getCurrentTabSpec()).getIndicatorLabel());
		}
	}
}
