package com.elteria.thran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource step: pinned ids keep their names and types, every layout inflates, and resources have the forms their callers cast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

	@Test
	public void everyPublicEntryResolvesToItsNameAndType() throws Exception {
		String xml = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), "UTF-8");
		Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]{8})\"").matcher(xml);
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int count = 0;
		while (m.find()) {
			// parseInt would throw on an id with the top bit set. Parsing as long and then
			// narrowing keeps all 32 bits.
			int id = (int) Long.parseLong(m.group(3), 16);
			// The whole matched entry is the message, so a failure names it.
			assertEquals(m.group(0), m.group(1), res.getResourceTypeName(id));
			assertEquals(m.group(0), m.group(2), res.getResourceEntryName(id));
			count++;
		}
		// This is a floor, not an exact count. Entries written in another attribute order or with
		// upper-case hex are skipped by the regex, and this catches a format change that drops
		// most of them.
		assertTrue("public.xml has no entries", count > 600);
	}

	@Test
	public void everyLayoutInflates() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LayoutInflater inflater = LayoutInflater.from(app);
		for (Field f : R.layout.class.getFields()) {
			// Each layout inflates against a throwaway parent without attaching, so its layout
			// params resolve. The field name labels any failure.
			assertNotNull(f.getName(), inflater.inflate(f.getInt(null), new FrameLayout(app), false));
		}
	}

	@Test
	public void castResourcesHaveTheFormsTheirCallersNeed() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		// AppUtil cuts number and rank_item into cells; HallView and LoadingController start frame animations
		assertTrue(res.getDrawable(R.drawable.number) instanceof BitmapDrawable);
		assertTrue(res.getDrawable(R.drawable.rank_item) instanceof BitmapDrawable);
		// A positive intrinsic width rules out a drawable with no size of its own, such as a
		// colour or an unsized shape.
		assertTrue(res.getDrawable(R.drawable.new_menu_icon).getIntrinsicWidth() > 0);
		// get_prop sits under anim but is a frame list. It loads as a drawable here and is skipped
		// in the loop below.
		assertTrue(res.getDrawable(R.anim.get_prop) instanceof AnimationDrawable);
		assertTrue(res.getDrawable(R.drawable.loading_frames) instanceof AnimationDrawable);
		for (Field f : R.anim.class.getFields()) {
			if (f.getInt(null) != R.anim.get_prop) {
				// Every other anim entry must be a view animation that AnimationUtils can parse.
				assertNotNull(f.getName(), AnimationUtils.loadAnimation(app, f.getInt(null)));
			}
		}
	}
}
