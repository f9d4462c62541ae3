package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Base64;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.jalnetor.enso.EntryList;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;

/** The start of a returning player who signed in before, with an unposted achievement; then the cloud save's syncs and merge. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SignedInStartTest {
	/** A save as the files and the cloud copies hold it (Base64 of its JSON). */
	static SaveHelper.Save snapshot(String base64) {
		return new Json().fromJson(SaveHelper.Save.class, Base64Coder.decodeString(base64));
	}

	static SettingsData saved(String path) {
		return (SettingsData) snapshot(Gdx.files.local(path).readString()).data.get("settingsinfo_1");
	}

	@Test
	@Order(1)
	void theAchievementNoticePostsTheUnpostedAchievement() {
		// the first Survival achievement (aV) is unlocked and not posted (be)
		startSignedIn("c:1,aV:true");
		waitForScreen(LogoScreen.class, 20000);
		LogoScreen logo = (LogoScreen) game.getScreen();
		waitFor(() -> "ACHIEVELEADERMESSAGE".equals(field(logo, "state").toString()) && logo.okButton.isVisible()
				&& logo.okButton.getX() == 535f, 10000);
		tap(logo.okButton);
		waitFor(() -> saved("bin/s.json").be, 5000);
	}

	@Test
	@Order(2)
	void eachSyncStampsTheSaveAndANewerCloudCopyIsMergedOnce() {
		run(() -> game.loadSnapshot());
		byte[] first = call(() -> game.gameServices.loadSnapshot());
		assertNotNull(first, "the empty cloud gets the local state");
		long stamp = saved("bin/s.json").b;
		assertNotEquals(0, stamp);
		assertEquals(stamp, ((SettingsData) snapshot(new String(first)).data.get("settingsinfo_1")).b, "the save takes the stamp of the copy it uploaded");
		run(() -> game.loadSnapshot());
		assertFalse(Gdx.files.local("bin/m.json").exists(), "this device's own copy is not newer");

		// another device synced later, with a Survival score and the second Survival achievement (aW)
		byte[] newer = Base64.getEncoder().encode(("{data:{survivalinfo_1:{class:com.jalnetor.enso.EntryList,entries:[{rank:4321,playerName:Other,timestamp:1}]},"
				+ "dropinfo_1:{class:com.jalnetor.enso.EntryList},roundinfo_1:{class:com.jalnetor.enso.EntryList},"
				+ "settingsinfo_1:{class:com.jalnetor.enso.SettingsData,b:" + (System.currentTimeMillis() + 60000) + ",aW:true}}}").getBytes());
		run(() -> {
			game.gameServices.saveSnapshot(newer);
			game.loadSnapshot();
		});
		SettingsData merge = saved("bin/m.json");
		assertTrue(merge.aV && merge.aW);
		byte[] cloud = call(() -> game.gameServices.loadSnapshot());

		// the next start offers the merge copy; Yes brings the score into the save
		restart();
		waitForScreen(LogoScreen.class, 20000);
		LogoScreen logo = (LogoScreen) game.getScreen();
		waitFor(() -> logo.yesButton.isVisible() && logo.noButton.getX() == 415f, 10000);
		tap(logo.yesButton);
		waitFor(() -> !Gdx.files.local("bin/m.json").exists(), 5000);
		assertEquals(4321, ((EntryList) snapshot(Gdx.files.local("bin/s.json").readString()).data.get("survivalinfo_1")).entries.get(0).rank);

		// the cloud still holds the merged copy: the next sync finds it no newer
		run(() -> {
			game.gameServices.saveSnapshot(cloud);
			game.loadSnapshot();
		});
		assertFalse(Gdx.files.local("bin/m.json").exists(), "merged once");
	}
}
