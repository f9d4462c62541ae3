package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the circular board and its bottom HUD pieces. Every render method turns depth test and
 * blending on at entry and off at exit, so each call leaves both flags disabled whether or not it
 * drew anything.
 */
public class Board implements n
{
	float positionX;
	float positionY;

	/**
	 * Kept as a float so 360/segmentCount divides in floating point. With 4 segments each spans 90
	 * degrees and the half-span offset is 45. As an int, a count that does not divide 360 would
	 * truncate the angle.
	 */
	float segmentCount = 4;

	int rotation;
	boolean paused;
	boolean randomMovement;
	boolean drawSegments;
	boolean compressed;

	/**
	 * Their ratio, 520/640 = 0.8125, sets how much each ring column shrinks in renderGrid.
	 */
	double baseWidth = 640;
	double baseHeight = 520;

	private l batch;
	private h stage;
	private j camera;
	private AssetManager assets;
	Tile cursor;
	private Tile leftBlock;
	private Tile centerCircle;
	private ThemeColors config;

	/**
	 * Holds one threshold per grid column. renderGrid reads cubicPowers[x] for every lit column,
	 * so it needs at least segments[0].length entries.
	 */
	float[] cubicPowers;

	/**
	 * Indexed [y][x], where y picks the angular segment and x the ring column. renderGrid takes
	 * the column count from segments[0], so every row must be that long and the array cannot be
	 * empty.
	 */
	Tile[][] segments;
	private ArrayMap<Integer, String> segmentLabels;

	Matrix4 modelMatrix;
	Matrix4 combinedMatrix;
	Matrix4 projectionMatrix;

	private Vector3 screenSize = new Vector3(1280, 720, 0);

	Label bottomLeftLabel;
	Label bottomRightLabel;
	Label bottomBlock;
	private Label zoomScale;

	/**
	 * Number of filled power-up slots shown by renderPowerups. Values above 3 look the same as 3,
	 * and 0 or below fills none.
	 */
	int getCurrentScore;

	public class BlockState
	{
		int[][] cells;
		float angle;
		float blockScale;
	}

	/**
	 * Draws every active, uncleared cell as an outline mesh plus a body mesh, rotated to its
	 * segment and scaled by its column.
	 */
	public void renderGrid()
	{

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Everything drawn below depends on these two checks. If either fails nothing is drawn,
		// but the GL flags are still reset at the end.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();

			//render grid

			double increment = baseHeight / baseWidth;
			// Starts at 0.8125^2 ≈ 0.660 and is multiplied once more before column 0 is used.
			// Column 0 therefore draws at ≈ 0.536, column 1 at ≈ 0.436 and column 2 at ≈ 0.354.
			double currentScale = 1 * increment * increment;

			for(int x = 0; x < segments[0].length; x++)
			{
				// Multiplied once per column, outside the row loop, so all segments in one column
				// share a scale.
				currentScale *= increment;
				for(int y = 0; y < segments.length; y++)
				{
					if(segments[y][x].isActive() && segments[y][x].isCleared())
					{
					}
					if(segments[y][x].isActive() && !segments[y][x].isCleared())
					{

						modelMatrix.set(projectionMatrix);
						combinedMatrix.set(projectionMatrix);
						combinedMatrix = camera.f.cpy();

						// With 4 segments, row y is turned by leftBlock.getOpacity() - 90*y - 45,
						// which puts the outline in the middle of its 90-degree span.
						modelMatrix.idt().scale((1.f)*zoomScale.getScale(), (1.f)*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
								- (y * (360/segmentCount)) - (360/segmentCount)/2).trn(screenSize.x/2, (screenSize.y/2), 0);

                    /* Combine the matrices */
						combinedMatrix.mul(modelMatrix);

						// A copy, so overwriting its fourth component below does not change
						// config.iconColor for later cells.
						Color outlineColor = new Color(config.iconColor);
						if(segments[y][x].isLit())
						{
							// The override applies only to lit cells whose column threshold has
							// been reached by centerCircle.getSize().
							if(centerCircle.getSize() >= cubicPowers[x]) {
								outlineColor.L = (config.strokeWidth);
							}
						}

						//Render outline of segment
						assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).a("u_color", outlineColor.I, outlineColor.J, outlineColor.K, outlineColor.L);
						assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
						assets.get("data/mytexture.png", Texture.class).e();
						// Each column needs an entry in segmentLabels, because that value is the
						// asset name of the column's outline mesh.
						assets.get(segmentLabels.get(x), Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);


						// getColorIndex() must be a valid index into config.segmentColors.
						final Color strokeColor = config.segmentColors[segments[y][x].getColorIndex()];
						combinedMatrix = camera.f.cpy();

						// The two constants net to -42.35294 degrees, so the body sits about 2.65
						// degrees off the outline's -45. The body is also scaled by currentScale,
						// which the outline is not.
						modelMatrix.idt().scale((float)currentScale*(1.f)*zoomScale.getScale(),(float)currentScale*(1.f)*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
								- (y * (360/segmentCount)) - 63.52941f + 21.17647f).trn(screenSize.x/2, (screenSize.y/2), 0);
						combinedMatrix.mul(modelMatrix);


						assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).a("u_color", strokeColor.I, strokeColor.J, strokeColor.K, strokeColor.L);

						if(assets.isLoaded("lrbodymesh"))
						{
							assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
						}


					}
				}
			}

			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the same "segcenter" mesh four times, a quarter turn apart at offsets 0, 90, 180 and
	 * 270 minus half a segment. The colors come from centerColors[0] to [3], so centerColors needs
	 * at least four entries. The quarter turns are fixed and do not follow segmentCount.
	 */
	public void renderSegmentCenters()
	{

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			//render segment centers

			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.f.cpy();

			// Scale comes from bottomBlock.getY() times the zoom, not from a fixed size.
			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.centerColors[0].I, config.centerColors[0].J, config.centerColors[0].K, config.centerColors[0].L);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);





			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.f.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
					+ 90
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.centerColors[1].I, config.centerColors[1].J, config.centerColors[1].K, config.centerColors[1].L);


			assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);



			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.f.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
					+ 180
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.centerColors[2].I, config.centerColors[2].J, config.centerColors[2].K, config.centerColors[2].L);


			assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);



			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.f.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getOpacity()
					+ 270
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.centerColors[3].I, config.centerColors[3].J, config.centerColors[3].K, config.centerColors[3].L);


			assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);

			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}


		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	public void renderText()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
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
	 * Draws the speed gauge body and its end cap with the speedmask shader.
	 */
	public void renderSpeedGauge()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);

		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);



		modelMatrix.set(projectionMatrix);
		combinedMatrix.set(projectionMatrix);

		float range = 228;
		// Maps a size of 0..100 onto 0..228 units. For example, size 50 gives 114, so the value
		// passed on is bottomLeftLabel.getX() + 105.
		float elevCircleAngle = (cursor.getSize()/100*range);
		elevCircleAngle = bottomLeftLabel.getX() - 9 + elevCircleAngle;

		Color timeColor = bottomLeftLabel.getColor();
		Vector3 mask = new Vector3();


		mask = camera.b(new Vector3(elevCircleAngle, 1, 1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/speedmask", ShaderProgram.class));
			batch.a();

            //render gauge mask
            modelMatrix.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomLeftLabel.getX(), bottomLeftLabel.getY(), 0);


            combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/speedmask", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/speedmask", ShaderProgram.class).a("u_color", timeColor.I, timeColor.J, timeColor.K, timeColor.L);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_circleposrad", mask);
			assets.get("data/mytexture.png", Texture.class).e();
			if(assets.isLoaded("speedmainbody"))
			{
				assets.get("speedmainbody", Mesh.class).a(assets.get("shader/speedmask", ShaderProgram.class),4);
			}



			// The end cap sits 189 units right of the gauge origin, turned -90 degrees.
			// renderPowerupBorders places a border at the same spot and turn.
			modelMatrix.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomLeftLabel.getX() + 189, bottomLeftLabel.getY(), 0);

           combinedMatrix = camera.f.cpy();
            combinedMatrix.mul(modelMatrix);


			assets.get("shader/speedmask", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/speedmask", ShaderProgram.class).a("u_color", timeColor.I, timeColor.J, timeColor.K, timeColor.L);

			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/speedmask", ShaderProgram.class), 4);
			}

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Uses its own local matrices, so modelMatrix and combinedMatrix keep whatever the previous
	 * render left in them.
	 */
	public void renderPowerupBorders()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		Matrix4 borderTransform = new Matrix4();
		Matrix4 borderCombined = new Matrix4();

		borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomLeftLabel.getX(), bottomLeftLabel.getY(), 0);
		borderCombined = camera.f.cpy();
		borderCombined.mul(borderTransform);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("powerupmainborder"))
			{
				assets.get("powerupmainborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			// Border pieces sit at +189 (turned -90 degrees) and +26 (turned +90 degrees) from
			// bottomLeftLabel. renderMultipliers mirrors them at -189 and -26 with opposite turns
			// around bottomRightLabel.
			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomLeftLabel.getX() + 189, bottomLeftLabel.getY(), 0);

			borderCombined = camera.f.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,90).trn(bottomLeftLabel.getX() + 26, bottomLeftLabel.getY(), 0);

			borderCombined = camera.f.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	/**
	 * Three slots sit 60 units apart at X+40, +100 and +160. Each empty slot draws at scale 1.2 in
	 * slotColor, and a filled one draws the same mesh afterwards at scale 1.0 in slotFillColor at
	 * the same position.
	 */
	public void renderPowerups()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();

			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 40, bottomLeftLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotColor.I, config.slotColor.J, config.slotColor.K, config.slotColor.L);

			if(assets.isLoaded("powerupcirclemesh"))
			{
				assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			// Slot n, counting from 0, is filled only when getCurrentScore > n, so a score of 2
			// fills the first two.
			if(getCurrentScore > 0)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 40, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.f.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotFillColor.I, config.slotFillColor.J, config.slotFillColor.K, config.slotFillColor.L);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }

            modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 100, bottomLeftLabel.getY(), 0);
            combinedMatrix = camera.f.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotColor.I, config.slotColor.J, config.slotColor.K, config.slotColor.L);

            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
            }

            if(getCurrentScore > 1)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 100, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.f.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotFillColor.I, config.slotFillColor.J, config.slotFillColor.K, config.slotFillColor.L);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }

            modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 160, bottomLeftLabel.getY(), 0);
            combinedMatrix = camera.f.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotColor.I, config.slotColor.J, config.slotColor.K, config.slotColor.L);

            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
            }

            if(getCurrentScore > 2)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 160, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.f.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.slotFillColor.I, config.slotFillColor.J, config.slotFillColor.K, config.slotFillColor.L);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }


			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Right-hand counterpart of renderPowerupBorders, anchored at bottomRightLabel instead of
	 * bottomLeftLabel.
	 */
	public void renderMultipliers()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		Matrix4 borderTransform = new Matrix4();
		Matrix4 borderCombined = new Matrix4();

		borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomRightLabel.getX(), bottomRightLabel.getY(), 0);
		borderCombined = camera.f.cpy();
		borderCombined.mul(borderTransform);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("multipliermainborder"))
			{
				assets.get("multipliermainborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,90).trn(bottomRightLabel.getX() - 189, bottomRightLabel.getY(), 0);

			borderCombined = camera.f.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomRightLabel.getX() - 26, bottomRightLabel.getY(), 0);

			borderCombined = camera.f.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.borderColor.I, config.borderColor.J, config.borderColor.K, config.borderColor.L);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


}
