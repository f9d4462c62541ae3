package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.Overlay;
import com.jalnetor.enso.Panel;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

/**
 * Renderer state for the tutorial pages: the page table, the panels it is laid out in, and the
 * rectangles used to clip the pages to their panel.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    boolean touching;
    boolean dragging;
    boolean released;
    boolean completed;
    int pageIndex;
    boolean scrolling;
    float scrollOffset;
    double pageHalfWidth = 640.0;
    PageController pageController;
    boolean needsLayout;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    private GlyphLayout glyphLayout;
    Panel topPanel;
    Panel bottomPanel;
    Panel leftPanel;
    Panel rightPanel;
    Panel centerPanel;
    Panel pagePanel;
    Overlay overlay;
    Rectangle scissors;
    Rectangle clipBounds;
    com.badlogic.gdx.scenes.scene2d.ui.Table pageTable;

    /*
     * Draws the tutorial pages: first the illustration of every visible cell with the
     * circle segment shader, then the matching caption with the distance field font.
     */
    private void drawTutorialPages() {
        // AssetManager.get fails if the shader is not loaded yet. Unlike the fonts further down,
        // there is no isLoaded check, so both shaders must be loaded before this runs.
        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
        batch.a(camera.f);
        batch.a();
        // This runs on every call and reads the first cell, so the table needs at least one cell
        // here.
        Gdx.app.log("table cell ypos:",
                String.valueOf(pageTable.I().get(0).b().i()) + ","
                + String.valueOf(pageTable.I().get(0).b().j()));
        scissors.set(Rectangle.tmp2);
        // The clip area is a fixed 1000 by 400 measured from the panel's corner, not the panel's
        // own size. Page content outside it is cut off.
        clipBounds.set(pagePanel.getX(), pagePanel.getY(), 1000.0F, 400.0F);
        // This projects clipBounds through the camera and the given transform into screen
        // coordinates, written into scissors.
        ScissorStack.calculateScissors(camera, batch.f(), clipBounds, scissors);
        // This push pairs with the single pop near the end. Every path through the method must
        // reach that pop, or the scissor stack grows by one per call.
        ScissorStack.pushScissors(scissors);
        batch.b();
        batch.a((ShaderProgram) null);
        new Vector2();
        // point is reused for every cell, so no vector is allocated per cell.
        Vector2 point = new Vector2();
        Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> cells = pageTable.I().iterator();
        new Matrix4();
        new Matrix4();
        int index = -1;
        // Cells map to pages by position. The first cell gets index -1, the second 0, and so on up
        // to 9 for the eleventh cell. A twelfth or later cell draws nothing.
        while (cells.hasNext()) {
            com.badlogic.gdx.scenes.scene2d.ui.Cell cell = cells.next();
            Vector2 cellPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
            // only cells near the visible area are drawn
            if (cellPos.x > -810.0F && cellPos.x < 1190.0F) {
                pageTable.I().get(0).b().i();
                // primaryVariant wins over secondaryVariant. For the illustrations, the secondary
                // setting and neither setting draw the same page. Only the captions below tell
                // them apart.
                if (index == -1) {
                    if (saveHelper.getSettings().primaryVariant) {
                        drawReversePage13Primary(cellPos);
                    } else if (saveHelper.getSettings().secondaryVariant) {
                        drawReversePage13(cellPos);
                    } else {
                        drawReversePage13(cellPos);
                    }
                }
                if (index == 0) {
                    if (saveHelper.getSettings().primaryVariant) {
                        drawReversePage14Primary(cellPos);
                    } else if (saveHelper.getSettings().secondaryVariant) {
                        drawReversePage14(cellPos);
                    } else {
                        drawReversePage14(cellPos);
                    }
                }
                if (index == 1) {
                    if (saveHelper.getSettings().primaryVariant) {
                        drawReversePage15Primary(cellPos);
                    } else if (saveHelper.getSettings().secondaryVariant) {
                        drawReversePage15(cellPos);
                    } else {
                        drawReversePage15(cellPos);
                    }
                }
                // From here on, pages do not depend on the variant settings. The index-to-page
                // order must match the caption order in the second loop.
                if (index == 2) {
                    drawReversePage3(cellPos);
                }
                if (index == 3) {
                    drawReversePage7(cellPos);
                }
                if (index == 4) {
                    drawReversePage9(cellPos);
                }
                if (index == 5) {
                    drawReversePage8(cellPos);
                }
                if (index == 6) {
                    drawReversePage5(cellPos);
                }
                if (index == 7) {
                    drawReversePage6(cellPos);
                }
                if (index == 8) {
                    drawReversePage17(cellPos);
                }
                if (index == 9) {
                    drawReversePage16(cellPos);
                }
            }
            // The index advances for every cell, visible or not, so a page stays tied to its cell
            // while the table scrolls. Moving this inside the visibility check would shift every
            // later page onto the wrong cell.
            index++;
        }
        // depth test and alpha blending for the captions
        Gdx.gl20.glEnable(2929);
        // Standard alpha-over blending: the result is the source times alpha plus the destination
        // times one minus alpha. At alpha 0.25, 75% of what is underneath shows through the glyph
        // edges.
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        batch.a(assets.get("shader/distancefont", ShaderProgram.class));
        batch.a(camera.f);
        batch.a();
        // A second pass over the same cells, so all captions draw after and on top of all
        // pictures, with the distance field shader in place of the circle segment one.
        Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> textCells = pageTable.I().iterator();
        // Captions are drawn only when both fonts and the bundle are loaded. Otherwise the
        // pictures still appear without text, and the clip below is still popped.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // AssetManager hands out one shared font instance. The colour and scale set here stay
            // on that font for any later draw that uses it elsewhere.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2F);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6F);
            // Uses the same numbering as the picture loop, starting at -1 and advancing for every
            // cell. Reordering either list without the other puts captions under the wrong
            // pictures.
            int textIndex = -1;
            while (textCells.hasNext()) {
                com.badlogic.gdx.scenes.scene2d.ui.Cell cell = textCells.next();
                Vector2 cellPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                // This must keep the same window as the picture loop, so that a caption is never
                // drawn without its picture or the other way round. The window is open on both
                // ends and 2000 units wide.
                if (cellPos.x > -810.0F && cellPos.x < 1190.0F) {
                    // Captions use three variants (text1 for primary, text2 for secondary, text3
                    // for neither), even where two variants share one picture.
                    if (textIndex == -1) {
                        if (saveHelper.getSettings().primaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text1"));
                            // Each caption wraps in a 340-wide box, centred (align 1) and placed
                            // 300 above the cell. The box's left edge is 120 left of the panel X
                            // plus the cell X. Example: panel X 0 and cell X 200 give a box from
                            // 80 to 420, centred at 250.
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text1"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().secondaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text2"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text3"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 0) {
                        if (saveHelper.getSettings().primaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text1"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text1"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().secondaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text2"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text3"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 1) {
                        if (saveHelper.getSettings().primaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text1"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text1"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().secondaryVariant) {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text2"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text3"),
                                    pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 2) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage3text2"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage3text2"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 3) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage7text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage7text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 4) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage9text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage9text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 5) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage8text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage8text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 6) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage5text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage5text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 7) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage6text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage6text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 8) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage17text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage17text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 9) {
                        Vector2 textPos = pageTable.b(point.set(cell.a().i(), cell.a().j()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage16text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage16text1"),
                                pagePanel.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                }
                textIndex++;
            }
        }
        batch.e();
        // This closes the clip pushed before the picture loop. It runs whether or not the captions
        // were drawn.
        ScissorStack.popScissors();
        batch.b();
        batch.a((ShaderProgram) null);
        // This turns off the depth test and blending enabled for the captions, so later drawing
        // does not inherit them.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
