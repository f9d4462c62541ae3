package com.jalnetor.enso.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws a cluster of up to five round buttons through drawRing, and switches eight button fields
 * on or off together through setButtonsEnabled.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
    EnsoGame game;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    public AssetManager assets;
    /**
     * Indexed by button, 0 to 4. A true entry paints that button's body in the highlight colour,
     * and this check comes before the disabled check.
     */
    boolean[] firstFlags;
    /**
     * Read at indices 5 to 9 for buttons 0 to 4, so it needs at least ten entries. Button 0 uses
     * disabled[5] and button 4 uses disabled[9].
     */
    boolean[] disabled;
    Label anchor4;
    Label highlight;
    /**
     * Shared scratch state for every piece drawn in drawRing. Each piece runs a fresh chain of
     * calls on it before use, so nothing carries over from one piece to the next.
     */
    Matrix4 transform;


    //buttons
    com.badlogic.gdx.scenes.scene2d.ui.Button leftButton, backButton, closeButton, rightButton, centerButton, backButton2, centerCard, bottomSection;

    // omit == -1 draws all five buttons at fixed offsets; any other value draws only that button at the anchor's height
    public void drawRing(Matrix4 model, com.badlogic.gdx.math.Vector2 anchor, float t, int omit) {
        // Every size and offset below scales from this. With t = 10, tileSize is 9, the ring scale
        // 2 * tileSize is 18 and the glyph unit tileSize * .8 is 7.2.
        float tileSize = 0.9f * t;
        // y offset of buttons 0 to 2
        float l1B = 110;
        // Only l1B is added to y. l2B, l3B and l4B are x offsets for buttons 2, 1 and 0, so those
        // three share the row set by l1B.
        float l2B = 80f;
        float l3B = -60f;
        float l4B = -200f;
        // y offset of buttons 3 and 4
        float r1B = 110;
        // r1B is the shared y offset of buttons 3 and 4. r3B and r2B are their x offsets.
        float r2B = 10f;
        float r3B = -130f;
        // With all five drawn, buttons 0 to 2 sit at y + 50 + 250 and buttons 3 and 4 at y + 50 +
        // 110. For anchor4 at (100, 40) and anchor.d = 20, button 0 centres at (100 + 20 + 60 -
        // 200, 40 + 50 + 250) = (-20, 340) and button 3 at (50, 200).
        if (omit == -1){
            l1B = 250;
        }
        else{
            // A single button loses its x offset and takes anchor.e as its y offset, so any index
            // lands at (anchor4.getX() + anchor.d + 60, anchor4.getY() + 50 + anchor.e). An omit
            // outside -1 to 4 matches none of the blocks below and draws nothing.
            r1B = anchor.y;
            l1B = anchor.y;
            l2B = 0;
            l3B = 0;
            l4B = 0;
            r2B = 0;
            r3B = 0;

        }
        // Nothing is drawn and no uniform is set unless both asset checks pass.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            // Only this block sets u_texture and calls e() on the texture. Drawing any other
            // button alone leaves both as earlier code set them.
            if (omit == -1 || omit == 0){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml4 = camera.f.cpy();
            bdlnorml4.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml4);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            // Each button ring is two border passes at the same spot, with the 90 and then the -90
            // variant, followed by two body passes the same way.
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml3 = camera.f.cpy();
            bdlnorml3.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml3);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml2 = camera.f.cpy();
            bdlnorml2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml2);
            // Body colour rule shared by all five buttons: highlight if firstFlags is set,
            // otherwise disabledColor if the matching disabled entry is set, otherwise bodyColor.
            if (!firstFlags[0]) {
                if (!disabled[5])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);

                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // No u_color is set here, so this second body pass keeps the colour chosen for the
            // first. Inserting a draw between the two passes would change it.
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml1 = camera.f.cpy();
            bdlnorml1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml1);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            //add interior
            Tile change = new Tile();

            // A fresh Tile is made on each call, so this angle term is whatever getOpacity returns
            // for a new Tile. 360f / 4f / 2 is 45, so the term is getOpacity minus 45.
            transform.idt().scale(0.6f * tileSize, 0.6f * tileSize, 1).rotate(new Vector3(0, 0, 1), change.getOpacity() - (360f / 4f / 2)).trn(anchor4.getX() + anchor.x +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl1 = camera.f.cpy();
            glyphnl1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", glyphnl1);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            // Unlike the other meshes, segcenter has no c() guard, so this path expects it to be
            // available whenever button 0 is drawn.
            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);



            // The same glyph with 180 added to the angle term, giving a pair set opposite each
            // other.
            transform.idt().scale(0.6f * tileSize, 0.6f * tileSize, 1).rotate(new Vector3(0, 0, 1), 180f + change.getOpacity() - (360f / 4f / 2)).trn(anchor4.getX() + anchor.x +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl2 = camera.f.cpy();
            glyphnl2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", glyphnl2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }
            if (omit == -1 || omit == 1){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr3 = camera.f.cpy();
            bdlnormr3.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr3);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnormr4 = camera.f.cpy();
            bdlnormr4.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr4);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr2 = camera.f.cpy();
            bdlnormr2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr2);
            // Button 1 reads firstFlags[1] and disabled[6].
            if (!firstFlags[1]) {
                if (!disabled[6])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr1 = camera.f.cpy();
            bdlnormr1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Two playlogo marks flank the centre with no angle call. With tileSize 9, each is
            // scaled 81 by 162; the first sits 121.5 left of centre and the second 162 right, so
            // the pair is not centred.
            transform.idt().scale(10f*tileSize*.9f, 20f*tileSize*.9f, 1).trn(anchor4.getX() + anchor.x + 60+ l3B - (15*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr12 = camera.f.cpy();
            boundnormr12.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", boundnormr12);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.idt().scale(10f*tileSize*.9f, 20f*tileSize*.9f, 1).trn(anchor4.getX() + anchor.x + 60+ l3B + (20*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr122 = camera.f.cpy();
            boundnormr122.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", boundnormr122);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 2){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr22 = camera.f.cpy();
            bdlnormr22.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr22);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr32 = camera.f.cpy();
            bdlnormr32.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr32);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr42 = camera.f.cpy();
            bdlnormr42.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr42);
            // Button 2 reads firstFlags[2] and disabled[7].
            if (!firstFlags[2]) {
                if (!disabled[7])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr52 = camera.f.cpy();
            bdlnormr52.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr52);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // three small dots inside the button
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B -(15f*tileSize*.8f), 0f);
            Matrix4 r7d = camera.f.cpy();
            r7d.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", r7d);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // Each dot is two body-mesh passes in glyph colour, the 90 and -90 variants, at the
            // same spot. With tileSize 9 the unit is 7.2: the dots sit at (-144, -108), (+144,
            // -108) and (0, +144) from the button centre, each scaled 4.32.
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr72 = camera.f.cpy();
            bdlnormr72.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr72);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }




            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr82 = camera.f.cpy();
            bdlnormr82.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr82);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr92 = camera.f.cpy();
            bdlnormr92.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr92);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            // The third dot sits above the centre, at + 20 units, while the first two sit 15 units
            // below it.
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr102 = camera.f.cpy();
            bdlnormr102.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr102);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr112 = camera.f.cpy();
            bdlnormr112.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr112);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }


            if (omit == -1 || omit == 3){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1232 = camera.f.cpy();
            bdlnormr1232.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1232);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr1242 = camera.f.cpy();
            bdlnormr1242.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1242);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1252 = camera.f.cpy();
            bdlnormr1252.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1252);
            // Button 3 reads firstFlags[3] and disabled[8].
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1262 = camera.f.cpy();
            bdlnormr1262.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1262);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 15 units (144 by 108 at tileSize 9),
            // placed 20 units below the centre.
            transform.idt().scale(20f*tileSize*.8f, 15f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 r6d = camera.f.cpy();
            r6d.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", r6d);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // A small ring 10 units above the centre: a glyph-coloured border at 0.8 units, then a
            // disc at 0.5 units drawn over it.
            transform.idt().scale(0.8f*tileSize*.8f, 0.8f*tileSize*.8f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl22 = camera.f.cpy();
            pl22.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl22);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.5f*tileSize*.8f, 0.5f*tileSize*.8f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl222 = camera.f.cpy();
            pl222.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl222);
            // The inner disc repeats button 3's body colour rule. Any change to that rule must be
            // made here as well as above.
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 4){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12 = camera.f.cpy();
            bdlnormr12.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr12322 = camera.f.cpy();
            bdlnormr12322.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12322);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12522 = camera.f.cpy();
            bdlnormr12522.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12522);
            // Button 4 reads firstFlags[4] and disabled[9].
            if (!firstFlags[4]) {
                if (!disabled[9])
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12622 = camera.f.cpy();
            bdlnormr12622.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12622);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 13 units, 20 units above the centre. A
            // glyph-coloured dot of 0.75 units follows, 20 units below the centre, drawn as two
            // passes.
            transform.idt().scale(20f*tileSize*.8f, 13f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B+(20f*tileSize*.8f), 0f);
            Matrix4 r7d2 = camera.f.cpy();
            r7d2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", r7d2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.idt().scale(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            // This pl222 is a new local in this block and shares only its name with the one in
            // button 3's block.
            Matrix4 pl222 = camera.f.cpy();
            pl222.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl222);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr13522 = camera.f.cpy();
            bdlnormr13522.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr13522);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }


        }
    }
    /**
     * Passes the same flag to all eight button fields in this order. Each must be non-null by
     * then, or the call throws a NullPointerException partway and leaves the earlier buttons
     * already changed.
     */
    public void setButtonsEnabled(boolean enabled) {
        leftButton.a(enabled);
        backButton.a(enabled);
        closeButton.a(enabled);
        rightButton.a(enabled);
        centerButton.a(enabled);
        backButton2.a(enabled);
        centerCard.a(enabled);
        bottomSection.a(enabled);
    }

    @Override
    public void resume() {
    }
}
