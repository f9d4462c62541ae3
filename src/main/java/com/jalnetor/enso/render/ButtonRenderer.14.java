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
public class ButtonRenderer implements com.badlogic.gdx.n {
    EnsoGame game;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.j camera;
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
    com.badlogic.gdx.f.a.a.a_2 leftButton, backButton, closeButton, rightButton, centerButton, backButton2, centerCard, bottomSection;

    // omit == -1 draws all five buttons at fixed offsets; any other value draws only that button at the anchor's height
    public void drawRing(Matrix4 model, com.badlogic.gdx.math.l anchor, float t, int omit) {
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
            r1B = anchor.e;
            l1B = anchor.e;
            l2B = 0;
            l3B = 0;
            l4B = 0;
            r2B = 0;
            r3B = 0;

        }
        // Nothing is drawn and no uniform is set unless both asset checks pass.
        if (assets.b("shader/circleseg", ShaderProgram.class) && assets.b("data/mytexture.png", Texture.class)) {
            // Only this block sets u_texture and calls e() on the texture. Drawing any other
            // button alone leaves both as earlier code set them.
            if (omit == -1 || omit == 0){
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml4 = camera.f.a();
            bdlnorml4.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml4);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.a("data/mytexture.png", Texture.class).e();
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            // Each button ring is two border passes at the same spot, with the 90 and then the -90
            // variant, followed by two body passes the same way.
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml3 = camera.f.a();
            bdlnorml3.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml3);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml2 = camera.f.a();
            bdlnorml2.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml2);
            // Body colour rule shared by all five buttons: highlight if firstFlags is set,
            // otherwise disabledColor if the matching disabled entry is set, otherwise bodyColor.
            if (!firstFlags[0]) {
                if (!disabled[5])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);

                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            // No u_color is set here, so this second body pass keeps the colour chosen for the
            // first. Inserting a draw between the two passes would change it.
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml1 = camera.f.a();
            bdlnorml1.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnorml1);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            //add interior
            Tile change = new Tile();

            // A fresh Tile is made on each call, so this angle term is whatever getOpacity returns
            // for a new Tile. 360f / 4f / 2 is 45, so the term is getOpacity minus 45.
            transform.b().d(0.6f * tileSize, 0.6f * tileSize, 1).a(new Vector3(0, 0, 1), change.getOpacity() - (360f / 4f / 2)).a(anchor4.getX() + anchor.d +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl1 = camera.f.a();
            glyphnl1.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", glyphnl1);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            // Unlike the other meshes, segcenter has no c() guard, so this path expects it to be
            // available whenever button 0 is drawn.
            assets.a("segcenter", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);



            // The same glyph with 180 added to the angle term, giving a pair set opposite each
            // other.
            transform.b().d(0.6f * tileSize, 0.6f * tileSize, 1).a(new Vector3(0, 0, 1), 180f + change.getOpacity() - (360f / 4f / 2)).a(anchor4.getX() + anchor.d +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl2 = camera.f.a();
            glyphnl2.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", glyphnl2);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            assets.a("segcenter", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);

            }
            if (omit == -1 || omit == 1){
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr3 = camera.f.a();
            bdlnormr3.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr3);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l3B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnormr4 = camera.f.a();
            bdlnormr4.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr4);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr2 = camera.f.a();
            bdlnormr2.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr2);
            // Button 1 reads firstFlags[1] and disabled[6].
            if (!firstFlags[1]) {
                if (!disabled[6])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr1 = camera.f.a();
            bdlnormr1.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            // Two playlogo marks flank the centre with no angle call. With tileSize 9, each is
            // scaled 81 by 162; the first sits 121.5 left of centre and the second 162 right, so
            // the pair is not centred.
            transform.b().d(10f*tileSize*.9f, 20f*tileSize*.9f, 1).a(anchor4.getX() + anchor.d + 60+ l3B - (15*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr12 = camera.f.a();
            boundnormr12.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", boundnormr12);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("playlogo")) {
                assets.a("playlogo", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.b().d(10f*tileSize*.9f, 20f*tileSize*.9f, 1).a(anchor4.getX() + anchor.d + 60+ l3B + (20*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr122 = camera.f.a();
            boundnormr122.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", boundnormr122);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("playlogo")) {
                assets.a("playlogo", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 2){
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr22 = camera.f.a();
            bdlnormr22.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr22);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr32 = camera.f.a();
            bdlnormr32.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr32);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr42 = camera.f.a();
            bdlnormr42.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr42);
            // Button 2 reads firstFlags[2] and disabled[7].
            if (!firstFlags[2]) {
                if (!disabled[7])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr52 = camera.f.a();
            bdlnormr52.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr52);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            // three small dots inside the button
            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B -(15f*tileSize*.8f), 0f);
            Matrix4 r7d = camera.f.a();
            r7d.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", r7d);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            // Each dot is two body-mesh passes in glyph colour, the 90 and -90 variants, at the
            // same spot. With tileSize 9 the unit is 7.2: the dots sit at (-144, -108), (+144,
            // -108) and (0, +144) from the button centre, each scaled 4.32.
            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr72 = camera.f.a();
            bdlnormr72.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr72);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }




            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr82 = camera.f.a();
            bdlnormr82.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr82);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr92 = camera.f.a();
            bdlnormr92.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr92);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            // The third dot sits above the centre, at + 20 units, while the first two sit 15 units
            // below it.
            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr102 = camera.f.a();
            bdlnormr102.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr102);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr112 = camera.f.a();
            bdlnormr112.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr112);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            }


            if (omit == -1 || omit == 3){
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1232 = camera.f.a();
            bdlnormr1232.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1232);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr1242 = camera.f.a();
            bdlnormr1242.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1242);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1252 = camera.f.a();
            bdlnormr1252.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1252);
            // Button 3 reads firstFlags[3] and disabled[8].
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1262 = camera.f.a();
            bdlnormr1262.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr1262);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 15 units (144 by 108 at tileSize 9),
            // placed 20 units below the centre.
            transform.b().d(20f*tileSize*.8f, 15f*tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 r6d = camera.f.a();
            r6d.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", r6d);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("playlogo")) {
                assets.a("playlogo", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            // A small ring 10 units above the centre: a glyph-coloured border at 0.8 units, then a
            // disc at 0.5 units drawn over it.
            transform.b().d(0.8f*tileSize*.8f, 0.8f*tileSize*.8f, 1).b(0, 0, 1, 0).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl22 = camera.f.a();
            pl22.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl22);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(0.5f*tileSize*.8f, 0.5f*tileSize*.8f, 1).b(0, 0, 1, 0).a(anchor4.getX() + anchor.d + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl222 = camera.f.a();
            pl222.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl222);
            // The inner disc repeats button 3's body colour rule. Any change to that rule must be
            // made here as well as above.
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 4){
            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12 = camera.f.a();
            bdlnormr12.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr12322 = camera.f.a();
            bdlnormr12322.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12322);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.borderColor.red, theme.borderColor.green, theme.borderColor.blue, theme.borderColor.alpha);
            if (assets.c("buttoncircleborder")) {
                assets.a("buttoncircleborder", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12522 = camera.f.a();
            bdlnormr12522.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12522);
            // Button 4 reads firstFlags[4] and disabled[9].
            if (!firstFlags[4]) {
                if (!disabled[9])
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.bodyColor.red, theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
                else {
                    assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.disabledColor.red, theme.disabledColor.green, theme.disabledColor.blue, theme.disabledColor.alpha);


                }
            } else {
                assets.a("shader/circleseg", ShaderProgram.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(2f * tileSize, 2f * tileSize, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12622 = camera.f.a();
            bdlnormr12622.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr12622);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 13 units, 20 units above the centre. A
            // glyph-coloured dot of 0.75 units follows, 20 units below the centre, drawn as two
            // passes.
            transform.b().d(20f*tileSize*.8f, 13f*tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY() + 50 + r1B+(20f*tileSize*.8f), 0f);
            Matrix4 r7d2 = camera.f.a();
            r7d2.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", r7d2);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("playlogo")) {
                assets.a("playlogo", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.b().d(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).b(0, 0, 1, 90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            // This pl222 is a new local in this block and shares only its name with the one in
            // button 3's block.
            Matrix4 pl222 = camera.f.a();
            pl222.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", pl222);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.b().d(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).b(0, 0, 1, -90).a(anchor4.getX() + anchor.d + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr13522 = camera.f.a();
            bdlnormr13522.b(transform);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_projTrans", bdlnormr13522);
            assets.a("shader/circleseg", ShaderProgram.class).a("u_color", theme.glyphColor.red, theme.glyphColor.green, theme.glyphColor.blue, theme.glyphColor.alpha);
            if (assets.c("buttoncirclebody")) {
                assets.a("buttoncirclebody", Mesh.class).a(assets.a("shader/circleseg", ShaderProgram.class), 4);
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
    public void c() {
    }
}
