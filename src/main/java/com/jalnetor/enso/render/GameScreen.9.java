/*
 * Draws the circular game board and its side panels, using shader programs, meshes and one texture
 * that are looked up by name in assets, with one method per on-screen element. Each draw method
 * enables depth testing and alpha blending and installs a shader on batch. For each mesh it builds
 * modelMatrix through a chain of calls, takes camera.f.a() as mvpMatrix and hands modelMatrix to
 * its b call, then uploads u_projTrans and u_color and renders. The methods share modelMatrix,
 * mvpMatrix, savedMatrix and screenSize as scratch state. They read positions from the label
 * fields and game state from the Tile fields, level and theme. Each one turns depth testing and
 * blending off before it returns, whether or not anything was drawn.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.ThemeColors;

/**
 * Holds the render state that the draw methods below read; none of them take arguments, so every
 * field they dereference (assets, batch, camera, theme, the labels and tiles) has to be set before
 * any of them is called.
 */
public class GameScreen implements com.badlogic.gdx.Screen {

	/**
	 * Read only by drawPowerupCircles2. Slot i (0, 1, 2) gets its fill when level > i, so 0 fills
	 * no slot, 2 fills the first two and 3 or more fills all three.
	 */
	int level;
	/**
	 * Only getSize() is read, in drawSpeedMask2, where it is divided by 100 and multiplied by 228
	 * to place a point along the panel.
	 */
	com.jalnetor.enso.Tile activeCell;
	boolean active2;
	float dragOffset;
	float angle;
	int comboCount;
	boolean flag;
	boolean boostActive;
	boolean isDirty;
	/**
	 * baseHeight / baseRadius = 520 / 640 = 0.8125 is the per-ring factor in drawSegments, so each
	 * higher ring index gets 0.8125 times the previous ring's div value.
	 */
	double baseRadius = 640;
	double baseHeight = 520;
	/**
	 * Kept as a float, so 360.0f / segmentCount is float division. With the value 4, drawSegments
	 * steps segment b by 90 and drawQuadrantRings subtracts 360 / (4 * 2) = 45. The step does not
	 * depend on segments.length.
	 */
	float segmentCount = 4;

	/**
	 * Scratch matrices shared by drawSegments, drawQuadrantRings, drawSpeedMask2 and
	 * drawPowerupCircles2. Every drawing step reassigns mvpMatrix from camera.f.a() before use, so
	 * the field may refer to a different object after any draw.
	 */
	Matrix4 modelMatrix;
	Matrix4 mvpMatrix;
	/**
	 * Passed to modelMatrix.a and mvpMatrix.a at the start of each drawing step in the methods
	 * that use the shared matrices.
	 */
	Matrix4 savedMatrix;

	/**
	 * Anchor of the left-hand panel. drawSpeedMask2, drawPowerupBorders and drawPowerupCircles2
	 * place every mesh at fixed offsets from its X and Y, and drawSpeedMask2 also takes its
	 * colour.
	 */
	com.jalnetor.enso.Label middleLeftLabel;

	/**
	 * Anchor for clearTouch, whose offsets (-189, -26) and angle arguments (90, -90) are the
	 * sign-flipped counterparts of those drawPowerupBorders uses around middleLeftLabel.
	 */
	com.jalnetor.enso.Label heldBlock;

	/**
	 * Its Y value is not used as a position: drawQuadrantRings multiplies it by
	 * finalLabel.getScale() and passes the result as the first two .d arguments of all four
	 * quadrant meshes.
	 */
	com.jalnetor.enso.Label fadeLabel;

	/**
	 * getScale() multiplies the first two arguments of every .d call in drawSegments and
	 * drawQuadrantRings, so this one value drives the whole circular board together.
	 */
	private com.jalnetor.enso.Label finalLabel;

	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	/**
	 * camera.f.a() is the starting value of every mvpMatrix here, and camera.b maps the point that
	 * drawSpeedMask2 sends to its shader.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera camera;

	/*
	 * A class that contains all the colour information of the game
	 */
	private ThemeColors theme;

	/**
	 * Half of x and y (640, 360) is passed as the last call in every board matrix chain, so the
	 * rings and quadrants sit on this point rather than on any label.
	 */
	private Vector3 screenSize = new Vector3(1280.0F, 720.0F, 0.0F);

	/**
	 * Every shader, texture and mesh is fetched by name. Shader and texture are checked with
	 * assets.b before a method draws, and optional meshes with assets.c before each render.
	 */
	private com.badlogic.gdx.assets.AssetManager assets;

	/**
	 * getOpacity() is added to every rotation angle of the board, so changing it turns all
	 * segments and quadrants together.
	 */
	private com.jalnetor.enso.Tile colorBlock;
	/**
	 * getSize() is compared with radii[a] to decide whether a mini-block segment on ring a uses
	 * theme.filledAlpha.
	 */
	private com.jalnetor.enso.Tile circleBlock;

	/**
	 * Indexed by ring a in drawSegments, so it needs at least segments[0].length entries.
	 */
	float radii[];

	/**
	 * Indexed [b][a]: b is the angular segment and a the ring. drawSegments takes the ring count
	 * from segments[0].length, so no row may be null or shorter than row 0.
	 */
	com.jalnetor.enso.Tile segments[][];

	/**
	 * Maps ring index a to the asset name of that ring's background mesh; drawSegments needs an
	 * entry for every ring index it visits.
	 */
	private ArrayMap<Integer, String> meshNames;

	/**
	 * Draws every active, non-empty tile in two passes. The first renders the ring's background
	 * mesh across the tile's sector. The second renders lrbodymesh in the tile's colour, with the
	 * ring's div factor in its .d arguments. Tiles that are inactive or empty draw nothing.
	 */
	public void drawSegments() {

		// Blending with SRC_ALPHA and ONE_MINUS_SRC_ALPHA lets translucent colours such as
		// theme.filledAlpha mix with what is already on screen; both states are switched off again
		// at the end.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// If either the shader or the texture fails assets.b, the method draws nothing and only
		// toggles the GL state.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			// Worked value: divider = 520 / 640 = 0.8125, and div starts at 0.8125 squared =
			// 0.66015625.
			double divider = baseHeight / baseRadius;
			double div = 1;
			div = div * divider * divider;

            for (int a = 0; a < segments[0].length; a++){
                // The multiply happens before the inner loop, so ring a uses divider to the power
                // a + 3: ring 0 gets 0.5364 and ring 1 gets 0.4358. All segments of one ring share
                // the same value.
                div = div * divider;
                // segments.length gives the number of angular segments, which the angle step via
                // segmentCount does not check.
                for (int b = 0; b < segments.length; b++) {
                    if (segments[b][a].isActive() && segments[b][a].isEmpty()) {
                    }
                    // place the main body
                    if (segments[b][a].isActive() && !segments[b][a].isEmpty()) {
                        Color c2;

                        // savedMatrix is loaded into both scratch matrices before each tile is
                        // placed, and mvpMatrix is then replaced by camera.f.a().
                        modelMatrix.set(savedMatrix);

                        mvpMatrix.set(savedMatrix);

                        mvpMatrix = camera.f.cpy();

                        // The angle is opacity minus b segment widths minus half a width. With
                        // segmentCount 4 and opacity 0, segment 1 gets -90 - 45 = -135 and segment
                        // 0 gets -45.
                        modelMatrix
                                .idt()
                                .scale(1 * (finalLabel.getScale()), 1 * (finalLabel.getScale()), 1)
                                .rotate(new Vector3(0, 0, 1), colorBlock.getOpacity() - b * (360.0f / segmentCount) - (360.0f / segmentCount) / 2)
                                .trn(screenSize.x / 2, screenSize.y / 2, 0);

                        mvpMatrix.mul(modelMatrix);

                        // A copy, so changing c2.a below never alters theme.segmentBackground for
                        // the tiles that follow.
                        c2 = new Color(theme.segmentBackground);
                        // a segment holding a mini-block takes the filled alpha once
                        // the circle block has reached this ring's radius
                        if (segments[b][a].hasMiniBlock() == true
                                && circleBlock.getSize() >= radii[a]) {
                            c2.a = theme.filledAlpha;
                        }

                        assets.get("shader/circleseg",
                                ShaderProgram.class).setUniformMatrix(
                                "u_projTrans", mvpMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformf("u_color", c2.r, c2.g,
                                        c2.b, c2.a);
                        // place the texture
                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformi("u_texture", 0);
                        assets.get("data/mytexture.png",
                                Texture.class).bind();

                        // The background mesh is chosen by ring a, not by segment b, so all
                        // segments of one ring share a mesh.
                        assets.get(meshNames.get(a),
                                Mesh.class).render(
                                assets.get(
                                        "shader/circleseg",
                                        ShaderProgram.class), 4);
                        // getColorIndex() must be a valid index into theme.blockColors. The entry
                        // is only read here, so the theme itself is not changed.
                        Color c = theme.blockColors[segments[b][a].getColorIndex()];

                        mvpMatrix = camera.f.cpy();

                        // In the second pass the .d arguments include div, and the angle uses
                        // fixed constants in place of the first pass's half-segment term.
                        modelMatrix
                                .idt()
                                .scale((float)div * 1* (finalLabel.getScale()), (float)div * 1* (finalLabel.getScale()), 1)
                                .rotate(new Vector3(0, 0, 1), colorBlock.getOpacity() - b * (360.0f / segmentCount) - 63.52941F + 21.17647F)
                                .trn(screenSize.x / 2, screenSize.y / 2, 0);

                        mvpMatrix.mul(modelMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class).setUniformMatrix(
                                "u_projTrans", mvpMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformf("u_color", c.r, c.g,
                                        c.b, c.a);

                        // The body mesh is optional. If assets.c rejects lrbodymesh, only the
                        // background is drawn, although the body's uniforms have already been
                        // uploaded.
                        if(assets.isLoaded("lrbodymesh")){
                            assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
                        }

                    }
                }
            }
	
			// Closes the batch work opened above. Passing null to batch.a pairs with the shader
			// installed at the start.
			batch.e();

			batch.b();
			batch.a((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the segcenter mesh four times around the screen centre, 90 apart, each in its own
	 * entry of theme.quadrantColors, so that array needs at least four entries.
	 */
	public void drawQuadrantRings() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.f.cpy();

			// The base angle is opacity - 360 / (segmentCount * 2), which is opacity - 45 for
			// segmentCount 4. The three later copies add 90, 180 and 270 to it.
			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  colorBlock.getOpacity() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[0].r,theme.quadrantColors[0].g, theme.quadrantColors[0].b,theme.quadrantColors[0].a);
			// u_texture and the texture bind are set only here; the three later draws reuse them
			// and change only u_projTrans and u_color.
			assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png",Texture.class).bind();
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			// Each further quadrant repeats the same reload of savedMatrix and camera.f.a(),
			// differing only in the added angle and the colour index.
			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.f.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  90+colorBlock.getOpacity() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[1].r,theme.quadrantColors[1].g, theme.quadrantColors[1].b,theme.quadrantColors[1].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.f.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  180 + colorBlock.getOpacity() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[2].r,theme.quadrantColors[2].g, theme.quadrantColors[2].b,theme.quadrantColors[2].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.f.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  270 + colorBlock.getOpacity()- (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[3].r,theme.quadrantColors[3].g, theme.quadrantColors[3].b,theme.quadrantColors[3].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
			

			batch.e();

			batch.b();
			batch.a((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Runs batch under the distancefont shader with camera.f passed in, then clears the shader and
	 * makes the two stage calls, the first with Gdx.graphics.f(). Unlike the other draws it does
	 * no assets.b check, so the distancefont shader has to be present whenever this is called.
	 */
	public void drawDistanceText(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.a(assets.get("shader/distancefont", ShaderProgram.class));

		batch.a(camera.f);

		batch.a();

		batch.b();
		batch.a((ShaderProgram) null);

		stage.a(Gdx.graphics.getDeltaTime());
		stage.a();



		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the speed panel at middleLeftLabel under the speedmask shader: speedmainbody at the
	 * label, then buttoncircleborder at X + 189 with a -90 angle argument. A point derived from
	 * activeCell's size goes to the shader as u_circleposrad.
	 */
	public void drawSpeedMask2(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		modelMatrix.set(savedMatrix);

		mvpMatrix.set(savedMatrix);

		
		// The point moves along the panel as X - 9 + size / 100 * 228. Size 0 gives X - 9, size 50
		// gives X + 105 and size 100 gives X + 219; y stays at 1.
		float x = middleLeftLabel.getX()-9+((activeCell.getSize()/100f)*228);
		float y =  1;
		
		// Both meshes take this label's colour rather than a theme colour.
		Color c = middleLeftLabel.getColor();
        Vector3 tempMod = new Vector3();

        // Uploaded once as u_circleposrad before the first mesh; the second mesh reuses it without
        // setting it again.
        Vector3 circlePosRad = camera.b(new Vector3(x,y,1));

		if (assets.isLoaded("shader/speedmask", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/speedmask",
					ShaderProgram.class));
			batch.a();

			modelMatrix 
					.idt()
					.scale(1, 1, 1)
					
					.trn(middleLeftLabel.getX(), middleLeftLabel.getY(), 0);

			mvpMatrix = camera.f.cpy();

			mvpMatrix.mul(modelMatrix);
			
						
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformf("u_color",
							c.r,
							c.g,
							c.b,
							c.a);
			// place the texture
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformi("u_texture", 0);
			assets.get("shader/speedmask",
					ShaderProgram.class).setUniformf("u_circleposrad",circlePosRad);
			assets.get("data/mytexture.png",
					Texture.class).bind();

			// Each mesh is optional and gated on its own, so one can be drawn without the other.
			if(assets.isLoaded("speedmainbody"))
				assets.get(
						"speedmainbody",
						Mesh.class).render(
						assets.get(
								"shader/speedmask",
                                ShaderProgram.class), 4);

            // Same anchor shifted 189 along X, with .b(0, 0, 1, -90) added to the chain.
            modelMatrix
                    .idt()
                    .scale(1, 1, 1).rotate(0,0,1,-90)
                    .trn(middleLeftLabel.getX()+189, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(modelMatrix);


            assets.get("shader/speedmask",
                    ShaderProgram.class)
                    .setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask",
                    ShaderProgram.class)
                    .setUniformf("u_color",
                            c.r,
                            c.g,
                            c.b,
                            c.a);

            if(assets.isLoaded("buttoncircleborder"))
                assets.get(
                        "buttoncircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/speedmask",
                                ShaderProgram.class), 4);

			batch.e();

			batch.b();

			batch.a((ShaderProgram) null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws the power-up panel outline at middleLeftLabel in theme.borderColor. powerupmainborder
	 * goes at X, then speedcircleborder at X + 189 with -90 and again at X + 26 with 90. A local m
	 * and a local mvpMatrix that shadows the field are used, so the shared scratch matrices are
	 * left as they were.
	 */
	public void drawPowerupBorders(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 m = new Matrix4();
		Matrix4 view = new Matrix4();

		m.idt().scale(1, 1, 1).trn(middleLeftLabel.getX(), middleLeftLabel.getY(), 0);

		// Built before the asset check; each later mesh reassigns it from camera.f.a() after m is
		// rebuilt.
		Matrix4 mvpMatrix = camera.f.cpy();

		mvpMatrix.mul(m);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.borderColor.r,
                    theme.borderColor.g,
                    theme.borderColor.b,
                    theme.borderColor.a);

			if(assets.isLoaded("powerupmainborder"))
				assets.get(
						"powerupmainborder",
						Mesh.class).render(
						assets.get(
								"shader/circleseg",
								ShaderProgram.class), 4);

            // The texture is bound once for all three meshes, while u_projTrans and u_color are
            // uploaded again for each one.
            m.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(middleLeftLabel.getX() + 189, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            m.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(middleLeftLabel.getX() + 26, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

			batch.e();

			batch.b();

			batch.a((ShaderProgram) null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/*
	 * Draw the power up circles, filling in those that have been unlocked
	 */
	public void drawPowerupCircles2() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			// There are three slots, at X + 40, X + 100 and X + 160, each 60 apart. Each slot is
			// drawn first with 1.2 as the first two .d arguments in powerupSlotColor. An unlocked
			// slot is then drawn again over it with 1 in powerupUnlockedColor.
			modelMatrix
					.idt()
					.scale(1.2f, 1.2f, 1)

					.trn(middleLeftLabel.getX()+40, middleLeftLabel.getY(), 0);

			mvpMatrix = camera.f.cpy();

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf(
					"u_color", theme.powerupSlotColor.r,
					theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);

            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);
            }

			// RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
			// REVEAL THOSE THAT HAVE BEEN UNLOCKED
			if (level > 0) {
				

				// Reached only when level > 0. With level 2, this slot and the next get the
				// unlocked colour and the third keeps only its slot colour.
				modelMatrix
						.idt()
						.scale(1, 1, 1)

						.trn(middleLeftLabel.getX()+40, middleLeftLabel.getY(), 0);

				mvpMatrix = camera.f.cpy();

				mvpMatrix.mul(modelMatrix);

				assets.get("shader/circleseg",
						ShaderProgram.class).setUniformMatrix(
						"u_projTrans", mvpMatrix);
				assets.get("shader/circleseg",
						ShaderProgram.class).setUniformf(
						"u_color", theme.powerupUnlockedColor.r,
						theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
						theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);
			}

            
            // The slot colour is uploaded again because the fill above may have left u_color set
            // to powerupUnlockedColor.
            modelMatrix
                    .idt()
                    .scale(1.2f, 1.2f, 1)

                    .trn(middleLeftLabel.getX()+100, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(modelMatrix);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.powerupSlotColor.r,
                    theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);
            if(assets.isLoaded("powerupcirclemesh"))
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            // RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
            // REVEAL THOSE THAT HAVE BEEN UNLOCKED
            if (level > 1) {
                

                // Second slot fill, taken only when level > 1.
                modelMatrix
                        .idt()
                        .scale(1, 1, 1)

                        .trn(middleLeftLabel.getX()+100, middleLeftLabel.getY(), 0);

                mvpMatrix = camera.f.cpy();

                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformMatrix(
                        "u_projTrans", mvpMatrix);
                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformf(
                        "u_color", theme.powerupUnlockedColor.r,
                        theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
                        theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);

            }
            
            modelMatrix
                    .idt()
                    .scale(1.2f, 1.2f, 1)

                    .trn(middleLeftLabel.getX()+160, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(modelMatrix);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.powerupSlotColor.r,
                    theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);
            if(assets.isLoaded("powerupcirclemesh"))
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            // RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
            // REVEAL THOSE THAT HAVE BEEN UNLOCKED
            if (level > 2) {
                

                // Third slot fill, taken only when level is 3 or more.
                modelMatrix
                        .idt()
                        .scale(1, 1, 1)

                        .trn(middleLeftLabel.getX()+160, middleLeftLabel.getY(), 0);

                mvpMatrix = camera.f.cpy();

                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformMatrix(
                        "u_projTrans", mvpMatrix);
                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformf(
                        "u_color", theme.powerupUnlockedColor.r,
                        theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
                        theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);

            }


            batch.e();

            batch.b();
            batch.a((ShaderProgram) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the multiplier panel outline at heldBlock in theme.borderColor: multipliermainborder
	 * at the label, then speedcircleborder at X - 189 with 90 and at X - 26 with -90. Like
	 * drawPowerupBorders it uses local matrices and leaves the shared ones alone.
	 */
	public void clearTouch() {

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 m = new Matrix4();
		
		Matrix4 view = new Matrix4();

		m.idt().scale(1, 1, 1).trn(heldBlock.getX(), heldBlock.getY(), 0);

		Matrix4 mvpMatrix = camera.f.cpy();

		mvpMatrix.mul(m);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.a(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.borderColor.r,
                    theme.borderColor.g,
                    theme.borderColor.b,
                    theme.borderColor.a);



			if(assets.isLoaded("multipliermainborder"))
				assets.get(
						"multipliermainborder",
						Mesh.class).render(
						assets.get(
								"shader/circleseg",
								ShaderProgram.class), 4);

            // Offsets and angles mirror drawPowerupBorders, so the two panels' end pieces face
            // opposite ways around their anchors.
            m.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(heldBlock.getX() - 189, heldBlock.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            m.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(heldBlock.getX() - 26, heldBlock.getY(), 0);

            mvpMatrix = camera.f.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

			batch.e();

			batch.b();

			batch.a((ShaderProgram) null);

		}



		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to the GameScreen that created
	 * it and can only be made through one. It holds an int grid with an X and Y offset; none of
	 * the draw methods above read it.
	 */
	public class Snapshot {
		int[][] cells;
		float offsetX;
		float offsetY;
	}

}
