package com.jalnetor.enso.render;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws up to five round buttons in theme colours. Every piece is placed relative to anchor4, and
 * all pieces share one transform and the "shader/circleseg" shader.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {

    public com.badlogic.gdx.assets.AssetManager assets;
    /**
     * Every draw shares this transform. u_projTrans must be set after the transform changes and
     * before the draw it belongs to.
     */
    Matrix4 transform;
    private j camera;
    Label anchor4; // central anchor of button layout
    /**
     * Holds one entry per button, index 0..4. A true entry draws that button's body in the
     * highlight colour.
     */
    boolean[] firstFlags;
    /**
     * Read only at indices 10..14, for buttons 0..4.
     */
    boolean[] disabled;
    private ThemeColors theme;
    /**
     * Supplies the colour for highlighted buttons, read through getRed, getGreen, getBlue and
     * getAlpha.
     */
    Label highlight;

    /**
     * Each button is a border, then a body in its state colour, then a symbol, drawn in that order
     * so each layer lands on the one before. transitionPercent sets the size of every piece.
     * dontdrawbutton is -1 to draw all five buttons, or 0..4 to draw that button alone.
     */
    public void drawButtonRing(Matrix4 pmatrix, l timers, float transitionPercent, int dontdrawbutton) {
        float xOffset = 0;
        float yOffset = 0;
        float xOffset1 = 0;
        float yOffset1 = 0;
        float xOffset2 = 0;
        float yOffset2 = 0;
        float xOffset3 = 0;
        float xOffset4 = 0;
        float yOffset3 = 0;
        float yOffset4 = 0;

       // With every button shown, the layout is two rows with buttons 140 apart in x. Buttons 0, 1
       // and 2 sit at x offsets -200, -60 and 80 with y 250. Buttons 3 and 4 sit at -130 and 10
       // with y 110, each midway between two upper buttons. With the +60 and +50 added at each
       // draw, button 1 is centred at anchor x + timers.d and anchor y + 300.
       if (dontdrawbutton == -1) {
           xOffset = -200.0f;
           xOffset1 = -60.0f;
           xOffset2 = 80.0f;
           xOffset3 = -130.0f;
           xOffset4 = 10.0f;
           yOffset = yOffset1 = yOffset2 = 250.0f;
           yOffset3 = 110.0f;
           yOffset4 = 110.0f;

       }
       else {
           // Any other value draws only the button whose index equals dontdrawbutton. That button
           // is centred at anchor x + timers.d + 60 and anchor y + 50 + timers.e. Values outside
           // -1..4 match no block, so nothing is drawn.
           xOffset = xOffset1 = xOffset2 = xOffset3 = xOffset4 = 0;
           yOffset = timers.y;
           yOffset1 = timers.y;
           yOffset2 = timers.y;
           yOffset3 = timers.y;
           yOffset4 = timers.y;
       }
        // At transitionPercent 1, buttonsize is 0.9, so ring pieces get a size factor of 1.8. At 0
        // every piece collapses to zero size.
        float buttonsize = .9f* transitionPercent;
        // Both assets are checked once for the whole call, so nothing is drawn for the frame until
        // both are in. Each mesh is checked again before its own draw.
        if ((assets.isLoaded("shader/circleseg", q.class) == true) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class) == true) {
            // no point rendering if asset isn't loaded . . .
            ///button 0
            if ((dontdrawbutton == -1) || (dontdrawbutton == 0)) {

                // Each circle is drawn as two halves, turned 90 and -90 about the same centre. The
                // border comes first so the body drawn after it lands on top.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX()+ timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix0 = camera.f.cpy();
                mMVPMatrix0.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) mMVPMatrix0);
                assets.get("shader/circleseg", q.class).a("u_texture", 0);
                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 jupyter0 = camera.f.cpy();
                jupyter0.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) jupyter0);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // The body uses the same size and centre as the border and is drawn after it.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix6 = camera.f.cpy();
                mMVPMatrix6.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix6);

                // Body colour rule for button n: firstFlags[n] picks the highlight colour even
                // when the button is disabled. Otherwise disabled[10 + n] chooses between
                // buttonColor and disabledColor. Button 0 reads disabled[10], so disabled needs at
                // least 15 entries and firstFlags at least 5.
                if (firstFlags[0]) assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[10]) assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // No u_color is set for this second body half, so it reuses the colour chosen
                // above. A draw that sets u_color, if inserted between the two halves, would
                // recolour this half.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix7 = camera.f.cpy();
                mMVPMatrix7.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix7);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // A new Tile is made on every call. Only its getOpacity() is read, and that value
                // is used as the turn of the symbol.
                Tile logogen = new Tile();
                // 360 / 4 / 2 subtracts 45 degrees. The opposite segment below adds 180, so the
                // two segments stay 180 degrees apart whatever getOpacity() returns.
                transform.idt().scale(0.6f * buttonsize, 0.6f * buttonsize, 1.0f).rotate(new com.badlogic.gdx.math.Vector3(0.0f, 0.0f, 1.0f), logogen.getOpacity() - 360.0f / 4.0f / 2.0f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mvp = camera.f.cpy();
                mvp.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);
                // opposite segment, turned by half a circle
                transform.idt().scale(0.6f * buttonsize, 0.6f * buttonsize, 1.0f).rotate(new com.badlogic.gdx.math.Vector3(0.0f, 0.0f, 1.0f), 180.0f + logogen.getOpacity() - 360.0f / 4.0f / 2.0f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mvp2 = camera.f.cpy();
                mvp2.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp2);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

            }
            ///button 1

            if ((dontdrawbutton == -1) || (dontdrawbutton == 1)) {
                // Button 1 repeats button 0's border and body sequence using xOffset1 and
                // yOffset1.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix8 = camera.f.cpy();
                mMVPMatrix8.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) mMVPMatrix8);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix9 = camera.f.cpy();
                mMVPMatrix9.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix9);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix10 = camera.f.cpy();
                mMVPMatrix10.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) mMVPMatrix10);
                // This reads firstFlags[1] and disabled[11]; the +10 offset holds for every
                // button.
                if (firstFlags[1]) assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[11]) assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);

                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 jupyter = camera.f.cpy();
                jupyter.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) jupyter);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // draw play symbol
                transform.idt().scale(buttonsize * 10.0f * 0.9f, buttonsize * 20.0f * 0.9f, 1.0f).trn(anchor4.getX() + timers.x + 60+xOffset1 - 15.0f * buttonsize * 0.9f, anchor4.getY() + 50+yOffset1, 0.0f);
                // Play symbol: the "playlogo" mesh gets size factors of 9 and 18 times buttonsize
                // (10 and 20 times 0.9). It sits 15 × 0.9 × buttonsize left of the centre; at
                // buttonsize 0.9 that is 8.1 by 16.2, shifted 12.15 left.
                Matrix4 mvp4 = camera.f.cpy();
                mvp4.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp4);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("playlogo")) assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
                // second triangle
                transform.idt().scale(buttonsize * 10.0f * 0.9f, buttonsize * 20.0f * 0.9f, 1.0f).trn(anchor4.getX() + timers.x + 60+xOffset1 + 20.0f * buttonsize * 0.9f, anchor4.getY() + 50+yOffset1, 0.0f);
                // The second triangle sits 20 × 0.9 × buttonsize right of the centre. The two
                // triangles are therefore 35 × 0.9 × buttonsize apart, which is 28.35 at
                // buttonsize 0.9.
                Matrix4 mvp5 = camera.f.cpy();
                mvp5.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp5);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("playlogo")) assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

            }
            ///button 2

            if ((dontdrawbutton == -1) || (dontdrawbutton == 2)) {
                // When all buttons are shown, button 2 is centred 80 + 60 = 140 to the right of
                // anchor x + timers.d.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 h = camera.f.cpy();
                h.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) h);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 mMVPMatrix12 = camera.f.cpy();
                mMVPMatrix12.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix12);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);


                Matrix4 mMVPMatrix13 = camera.f.cpy();
                mMVPMatrix13.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix13);

                // This reads firstFlags[2] and disabled[12].
                if (firstFlags[2]) assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[12]) assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 jupyter2 = camera.f.cpy();
                jupyter2.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) jupyter2);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // three small circles, each drawn as two halves
                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2 - 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                // Three small circles with size factor 0.48 × buttonsize sit at (-20, -15), (20,
                // -15) and (0, 20) times 0.8 × buttonsize from the button centre. At buttonsize
                // 0.9 those offsets are (-14.4, -10.8), (14.4, -10.8) and (0, 14.4). Each half
                // sets u_color again, unlike the body halves.
                Matrix4 mvp8 = camera.f.cpy();
                mvp8.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp8);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2 - 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp9 = camera.f.cpy();
                mvp9.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp9);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2 + 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp10 = camera.f.cpy();
                mvp10.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp10);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2 + 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp11 = camera.f.cpy();
                mvp11.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp11);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2 + 20.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp12 = camera.f.cpy();
                mvp12.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp12);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2 + 20.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp13 = camera.f.cpy();
                mvp13.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp13);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            }

            ///button 3

            if ((dontdrawbutton == -1) || (dontdrawbutton == 3)) {
                // When all buttons are shown, button 3 is in the lower row at x -130 + 60 = -70
                // and y 110 + 50 = 160 from the anchor.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50 +yOffset3, 0.0f);
                Matrix4 h1 = camera.f.cpy();
                h1.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) h1);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix15 = camera.f.cpy();
                mMVPMatrix15.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix15);
                assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);


                Matrix4 mMVPMatrix16 = camera.f.cpy();
                mMVPMatrix16.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix16);

                // This reads firstFlags[3] and disabled[13]; the symbol fill below reads the same
                // pair.
                if (firstFlags[3]) assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[13]) assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 jupyter3 = camera.f.cpy();
                jupyter3.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", jupyter3);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);


                // outer ring of the symbol
                transform.idt().scale(1.2f * buttonsize * 0.8f, 1.2f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The outer ring of this symbol reuses the border mesh in the symbol colour. Its
                // halves are turned 0 and 180 rather than 90 and -90, with a size factor of 1.2 ×
                // 0.8 = 0.96 × buttonsize.
                Matrix4 mvp14 = camera.f.cpy();
                mvp14.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp14);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(1.2f * buttonsize * 0.8f, 1.2f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mvp15 = camera.f.cpy();
                mvp15.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mvp15);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);


                // inner fill in the button colour

                transform.idt().scale(1.17f * buttonsize * 0.8f, 1.17f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The fill is drawn after the outer ring at 0.936 × buttonsize against the ring's
                // 0.96. Swapping the order or the two factors changes which one shows at the edge.
                Matrix4 mMVPMatrix17 = camera.f.cpy();
                mMVPMatrix17.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix17);
                // This uses the same colour rule and indices as the body of button 3, so the fill
                // always matches the body.
                if (firstFlags[3])
                    assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[13])
                    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else
                    assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // This half of the fill reuses the colour set for the first half.
                transform.idt().scale(1.17f * buttonsize * 0.8f, 1.17f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix18 = camera.f.cpy();
                mMVPMatrix18.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix18);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // centre of the symbol

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The centre uses a size factor of 0.48 × buttonsize in the symbol colour and is
                // drawn last so it sits on the fill.
                Matrix4 mMVPMatrix19 = camera.f.cpy();
                mMVPMatrix19.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix19);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);

                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix20 = camera.f.cpy();
                mMVPMatrix20.mul((Matrix4) transform);
                assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix20);
                assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);


                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);


            }
            ///button 4
            if ((dontdrawbutton == -1) || (dontdrawbutton == 4)) {
                {
                    // When all buttons are shown, button 4 is at x 10 + 60 = 70 and y 160 from the
                    // anchor. Its symbol follows in a separate block after the body.
                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 h = camera.f.cpy();
                    h.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) h);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                    if (assets.isLoaded("buttoncircleborder"))
                        assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 mMVPMatrix12 = camera.f.cpy();
                    mMVPMatrix12.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix12);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                    if (assets.isLoaded("buttoncircleborder"))
                        assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);


                    Matrix4 mMVPMatrix13 = camera.f.cpy();
                    mMVPMatrix13.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix13);

                    // This reads firstFlags[4] and disabled[14], the highest index read from
                    // either array.
                    if (firstFlags[4])
                        assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                    else if (!disabled[14])
                        assets.get("shader/circleseg", q.class).a("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                    else
                        assets.get("shader/circleseg", q.class).a("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);

                    if (assets.isLoaded("buttoncirclebody"))
                        assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    // This second body half reuses the colour chosen for the first, so keep the
                    // two halves adjacent.
                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 jupyter = camera.f.cpy();
                    jupyter.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", (Matrix4) jupyter);

                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                }
                // symbol: a turned triangle above a small dot
                {
                    // The triangle comes from "playlogo" with size factors 16 and 10.4 ×
                    // buttonsize (20 and 13 times 0.8), turned -90. It is raised 16 × buttonsize
                    // above the centre; at buttonsize 0.9 that is 14.4 by 9.36, raised 14.4.
                    transform.idt().scale(buttonsize * 20.0f * 0.8f, buttonsize * 13.0f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4+ 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix0 = camera.f.cpy();
                    mMVPMatrix0.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix0);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
                    // The dot has size factor 0.6 × buttonsize and is lowered by the same 16 ×
                    // buttonsize, so the triangle and dot sit evenly about the centre.
                    transform.idt().scale(buttonsize * 0.75f * 0.8f, buttonsize * 0.75f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4 - 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix = camera.f.cpy();
                    mMVPMatrix.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                    transform.idt().scale(buttonsize * 0.75f * 0.8f, buttonsize * 0.75f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4 - 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix1 = camera.f.cpy();
                    mMVPMatrix1.mul((Matrix4) transform);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", mMVPMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }
        }
    }
}
