/*
 * Checks that AppUtil.adjustLayout leaves WRAP_CONTENT width and height untouched while
 * OGWorld.scaled is on and the density is 1.5. The test runs under a plain Application, sets the
 * OGWorld static fields itself, and tearDown turns scaled off again for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.elteria.thran.OGWorld;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Views placed on a screen the game rescales (OGWorld.scaled), as the panels adjust them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaledLayoutTest {
	@After
	public void tearDown() {
		OGWorld.scaled = false;
	}

	@Test
	public void aWrapContentBarKeepsItsSizeToTheLayout() {
		OGWorld.scaled = true;
		OGWorld.density = 1.5f;
		// the settings' volume bars are adjusted so
		SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
		bar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// WRAP_CONTENT is the constant -2, a marker rather than a pixel size, so it has to come
		// through without being scaled.
		AppUtil.adjustLayout(bar);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bar.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bar.getLayoutParams().height);
	}
}
