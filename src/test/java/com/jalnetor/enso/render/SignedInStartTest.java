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
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;

/** The start of a returning player who signed in before, with an unposted achievement; then the cloud save. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SignedInStartTest {
	static SettingsData saved(String path) {
		String text = Base64Coder.decodeString(Gdx.files.local(path).readString());
		return (SettingsData) new Json().fromJson(SaveHelper.Save.class, text).data.get("settingsinfo_1");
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
	void aNewerCloudSaveLeavesTheMergeCopyForTheNextStart() {
		run(() -> game.loadSnapshot());
		assertNotNull(call(() -> game.gameServices.loadSnapshot()), "the empty cloud gets the local state");
		// another device uploaded later progress: the second Survival achievement (aW)
		byte[] newer = Base64.getEncoder().encode(("{data:{" + LISTS
				+ "settingsinfo_1:{class:com.jalnetor.enso.SettingsData,b:1,aW:true}}}").getBytes());
		run(() -> {
			game.gameServices.saveSnapshot(newer);
			game.loadSnapshot();
		});
		SettingsData merge = saved("bin/m.json");
		assertTrue(merge.aV && merge.aW);
	}
}
