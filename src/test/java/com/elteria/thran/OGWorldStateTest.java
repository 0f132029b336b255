package com.elteria.thran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EventQueue;
import unnamed.HallController;
import unnamed.OGEvent;
import unnamed.StateController;

/** OGWorld's launch to the hall, and the state and event plumbing the hall rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class OGWorldStateTest {

	private static void idle() {
		// This advances the main looper by 500 ms, so work posted and delayed during launch runs
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** The launch registers the hall module for ST_HALL and shows hall_view_layout. */
	@Test
	public void launchRegistersTheHallAndShowsIt() {
		OGWorld world = Robolectric.buildActivity(OGWorld.class).setup().get();
		idle();
		// The launch leaves the controller in the hall's state, 1114112.
		assertEquals(1114112, StateController.getCurrentState());
		assertTrue(StateController.createForState(StateController.getCurrentState()) instanceof HallController);
		assertTrue(world.scene.pending.contains(1114112));
		assertTrue(HallController.getInstance().isActive());
		assertNotNull(world.findViewById(R.id.hall_layout));
	}

	/** An event of the hall's state, posted on the queue, reaches HallController.handleEvent (1114116: the hall's quick-start panel). */
	@Test
	public void anEventPostedForTheHallReachesItsHandleEvent() {
		OGWorld world = Robolectric.buildActivity(OGWorld.class).setup().get();
		idle();
		// The info button is absent until the quick-start panel shows, so its presence below
		// proves the event was delivered.
		assertNull(world.findViewById(R.id.hall_info_button));
		EventQueue.getInstance().addEvent(new OGEvent(1114116));
		// Delivery is not immediate, so the looper is idled before checking.
		idle();
		assertNotNull(world.findViewById(R.id.hall_info_button));
	}
}
