package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import util.tween.ActionBuilder;
import util.tween.ActionListener;
import util.tween.ActionManager;
import util.tween.Ease;
import util.tween.Event;
import util.tween.Tween;

/**
 * Screen that slides in a back label, a title and a ring anchor with tweens, and restores its
 * toggles from the saved settings on every reset.
 */
public class CircleRenderer implements Screen
{

	private Vector3 screenSize = new Vector3(1280.0f, 720.0f, 0.0f);
	/** the batch to use for drawing */
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

	float elapsed = 0;
	double baseWidth = 640;
	double baseHeight = 520;


	boolean loaded;

	/**
	 * Stores game settings and handles
	 * saving and loading.
	 */
	private SaveHelper saveData;

	/**
	 * Handles playing of sounds
	 */
	private AudioManager audio;

	/**
	 * Colours and slide timings used by this screen
	 */
	private ThemeColors palette;

	/**
	 * Camera the text is projected with.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera background;



	/** the stage to use for 2D drawing **/
	private Stage stage;

	/** asset manager **/
	private AssetManager assets;

	/**
	 * Handles key input.
	 */
	private KeyInputHandler input;

	/** layout used to measure text before drawing it **/
	private GlyphLayout font;

	com.badlogic.gdx.math.Rectangle position;

	Matrix4 matrix;

	/** runs the tweens of this screen */
	private ActionManager actionQueue;

	/** sets backPressed once the entrance has finished */
	ActionListener backCallback = new ActionListener()
	{
		@Override
		public void onEvent (int eventCode,Event<?> e)
		{
			backPressed = true;
		}
	};
	
	boolean backPressed;
	boolean buttonPressed;

	/** The base actor **/
	com.badlogic.gdx.scenes.scene2d.ui.Button root;

	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
	
	Array<String> descriptions;
	
	Array<String> keys;

	Label leftAnchor;

	private Label centerAnchor;

	Label circleAnchor;

	com.badlogic.gdx.scenes.scene2d.ui.Table board;

	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actionRunner;

	private com.badlogic.gdx.scenes.scene2d.ui.Button nextBlockToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState0;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState1;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button clone1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button lightThemeToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState6;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button column2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button darkThemeToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState11;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier3Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState13;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode3Toggle;

	private boolean nextBlockUnlocked;
	private boolean slot1Unlocked;
	private boolean multiplier1Unlocked;
	private boolean clone1Unlocked;
	private boolean explode1Unlocked;
	private boolean lightThemeUnlocked;
	private boolean slot6Unlocked;
	private boolean multiplier2Unlocked;
	private boolean column2Unlocked;
	private boolean explode2Unlocked;
	private boolean darkThemeUnlocked;
	private boolean slot11Unlocked;
	private boolean multiplier3Unlocked;
	private boolean slot13Unlocked;
	private boolean explode3Unlocked;
	private boolean slot0Unlocked;

	ActionListener onUnlockDone = new ActionListener()
	{
		@Override
		public void onEvent (int eventType,Event<?> event)
		{
			setStageVisible(true);
		}
	};

	/**
	 * Depth test and blending are enabled only for this pass and disabled again at the end, so the
	 * draws after it do not inherit them.
	 */
	private void renderText()
	{
		/** ready to render first */
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.a(assets.get("shader/distancefont", ShaderProgram.class));
		batch.a(background.f);
		batch.a();

		// The text is drawn only once both fonts and the bundle are loaded. Until then only the
		// stage is drawn.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class))
		{
			// Font scales are set again every frame because the bold font is rescaled further
			// down. Each scale has to be set before the text is measured, since the measurement
			// depends on it.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(0.6f, 0.6f);

			font.a(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"));
			// Both branches draw the same text at the same place. Only the colour depends on root.
			if(root.x())
			{
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.backPressedColor);
				// The offsets -129 + 114 add up to -15, so with leftAnchor at x 72 the label
				// starts at 57.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129.0f + 114.0f,
						leftAnchor.getY() + font.c_3 / 2.0f);
			}
			else
			{
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.backColor);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129.0f + 114.0f,
						leftAnchor.getY() + font.c_3 / 2.0f);
			}
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(1.4f, 1.4f);
			font.a(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.unlockColor);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
					 centerAnchor.getX() - font.b / 2.0f, centerAnchor.getY() - 65 + font.c_3 / 2.0f);

		}

		batch.b();
		// The shader is cleared before the stage draws, so the stage does not use the text shader.
		batch.a((ShaderProgram) null);
		stage.a(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		stage.a();

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void show()
	{
	}

	@Override
	public void render(float delta)
	{
		if (actionQueue != null)
		{
			actionQueue.update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		}
		// The back touch is sent only after the entrance tween has set backPressed and no tween on
		// circleAnchor is still queued, so it never lands mid-slide. backPressed is cleared only
		// by resetState.
		if (input.isEnabled() &&backPressed && (root.h())   && !actionQueue.containsTarget(circleAnchor))
		{
			// One event object carries both the touch-down and the touch-up. Its type is switched
			// between the two dispatches.
			final InputEvent touchEvent = new InputEvent();
			touchEvent.setType(InputEvent.Type.touchDown);
			touchEvent.b(0);
			root.a(touchEvent);
			touchEvent.setType(InputEvent.Type.touchUp);
			touchEvent.b(0);
			root.a(touchEvent);
		}
		// Draw order decides what ends up on top: borders, then text and stage, then ring, titles
		// and board.
		drawBorders();
		renderText();

		drawCircleRing();
		renderUnlockTitles();
		drawBoard(board);
	}

	@Override
	public void resize(int width, int height)
	{
	}

	public void setPanelVisible(boolean value)
	{
		actionRunner.a(value);
	}

	public void animateUnlock(boolean state,ActionListener callback)
	{
		if (state)
		{
			Gdx.app.log("animateUnlock:", "AA");
			// 1300 lies past the 1280-wide screen. The ring is snapped off the right edge, then
			// slides to x 140 after 0.5 s. The callback runs when the sequence ends.
			ActionBuilder action = ActionBuilder.sequence().parallel().push(Tween.set(circleAnchor, 2).target(1300, 150.0f));
			action.push(
					Tween.to(circleAnchor, 2, palette.unlockInTime)
							.target(140.0f, 150).delay(0.5f).ease(Ease.UNLOCK_IN))
					.end().setCallback(callback).start(actionQueue);
		}
		else
		{
			ActionBuilder action = ActionBuilder.sequence().parallel().push(Tween.to(circleAnchor, 2, palette.unlockOutTime)
					.target(1300.0f, 125).delay(0.0f).ease(Ease.UNLOCK_OUT)).end().setCallback(callback);
			action.start(actionQueue);
		}
	}

	@Override
	public void pause()
	{
	}

	public void setStageVisible(boolean value)
	{
		root.a(value);
	}

	/**
	 * Slides the back button and the unlock title in or out.
	 */
	public void animateEntrance(boolean value,ActionListener listener)
	{
		if (value)
		{
			// The title is parked 130 above the top (y 850) and the back label at x -300. Both
			// then slide in together, to y 720 and x 72.
			ActionBuilder action = ActionBuilder.sequence()
					.push(Tween.set(centerAnchor, 2).target(screenSize.x / 2.0f, screenSize.y + 130))
					.parallel().push(Tween.set(leftAnchor, 2).target(-300.0f, 75)).push(
							Tween.to(leftAnchor, 2, palette.slideInTime).target(72, 75)
									.delay(0.0f).ease(Ease.BACK_SLIDE))
					.push(Tween.to(centerAnchor, 2, palette.slideInTime)
							.target(screenSize.x / 2.0f, screenSize.y - 0.0f).ease(Ease.TITLE_IN))
					.end().setCallback(listener);
			action.start(actionQueue);
		}
		else
		{
			ActionBuilder action = ActionBuilder.sequence().parallel()
					.push(Tween.to(leftAnchor, 2, palette.slideOutTime)
							.target(-300.0f, 75).delay(0.0f).ease(Ease.BACK_SLIDE))
					.push(Tween.to(circleAnchor, 2, palette.unlockOutTime)
							.target(1300.0f, 150).delay(0.0f).ease(Ease.UNLOCK_OUT))
					.push(Tween.to(centerAnchor, 2, palette.slideOutTime)
							.target(screenSize.x / 2.0f, screenSize.y + 130).delay(0.0f).ease(Ease.TITLE_OUT))
					.push(Tween.set(centerAnchor, 2)
							.target(screenSize.x / 2.0f, screenSize.y + 130).delay(1.0f)).end().setCallback(listener);
			action.start(actionQueue);
		}
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	public void resetState()
	{
		// The queue is cleared first so that a stale tween or callback, such as backCallback,
		// cannot fire after the flags below are reset.
		actionQueue.clear();
		loaded = false;
		buttonPressed = false;
		backPressed = false;
		elapsed = 0;
		actionRunner.n(0);
		actionRunner.K();
		nextBlockUnlocked = true;
		slot1Unlocked = true;
		multiplier1Unlocked = true;
		clone1Unlocked = true;
		explode1Unlocked = true;
		lightThemeUnlocked = true;
		slot6Unlocked = true;
		multiplier2Unlocked = true;
		column2Unlocked = true;
		explode2Unlocked = true;
		darkThemeUnlocked = true;
		slot11Unlocked = true;
		multiplier3Unlocked = true;
		slot13Unlocked = true;
		explode3Unlocked = true;
		slot0Unlocked = true;
		// Each toggle receives its saved unlocked flag, then its saved enabled flag, and finally
		// false.
		nextBlockUnlocked = saveData.getSettings().nextBlockUnlocked;
		nextBlockToggle.e(nextBlockUnlocked);
		slot1Unlocked = saveData.getSettings().slot1Unlocked;
		slotState1.e(slot1Unlocked);
		multiplier1Unlocked = saveData.getSettings().multiplier1Unlocked;
		multiplier1Toggle.e(multiplier1Unlocked);
		clone1Unlocked = saveData.getSettings().clone1Unlocked;
		clone1Toggle.e(clone1Unlocked);
		explode1Unlocked = saveData.getSettings().explode1Unlocked;
		explode1Toggle.e(explode1Unlocked);
		lightThemeUnlocked = saveData.getSettings().lightThemeUnlocked;
		lightThemeToggle.e(lightThemeUnlocked);
		slot6Unlocked = saveData.getSettings().slot6Unlocked;
		slotState6.e(slot6Unlocked);
		multiplier2Unlocked = saveData.getSettings().multiplier2Unlocked;
		multiplier2Toggle.e(multiplier2Unlocked);
		column2Unlocked = saveData.getSettings().column2Unlocked;
		column2Toggle.e(column2Unlocked);
		explode2Unlocked = saveData.getSettings().explode2Unlocked;
		explode2Toggle.e(explode2Unlocked);
		darkThemeUnlocked = saveData.getSettings().darkThemeUnlocked;
		darkThemeToggle.e(darkThemeUnlocked);
		slot11Unlocked = saveData.getSettings().slot11Unlocked;
		slotState11.e(slot11Unlocked);
		multiplier3Unlocked = saveData.getSettings().multiplier3Unlocked;
		multiplier3Toggle.e(multiplier3Unlocked);
		slot13Unlocked = saveData.getSettings().slot13Unlocked;
		slotState13.e(slot13Unlocked);
		explode3Unlocked = saveData.getSettings().explode3Unlocked;
		explode3Toggle.e(explode3Unlocked);
		slot0Unlocked = saveData.getSettings().slot0Unlocked;
		slotState0.e(slot0Unlocked);
		actorList.a();
		nextBlockToggle.d(saveData.getSettings().nextBlockEnabled);
		slotState1.d(saveData.getSettings().slot1Enabled);
		multiplier1Toggle.d(saveData.getSettings().multiplier1Enabled);
		clone1Toggle.d(saveData.getSettings().clone1Enabled);
		explode1Toggle.d(saveData.getSettings().explode1Enabled);
		lightThemeToggle.d(saveData.getSettings().lightThemeEnabled);
		slotState6.d(saveData.getSettings().slot6Enabled);
		multiplier2Toggle.d(saveData.getSettings().multiplier2Enabled);
		column2Toggle.d(saveData.getSettings().column2Enabled);
		explode2Toggle.d(saveData.getSettings().explode2Enabled);
		darkThemeToggle.d(saveData.getSettings().darkThemeEnabled);
		slotState11.d(saveData.getSettings().slot11Enabled);
		multiplier3Toggle.d(saveData.getSettings().multiplier3Enabled);
		slotState13.d(saveData.getSettings().slot13Enabled);
		explode3Toggle.d(saveData.getSettings().explode3Enabled);
		slotState0.d(saveData.getSettings().slot0Enabled);
		nextBlockToggle.a(false);
		slotState1.a(false);
		multiplier1Toggle.a(false);
		clone1Toggle.a(false);
		explode1Toggle.a(false);
		lightThemeToggle.a(false);
		slotState6.a(false);
		multiplier2Toggle.a(false);
		column2Toggle.a(false);
		explode2Toggle.a(false);
		darkThemeToggle.a(false);
		slotState11.a(false);
		multiplier3Toggle.a(false);
		slotState13.a(false);
		explode3Toggle.a(false);
		slotState0.a(false);
		// backCallback sets backPressed only when this entrance finishes.
		animateEntrance(true,backCallback);
	}

	public void restart()
	{
		resetState();
		setPanelVisible(true);
		// The entrance and the unlock slide share one queue and run at the same time. onUnlockDone
		// shows the stage once the ring has arrived.
		animateUnlock(true, onUnlockDone);
	}

	public void playSwipeSounds() 
	{
		// Volume is stored as 0–100, for example 80 becomes 0.8.
		audio.playSoundDelayed("audio/swipe1.ogg", saveData.getSettings().soundVolume / 100.0f, 0.5f);
		audio.playSoundDelayed("audio/swipe1.ogg", saveData.getSettings().soundVolume / 100.0f, 0.5f);
		audio.playSound("audio/sweeppage1.ogg", 0.5f);
	}
	
	public Array<String> getNames()
	{
		// The field itself is returned, so any change a caller makes also affects this screen.
		return descriptions;
	}
	
	public Array<String> getKeys()
	{
		return keys;
	}
}
