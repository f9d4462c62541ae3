/*
 * Holds one shared, mutable set of theme values for the screens: static and per-instance tween
 * timings and alphas, many named Color objects, RGBA target arrays and eight-entry colour arrays.
 * The constructor gathers the named colours into five role rows and the colour arrays into one
 * list, then applies theme 0. applyTheme copies each role's value from one ROLES row into every
 * colour of that role, and one BLOCKS palette into every colour array, using Color.set. Each field
 * therefore keeps its object and only its components change. The white and black copies, the float
 * arrays and all timings stay as they are under every theme.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.graphics.Color;

/**
 * The game's colours, colour arrays and animation timings (seconds), read by every screen. EnsoGame makes one;
 * applyTheme sets the colours of the four themes the options offer (0 = THEME1, the default set here).
 * Colours are changed in place, so a screen may keep a reference. Other names the pieces use: notes/theme-map.tsv.
 */
public class ThemeColors {

	// Tween durations, delays and steps (seconds)
	public static float BLOCK_FALL_OFFSET = 0.4f;
	/**
	 * Static, so every ThemeColors shares one value and screens can read it without an instance.
	 * These fields are not final, so a write anywhere changes the value for all readers.
	 */
	public static float bonusColorTime = 0.4f;
	public static float bonusHoldTime = 0.4f;
	public static float bonusScaleTime = 0.4f;
	public static float CENTER_DURATION = 0.4f;
	public static float COLOR_TARGET_A = 0.4f;
	public static float COLOR_TARGET_B = 0.4f;
	public static float defaultEase = 0.4f;
	public static float FADE_IN_TIME = 0.4f;
	public static float FADE_OUT_TIME = 0.3f;
	public static float fadeDuration = 0.4f;
	public static float FLASH_DURATION = 0.2f;
	public static float flashDuration = 0.2f;
	public static float gap = 0.1f;
	public static float ICON = 0.4f;
	public static float inDuration = 0.4f;
	public static float labelMoveTime = 0.4f;
	public static float labelScaleTime = 0.4f;
	public static float menuInTime = 0.4f;
	public static float menuOutTime = 0.3f;
	public static float outDuration = 0.3f;
	public static float panelInDuration = 0.4f;
	public static float panelInTime = 0.4f;
	public static float panelOutDuration = 0.3f;
	public static float panelOutTime = 0.3f;
	public static float POP_TIME = 0.2f;
	public static float popDelayStep = 0.1f;
	public static float POS_TARGET = 0.4f;
	public static float pulseDuration = 0.2f;
	public static float SCALE_TARGET = 0.4f;
	public static float SCALE_TARGET_B = 0.4f;
	/**
	 * The four score timings and SPIN_TARGET are the longest static values, at 0.6 s. The out and
	 * fade-out names in this group are 0.3 s, against 0.4 s for their in counterparts.
	 */
	public static float SCORE_COUNT_DURATION = 0.6f;
	public static float SCORE_FADE_DURATION = 0.6f;
	public static float SCORE_SCALE_DURATION = 0.6f;
	public static float scoreDuration = 0.6f;
	public static float scoreFlashTime = 0.2f;
	public static float SLIDE_DURATION = 0.4f;
	public static float SLIDE_IN_TIME = 0.4f;
	public static float SLIDE_OUT_TIME = 0.3f;
	public static float SLIDE_TARGET = 0.4f;
	public static float slideInDuration = 0.4f;
	public static float slideOutDuration = 0.3f;
	public static float SPIN_TARGET = 0.6f;
	public static float startSlideInDuration = 0.4f;
	public static float startSlideOutDuration = 0.3f;
	public static float step = 0.1f;
	public static float STEP_WIDTH = 0.1f;
	public static float TILE_PULSE_TIME = 0.2f;
	public static float tweenDuration = 0.4f;

	/**
	 * Unlike the statics above, each ThemeColors carries its own copy of these values. applyTheme
	 * never changes them, so a theme switch keeps every timing and alpha.
	 */
	public float accentAlpha = 0.5f;
	public float buttonSlideDuration = 0.4f;
	public float dividerAlpha = 0.5f;
	public float DURATION_FAST = 0.2f;
	public float DURATION_LONG = 0.6f;
	public float DURATION_MEDIUM = 0.4f;
	public float DURATION_SHORT = 0.2f;
	public float FADE_DELAY = 0.4f;
	public float FADE_DURATION = 0.4f;
	public float fadeEnd = 1f;
	public float fadeInTime = 0.4f;
	public float fadeOutTime = 0.3f;
	public float fadeStart = 0f;
	public float fillAlpha = 0.5f;
	public float filledAlpha = 1f;
	public float flyTime = 0.4f;
	public float hideDuration = 0.3f;
	public float highlightAlpha = 1f;
	public float listInDuration = 0.4f;
	public float listOutDuration = 0.3f;
	public float moveDuration = 0.4f;
	public float musicFadeInTime = 0.6f;
	/**
	 * Music fades in over 0.6 s but out over 0.3 s, twice as fast.
	 */
	public float musicFadeOutTime = 0.3f;
	public float pageSlideTime = 0.4f;
	public float panelHideDuration = 0.3f;
	public float panelOffset = 0.4f;
	public float panelShowDuration = 0.4f;
	public float panelWidth = 0.4f;
	public float popTime = 0.2f;
	public float pulseTime = 0.2f;
	public float rowSlideDuration = 0.4f;
	public float scaleTime = 0.4f;
	public float segmentAlpha = 0.5f;
	public float showDuration = 0.4f;
	public float slideDuration = 0.4f;
	public float slideInTime = 0.4f;
	public float slideOutTime = 0.3f;
	public float slideTime = 0.4f;
	public float spinDuration = 0.6f;
	public float strokeWidth = 1f;
	public float swipeInDuration = 0.4f;
	public float swipeOutDuration = 0.3f;
	public float tabInDuration = 0.4f;
	public float tabOutDuration = 0.3f;
	public float tintTime = 0.4f;
	public float titleInDuration = 0.4f;
	public float titleOutDuration = 0.3f;
	public float toggleSlideDuration = 0.4f;
	public float unlockInDuration = 0.4f;
	public float unlockInTime = 0.4f;
	public float unlockOutDuration = 0.3f;
	public float unlockOutTime = 0.3f;

	// Colours by role: background, foreground (text, borders), accent (active, pressed), muted (disabled), middle
	public Color achieveBody = new Color();
	/**
	 * Every colour here starts as new Color(), which libGDX sets to 0,0,0,0. A colour only gets a
	 * value when applyTheme copies one in, so a colour left out of the constructor's roles matrix
	 * would stay transparent black.
	 */
	public Color backColor = new Color();
	public Color background = new Color();
	public Color backgroundColor = new Color();
	public Color barBodyColor = new Color();
	public Color barInnerColor = new Color();
	public Color baseColor = new Color();
	public Color bg = new Color();
	public Color bgColor = new Color();
	public Color bodyColor = new Color();
	public Color buttonBody = new Color();
	public Color buttonBodyColor = new Color();
	public Color buttonFill = new Color();
	public Color buttonFillColor = new Color();
	public Color buttonInnerColor = new Color();
	public Color cardFill = new Color();
	public Color circleBackColor = new Color();
	public Color dialogButtonBody = new Color();
	public Color dotsBody = new Color();
	public Color fillColor = new Color();
	public Color headerBodyColor = new Color();
	public Color innerCornerColor = new Color();
	public Color leaderBody = new Color();
	public Color maskColor = new Color();
	public Color overlayColor = new Color();
	public Color panelBody = new Color();
	public Color panelBodyColor = new Color();
	public Color panelColor = new Color();
	public Color panelFill = new Color();
	public Color panelFillColor = new Color();
	public Color pillFill = new Color();
	public Color pipInnerColor = new Color();
	public Color playBody = new Color();
	public Color powerupFillColor = new Color();
	public Color powerupSlotColor = new Color();
	public Color roundButtonBody = new Color();
	public Color rowBodyColor = new Color();
	public Color segmentBackground = new Color();
	public Color segmentInnerColor = new Color();
	public Color settingButtonBody = new Color();
	public Color settingFillColor = new Color();
	public Color settingsBody = new Color();
	public Color slotColor = new Color();
	public Color slotFillColor = new Color();
	public Color titleBodyColor = new Color();
	public Color unlockBody = new Color();
	/**
	 * The declarations run in the same five blocks as the rows of roles: background ends at
	 * unlockBody, foreground starts here, accent starts at accent, muted at audioButtonIdleColor
	 * and middle at achieveColor.
	 */
	public Color achieveBorder = new Color();
	public Color achieveIcon = new Color();
	public Color audioButtonBorderColor = new Color();
	public Color audioLogoColor = new Color();
	public Color av = new Color();
	public Color ax = new Color();
	public Color ay = new Color();
	public Color az = new Color();
	public Color badgeBorder = new Color();
	public Color barBorderColor = new Color();
	public Color bi = new Color();
	public Color bk = new Color();
	public Color borderColor = new Color();
	public Color boundaryColor = new Color();
	public Color buttonBorder = new Color();
	public Color buttonBorderColor = new Color();
	public Color buttonContent = new Color();
	public Color buttonIconColor = new Color();
	public Color buttonRingColor = new Color();
	public Color cardBorder = new Color();
	public Color COLOR_SEPARATOR = new Color();
	public Color dialogButtonBorder = new Color();
	public Color dialogTextColor = new Color();
	public Color dotsBorder = new Color();
	public Color dotsIcon = new Color();
	public Color fontColor = new Color();
	public Color gaugeBorderColor = new Color();
	public Color glyphColor = new Color();
	public Color gridLineColor = new Color();
	public Color handBorderColor = new Color();
	public Color handColor = new Color();
	public Color handleRingColor = new Color();
	public Color handLogoColor = new Color();
	public Color headerBorderColor = new Color();
	public Color hintBorderColor = new Color();
	public Color hintRingColor = new Color();
	public Color iconColor = new Color();
	public Color J = new Color();
	public Color leaderBorder = new Color();
	public Color leaderIcon = new Color();
	public Color lineColor = new Color();
	public Color logoColor = new Color();
	public Color multiplierBorderColor = new Color();
	public Color N = new Color();
	public Color outlineColor = new Color();
	public Color panelBorder = new Color();
	public Color panelBorderColor = new Color();
	public Color panelEdgeColor = new Color();
	public Color pillBorder = new Color();
	public Color pipOuterColor = new Color();
	public Color playBorder = new Color();
	public Color playIcon = new Color();
	public Color playLogoColor = new Color();
	public Color powerupRingColor = new Color();
	public Color ringBorderColor = new Color();
	public Color ringColor = new Color();
	public Color roundButtonBorder = new Color();
	public Color roundButtonBorderColor = new Color();
	public Color roundButtonIcon = new Color();
	public Color roundButtonIconColor = new Color();
	public Color rowBorderColor = new Color();
	public Color scoreBorderColor = new Color();
	public Color settingBorderColor = new Color();
	public Color settingButtonBorder = new Color();
	public Color settingsBorder = new Color();
	public Color settingsIcon = new Color();
	public Color settingsIconColor = new Color();
	public Color speedBorderColor = new Color();
	public Color subtitleColor = new Color();
	public Color symbolColor = new Color();
	public Color text = new Color();
	public Color textColor = new Color();
	public Color textOutlineColor = new Color();
	public Color thumbColor = new Color();
	public Color title = new Color();
	public Color titleBorderColor = new Color();
	public Color titleColor = new Color();
	public Color titleText = new Color();
	public Color titleTextColor = new Color();
	public Color unlockBorder = new Color();
	public Color unlockIcon = new Color();
	/**
	 * Accent role: row 2 of roles, filled from column 2 of ROLES. This is the only column where
	 * themes 0 and 3 differ.
	 */
	public Color accent = new Color();
	public Color accentColor = new Color();
	public Color achieveActiveColor = new Color();
	public Color activeButtonColor = new Color();
	public Color activeColor = new Color();
	public Color activeTextColor = new Color();
	public Color audioButtonActiveColor = new Color();
	public Color backPressedColor = new Color();
	public Color bonusColor = new Color();
	public Color buttonActiveColor = new Color();
	public Color buttonDownColor = new Color();
	public Color buttonHighlightColor = new Color();
	public Color buttonPressedColor = new Color();
	public Color COLOR_CAP_BTN_PRESSED = new Color();
	public Color creditActiveColor = new Color();
	public Color dialogButtonPressed = new Color();
	public Color filledColor = new Color();
	public Color flagColorOn = new Color();
	public Color highlightColor = new Color();
	public Color leaderActiveColor = new Color();
	public Color optionActiveColor = new Color();
	public Color playActiveColor = new Color();
	public Color powerupUnlockedColor = new Color();
	public Color pulseEndColor = new Color();
	public Color roundButtonActiveColor = new Color();
	public Color roundButtonPressed = new Color();
	public Color selectedColor = new Color();
	public Color unlockActiveColor = new Color();
	/**
	 * Muted role: row 3 of roles.
	 */
	public Color audioButtonIdleColor = new Color();
	public Color buttonIdleColor = new Color();
	public Color COLOR_CAP_BTN_UNPRESSED = new Color();
	public Color dimmedColor = new Color();
	public Color disabledColor = new Color();
	public Color emptyColor = new Color();
	public Color flagColorOff = new Color();
	public Color inactiveColor = new Color();
	public Color lockedFill = new Color();
	public Color powerUpIdleColor = new Color();
	public Color powerupInactiveColor = new Color();
	public Color roundButtonIdleColor = new Color();
	/**
	 * Middle role: row 4 of roles, filled from the last column of ROLES.
	 */
	public Color achieveColor = new Color();
	public Color achievementColor = new Color();
	public Color bankColor = new Color();
	public Color bannerColor = new Color();
	public Color barColor = new Color();
	public Color barOuterColor = new Color();
	public Color buttonColor = new Color();
	public Color buttonOuterColor = new Color();
	public Color buttonUpColor = new Color();
	public Color centerColor = new Color();
	public Color circleColor = new Color();
	public Color circleFrontColor = new Color();
	public Color COLOR_BUTTON = new Color();
	public Color COLOR_SETTINGS = new Color();
	public Color creditColor = new Color();
	public Color foregroundColor = new Color();
	public Color leaderboardColor = new Color();
	public Color leaderColor = new Color();
	public Color leftColor = new Color();
	public Color mainColor = new Color();
	public Color meterColor = new Color();
	public Color normalColor = new Color();
	public Color optionColor = new Color();
	public Color outerCornerColor = new Color();
	public Color playColor = new Color();
	public Color powerupColor = new Color();
	public Color primaryColor = new Color();
	public Color pulseStartColor = new Color();
	public Color quitColor = new Color();
	public Color rightColor = new Color();
	public Color scoreColor = new Color();
	public Color secondaryColor = new Color();
	public Color segmentColor = new Color();
	public Color speedColor = new Color();
	public Color sprayColor = new Color();
	public Color unlockColor = new Color();
	/**
	 * These are copies of the libGDX constants, so changing them leaves Color.WHITE and
	 * Color.BLACK alone. None of the three is in roles, so they keep these values under every
	 * theme.
	 */
	public Color COLOR_WHITE = new Color(Color.WHITE);
	public Color white = new Color(Color.WHITE);
	public Color COLOR_BLACK = new Color(Color.BLACK);

	// Colour targets of type-9 tweens (r, g, b, a), passed whole to target(float...)
	public float[] visibleColor = { 1f, 1f, 1f, 1f };
	/**
	 * All six targets are white in RGB and differ only in alpha: 0 for hiddenColor and easeIn, 0.5
	 * for flashColor, and 1 for the rest.
	 */
	public float[] hiddenColor = { 1f, 1f, 1f, 0f };
	public float[] flashColor = { 1f, 1f, 1f, 0.5f };
	public float[] easeOut = { 1f, 1f, 1f, 1f };
	public float[] easeIn = { 1f, 1f, 1f, 0f };
	public float[] tileColor = { 1f, 1f, 1f, 1f };

	// Colour arrays, indexed by block colour 0..7
	public Color[] accentColors = colors();
	/**
	 * Each call to colors() builds a new array of new Color objects, so the thirteen arrays share
	 * no element and applyTheme fills each one separately.
	 */
	public Color[] blockColors = colors();
	public Color[] centerColors = colors();
	public Color[] circleColors = colors();
	public Color[] faceColors = colors();
	public Color[] labelColors = colors();
	public Color[] meterColors = colors();
	public Color[] palette = colors();
	public Color[] paletteColors = colors();
	public Color[] powerupColors = colors();
	public Color[] quadrantColors = colors();
	public Color[] ringColors = colors();
	public Color[] segmentColors = colors();

	/**
	 * Source values, one row per theme index 0..3 and one column per role, in the order of the
	 * roles rows: background, foreground, accent, muted, middle. applyTheme only reads them
	 * through set, so screens only ever hold copies of their values. Rows 0 and 3 differ only in
	 * the accent column: 0.2,0.75,0.85 against 0.95,0.75,0.2.
	 */
	private static final Color[][] ROLES = {
		{ new Color(0.11f, 0.11f, 0.13f, 1f), new Color(0.92f, 0.92f, 0.92f, 1f), new Color(0.2f, 0.75f, 0.85f, 1f), new Color(0.35f, 0.35f, 0.38f, 1f), new Color(0.6f, 0.6f, 0.65f, 1f) }, // 0: default, dark
		{ new Color(0.92f, 0.91f, 0.88f, 1f), new Color(0.16f, 0.16f, 0.18f, 1f), new Color(0.1f, 0.5f, 0.7f, 1f), new Color(0.7f, 0.7f, 0.7f, 1f), new Color(0.45f, 0.45f, 0.5f, 1f) }, // 1: light
		{ new Color(0f, 0f, 0f, 1f), new Color(0.78f, 0.78f, 0.78f, 1f), new Color(0.15f, 0.55f, 0.65f, 1f), new Color(0.22f, 0.22f, 0.22f, 1f), new Color(0.45f, 0.45f, 0.48f, 1f) }, // 2: darker
		{ new Color(0.11f, 0.11f, 0.13f, 1f), new Color(0.92f, 0.92f, 0.92f, 1f), new Color(0.95f, 0.75f, 0.2f, 1f), new Color(0.35f, 0.35f, 0.38f, 1f), new Color(0.6f, 0.6f, 0.65f, 1f) }, // 3: default with the second block palette
	};
	/**
	 * Two block palettes, one entry per block colour 0..7. They share entries 0 and 7 and differ
	 * in entries 1 to 6.
	 */
	private static final Color[][] BLOCKS = {
		{ new Color(0.25f, 0.25f, 0.27f, 1f), new Color(0.9f, 0.25f, 0.25f, 1f), new Color(0.95f, 0.55f, 0.15f, 1f), new Color(0.2f, 0.45f, 0.9f, 1f), new Color(0.25f, 0.75f, 0.35f, 1f), new Color(0.95f, 0.85f, 0.2f, 1f), new Color(0.95f, 0.45f, 0.7f, 1f), new Color(0.95f, 0.95f, 0.95f, 1f) },
		{ new Color(0.25f, 0.25f, 0.27f, 1f), new Color(0.8f, 0.4f, 0f, 1f), new Color(0.9f, 0.6f, 0f, 1f), new Color(0f, 0.45f, 0.7f, 1f), new Color(0f, 0.6f, 0.5f, 1f), new Color(0.95f, 0.9f, 0.25f, 1f), new Color(0.8f, 0.6f, 0.7f, 1f), new Color(0.95f, 0.95f, 0.95f, 1f) },
	};

	/**
	 * Row i holds the very Color objects of the public role fields, so setting an element
	 * recolours whatever a screen read from that field. The row order must match the column order
	 * of ROLES. A field later assigned a new Color object drops out of theming, because this
	 * matrix keeps the old object.
	 */
	private final Color[][] roles;
	/**
	 * Holds the thirteen public arrays themselves, as they were at construction. An array assigned
	 * to one of those fields later is never filled by applyTheme.
	 */
	private final Color[][] arrays;

	public ThemeColors() {
		// A field listed in two rows would end with the later row's colour, since applyTheme walks
		// the rows in order.
		roles = new Color[][] {
			{ achieveBody, backColor, background, backgroundColor, barBodyColor, barInnerColor, baseColor, bg,
				bgColor, bodyColor, buttonBody, buttonBodyColor, buttonFill, buttonFillColor, buttonInnerColor, cardFill,
				circleBackColor, dialogButtonBody, dotsBody, fillColor, headerBodyColor, innerCornerColor, leaderBody, maskColor,
				overlayColor, panelBody, panelBodyColor, panelColor, panelFill, panelFillColor, pillFill, pipInnerColor,
				playBody, powerupFillColor, powerupSlotColor, roundButtonBody, rowBodyColor, segmentBackground, segmentInnerColor, settingButtonBody,
				settingFillColor, settingsBody, slotColor, slotFillColor, titleBodyColor, unlockBody },
			{ achieveBorder, achieveIcon, audioButtonBorderColor, audioLogoColor, av, ax, ay, az,
				badgeBorder, barBorderColor, bi, bk, borderColor, boundaryColor, buttonBorder, buttonBorderColor,
				buttonContent, buttonIconColor, buttonRingColor, cardBorder, COLOR_SEPARATOR, dialogButtonBorder, dialogTextColor, dotsBorder,
				dotsIcon, fontColor, gaugeBorderColor, glyphColor, gridLineColor, handBorderColor, handColor, handleRingColor,
				handLogoColor, headerBorderColor, hintBorderColor, hintRingColor, iconColor, J, leaderBorder, leaderIcon,
				lineColor, logoColor, multiplierBorderColor, N, outlineColor, panelBorder, panelBorderColor, panelEdgeColor,
				pillBorder, pipOuterColor, playBorder, playIcon, playLogoColor, powerupRingColor, ringBorderColor, ringColor,
				roundButtonBorder, roundButtonBorderColor, roundButtonIcon, roundButtonIconColor, rowBorderColor, scoreBorderColor, settingBorderColor, settingButtonBorder,
				settingsBorder, settingsIcon, settingsIconColor, speedBorderColor, subtitleColor, symbolColor, text, textColor,
				textOutlineColor, thumbColor, title, titleBorderColor, titleColor, titleText, titleTextColor, unlockBorder,
				unlockIcon },
			{ accent, accentColor, achieveActiveColor, activeButtonColor, activeColor, activeTextColor, audioButtonActiveColor, backPressedColor,
				bonusColor, buttonActiveColor, buttonDownColor, buttonHighlightColor, buttonPressedColor, COLOR_CAP_BTN_PRESSED, creditActiveColor, dialogButtonPressed,
				filledColor, flagColorOn, highlightColor, leaderActiveColor, optionActiveColor, playActiveColor, powerupUnlockedColor, pulseEndColor,
				roundButtonActiveColor, roundButtonPressed, selectedColor, unlockActiveColor },
			{ audioButtonIdleColor, buttonIdleColor, COLOR_CAP_BTN_UNPRESSED, dimmedColor, disabledColor, emptyColor, flagColorOff, inactiveColor,
				lockedFill, powerUpIdleColor, powerupInactiveColor, roundButtonIdleColor },
			{ achieveColor, achievementColor, bankColor, bannerColor, barColor, barOuterColor, buttonColor, buttonOuterColor,
				buttonUpColor, centerColor, circleColor, circleFrontColor, COLOR_BUTTON, COLOR_SETTINGS, creditColor, foregroundColor,
				leaderboardColor, leaderColor, leftColor, mainColor, meterColor, normalColor, optionColor, outerCornerColor,
				playColor, powerupColor, primaryColor, pulseStartColor, quitColor, rightColor, scoreColor, secondaryColor,
				segmentColor, speedColor, sprayColor, unlockColor },
		};
		arrays = new Color[][] { accentColors, blockColors, centerColors, circleColors, faceColors, labelColors, meterColors,
			palette, paletteColors, powerupColors, quadrantColors, ringColors, segmentColors };
		// Without this call, every role colour and array entry would stay 0,0,0,0 until a screen
		// applied a theme.
		applyTheme(0);
	}

	/**
	 * Sets every themed colour for index 0..3. Calling it again with the same index gives the same
	 * result. Any other index throws ArrayIndexOutOfBoundsException at ROLES[index] before any
	 * colour changes, since the first role row is not empty. For example, applyTheme(1) gives
	 * every foreground field, textColor among them, 0.16,0.16,0.18,1, and every background field
	 * 0.92,0.91,0.88,1.
	 */
	public void applyTheme(int index) {
		for (int i = 0; i < roles.length; i++)
			for (Color c : roles[i])
				c.set(ROLES[index][i]);
		// Only index 3 selects the second palette. applyTheme(3) gives entry 1 of blockColors and
		// of every other array 0.8,0.4,0,1, while themes 0, 1 and 2 give 0.9,0.25,0.25,1.
		Color[] blocks = BLOCKS[index == 3 ? 1 : 0];
		// The loop runs to each array's own length, so an array longer than the 8 entries of a
		// BLOCKS row would throw. colors() makes exactly 8.
		for (Color[] array : arrays)
			for (int i = 0; i < array.length; i++)
				array[i].set(blocks[i]);
	}

	/**
	 * Makes eight distinct Color objects, one per block colour, each 0,0,0,0 until applyTheme
	 * fills it.
	 */
	private static Color[] colors() {
		Color[] array = new Color[8];
		for (int i = 0; i < array.length; i++)
			array[i] = new Color();
		return array;
	}
}
