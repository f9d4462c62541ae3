package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

import java.util.Iterator;

/**
 * Draws the board's cells as panels. Each panel has a frame, two bars, a round button and an icon
 * picked by the cell's position. The fields slotState0 to explode3Toggle give one toggle for each
 * position, 0 to 14.
 */
public class CircleRenderer implements com.badlogic.gdx.Screen {
  Iterator buttonIterator;
  private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
  private ThemeColors palette;
  private com.badlogic.gdx.graphics.OrthographicCamera background;
  private com.badlogic.gdx.assets.AssetManager assets;
  com.badlogic.gdx.math.Rectangle touchPoint;
  com.badlogic.gdx.math.Rectangle position;
  Matrix4 matrix;
  Matrix4 combinedMatrix;
  com.badlogic.gdx.math.Vector2 position2;
  com.badlogic.gdx.math.Vector2 offset;
  Label circleAnchor;
  /**
   * Its children are the cells drawn, in iteration order, and that order fixes each cell's toggle
   * and icon.
   */
  com.badlogic.gdx.scenes.scene2d.ui.Table board;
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

  // Draws each visible button panel: frame, bars, button circle, its icon and,
  // when needed, the unlock overlay.
  public void drawCircleRing() {
    // Depth test (2929) and blending (3042) are turned on, with source alpha against one minus
    // source alpha (770, 771). The 0.8 alpha of the unlock overlay relies on this blend function.
    // Both capabilities are turned off again on either path out of the method.
    Gdx.gl20.glEnable(2929);
    Gdx.gl20.glBlendFunc(770, 771);
    Gdx.gl20.glEnable(3042);
    // Nothing is drawn unless both the circleseg shader and mytexture.png are present in assets.
    // If either is missing, the method only turns the GL capabilities off again. Every later
    // assets.a lookup of these two names relies on this check.
    final boolean shaderAssetsReady =
        assets.isLoaded("shader/circleseg", q.class)
            && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class);
    if (!shaderAssetsReady) {
      Gdx.gl20.glDisable(2929);
      Gdx.gl20.glDisable(3042);
    } else {
      // The circleseg shader is handed to batch before batch.a() and reset with null at the end.
      // Every mesh below draws with it, and u_projTrans and u_color are set on it directly.
      batch.a(assets.get("shader/circleseg", q.class));
      batch.a();
      touchPoint.set(com.badlogic.gdx.math.Rectangle.tmp2);
      position.set(circleAnchor.getX(), circleAnchor.getY(), 1000.0f, 400.0f);
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(background, batch.f(), position, touchPoint);
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(touchPoint);
      // position2 and offset are reset before the loop. position2 is then replaced for each child
      // from board.b(offset...).
      position2.setZero();
      offset.setZero();
      // A fresh iterator over board.I() is created on every call. The field is overwritten, not
      // carried across frames.
      buttonIterator = board.I().iterator();
      // toggleButtonIndex counts every child of board in iteration order, whether drawn or not,
      // because it advances at the end of the loop, outside the visibility test. It has to stay in
      // step with the fifteen toggle fields, so a culled cell still uses up its index.
      int toggleButtonIndex = 0;
      while (buttonIterator.hasNext()) {
        // Every child must be a com.badlogic.gdx.scenes.scene2d.ui.Cell. Otherwise the cast throws, and the rest
        // of the frame is skipped, including turning the GL capabilities off at the end.
        com.badlogic.gdx.scenes.scene2d.ui.Cell buttonActor = (com.badlogic.gdx.scenes.scene2d.ui.Cell) buttonIterator.next();
        position2 = board.b(offset.set(buttonActor.a().i(), buttonActor.a().j()));
        // only cells horizontally near the visible area are drawn
        boolean isWithinCircleRing = position2.x > -310.0f && position2.x < 1190.0f;

        if (isWithinCircleRing) {
          // frontpanebodyunlock
          matrix
              .idt()
              .scale(1, 1, 1)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f,
                  0);
          // Before every mesh the same three steps repeat: set matrix, form combinedMatrix from
          // background.f.a() and matrix, then set u_projTrans. A draw placed ahead of these steps
          // would use the previous piece's placement.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          // u_texture is pointed at unit 0 once per visible cell, before the first mesh.
          assets.get("shader/circleseg", q.class).a("u_texture", 0);
          assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
          // u_color is set only when the colour changes, and draws that follow without setting it
          // reuse the last value. Here the body and the four outer corners all take
          // panelBorderColor. A new draw inserted between them that sets another colour would
          // recolour every corner after it.
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.panelBorderColor.I,
                  palette.panelBorderColor.J,
                  palette.panelBorderColor.K,
                  palette.panelBorderColor.L);
          // Each mesh is drawn only when assets.c reports its name. A missing name is skipped, and
          // the rest of the panel still draws.
          if (assets.isLoaded("frontpanebodyunlock")) {
            assets
                .get("frontpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -180)
              .trn(
                  circleAnchor.getX() + position2.x - 110.0f,
                  circleAnchor.getY() + position2.y - 120.0f,
                  0);
          // The four outer corners sit 170 from the panel centre (x + 60, y + 50): -110 and 230 in
          // x, -120 and 220 in y. Each corner uses its own angle, -180, 90, -90 or 0. None of them
          // sets u_color, so they all take the panelBorderColor set before the body.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x - 110.0f,
                  circleAnchor.getY() + position2.y + 220.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 230.0f,
                  circleAnchor.getY() + position2.y - 120.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 0)
              .trn(
                  circleAnchor.getX() + position2.x + 230.0f,
                  circleAnchor.getY() + position2.y + 220.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // frontpanebodyunlock, inner
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          // panelColor applies to the inner body and its four corners below. They are drawn with
          // the 0.98 factors in place of 1, at the same centre as the border pieces.
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.panelColor.I,
                  palette.panelColor.J,
                  palette.panelColor.K,
                  palette.panelColor.L);
          if (assets.isLoaded("frontpanebodyunlock")) {
            assets
                .get("frontpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, -180)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 196.0f + 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f - 196.0f + 29.400002f,
                  0);
          // These inner corners are the outer ones pulled in by the same 0.98 factor. For example,
          // 60 - 196 + 29.4 = -106.6 and 50 + 196 - 29.4 = 216.6, so each inner corner sits 166.6
          // = 170 × 0.98 from the panel centre (x + 60, y + 50). The outer corners sit 170 from
          // that centre. Changing the 0.98 or the 170 means changing both sets together.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 196.0f + 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f + 196.0f - 29.400002f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 196.0f - 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f - 196.0f + 29.400002f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, 0)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 196.0f - 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f + 196.0f - 29.400002f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(200.0f / 2.0f, 25.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 362.5f, 0);
          // The upper bar is 200 wide. Its end caps sit at x ± 100 (200 / 2) from the bar centre
          // at x + 60, and the body's x factor is that same half width. Keep the three values in
          // step when changing the width.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.barBorderColor.I,
                  palette.barBorderColor.J,
                  palette.barBorderColor.K,
                  palette.barBorderColor.L);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(200.0f / 2.0f, 20.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 362.5f, 0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          // Fill pass for the upper bar. It uses the same centres as the border pass, with
          // barColor and smaller factors: 20 against 25 for the body, 0.8 against 1 for the caps.
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.barColor.I,
                  palette.barColor.J,
                  palette.barColor.K,
                  palette.barColor.L);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(300.0f / 2.0f, 25.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 75.0f, 0);
          // The lower bar repeats the upper one, with half width 150 (300 / 2) and y offset 75.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.barBorderColor.I,
                  palette.barBorderColor.J,
                  palette.barBorderColor.K,
                  palette.barBorderColor.L);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(300.0f / 2.0f, 20.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 75.0f, 0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.barColor.I,
                  palette.barColor.J,
                  palette.barColor.K,
                  palette.barColor.L);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttoncircleborder
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          // The button circle is built from two halves, at angles 90 and -90, both with factor 2
          // around the button centre (x + 60, y + 50 + 57.5 = y + 107.5). Every icon and the
          // overlay below use this same centre.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.buttonBorderColor.I,
                  palette.buttonBorderColor.J,
                  palette.buttonBorderColor.K,
                  palette.buttonBorderColor.L);
          if (assets.isLoaded("buttoncircleborder")) {
            assets
                .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttoncircleborder
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", q.class)
              .a(
                  "u_color",
                  palette.buttonBorderColor.I,
                  palette.buttonBorderColor.J,
                  palette.buttonBorderColor.K,
                  palette.buttonBorderColor.L);
          if (assets.isLoaded("buttoncircleborder")) {
            assets
                .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // the state of the button at this index picks the body colour and the unlock overlay
          boolean displayGrayShady;
          // Each toggle field is tied to exactly one position, 0 to 14, in board's child order,
          // and the field order from slotState0 to explode3Toggle follows the same numbering. A
          // child at position 15 or later matches no toggle, so displayGrayShady stays false and
          // that cell gets buttonColor plus the unlock overlay.
          boolean isAtIndex0 = toggleButtonIndex == 0 && !slotState0.A();
          boolean isAtIndex1 = toggleButtonIndex == 1 && !slotState1.A();
          boolean isAtIndex2 = toggleButtonIndex == 2 && !multiplier1Toggle.A();
          boolean isAtIndex3 = toggleButtonIndex == 3 && !clone1Toggle.A();
          boolean isAtIndex4 = toggleButtonIndex == 4 && !explode1Toggle.A();
          boolean isAtIndex5 = toggleButtonIndex == 5 && !lightThemeToggle.A();
          boolean isAtIndex6 = toggleButtonIndex == 6 && !slotState6.A();
          boolean isAtIndex7 = toggleButtonIndex == 7 && !multiplier2Toggle.A();
          boolean isAtIndex8 = toggleButtonIndex == 8 && !column2Toggle.A();
          boolean isAtIndex9 = toggleButtonIndex == 9 && !explode2Toggle.A();
          boolean isAtIndex10 = toggleButtonIndex == 10 && !darkThemeToggle.A();
          boolean isAtIndex11 = toggleButtonIndex == 11 && !slotState11.A();
          boolean isAtIndex12 = toggleButtonIndex == 12 && !multiplier3Toggle.A();
          boolean isAtIndex13 = toggleButtonIndex == 13 && !slotState13.A();
          boolean isAtIndex14 = toggleButtonIndex == 14 && !explode3Toggle.A();
          // At most one term can be true: the one whose index equals toggleButtonIndex, and only
          // when that toggle's A() is false. True selects activeButtonColor for the body and skips
          // the overlay. False selects buttonColor and draws the overlay at the end.
          displayGrayShady =
              isAtIndex0
                  || isAtIndex1
                  || isAtIndex2
                  || isAtIndex3
                  || isAtIndex4
                  || isAtIndex5
                  || isAtIndex6
                  || isAtIndex7
                  || isAtIndex8
                  || isAtIndex9
                  || isAtIndex10
                  || isAtIndex11
                  || isAtIndex12
                  || isAtIndex13
                  || isAtIndex14;
          // buttoncirclebody
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          // The body colour depends on displayGrayShady. The second body half below sets no colour
          // and reuses the one chosen here.
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (displayGrayShady) {
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.activeButtonColor.I,
                    palette.activeButtonColor.J,
                    palette.activeButtonColor.K,
                    palette.activeButtonColor.L);
          } else {
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.buttonColor.I,
                    palette.buttonColor.J,
                    palette.buttonColor.K,
                    palette.buttonColor.L);
          }
          if (assets.isLoaded("buttoncirclebody")) {
            assets
                .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // buttoncirclebody
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          combinedMatrix = background.f.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttoncirclebody")) {
            assets
                .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // icon of the first button
          if (toggleButtonIndex == 0) {
            // Icon for index 0. It draws a disc of two halves at 0.63 (0.7 × 0.9). It then draws
            // four playlogo pieces at 16.2 (18 × 0.9) from the centre: right, left, above and
            // below, each with factors 15.3 by 7.2.
            matrix
                .idt()
                .scale(0.7f * 0.9f, 0.7f * 0.9f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, 180)
                .scale(0.7f * 0.9f, 0.7f * 0.9f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 18.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, 180)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 18.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, 90)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 18.0f * 0.9f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, -90)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 18.0f * 0.9f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // two bars
          if (toggleButtonIndex == 1 || toggleButtonIndex == 6 || toggleButtonIndex == 11) {
            // The bars sit at x - 13.5 (15 × 0.9) and x + 18 (20 × 0.9) from the button centre, so
            // their midpoint is 2.25 right of it.
            matrix
                .idt()
                .scale(10.0f * 0.9f, 20.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 15.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.9f, 20.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // three small circles
          if (toggleButtonIndex == 2 || toggleButtonIndex == 7 || toggleButtonIndex == 12) {
            // Three circles, each made of two halves at 0.48 (0.6 × 0.8). They sit at lower left
            // (-16, -12), lower right (+16, -12) and top (0, +16), using the offsets 20 × 0.8 and
            // 15 × 0.8.
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // triangle over a circle
          if (toggleButtonIndex == 4 || toggleButtonIndex == 9 || toggleButtonIndex == 14) {
            // A playlogo sits 16 (20 × 0.8) above the centre, and a disc of two halves at 0.6
            // (0.75 × 0.8) sits 16 below it.
            matrix
                .idt()
                .scale(20.0f * 0.8f, 13.0f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.75f * 0.8f, 0.75f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.75f * 0.8f, 0.75f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // bar with two arrows
          if (toggleButtonIndex == 3) {
            // A buttonsettingbody bar with factors 12 by 8, plus playlogo pieces 20 (25 × 0.8) to
            // each side. The left piece uses angle -180 and the right piece has none.
            matrix
                .idt()
                .scale(15.0f * 0.8f, 10.0f * 0.8f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttonsettingbody")) {
              assets
                  .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.8f, 25.0f * 0.8f, 1)
                .rotate(0, 0, 1, -180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 25.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.8f, 25.0f * 0.8f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 25.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // triangle with a ring above it
          if (toggleButtonIndex == 8) {
            // A playlogo sits 16 below the centre. A buttoncircleborder ring at 0.64 sits 8 above
            // it, and its inside is filled at 0.4 in the body colour.
            matrix
                .idt()
                .scale(20.0f * 0.8f, 15.0f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.8f * 0.8f, 0.8f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 10.0f * 0.8f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.5f * 0.8f, 0.5f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 10.0f * 0.8f,
                    0);
            // The inside of the ring takes the button body colour, chosen by displayGrayShady, so
            // it matches the body under it. The ring itself stays iconColor.
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (displayGrayShady) {
              assets
                  .get("shader/circleseg", q.class)
                  .a(
                      "u_color",
                      palette.activeButtonColor.I,
                      palette.activeButtonColor.J,
                      palette.activeButtonColor.K,
                      palette.activeButtonColor.L);
            } else {
              assets
                  .get("shader/circleseg", q.class)
                  .a(
                      "u_color",
                      palette.buttonColor.I,
                      palette.buttonColor.J,
                      palette.buttonColor.K,
                      palette.buttonColor.L);
            }
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // ring with a dot inside
          if (toggleButtonIndex == 13) {
            // Index 13 draws a ring of two buttoncircleborder halves at 0.96. The inside is filled
            // in the body colour, then a dot of two halves at 0.48 is drawn in iconColor.
            matrix
                .idt()
                .scale(1.2f * 0.8f, 1.2f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(1.2f * 0.8f, 1.2f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(1.17f * 0.8f, 1.17f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            // The inner body at 1.17 × 0.8 = 0.936 sits inside the 1.2 × 0.8 = 0.96 ring and is
            // coloured like the button body. The second half below sets no colour and reuses this
            // one.
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (displayGrayShady) {
              assets
                  .get("shader/circleseg", q.class)
                  .a(
                      "u_color",
                      palette.activeButtonColor.I,
                      palette.activeButtonColor.J,
                      palette.activeButtonColor.K,
                      palette.activeButtonColor.L);
            } else {
              assets
                  .get("shader/circleseg", q.class)
                  .a(
                      "u_color",
                      palette.buttonColor.I,
                      palette.buttonColor.J,
                      palette.buttonColor.K,
                      palette.buttonColor.L);
            }
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(1.17f * 0.8f, 1.17f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            // The centre dot switches back to iconColor.
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
          // two segcenter halves turned by the tile's angle
          if (toggleButtonIndex == 5) {
            // A new Tile is created for this cell on every frame, and only its getAngle() is read.
            // The two segcenter halves are turned by getAngle() - 45 (360 / 4 / 2) and by 180
            // more. For example, an angle of 0 gives -45 and 135.
            Tile circleColorTile = new Tile();
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    180.0f + circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // Index 10 draws the same segcenter pair as index 5.
          if (toggleButtonIndex == 10) {
            Tile circleColorTile = new Tile();
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    180.0f + circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .a(assets.get("shader/circleseg", q.class), 4);
          }
          // unlock overlay
          if (!displayGrayShady) {
            matrix
                .idt()
                .scale(2, 2, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            // The overlay keeps buttonColor's red, green and blue but fixes alpha at 0.8. With the
            // source-alpha blending enabled at the top, the result is 0.8 overlay plus 0.2 of the
            // icon beneath.
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.buttonColor.I,
                    palette.buttonColor.J,
                    palette.buttonColor.K,
                    0.8f);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            matrix
                .idt()
                .scale(2, 2, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
            // The unlocklogo is drawn with factor 10 at the button centre, in iconColor, over the
            // translucent cover.
            matrix.idt().scale(10, 10, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.f.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", q.class)
                .a(
                    "u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if (assets.isLoaded("unlocklogo")) {
              assets
                  .get("unlocklogo", com.badlogic.gdx.graphics.Mesh.class)
                  .a(assets.get("shader/circleseg", q.class), 4);
            }
          }
        }
        // This advances for culled cells too. Moving it inside the visibility block would pair
        // every later cell with the wrong toggle and the wrong icon.
        toggleButtonIndex++;
      }
      // Keep this closing order: batch.e(), j.a(), batch.e() again, batch.b(), then the shader
      // reset to null. After that, the capabilities turned on at the top are turned off so later
      // drawing does not inherit them.
      batch.e();
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();
      batch.e();
      batch.b();
      batch.a((q) null);
      Gdx.gl20.glDisable(2929);
      Gdx.gl20.glDisable(3042);
    }
  }
}
