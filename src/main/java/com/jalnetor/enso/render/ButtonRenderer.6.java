package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

/**
 * Fonts, shader and bundle are looked up only by their path strings, repeated at every use. A
 * renamed asset file must change every copy of the literal.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    public com.badlogic.gdx.assets.AssetManager assets;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
    com.badlogic.gdx.math.Vector2 anchor2;
    com.badlogic.gdx.math.Vector2 center;
    private EnsoGame.GameMode mode;
    com.badlogic.gdx.math.Rectangle area;
    com.badlogic.gdx.math.Rectangle clipArea;
    Label anchor4;
    Label bottomPanel;
    Label banner;
    Label itemEight;
    com.badlogic.gdx.scenes.scene2d.ui.Table layout;
    EnsoGame game;
    String label;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    /**
     * alphaA, alphaB and alphaC are printed as the hour, minute and second parts of the time
     * column. Only their integer parts show.
     */
    private float alphaA;
    private float alphaB;
    private float alphaC;
    Iterator iterator;
    int rank;

    /**
     * Draws three sections in fixed order for each group of entries: the finish text, then rank
     * and time, then the feedback grid. Each needs assets.c true for both font paths plus its own
     * flag, so a false flag skips only that section.
     */
    private void drawResults(boolean showFinish, boolean showRjections, boolean showFeedback) {
        // 2929 and 3042 are GL_DEPTH_TEST and GL_BLEND, and 770/771 are source alpha and one minus
        // source alpha. Both flags are disabled again at the end, so later drawing does not
        // inherit them.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        batch.a(assets.get("shader/distancefont", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));

        batch.a(camera.f);

        batch.a();

        area.set(com.badlogic.gdx.math.Rectangle.tmp2);
        // The clip box is 750 by 460, with its corner 30 below anchor4, so it moves with anchor4.
        clipArea.set(anchor4.getX(), anchor4.getY()-30, 750, 460);
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(
                camera,
                batch.f(),
                clipArea,
                area
        );
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(area);

        com.badlogic.gdx.scenes.scene2d.ui.Cell info;

        anchor2.setZero();
        center.setZero();


        // Every pass calls next() three times, once per section, but hasNext() is checked only
        // here. The entry count has to be a multiple of three, or the second or third next() runs
        // past the end.
        iterator = layout.I().iterator();
        while (iterator.hasNext()) {

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            // Each entry's x is moved 90 left before going to layout.b, and every draw below is
            // placed relative to anchor2.d.
            anchor2 = layout.b(center.set(info.a().i() - 90, info.a().j()));


            // drawn only while the panel's scale is not positive but its alpha is
            if ((!assets.isLoaded("font/regular_con32_s32-3.fnt") || !assets.isLoaded("font/bold_con56_s32-3.fnt") || !showFinish || !(bottomPanel.getScale() > 0))
                    && assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFinish && bottomPanel.getAlpha() > 0) {

                // Mode picks the starting offsets: sun 0/0, drop 5/10, round 10/20. Any other mode
                // keeps 0/0.
                int z = 0;
                int v = 0;
                if (mode == EnsoGame.GameMode.sun) {
                    z = 0;
                    v = 0;
                } else if (mode == EnsoGame.GameMode.drop) {
                    z = 5;
                    v = 10;
                } else if (mode == EnsoGame.GameMode.round) {
                    z = 10;
                    v = 20;
                }

                // The int cast binds before the multiply, so the margin is truncated first. In
                // drop mode with margin 2.7, v = 10 + 2*2 + 1 = 15 and the title index is 5 + 2 =
                // 7. The base and the doubled margin are always even, so v is odd and only odd
                // entries of Q() are read.
                v += (int)bottomPanel.getMarginTop()*2;
                v++;
                Array<String> overTexts = game.Q();

                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.5f*bottomPanel.getAlpha(), 0.5f*bottomPanel.getAlpha());
                Array<String> newList = game.R();
                // Each draw's x subtracts half of font.b and its y adds half of font.c_3, read
                // right after font.a on the same font and text. Keep that order when adding lines.
                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get( z+((int)bottomPanel.getMarginTop()) ));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get( z+((int)bottomPanel.getMarginTop()) ), anchor4.getX() + anchor2.x-(float)font.b/2,anchor4.getY() + 200 + (float)font.c_3/2);

                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), overTexts.get(v));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                // The second line sits 40 from the first: 160 against 200 above anchor4.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, overTexts.get(v), anchor4.getX() + anchor2.x-(float)font.b/2,anchor4.getY() + 160 + (float)font.c_3/2);
            }

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            anchor2 = layout.b(center.set(info.a().i() - 90, info.a().j()));


            if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showRjections
                    && assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {


                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.9F, 0.9F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.4F, 1.4F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F, 0.6F);

                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_ranktitle"));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                // The rank column is 220 right of the entry anchor and the time column 220 left.
                // Titles sit at +290 and values at +260, so values come 30 under their titles.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_ranktitle"), anchor4.getX() + anchor2.x+220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2 + 10);

                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_timetitle"));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_timetitle"), anchor4.getX() + anchor2.x  -220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2 + 10);

                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.9F, 0.9F);
                // Rank 0 shows a placeholder. Any other value, negative included, is printed with
                // ordinalSuffix.
                if(rank==0){
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), ". . .");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, ". . .", anchor4.getX() + anchor2.x+220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2-20);
                }
                else {
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf(rank) + ordinalSuffix(rank));
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, String.valueOf(rank) + ordinalSuffix(rank), anchor4.getX() + anchor2.x + 220 - (float) font.b / 2, anchor4.getY() + 280 + (float) font.c_3 / 2 - 20);
                }
                // The hour form is used only when alphaA is above 1, so 2.5 and 7.9 give "2h 07m".
                // Otherwise, alphaB under 1 shows whole seconds only, so 42.9 gives "42s". Failing
                // both, minutes come with padded seconds, so 3 and 5 give "3m 05s". Every part is
                // truncated, not rounded.
                if (alphaA > 1) {
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaA) + "h " + String.format("%02d", (int)alphaB) +"m");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, String.valueOf((int)alphaA) + "h " + String.format("%02d", (int)alphaB) +"m", anchor4.getX() + anchor2.x-220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2-20);
                } else if (alphaB < 1) {
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaC) + "s");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, String.valueOf((int)alphaC) + "s", anchor4.getX() + anchor2.x-220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2-20);
                } else {
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaB) + "m " + String.format("%02d", (int)alphaC) +"s");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, String.valueOf((int)alphaB) + "m " + String.format("%02d", (int)alphaC) +"s", anchor4.getX() + anchor2.x-220-(float)font.b/2,anchor4.getY() + 280 + (float)font.c_3/2-20);
                }

                // The banner label drives this text: its X goes into both arguments of h().a, and
                // its red, green, blue and alpha go to the next call. The y is a fixed 315 plus
                // half of font.c_3 and does not follow anchor4 like every other line.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(banner.getX()*1.0f, banner.getX()*1.0f);
                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), label);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(banner.getRed(),banner.getGreen(),banner.getBlue(),banner.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, label, anchor4.getX() + anchor2.x-(float)font.b/2,340 + (float)font.c_3/2-25);

            }

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            anchor2 = layout.b(center.set(info.a().i() - 90, info.a().j()));

            // The grid is drawn only while itemEight's scale is positive. Otherwise the else
            // branch draws just the selected pair and its O() lines.
            if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFeedback && (itemEight.getScale() > 0)) {


                // Grid text scales with itemEight's scale, while the selected pair below uses the
                // fixed 0.7 and 0.6.
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.7F*itemEight.getScale(), 0.7F*itemEight.getScale());
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F*itemEight.getScale(), 0.6F*itemEight.getScale());
                // P() is read in blocks of 18 per mode: six pairs on the top row and three on the
                // second. That gives sun 0-17, drop 18-35 and round 36-53, then a shared tail
                // 54-59, so P() needs at least 60 entries.
                int z=0;
                if (mode == EnsoGame.GameMode.drop) {
                    z = 18;
                }
                if (mode == EnsoGame.GameMode.round) {
                    z = 36;
                }

                Array<String> newList = game.P();
                // Columns sit 128 apart, starting 320 left of the anchor: -320, -192, -64, 64,
                // 192, 320.
                float scoootchy = -320;
                for(int i=0; i<6; i++) {
                    // Both halves of a pair are skipped when the margin equals the pair's first
                    // index. The second test uses z-1 after the increment, which is that same
                    // index. The skipped pair is drawn at itemEight's own X and Y further down.
                    // The margin should therefore be an even pair start; an odd value hides
                    // nothing here.
                    if ((int)itemEight.getMarginTop()!=z) {
                        font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 300 + (float)font.c_3/2-15);
                    }
                    z++;

                    if((int)itemEight.getMarginTop()!=z-1) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 300 + (float) font.c_3 / 2 + 10);
                    }
                    z++;
                    scoootchy+=16*8;
                }
                // The second row restarts at -320 for three columns. Regular text is offset 25
                // from bold (-15 against +10), as on the top row.
                scoootchy = -320;
                for(int i=0; i<3; i++) {
                    if ((int)itemEight.getMarginTop()!=z) {
                        font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 160 + (float)font.c_3/2-15);
                    }
                    z++;
                    if((int)itemEight.getMarginTop()!=z-1) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 160 + (float)font.c_3 /2 + 10);
                    }
                    scoootchy+=16*8;
                    z++;
                }
                // the last entries are read from index 54 on and placed after the previous ones
                int tailIndex = 54;
                // scoootchy is not reset here, so these three pairs continue at 64, 192 and 320
                // and fill out the second row.
                for(int i=0; i<3; i++) {
                    if((int)itemEight.getMarginTop()!=tailIndex) {
                        font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(tailIndex));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(tailIndex), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 160 + (float)font.c_3/2-15);
                    }
                    tailIndex++;
                    if((int)itemEight.getMarginTop()!=tailIndex-1) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(tailIndex));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get(tailIndex), anchor4.getX() + anchor2.x + scoootchy - (float) font.b / 2, anchor4.getY() + 160 + (float)font.c_3/2 + 10);
                    }
                    scoootchy+=16*8;
                    tailIndex++;
                }


                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.7F, 0.7F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F, 0.6F);
                // The pair at the margin index is placed at itemEight's X and Y on top of the
                // anchor, so moving itemEight moves only this pair.
                font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getMarginTop()));
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get((int)itemEight.getMarginTop()), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.b / 2, anchor4.getY() + itemEight.getY() + (float)font.c_3/2-15);
                font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getMarginTop()+1));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get((int)itemEight.getMarginTop()+1), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.b / 2, anchor4.getY() + itemEight.getY() + (float)font.c_3/2+10);

                // O() is indexed by the same margin, so it needs entries at margin and margin+1.
                // Both values scale with itemEight's alpha; alpha 0.5 gives 0.3.
                if(itemEight.getAlpha()>0) {
                    Array<String> newListB = game.O();
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F*itemEight.getAlpha(), 0.6F*itemEight.getAlpha());
                    font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getMarginTop()));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newListB.get((int)itemEight.getMarginTop()), anchor4.getX() + anchor2.x -(float)font.b/2,anchor4.getY() + 200 + (float)font.c_3/2);
                    font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getMarginTop()+1));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newListB.get((int)itemEight.getMarginTop()+1), anchor4.getX() + anchor2.x-(float)font.b/2,anchor4.getY() + 160 + (float)font.c_3/2);
                }

            } else if( assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFeedback) {
                    Array<String> newList = game.P();
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.7F, 0.7F);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F, 0.6F);
                    font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getMarginTop()));
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get((int)itemEight.getMarginTop()), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.b / 2, anchor4.getY() + itemEight.getY() + (float)font.c_3/2-15);
                    font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getMarginTop()+1));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newList.get((int)itemEight.getMarginTop()+1), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.b / 2, anchor4.getY() + itemEight.getY() + (float)font.c_3/2+10);

                    if(itemEight.getAlpha()>0) {
                        Array<String> newListB = game.O();
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6F*itemEight.getAlpha(), 0.6F*itemEight.getAlpha());
                        font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getMarginTop()));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newListB.get((int)itemEight.getMarginTop()), anchor4.getX() + anchor2.x -(float)font.b/2,anchor4.getY() + 200 + (float)font.c_3/2);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getMarginTop()+1));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, newListB.get((int)itemEight.getMarginTop()+1), anchor4.getX() + anchor2.x-(float)font.b/2,anchor4.getY() + 160 + (float)font.c_3/2);
                    }
                }

        }

        // Teardown reverses the setup: the batch calls, then j.a(), then null in the shader slot
        // set at the top, then the GL flags.
        batch.e();

        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();

        batch.b();
        batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }
}
