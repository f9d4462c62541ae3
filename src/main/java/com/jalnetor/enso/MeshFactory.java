/*
 * Builds libGDX Mesh objects for flat 2D shapes: rectangles, notched panes, trapezoids, bordered
 * bars, small logos, ring bands and circle fans. Each vertex is position plus RGBA. Most shapes
 * are white; fillColoredRing and fillCircle write a translucent blue. Each shape takes two steps
 * under one name string: loadVertices(name) runs a fill method that stores a float array in a
 * field, and createMesh(name) later reads that field and wraps it in a static VBO-backed Mesh,
 * adding an index list when the shape is made of quads. Ring bands and circle fans are computed by
 * rotating a start point by a fixed angle per segment; all other shapes are literal coordinate
 * tables.
 */
package com.jalnetor.enso;

import java.math.BigDecimal;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * One array field per named shape. A field stays null until loadVertices runs with its name.
 * Calling loadVertices again assigns a freshly built array rather than editing the old one.
 */
public class MeshFactory {
	
	/**
	 * Seven floats per vertex (x, y, z, r, g, b, a), except triangleVertices. createMesh hands
	 * each field to a builder, and most builders read its length first, so the field must be
	 * filled before createMesh runs for that name.
	 */
	float[] buttonRightBodyVertices;
	float[] cornerVertices;
	float[] titleBodyTopVertices;
	float[] titleBodyBottomVertices;
	float[] titleBorderTopVertices;
	float[] titleBorderBottomVertices;
	float[] speedBodyVertices;
	float[] speedBorderVertices;
	float[] powerUpCircleVertices;
	float[] powerUpBorderVertices;
	float[] scoreBorderVertices;
	float[] bankBorderVertices;
	float[] dropNextRightBorderVertices;
	float[] dropNextLeftBorderVertices;
	float[] lrBodyVertices;
	float[] backLinesVertices;
	float[] backPaneLeaderVertices;
	float[] backPaneAchieveVertices;
	float[] backPaneOptionVertices;
	float[] frontPaneLeaderVertices;
	float[] frontPaneAchieveVertices;
	float[] backPaneUnlockVertices;
	float[] frontPaneUnlock2Vertices;
	float[] frontPaneUnlockVertices;
	float[] tutorialFrontPaneUnlockVertices;
	float[] backPaneGameModeVertices;
	/**
	 * Nine floats per vertex: position, color and two texture coordinates. It is the only array
	 * here with that layout, and createTriangleMesh declares the matching a_texCoord0 attribute.
	 */
	float[] triangleVertices;	
	float[] backPaneGameOverVertices;
	float[] tutorialScoreOutVertices;
	float[] tutorialScoreInVertices;
	float[] tutorialBoundaryVertices;
	float[] multiplierBorderVertices;
	float[] playLogoVertices;
	float[] leaderLogoVertices;
	float[] optionLogoVertices;
	float[] achieveLogoVertices;
	float[] unlockLogoVertices;
	float[] exitLogoVertices;
	float[] audioLogoVertices;
	float[] infoLogoVertices;
	float[] penLogoVertices;
	float[] handLogoVertices;
	float[] thumbLogoVertices;
	float[] buttonSettingBodyVertices;
	float[] buttonSettingCircleVertices;
	float[] loadingVertices;
	float[] lockTopVertices;
	
	/**
	 * Read only by fillBackLines, as a base radius of 640 and a ratio of 520/640. loadVertices
	 * uses the same ratio as a literal, so changing these fields moves the back lines without
	 * resizing the rings.
	 */
	double screenWidth = 640.0;
	double screenHeight = 520.0;
	
	/**
	 * Filled by fillCircle: 60 segments × 3 vertices × 7 floats = 1260.
	 */
	float[] scoreCircleVertices;
	/**
	 * Quarter-ring bands from fillColoredRing. loadVertices sizes each one at 2520 floats, which
	 * is 60 segments × 6 vertices × 7 floats.
	 */
	float[] seg1Vertices;
	float[] seg2Vertices;
	float[] seg3Vertices;
	float[] seg4Vertices;
	float[] seg5Vertices;
	float[] seg6Vertices;
	float[] seg7Vertices;
	float[] seg8Vertices;	
	float[] seg9Vertices;
	float[] seg10Vertices;
	float[] segCenterVertices;
	
	/**
	 * Bands continuing the seg series inward, below the outer radius of segCenterVertices, built
	 * the same way as seg1Vertices.
	 */
	float[] seg1TutorialVertices;
	float[] seg2TutorialVertices;
	float[] seg3TutorialVertices;
	
	/**
	 * Fans from fillWhiteRing with inner radius 0: a 180° half-disc in 12 segments and a 90°
	 * quarter-disc in 6.
	 */
	float[] buttonCircleBorderVertices;
	float[] titleCircleBorderVertices;
	
	/**
	 * Half-ring band between radii 25 and 30, in 60 segments.
	 */
	float[] speedCircleBorderVertices;
	
	/**
	 * Quarter band between radii 520 and 640, in translucent blue.
	 */
	float[] borderVertices;
	
	/**
	 * Opaque white rectangle covering 0..1280 by 0..720.
	 */
	float[] fadeVertices;
	
	
	/**
	 * Radius-25 versions of the circle borders, 5 units smaller in radius than the matching
	 * radius-30 arrays.
	 */
	float[] buttonCircleBodyVertices;
	float[] titleCircleBodyVertices;

	/**
	 * Bar rectangles: the border versions reach y ±30 and the body versions y ±25, over the same x
	 * range.
	 */
	float[] buttonLeftBorderVertices;
	float[] buttonLeftBodyVertices;
	float[] buttonRightBorderVertices;
	
	// every vertex is 7 floats: x, y, z, r, g, b, a
	
	public Mesh createOptionLogo(float[] optionLogoVertices){
		
		// create the Mesh
		Mesh optionLogoMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, optionLogoVertices.length, 18,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		
		// Wraps the twelve vertices from fillOptionLogo as six triangles (18 indices). The
		// capacity argument is the array's float count, which always covers its length / 7
		// vertices; most builders below pass capacity the same way.
		optionLogoMesh.setVertices(optionLogoVertices);
		// Each square is indexed 0-1-2 then 2-3-0 over corners stored counter-clockwise, so each
		// group of four must stay in that corner order.
		optionLogoMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,				
				4, 5, 6, 
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				});
		
		return optionLogoMesh;
	}
	
	/**
	 * Builds 36 unindexed vertices. First come ten triangles fanning around (0, 1.25) to
	 * unit-circle points 36° apart (0.809/0.588 are cos/sin of 36°, 0.309/0.951 of 72°). Then two
	 * triangles form a stem that widens from x ±0.309 at y 0.299 down to x ±0.809 at y −2.25.
	 * createUnlockLogo sets no indices, so the stored order is the triangle order.
	 */
	public void fillUnlockLogo() {
		unlockLogoVertices = new float[] {
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, 0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, 0.951f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, 0.951f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 0.951f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 0.951f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, 0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, 0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, -0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, -0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.30930886f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, -0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, -0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 1.25f + 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, 0.588f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, -3.5f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, -3.5f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f, -3.5f + 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, 1.25f + -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Fans ten triangles around vertex 10, the origin. Each of vertices 0–9 is paired with the
	 * next, and 9 wraps back to 0. Because fillAchieveLogo alternates points at radius 1 and
	 * radius 0.5, 36° apart, the result is a five-pointed star of 30 indices.
	 */
	public Mesh createAchieveLogo(float[] logoVertices){
		
		// create the Mesh
		Mesh logoMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, logoVertices.length, 30,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		
		logoMesh.setVertices(logoVertices);
		logoMesh.setIndices(new short[] {
				0,1,10,
				1,2,10,
				2,3,10,
				3,4,10,
				4,5,10,
				5,6,10,
				6,7,10,
				7,8,10,
				8,9,10,
				9,0,10
				});		
		
		return logoMesh;
	}
	
	/**
	 * Twelve vertices forming three quads for createExitLogo. Vertices 0–3 are a full diagonal bar
	 * whose long edges lie on x + y = −0.5 and x + y = 0.5. Vertices 4–7 and 8–11 are the two
	 * halves of the crossing bar, each ending exactly on one of those edges, at (0, −0.5)/(−0.5,
	 * 0) and (0, 0.5)/(0.5, 0).
	 */
	public void fillExitLogo() {
		
		exitLogoVertices =  new float[] {
				-1.25f, 0.75f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				0.75f, -1.25f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				1.25f, -0.75f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				-0.75f, 1.25f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				-1.25f, -0.75f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				-0.75f, -1.25f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				0.0f, -0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				-0.5f, 0.0f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				0.0f, 0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				0.5f, 0.0f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				1.25f, 0.75f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,

				0.75f, 1.25f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,				
				
		};
				
	}
	
	/**
	 * No indices (capacity 0), so the 36 vertices from fillUnlockLogo are used in their stored
	 * order; any change to that fill must keep whole triangles as consecutive triples.
	 */
	public Mesh createUnlockLogo(float[] unlockVertices){
		Mesh unlockMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, unlockVertices.length, 0,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		unlockMesh.setVertices(unlockVertices);
		return unlockMesh;
	}
	
	/**
	 * Six vertices. Vertices 0–3 form a trapezoid from x −0.5 (y ±0.5) to x 0.5 (y ±1). Vertices
	 * 3, 4, 5 and 0 form a rectangle from x −1 to −0.5 that shares the trapezoid's left edge.
	 */
	public void fillAudioLogo() {
		
		audioLogoVertices =  new float[] {
				-0.5f, -0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				
				0.5f, -1.0f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				 
				0.5f, 1.0f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				 
				-0.5f, 0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				 
				-1.0f, 0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				 
				-1.0f, -0.5f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f,
				
				
		};
				
	}
	
	/**
	 * Six triangles, two per quad of fillExitLogo, taken as 0-1-2/2-3-0 within each group of four.
	 */
	public Mesh createExitLogo(float[] exitVertices){
		Mesh exitMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, exitVertices.length, 18,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		exitMesh.setVertices(exitVertices);
		exitMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8
				});
		return exitMesh;
	}
	
	/**
	 * Two rectangles 0.5 wide: a bar from y −1.25 to 0.5, and a square from y 0.75 to 1.25 above
	 * it, leaving a 0.25 gap between them.
	 */
	public void fillInfoLogo() {
		infoLogoVertices = new float[] {
				-0.25f, -1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, -1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.25f, 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.25f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.25f, 1.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Triangles 0-1-2 and 0-2-3 cover the trapezoid; 3-4-5 and 5-0-3 cover the rectangle, reusing
	 * vertices 0 and 3 as the shared edge.
	 */
	public Mesh createAudioLogo(float[] audioVertices){
		Mesh audioMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, audioVertices.length, 12,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		audioMesh.setVertices(audioVertices);
		audioMesh.setIndices(new short[] {
				0, 1, 2,
				0, 2, 3,
				3, 4, 5,
				5, 0, 3
				});
		return audioMesh;
	}
	
	/**
	 * Five vertices: a tip triangle reaching (−1.2, −1.2) and a quad running diagonally up to (1,
	 * 0.6) and (0.6, 1). Vertices 1 and 4 are shared by both parts.
	 */
	public void fillPenLogo() {
		penLogoVertices = new float[] {
				-1.2f, -1.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.6f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 0.6f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.6f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, -0.6f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Four triangles, two per rectangle of fillInfoLogo.
	 */
	public Mesh createInfoLogo(float[] infoVertices){
		Mesh infoMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, infoVertices.length, 12,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		infoMesh.setVertices(infoVertices);
		infoMesh.setIndices(new short[] {
				0, 1, 2,
				0, 2, 3,
				4, 5, 6,
				4, 6, 7
				});
		return infoMesh;
	}
	
	/**
	 * Twelve points stored in order around the outline. createHandLogo indexes them directly into
	 * nine triangles, so reordering or inserting vertices here breaks its index list.
	 */
	public void fillHandLogo() {
		handLogoVertices = new float[] {
				-0.8f, -1.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.4f, -1.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.6f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.6f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, 0.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.8f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.8f, 0.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.92f, -0.6f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.3f, -0.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.4f, -0.6f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Triangle 0-1-4 is the tip; 1-2-3 and 1-3-4 split the body quad along its 1–3 diagonal.
	 */
	public Mesh createPenLogo(float[] penVertices){
		Mesh penMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, penVertices.length, 9,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		penMesh.setVertices(penVertices);
		penMesh.setIndices(new short[] {
				0, 1, 4,
				1, 2, 3,
				1, 3, 4
				});
		return penMesh;
	}
	
	/**
	 * Twelve points stored in order around the outline, triangulated by createThumbLogo.
	 */
	public void fillThumbLogo() {
		thumbLogoVertices = new float[] {
				-0.9f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, -1.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.5f, -1.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.75f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.75f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 0.2f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 0.7f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.2f, 0.9f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.4f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.8f, 0.1f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Nine triangles, 27 indices. 0-1-2, 0-2-11, 11-2-3, 11-3-7 and 7-3-4 cover the main body.
	 * 4-5-6 and 4-6-7 cover the raised block from y 0.2 to 1. 8-9-10 and 8-10-11 cover the piece
	 * on the left that reaches x −1.4.
	 */
	public Mesh createHandLogo(float[] handVertices){
		Mesh handMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, handVertices.length, 27,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		handMesh.setVertices(handVertices);
		handMesh.setIndices(new short[] {
				0, 1, 2,
				0, 2, 11,
				11, 2, 3,
				11, 3, 7,
				7, 3, 4,
				4, 5, 6,
				4, 6, 7,
				8, 9, 10,
				8, 10, 11
				});
		return handMesh;
	}
	
	/**
	 * Eleven index triples, 33 indices. Fans from vertex 0 cover the lower part through vertices
	 * 1–5, 10 and 11. Fans from vertex 10 and vertex 9 then cover the raised part through vertices
	 * 6–8.
	 */
	public Mesh createThumbLogo(float[] thumbVertices){
		Mesh thumbMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, thumbVertices.length, 33,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		thumbMesh.setVertices(thumbVertices);
		thumbMesh.setIndices(new short[] {
				0, 1, 2,
				0, 2, 3,
				0, 2, 3,
				0, 3, 4,
				0, 4, 5,
				0, 5, 10,
				0, 10, 11,
				10, 5, 6,
				10, 6, 9,
				9, 6, 7,
				9, 7, 8
				});
		return thumbMesh;
	}
	
	/**
	 * Two triangles over the four corners of fillFade's rectangle.
	 */
	public Mesh createFade(float[] fadeVertices){
		Mesh fadeMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, fadeVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		fadeMesh.setVertices(fadeVertices);
		fadeMesh.setIndices(new short[] {
				0, 1, 2,
				0, 2, 3
				});
		return fadeMesh;
	}
	
	/**
	 * Anchored at the origin corner rather than centred like the other shapes; all four vertices
	 * are opaque white.
	 */
	public void fillFade() {
		fadeVertices = new float[] {
				0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1280.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1280.0f, 720.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 720.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	// builds a band of quads (two triangles per segment) between two arcs, in translucent blue
	public void fillColoredRing(double centerX, double centerY, double outerX, double innerX, int segments, double sweepDegrees, float[] vertices) {
		// Angle per segment in radians: 2π divided by the segment count a full turn would need at
		// this sweep, which is the sweep in radians divided by segments. For 60 segments and a 90°
		// sweep, 2π / (60 × 4) ≈ 0.02618, which is 1.5°.
		double step = 6.283185307179586 / (segments * (360.0 / sweepDegrees));
		// Each segment rotates the previous point by this fixed angle instead of computing its
		// angle from scratch, so any floating error carries forward from segment to segment.
		double cos = Math.cos(step);
		double sin = Math.sin(step);
		// Both edges start on the positive x axis, so outerX and innerX act as the outer and inner
		// radii. With a positive step the band sweeps counter-clockwise from angle 0.
		double outerY = 0.0;
		double innerY = 0.0;
		// Write position in vertices. Each segment adds 42 floats (six vertices), so the array
		// needs at least segments × 42 floats or an ArrayIndexOutOfBoundsException is thrown.
		// loadVertices sizes every call this way, for example 60 × 42 = 2520.
		int index = 0;
		// edge coordinates per segment; filled but not read afterwards
		float[] edges = new float[1000000];
		int edgeIndex = 0;
		int segment = 0;
		// With zero or negative segments nothing is written and vertices keeps its previous
		// contents.
		while (segment < segments) {
			// setScale(1, 1) keeps one decimal place using rounding mode 1, ROUND_DOWN, which
			// truncates toward zero: 343.28125 becomes 343.2 and −3.47 becomes −3.4. new
			// BigDecimal(double) takes the exact binary value, so a double stored just below a
			// tenth drops a full tenth.
			BigDecimal outerXValue = new BigDecimal(outerX).setScale(1, 1);
			BigDecimal outerYValue = new BigDecimal(outerY).setScale(1, 1);
			BigDecimal innerXValue = new BigDecimal(innerX).setScale(1, 1);
			BigDecimal innerYValue = new BigDecimal(innerY).setScale(1, 1);
			// First triangle of the segment: inner point, outer point, next outer point.
			vertices[index] = innerXValue.floatValue();
			vertices[index + 1] = innerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			vertices[index] = outerXValue.floatValue();
			vertices[index + 1] = outerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			// Standard 2D rotation of the outer point. The old outerX is still needed for the new
			// y, so the new x goes to a local, and outerX is replaced only at the end of the loop.
			// For seg10, (343.28, 0) rotated by 1.5° is (343.16, 8.99), written as (343.1, 8.9).
			double nextOuterX = cos * outerX - sin * outerY;
			outerY = sin * outerX + outerY * cos;
			BigDecimal nextOuterXValue = new BigDecimal(nextOuterX).setScale(1, 1);
			BigDecimal nextOuterYValue = new BigDecimal(outerY).setScale(1, 1);
			vertices[index] = nextOuterXValue.floatValue();
			vertices[index + 1] = nextOuterYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			// Second triangle: inner, next outer, next inner. Together with the first triangle it
			// covers the quad between the two arcs for this segment.
			vertices[index] = innerXValue.floatValue();
			vertices[index + 1] = innerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			vertices[index] = nextOuterXValue.floatValue();
			vertices[index + 1] = nextOuterYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			// Same rotation applied to the inner point. When innerX and innerY are both 0 the
			// point stays at the origin, which turns the band into a fan.
			double nextInnerX = cos * innerX - sin * innerY;
			innerY = innerY * cos + sin * innerX;
			BigDecimal nextInnerXValue = new BigDecimal(nextInnerX).setScale(1, 1);
			BigDecimal nextInnerYValue = new BigDecimal(innerY).setScale(1, 1);
			vertices[index] = nextInnerXValue.floatValue();
			vertices[index + 1] = nextInnerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			edges[edgeIndex] = nextOuterXValue.floatValue();
			edges[edgeIndex + 1] = nextOuterYValue.floatValue();
			edges[edgeIndex + 2] = 1000.0f;
			edges[edgeIndex + 3] = nextInnerXValue.floatValue();
			edges[edgeIndex + 4] = nextInnerYValue.floatValue();
			edges[edgeIndex + 5] = 2000.0f;
			edgeIndex += 6;
			segment++;
			// The loop advances with the unrounded doubles, so truncation affects only the written
			// coordinates and never builds up across segments.
			innerX = nextInnerX;
			outerX = nextOuterX;
		}
	}
	
	// builds a triangle fan around the center; radius holds the x of the next rim point as it turns
	public void fillCircle(float centerX, float centerY, float radius, int segments, float[] vertices) {
		// Angle per segment for a full turn: 6° for 60 segments. The array needs segments × 21
		// floats (three vertices each), which is 1260 for 60.
		float step = 6.2831855f / segments;
		float cos = MathUtils.cos(step);
		float sin = MathUtils.sin(step);
		int index = 0;
		// y is the rim point's offset from the centre. It starts at 0, so the first rotation below
		// turns (radius, 0) by one step.
		float y = 0.0f;
		for (int segment = 0; segment < segments; segment++) {
			vertices[index] = centerX;
			vertices[index + 1] = centerY;
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			float x;
			// Only segment 0 computes its start rim point here, one step past the x axis. Later
			// segments reuse the point the previous iteration rotated into radius and y, so
			// adjacent triangles share an exact edge.
			if (segment == 0) {
				x = cos * radius - sin * y;
				y = y * cos + radius * sin;
			} else {
				x = radius;
			}
			vertices[index] = x + centerX;
			vertices[index + 1] = y + centerY;
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 0.24705882f;
			vertices[index + 4] = 0.54509807f;
			vertices[index + 5] = 0.8509804f;
			vertices[index + 6] = 0.7f;
			index += 7;
			// Rotates the start point by one step. The result is both this triangle's end point
			// and the next segment's start point, reusing radius as the x holder.
			radius = cos * x - sin * y;
			y = x * sin + y * cos;
			// On the last segment the first rim point is copied back from floats 7 and 8 (the
			// second vertex written), so the fan ends on the exact value it started with. That
			// value already includes centerX/centerY. With radius 18 and 60 segments, the fan
			// starts and ends at about (17.90, 1.88), 6° around.
			if (segment == segments - 1) {
				// close the fan on the first rim point
				vertices[index] = vertices[7];
				vertices[index + 1] = vertices[8];
				vertices[index + 2] = 0.0f;
				vertices[index + 3] = 0.24705882f;
				vertices[index + 4] = 0.54509807f;
				vertices[index + 5] = 0.8509804f;
				vertices[index + 6] = 0.7f;
				index += 7;
			} else {
				vertices[index] = radius + centerX;
				vertices[index + 1] = y + centerY;
				vertices[index + 2] = 0.0f;
				vertices[index + 3] = 0.24705882f;
				vertices[index + 4] = 0.54509807f;
				vertices[index + 5] = 0.8509804f;
				vertices[index + 6] = 0.7f;
				index += 7;
			}
		}
	}
	
	// three quads forming a rectangle whose corners are cut in by inset
	public void fillRoundedRect(float width, float height, float inset, float[] vertices) {
		// Twelve vertices forming three quads that createPane indexes. 0–3 is the full-width
		// middle band from y −h/2 + inset to h/2 − inset; 4–7 is a bottom band inset on both
		// sides; 8–11 is a matching top band. Each corner is left as an inset × inset square
		// notch. For 810 × 400 with inset 30: middle x ±405, y ±170; bottom x ±375, y −200 to
		// −170; top x ±375, y 170 to 200.
		float[] shape = {
				-(width / 2.0f), -(height / 2.0f) + inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f, -(height / 2.0f) + inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f, height / 2.0f - inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-(width / 2.0f), height / 2.0f - inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-(width / 2.0f) + inset, -(height / 2.0f), 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f - inset, -(height / 2.0f), 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f - inset, -(height / 2.0f) + inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-(width / 2.0f) + inset, -(height / 2.0f) + inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-(width / 2.0f) + inset, height / 2.0f - inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f - inset, height / 2.0f - inset, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				width / 2.0f - inset, height / 2.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-(width / 2.0f) + inset, height / 2.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
		// Copies vertices.length floats. A target shorter than 84 gets only the first vertices,
		// and a longer one throws ArrayIndexOutOfBoundsException once shape runs out. loadVertices
		// always passes exactly 84.
		for (int index = 0; index < vertices.length; index++) {
			vertices[index] = shape[index];
		}
	}
	
	/**
	 * First step of the two-step build. The name is matched exactly and case-sensitively, and the
	 * fill stores the field that createMesh reads for the same name. Any unlisted name falls
	 * through to fillTriangle, which mirrors createMesh's fallback to createTriangleMesh. A null
	 * name throws NullPointerException at the first equals.
	 */
	public void loadVertices(String name) {
		// 0.8125. Since 520 = 640 × ratio, 520 × ratio^n equals 640 × ratio^(n+1). That lets the
		// ring radii below form one geometric series in which neighbouring bands share a radius.
		double ratio = 520.0 / 640.0;
		if (name.equals("mesh")) {
			fillTriangle();
		} else if (name.equals("backpanebodygamemode")) {
			// 84 floats, the exact size of fillRoundedRect's twelve vertices.
			backPaneGameModeVertices = new float[84];
			fillRoundedRect(810.0f, 400.0f, 30.0f, backPaneGameModeVertices);
		} else if (name.equals("backpanebodygameover")) {
			backPaneGameOverVertices = new float[84];
			fillRoundedRect(810.0f, 460.0f, 30.0f, backPaneGameOverVertices);
		} else if (name.equals("backpanebodyleader")) {
			backPaneLeaderVertices = new float[84];
			fillRoundedRect(810.0f, 460.0f, 30.0f, backPaneLeaderVertices);
		} else if (name.equals("backpanebodyachieve")) {
			backPaneAchieveVertices = new float[84];
			fillRoundedRect(810.0f, 480.0f, 30.0f, backPaneAchieveVertices);
		} else if (name.equals("backpanebodyoption")) {
			backPaneOptionVertices = new float[84];
			fillRoundedRect(810.0f, 490.0f, 30.0f, backPaneOptionVertices);
		} else if (name.equals("backpanebodyunlock")) {
			backPaneUnlockVertices = new float[84];
			fillRoundedRect(1060.0f, 460.0f, 30.0f, backPaneUnlockVertices);
		} else if (name.equals("frontpanebodyleader")) {
			frontPaneLeaderVertices = new float[84];
			fillRoundedRect(750.0f, 100.0f, 30.0f, frontPaneLeaderVertices);
		} else if (name.equals("frontpanebodyunlock")) {
			frontPaneUnlockVertices = new float[84];
			fillRoundedRect(400.0f, 400.0f, 30.0f, frontPaneUnlockVertices);
		} else if (name.equals("frontpanebodyunlock2")) {
			frontPaneUnlock2Vertices = new float[84];
			fillRoundedRect(350.0f, 90.0f, 30.0f, frontPaneUnlock2Vertices);
		} else if (name.equals("frontpanebodyachieve")) {
			frontPaneAchieveVertices = new float[84];
			fillRoundedRect(750.0f, 120.0f, 30.0f, frontPaneAchieveVertices);
		} else if (name.equals("tutorialfrontpanebodyunlock")) {
			tutorialFrontPaneUnlockVertices = new float[84];
			fillRoundedRect(900.0f, 400.0f, 30.0f, tutorialFrontPaneUnlockVertices);
		} else if (name.equals("playlogo")) {
			fillPlayLogo();
		} else if (name.equals("leaderlogo")) {
			fillLeaderLogo();
		} else if (name.equals("optionlogo")) {
			fillOptionLogo();
		} else if (name.equals("achievelogo")) {
			fillAchieveLogo();
		} else if (name.equals("unlocklogo")) {
			fillUnlockLogo();
		} else if (name.equals("exitlogo")) {
			fillExitLogo();
		} else if (name.equals("audiologo")) {
			fillAudioLogo();
		} else if (name.equals("infologo")) {
			fillInfoLogo();
		} else if (name.equals("penlogo")) {
			fillPenLogo();
		} else if (name.equals("handlogo")) {
			fillHandLogo();
		} else if (name.equals("thumblogo")) {
			fillThumbLogo();
		} else if (name.equals("cornermesh")) {
			fillCorner();
		} else if (name.equals("scorecirclemesh")) {
			// 60 segments × 3 vertices × 7 floats.
			scoreCircleVertices = new float[1260];
			fillCircle(0.0f, 0.0f, 640.0f, 60, scoreCircleVertices);
		} else if (name.equals("powerupcirclemesh")) {
			powerUpCircleVertices = new float[1260];
			fillCircle(0.0f, 0.0f, 18.0f, 60, powerUpCircleVertices);
		} else if (name.equals("loadingmesh")) {
			loadingVertices = new float[84];
			// Two segments over a 5° sweep, 2.5° each, give 2 × 42 = 84 floats. createMesh wraps
			// this one with createCircleMesh, which builds the same unindexed mesh as
			// createStripMesh.
			fillColoredRing(0.0, 0.0, 200.0, 185.0, 2, 5.0, loadingVertices);
		} else if (name.equals("tutorialscoreoutmesh")) {
			tutorialScoreOutVertices = new float[2520];
			// Full 360° rings of 60 segments, 6° each, 2520 floats; each band is 5 units wide.
			fillColoredRing(0.0, 0.0, 170.0, 165.0, 60, 360.0, tutorialScoreOutVertices);
		} else if (name.equals("tutorialscoreinmesh")) {
			tutorialScoreInVertices = new float[2520];
			fillColoredRing(0.0, 0.0, 60.0, 55.0, 60, 360.0, tutorialScoreInVertices);
		} else if (name.equals("tutorialboundrymesh")) {
			tutorialBoundaryVertices = new float[2520];
			fillColoredRing(0.0, 0.0, 185.0, 180.0, 60, 360.0, tutorialBoundaryVertices);
		} else if (name.equals("seg1tutorial")) {
			seg1TutorialVertices = new float[2520];
			// Spans 640·ratio^14 ≈ 34.97 to 640·ratio^13 ≈ 43.04. seg2tutorial and seg3tutorial
			// each step one more power inward, so the three tutorial bands sit edge to edge inside
			// the radius that segcenter fills.
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg1TutorialVertices);
		} else if (name.equals("seg2tutorial")) {
			seg2TutorialVertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg2TutorialVertices);
		} else if (name.equals("seg3tutorial")) {
			seg3TutorialVertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg3TutorialVertices);
		} else if (name.equals("seg1")) {
			seg1Vertices = new float[2520];
			// seg1 spans 640·ratio^13 ≈ 43.04 to 640·ratio^12 ≈ 52.97. Each following seg steps
			// one power outward, ending at seg10 from 278.92 to 343.28. Each is a 90° sweep in 60
			// steps of 1.5°; 360.0 / 4.0f widens to the double 90.0.
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg1Vertices);
		} else if (name.equals("seg2")) {
			seg2Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg2Vertices);
		} else if (name.equals("seg3")) {
			seg3Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio),
					520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg3Vertices);
		} else if (name.equals("seg4")) {
			seg4Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60,
					360.0 / 4.0f, seg4Vertices);
		} else if (name.equals("seg5")) {
			seg5Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio)), 60,
					360.0 / 4.0f, seg5Vertices);
		} else if (name.equals("seg6")) {
			seg6Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg6Vertices);
		} else if (name.equals("seg7")) {
			seg7Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg7Vertices);
		} else if (name.equals("seg8")) {
			seg8Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg8Vertices);
		} else if (name.equals("seg9")) {
			seg9Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio * ratio)), 60, 360.0 / 4.0f, seg9Vertices);
		} else if (name.equals("seg10")) {
			seg10Vertices = new float[2520];
			fillColoredRing(0.0, 0.0, 640.0 * (ratio * ratio * ratio), 520.0 * (ratio * (ratio * ratio)), 60, 360.0 / 4.0f, seg10Vertices);
		} else if (name.equals("segcenter")) {
			segCenterVertices = new float[2520];
			// Outer radius 520·ratio^12 = 640·ratio^13 ≈ 43.04, the inner edge of seg1. With inner
			// radius 0, this quarter fills the disc inside seg1, with every inner vertex at the
			// origin.
			fillColoredRing(0.0, 0.0, ratio * (ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio * ratio) * 520.0, 0.0, 60, 360.0 / 4.0f, segCenterVertices);
		} else if (name.equals("buttonsettingbody")) {
			fillButtonSettingBody();
		} else if (name.equals("buttonsettingcircle")) {
			buttonSettingCircleVertices = new float[252];
			// Outer radius 0 and inner 25, over 180° in 6 steps of 30°. The outer vertices all sit
			// at the origin, so each segment's first triangle has no area and its second triangle
			// is the 30° wedge.
			fillColoredRing(0.0, 0.0, 0.0, 25.0, 6, 180.0, buttonSettingCircleVertices);
		} else if (name.equals("buttonrightmainborder")) {
			fillButtonRightBorder();
		} else if (name.equals("buttonrightmainbody")) {
			fillButtonRightBody();
		} else if (name.equals("buttonleftmainborder")) {
			fillButtonLeftBorder();
		} else if (name.equals("buttonleftmainbody")) {
			fillButtonLeftBody();
		} else if (name.equals("titlebodytop")) {
			fillTitleBodyTop();
		} else if (name.equals("titlebodybottom")) {
			fillTitleBodyBottom();
		} else if (name.equals("titlebordertop")) {
			fillTitleBorderTop();
		} else if (name.equals("titleborderbottom")) {
			fillTitleBorderBottom();
		} else if (name.equals("speedmainbody")) {
			fillSpeedBody();
		} else if (name.equals("speedmainborder")) {
			fillSpeedBorder();
		} else if (name.equals("powerupmainborder")) {
			fillPowerUpBorder();
		} else if (name.equals("multipliermainborder")) {
			fillMultiplierBorder();
		} else if (name.equals("scoremainborder")) {
			fillScoreBorder();
		} else if (name.equals("bankmainborder")) {
			fillBankBorder();
		} else if (name.equals("dropnextrmainborder")) {
			fillDropNextRightBorder();
		} else if (name.equals("dropnextlmainborder")) {
			fillDropNextLeftBorder();
		} else if (name.equals("buttoncircleborder")) {
			buttonCircleBorderVertices = new float[504];
			// Half-disc of radius 30. With inner radius 0, each segment's first triangle is a 15°
			// wedge and its second has no area. 12 × 42 = 504 floats.
			fillWhiteRing(0.0, 0.0, 30.0, 0.0, 12, 180.0, buttonCircleBorderVertices);
		} else if (name.equals("buttoncirclebody")) {
			buttonCircleBodyVertices = new float[504];
			fillWhiteRing(0.0, 0.0, 25.0, 0.0, 12, 180.0, buttonCircleBodyVertices);
		} else if (name.equals("titlecircleborder")) {
			titleCircleBorderVertices = new float[252];
			// Quarter-disc: 6 segments of 15° over 90°, 252 floats.
			fillWhiteRing(0.0, 0.0, 30.0, 0.0, 6, 90.0, titleCircleBorderVertices);
		} else if (name.equals("titlecirclebody")) {
			titleCircleBodyVertices = new float[252];
			fillWhiteRing(0.0, 0.0, 25.0, 0.0, 6, 90.0, titleCircleBodyVertices);
		} else if (name.equals("speedcircleborder")) {
			speedCircleBorderVertices = new float[2520];
			// Half ring between radii 25 and 30, in 60 steps of 3°.
			fillWhiteRing(0.0, 0.0, 30.0, 25.0, 60, 180.0, speedCircleBorderVertices);
		} else if (name.equals("locktop")) {
			lockTopVertices = new float[2520];
			fillWhiteRing(0.0, 0.0, 30.0, 20.0, 60, 180.0, lockTopVertices);
		} else if (name.equals("lrbodymesh")) {
			lrBodyVertices = new float[672];
			// 16 segments over 84.70588235294117°, about 5.29° each, between radii 540 and 620. 16
			// × 42 = 672 floats.
			fillWhiteRing(0.0, 0.0, 620.0, 540.0, 16, 84.70588235294117, lrBodyVertices);
		} else if (name.equals("bordermesh")) {
			borderVertices = new float[2520];
			// Widest band, from 520 (640·ratio) out to 640, as a 90° sweep in 60 steps.
			fillColoredRing(0.0, 0.0, 640.0, 520.0, 60, 360.0 / 4.0f, borderVertices);
		} else if (name.equals("backlinesmesh")) {
			fillBackLines();
		} else if (name.equals("fademesh")) {
			fillFade();
		} else {
			// Fallback for any unlisted name, kept in step with createMesh's final branch.
			fillTriangle();
		}
	}
	
	/**
	 * Second step of the build: returns a new Mesh built from the array that loadVertices stored
	 * under the same name. A name whose array was never loaded reaches its builder with null.
	 * Unknown names get createTriangleMesh, which needs triangleVertices from an earlier "mesh" or
	 * fallback loadVertices call. Each call creates a separate Mesh, and libGDX Mesh is
	 * Disposable, so the caller owns and must dispose every result.
	 */
	public Mesh createMesh(String name) {
		return name.equals("mesh") ? createTriangleMesh()
				: name.equals("backpanebodygamemode") ? createPane(backPaneGameModeVertices)
				: name.equals("backpanebodygameover") ? createPane(backPaneGameOverVertices)
				: name.equals("backpanebodyleader") ? createPane(backPaneLeaderVertices)
				: name.equals("backpanebodyachieve") ? createPane(backPaneAchieveVertices)
				: name.equals("backpanebodyoption") ? createPane(backPaneOptionVertices)
				: name.equals("backpanebodyunlock") ? createPane(backPaneUnlockVertices)
				: name.equals("frontpanebodyleader") ? createPane(frontPaneLeaderVertices)
				: name.equals("frontpanebodyunlock") ? createPane(frontPaneUnlockVertices)
				: name.equals("frontpanebodyunlock2") ? createPane(frontPaneUnlock2Vertices)
				: name.equals("frontpanebodyachieve") ? createPane(frontPaneAchieveVertices)
				: name.equals("tutorialfrontpanebodyunlock") ? createPane(tutorialFrontPaneUnlockVertices)
				: name.equals("playlogo") ? createPlayLogo(playLogoVertices)
				: name.equals("leaderlogo") ? createLeaderLogo(leaderLogoVertices)
				: name.equals("optionlogo") ? createOptionLogo(optionLogoVertices)
				: name.equals("achievelogo") ? createAchieveLogo(achieveLogoVertices)
				: name.equals("unlocklogo") ? createUnlockLogo(unlockLogoVertices)
				: name.equals("exitlogo") ? createExitLogo(exitLogoVertices)
				: name.equals("audiologo") ? createAudioLogo(audioLogoVertices)
				: name.equals("infologo") ? createInfoLogo(infoLogoVertices)
				: name.equals("penlogo") ? createPenLogo(penLogoVertices)
				: name.equals("handlogo") ? createHandLogo(handLogoVertices)
				: name.equals("thumblogo") ? createThumbLogo(thumbLogoVertices)
				: name.equals("cornermesh") ? createCorner(cornerVertices)
				: name.equals("scorecirclemesh") ? createCircleMesh(scoreCircleVertices)
				: name.equals("powerupcirclemesh") ? createCircleMesh(powerUpCircleVertices)
				: name.equals("loadingmesh") ? createCircleMesh(loadingVertices)
				: name.equals("tutorialscoreoutmesh") ? createStripMesh(tutorialScoreOutVertices)
				: name.equals("tutorialscoreinmesh") ? createStripMesh(tutorialScoreInVertices)
				: name.equals("tutorialboundrymesh") ? createStripMesh(tutorialBoundaryVertices)
				: name.equals("seg1tutorial") ? createStripMesh(seg1TutorialVertices)
				: name.equals("seg2tutorial") ? createStripMesh(seg2TutorialVertices)
				: name.equals("seg3tutorial") ? createStripMesh(seg3TutorialVertices)
				: name.equals("seg1") ? createStripMesh(seg1Vertices)
				: name.equals("seg2") ? createStripMesh(seg2Vertices)
				: name.equals("seg3") ? createStripMesh(seg3Vertices)
				: name.equals("seg4") ? createStripMesh(seg4Vertices)
				: name.equals("seg5") ? createStripMesh(seg5Vertices)
				: name.equals("seg6") ? createStripMesh(seg6Vertices)
				: name.equals("seg7") ? createStripMesh(seg7Vertices)
				: name.equals("seg8") ? createStripMesh(seg8Vertices)
				: name.equals("seg9") ? createStripMesh(seg9Vertices)
				: name.equals("seg10") ? createStripMesh(seg10Vertices)
				: name.equals("segcenter") ? createStripMesh(segCenterVertices)
				: name.equals("buttonsettingbody") ? createButtonSettingBody(buttonSettingBodyVertices)
				: name.equals("buttonsettingcircle") ? createStripMesh(buttonSettingCircleVertices)
				: name.equals("buttonrightmainborder") ? createButtonRightBorder(buttonRightBorderVertices)
				: name.equals("buttonrightmainbody") ? createButtonRightBody(buttonRightBodyVertices)
				: name.equals("buttonleftmainborder") ? createButtonLeftBorder(buttonLeftBorderVertices)
				: name.equals("buttonleftmainbody") ? createButtonLeftBody(buttonLeftBodyVertices)
				: name.equals("titlebodytop") ? createTitleBodyTop(titleBodyTopVertices)
				: name.equals("titlebodybottom") ? createTitleBodyBottom(titleBodyBottomVertices)
				: name.equals("titlebordertop") ? createTitleBorderTop(titleBorderTopVertices)
				: name.equals("titleborderbottom") ? createTitleBorderBottom(titleBorderBottomVertices)
				: name.equals("speedmainbody") ? createSpeedBody(speedBodyVertices)
				: name.equals("speedmainborder") ? createSpeedBorder(speedBorderVertices)
				: name.equals("powerupmainborder") ? createPowerUpBorder(powerUpBorderVertices)
				: name.equals("multipliermainborder") ? createMultiplierBorder(multiplierBorderVertices)
				: name.equals("scoremainborder") ? createScoreBorder(scoreBorderVertices)
				: name.equals("bankmainborder") ? createBankBorder(bankBorderVertices)
				: name.equals("dropnextrmainborder") ? createDropNextRightBorder(dropNextRightBorderVertices)
				: name.equals("dropnextlmainborder") ? createDropNextLeftBorder(dropNextLeftBorderVertices)
				: name.equals("buttoncircleborder") ? createWhiteStripMesh(buttonCircleBorderVertices)
				: name.equals("buttoncirclebody") ? createWhiteStripMesh(buttonCircleBodyVertices)
				: name.equals("titlecircleborder") ? createWhiteStripMesh(titleCircleBorderVertices)
				: name.equals("titlecirclebody") ? createWhiteStripMesh(titleCircleBodyVertices)
				: name.equals("speedcircleborder") ? createWhiteStripMesh(speedCircleBorderVertices)
				: name.equals("locktop") ? createWhiteStripMesh(lockTopVertices)
				: name.equals("lrbodymesh") ? createWhiteStripMesh(lrBodyVertices)
				: name.equals("bordermesh") ? createStripMesh(borderVertices)
				: name.equals("backlinesmesh") ? createBackLines(backLinesVertices)
				: name.equals("fademesh") ? createFade(fadeVertices) : createTriangleMesh();
	}
	
	/**
	 * Unindexed (index capacity 0): the fan triples from fillCircle, or the loading band, are used
	 * in stored order.
	 */
	public Mesh createCircleMesh(float[] circleVertices){
		Mesh circleMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, circleVertices.length, 0,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		circleMesh.setVertices(circleVertices);
		return circleMesh;
	}
	
	/**
	 * Fixed triangle with corners (50, 80), (275, 500) and (500, 80) and texture coordinates (0,
	 * 0.5), (0.5, 0) and (1, 0.5). It is used for "mesh" and for every unrecognised name.
	 */
	public void fillTriangle() {
		// position, color and texture coordinates per vertex
		triangleVertices = new float[] {
				50.0f, 80.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.5f,
				275.0f, 500.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.5f, 0.0f,
				500.0f, 80.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.5f
		};
	}
	
	// same band as fillColoredRing, in opaque white
	public void fillWhiteRing(double centerX, double centerY, double outerX, double innerX, int segments, double sweepDegrees, float[] vertices) {
		// Same step rule as fillColoredRing: 180° in 12 segments gives 2π / (12 × 2), which is 15°
		// per step.
		double step = 6.283185307179586 / (segments * (360.0 / sweepDegrees));
		double cos = Math.cos(step);
		double sin = Math.sin(step);
		double outerY = 0.0;
		double innerY = 0.0;
		int index = 0;
		// edge coordinates per segment; filled but not read afterwards
		float[] edges = new float[1000000];
		int edgeIndex = 0;
		int segment = 0;
		while (segment < segments) {
			// One-decimal ROUND_DOWN truncation, applied only to the written values, exactly as in
			// fillColoredRing.
			BigDecimal outerXValue = new BigDecimal(outerX).setScale(1, 1);
			BigDecimal outerYValue = new BigDecimal(outerY).setScale(1, 1);
			BigDecimal innerXValue = new BigDecimal(innerX).setScale(1, 1);
			BigDecimal innerYValue = new BigDecimal(innerY).setScale(1, 1);
			vertices[index] = innerXValue.floatValue();
			vertices[index + 1] = innerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			vertices[index] = outerXValue.floatValue();
			vertices[index + 1] = outerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			double nextOuterX = cos * outerX - sin * outerY;
			outerY = sin * outerX + outerY * cos;
			BigDecimal nextOuterXValue = new BigDecimal(nextOuterX).setScale(1, 1);
			BigDecimal nextOuterYValue = new BigDecimal(outerY).setScale(1, 1);
			vertices[index] = nextOuterXValue.floatValue();
			vertices[index + 1] = nextOuterYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			vertices[index] = innerXValue.floatValue();
			vertices[index + 1] = innerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			vertices[index] = nextOuterXValue.floatValue();
			vertices[index + 1] = nextOuterYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			// Rotates the inner point. For the radius-0 inner edges used by loadVertices it stays
			// at the origin.
			double nextInnerX = cos * innerX - sin * innerY;
			innerY = innerY * cos + sin * innerX;
			BigDecimal nextInnerXValue = new BigDecimal(nextInnerX).setScale(1, 1);
			BigDecimal nextInnerYValue = new BigDecimal(innerY).setScale(1, 1);
			vertices[index] = nextInnerXValue.floatValue();
			vertices[index + 1] = nextInnerYValue.floatValue();
			vertices[index + 2] = 0.0f;
			vertices[index + 3] = 1.0f;
			vertices[index + 4] = 1.0f;
			vertices[index + 5] = 1.0f;
			vertices[index + 6] = 1.0f;
			index += 7;
			edges[edgeIndex] = nextOuterXValue.floatValue();
			edges[edgeIndex + 1] = nextOuterYValue.floatValue();
			edges[edgeIndex + 2] = 1000.0f;
			edges[edgeIndex + 3] = nextInnerXValue.floatValue();
			edges[edgeIndex + 4] = nextInnerYValue.floatValue();
			edges[edgeIndex + 5] = 2000.0f;
			edgeIndex += 6;
			segment++;
			// Advances with unrounded values, so the truncated coordinates never feed back into
			// the rotation.
			innerX = nextInnerX;
			outerX = nextOuterX;
		}
	}
	
	/**
	 * Exactly 3 vertices and 3 indices. In libGDX, usage 1 is Position and usage 2 is
	 * ColorUnpacked; the extra usage 16 (TextureCoordinates, 2 components) makes each vertex 9
	 * floats, matching fillTriangle.
	 */
	public Mesh createTriangleMesh(){
		Mesh triangleMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, 3, 3,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color"),
				new VertexAttribute(16, 2, "a_texCoord0")
				);
		triangleMesh.setVertices(triangleVertices);
		triangleMesh.setIndices(new short[] {
				0, 1, 2
				});
		return triangleMesh;
	}
	
	/**
	 * Unindexed mesh for the fillColoredRing bands, six vertices per segment in stored order.
	 */
	public Mesh createStripMesh(float[] stripVertices){
		Mesh stripMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, stripVertices.length, 0,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		stripMesh.setVertices(stripVertices);
		return stripMesh;
	}
	
	/**
	 * Same construction as createStripMesh; it is used for the arrays filled by fillWhiteRing,
	 * whose white color is already in the vertex data.
	 */
	public Mesh createWhiteStripMesh(float[] stripVertices){
		Mesh stripMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, stripVertices.length, 0,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		stripMesh.setVertices(stripVertices);
		return stripMesh;
	}
	
	/**
	 * Rectangle from x −189 to 228, y ±30. fillButtonRightBody keeps the x range but is 5 units
	 * shorter at top and bottom (y ±25). The left-side fills mirror x to −228..189.
	 */
	public void fillButtonRightBorder() {
		buttonRightBorderVertices = new float[] {
				-189.0f, -30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				228.0f, -30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				228.0f, 30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-189.0f, 30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles, 0-1-2 and 2-3-0, over the four corners.
	 */
	public Mesh createButtonRightBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return borderMesh;
	}
	
	/**
	 * Same x range as the right border, with y ±25.
	 */
	public void fillButtonRightBody() {
		buttonRightBodyVertices = new float[] {
				-189.0f, -25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				228.0f, -25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				228.0f, 25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-189.0f, 25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Vertex capacity is exactly 4, matching the 28 floats (4 × 7) from fillButtonRightBody;
	 * adding vertices to that array would also need this capacity raised.
	 */
	public Mesh createButtonRightBody(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, 4, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Mirror of fillButtonRightBorder: x from −228 to 189, y ±30.
	 */
	public void fillButtonLeftBorder() {
		buttonLeftBorderVertices = new float[] {
				-228.0f, -30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				189.0f, -30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				189.0f, 30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-228.0f, 30.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createButtonLeftBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return borderMesh;
	}
	
	/**
	 * Mirror of fillButtonRightBody: x from −228 to 189, y ±25.
	 */
	public void fillButtonLeftBody() {
		buttonLeftBodyVertices = new float[] {
				-228.0f, -25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				189.0f, -25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				189.0f, 25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-228.0f, 25.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createButtonLeftBody(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, bodyVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Unit square ±1, the same four corners as fillButtonSettingBody.
	 */
	public void fillCorner() {
		cornerVertices = new float[] {
				-1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Capacity of exactly 4 vertices, matching fillCorner's array.
	 */
	public Mesh createCorner(float[] cornerVertices){
		Mesh cornerMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, 4, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		cornerMesh.setVertices(cornerVertices);
		cornerMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return cornerMesh;
	}
	
	/**
	 * Trapezoid with half-width 301 at y −100, widening to 350 at y 100. fillTitleBodyTop uses 296
	 * and 345, 5 narrower on each side at the same heights.
	 */
	public void fillTitleBorderTop() {
		titleBorderTopVertices = new float[] {
				-301.0f, -100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				301.0f, -100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				350.0f, 100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-350.0f, 100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the trapezoid's corners.
	 */
	public Mesh createTitleBorderTop(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return borderMesh;
	}
	
	/**
	 * Rectangle ±270 by ±15. fillTitleBodyBottom keeps x and the top edge but raises the bottom
	 * edge to −10.
	 */
	public void fillTitleBorderBottom() {
		titleBorderBottomVertices = new float[] {
				-270.0f, -15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				270.0f, -15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				270.0f, 15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-270.0f, 15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createTitleBorderBottom(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return borderMesh;
	}
	
	/**
	 * Trapezoid 5 units narrower per side than fillTitleBorderTop.
	 */
	public void fillTitleBodyTop() {
		titleBodyTopVertices = new float[] {
				-296.0f, -100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				296.0f, -100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				345.0f, 100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-345.0f, 100.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createTitleBodyTop(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, bodyVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Bottom edge at −10 instead of −15; the other edges are the same as fillTitleBorderBottom.
	 */
	public void fillTitleBodyBottom() {
		titleBodyBottomVertices = new float[] {
				-270.0f, -10.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				270.0f, -10.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				270.0f, 15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-270.0f, 15.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createTitleBodyBottom(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, bodyVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Rectangle ±189 by ±30. Its right edge at x 189 and its height match the p2/p3 edge of
	 * fillSpeedBorder.
	 */
	public void fillSpeedBody() {
		Vector2 p1 = new Vector2(-189.0f, -30.0f);
		Vector2 p2 = new Vector2(189.0f, -30.0f);
		Vector2 p3 = new Vector2(189.0f, 30.0f);
		Vector2 p4 = new Vector2(-189.0f, 30.0f);
		speedBodyVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the four corners.
	 */
	public Mesh createSpeedBody(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, bodyVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Corners p1..p4 span x −228 to 189, y ±30. Vertices 0–3 are a strip 5 high along the bottom,
	 * and 4–7 one along the top. Vertices 8–11 are a solid block 49 wide at the left (x −228 to
	 * −179). Vertices 12–15 are two right triangles with 20-unit legs where the block meets the
	 * strips: 12 and 13 at the bottom, 14 and 15 at the top. No quad closes the right end.
	 */
	public void fillSpeedBorder() {
		Vector2 p1 = new Vector2(-228.0f, -30.0f);
		Vector2 p2 = new Vector2(189.0f, -30.0f);
		Vector2 p3 = new Vector2(189.0f, 30.0f);
		Vector2 p4 = new Vector2(-228.0f, 30.0f);
		speedBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 49.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 49.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 49.0f + 20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 49.0f, p1.y + 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 49.0f, p4.y - 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 49.0f + 20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Eight triangles, 24 indices: two per quad for the strips and block. Then 9-12-13 and
	 * 10-14-15 use the block's inner corners 9 and 10 as the right angle of each corner triangle.
	 * The other border builders below use this same index list, which depends on the shared vertex
	 * order.
	 */
	public Mesh createSpeedBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Same layout as fillSpeedBorder, but with a 229-wide block from x −228 to 1, so the triangles
	 * reach x 21.
	 */
	public void fillPowerUpBorder() {
		Vector2 p1 = new Vector2(-228.0f, -30.0f);
		Vector2 p2 = new Vector2(189.0f, -30.0f);
		Vector2 p3 = new Vector2(189.0f, 30.0f);
		Vector2 p4 = new Vector2(-228.0f, 30.0f);
		powerUpBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 229.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 229.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 229.0f + 20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 229.0f, p1.y + 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 229.0f, p4.y - 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 229.0f + 20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder.
	 */
	public Mesh createPowerUpBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Corners mirrored in x: p1 and p4 sit at x 228, p2 and p3 at −189. The block runs from 228
	 * back to −1, and the triangles reach x −21.
	 */
	public void fillMultiplierBorder() {
		Vector2 p1 = new Vector2(228.0f, -30.0f);
		Vector2 p2 = new Vector2(-189.0f, -30.0f);
		Vector2 p3 = new Vector2(-189.0f, 30.0f);
		Vector2 p4 = new Vector2(228.0f, 30.0f);
		// The layout matches fillSpeedBorder with the offsets negated, so the 229-wide bar and its
		// triangles extend the other way from the p1-p4 edge. p1.y - -20 is p1.y + 20.
		multiplierBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -229.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -229.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -229.0f + -20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -229.0f, p1.y - -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -229.0f, p4.y + -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -229.0f + -20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder; the mirrored vertices reverse each triangle's winding.
	 */
	public Mesh createMultiplierBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Mirrored layout with a 49-wide block from x 179 to 228; the triangles reach x 159.
	 */
	public void fillScoreBorder() {
		Vector2 p1 = new Vector2(228.0f, -30.0f);
		Vector2 p2 = new Vector2(-189.0f, -30.0f);
		Vector2 p3 = new Vector2(-189.0f, 30.0f);
		Vector2 p4 = new Vector2(228.0f, 30.0f);
		scoreBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -49.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -49.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -49.0f + -20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -49.0f, p1.y - -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -49.0f, p4.y + -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -49.0f + -20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder.
	 */
	public Mesh createScoreBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Mirrored layout with a 349-wide block from x −121 to 228; the triangles reach x −141.
	 */
	public void fillBankBorder() {
		Vector2 p1 = new Vector2(228.0f, -30.0f);
		Vector2 p2 = new Vector2(-189.0f, -30.0f);
		Vector2 p3 = new Vector2(-189.0f, 30.0f);
		Vector2 p4 = new Vector2(228.0f, 30.0f);
		bankBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -349.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -349.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -349.0f + -20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -349.0f, p1.y - -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -349.0f, p4.y + -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -349.0f + -20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder.
	 */
	public Mesh createBankBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Mirrored layout with a 289-wide block from x −61 to 228; the triangles reach x −81.
	 */
	public void fillDropNextRightBorder() {
		Vector2 p1 = new Vector2(228.0f, -30.0f);
		Vector2 p2 = new Vector2(-189.0f, -30.0f);
		Vector2 p3 = new Vector2(-189.0f, 30.0f);
		Vector2 p4 = new Vector2(228.0f, 30.0f);
		dropNextRightBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -289.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -289.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -289.0f + -20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + -289.0f, p1.y - -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -289.0f, p4.y + -20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + -289.0f + -20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder.
	 */
	public Mesh createDropNextRightBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	/**
	 * Unmirrored like fillSpeedBorder, with a 289-wide block from x −228 to 61; the triangles
	 * reach x 81.
	 */
	public void fillDropNextLeftBorder() {
		Vector2 p1 = new Vector2(-228.0f, -30.0f);
		Vector2 p2 = new Vector2(189.0f, -30.0f);
		Vector2 p3 = new Vector2(189.0f, 30.0f);
		Vector2 p4 = new Vector2(-228.0f, 30.0f);
		dropNextLeftBorderVertices = new float[] {
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p2.x, p2.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y + 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y - 5.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p3.x, p3.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 289.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 289.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 289.0f + 20.0f, p1.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p1.x + 289.0f, p1.y + 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 289.0f, p4.y - 20.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				p4.x + 289.0f + 20.0f, p4.y, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Same 24 indices as createSpeedBorder.
	 */
	public Mesh createDropNextLeftBorder(float[] borderVertices){
		Mesh borderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, borderVertices.length, 24,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		borderMesh.setVertices(borderVertices);
		borderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				9, 12, 13,
				10, 14, 15
				});
		return borderMesh;
	}
	
	public void fillBackLines() {
		// 640 × (520/640)^13 ≈ 43.04, the same value as segcenter's outer radius.
		double centerRadius = Math.pow(screenHeight / screenWidth, 13.0) * screenWidth;
		// The lines sit that far either side of y 360: lowerY ≈ 316.96 and upperY ≈ 403.04.
		float lowerY = (float) (360.0 - centerRadius);
		float upperY = (float) (centerRadius + 360.0);
		// 640 × (520/640)^3 ≈ 343.28, the outer radius of seg10. leftX = 640 − 343.28 + 5 ≈ 301.72
		// and rightX ≈ 978.28, each pulled 5 units toward x 640.
		double outerRadius = Math.pow(screenHeight / screenWidth, 3.0) * screenWidth;
		float leftX = (float) (640.0 - outerRadius) + 5.0f;
		float rightX = (float) (outerRadius + 640.0) - 5.0f;
		// Four strips 3 units thick. The left pair runs from x −400 to leftX and the right pair
		// from rightX to 1680. Each pair has one strip just above upperY and one just below
		// lowerY. The x range extends past fillFade's 0..1280 on both sides.
		backLinesVertices = new float[] {
				-400.0f, upperY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				leftX, upperY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				leftX, upperY + 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-400.0f, upperY + 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-400.0f, lowerY - 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				leftX, lowerY - 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				leftX, lowerY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-400.0f, lowerY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				rightX, lowerY - 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1680.0f, lowerY - 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1680.0f, lowerY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				rightX, lowerY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				rightX, upperY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1680.0f, upperY, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1680.0f, upperY + 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				rightX, upperY + 3.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Eight triangles, two per strip, as 0-1-2/2-3-0 within each group of four vertices.
	 */
	public Mesh createBackLines(float[] linesVertices){
		Mesh linesMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, linesVertices.length, 32,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		linesMesh.setVertices(linesVertices);
		linesMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8,
				12, 13, 14,
				14, 15, 12
				});
		return linesMesh;
	}
	
	/**
	 * Unit square ±1.
	 */
	public void fillButtonSettingBody() {
		buttonSettingBodyVertices = new float[] {
				-1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Used for every fillRoundedRect result. The indices take its three quads in order (middle,
	 * bottom, top), six triangles in all, so pane arrays must keep that twelve-vertex layout.
	 */
	public Mesh createPane(float[] paneVertices){
		Mesh paneMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, paneVertices.length, 18,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		paneMesh.setVertices(paneVertices);
		paneMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4,
				8, 9, 10,
				10, 11, 8
				});
		return paneMesh;
	}
	
	/**
	 * One triangle pointing toward +x: (−1, −1), (1, 0), (−1, 1).
	 */
	public void fillPlayLogo() {
		playLogoVertices = new float[] {
				-1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Two triangles over the unit square's corners.
	 */
	public Mesh createButtonSettingBody(float[] bodyVertices){
		Mesh bodyMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, bodyVertices.length, 6,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		bodyMesh.setVertices(bodyVertices);
		bodyMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0
				});
		return bodyMesh;
	}
	
	/**
	 * Two rectangles sharing the y 0 line: a base at x ±1.2 from y −1 to 0, and a narrower block
	 * at x ±0.5 from y 0 to 0.75 on top.
	 */
	public void fillLeaderLogo() {
		leaderLogoVertices = new float[] {
				-1.2f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.2f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.2f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.2f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.5f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.5f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.5f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * No indices; the three stored vertices are the single triangle.
	 */
	public Mesh createPlayLogo(float[] playVertices){
		Mesh playMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, playVertices.length, 0,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		playMesh.setVertices(playVertices);
		return playMesh;
	}
	
	/**
	 * Three 0.5 × 0.5 squares centred at x −1, 0 and 1, with 0.5 gaps between them.
	 */
	public void fillOptionLogo() {
		optionLogoVertices = new float[] {
				-1.25f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.75f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.75f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.25f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.25f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.25f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.25f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.75f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.25f, -0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				1.25f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.75f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}
	
	/**
	 * Four triangles, two per rectangle of fillLeaderLogo.
	 */
	public Mesh createLeaderLogo(float[] leaderVertices){
		Mesh leaderMesh = new Mesh(Mesh.VertexDataType.VertexBufferObject, true, leaderVertices.length, 12,
				new VertexAttribute(1, 3, "a_position"),
				new VertexAttribute(2, 4, "a_color")
				);
		leaderMesh.setVertices(leaderVertices);
		leaderMesh.setIndices(new short[] {
				0, 1, 2,
				2, 3, 0,
				4, 5, 6,
				6, 7, 4
				});
		return leaderMesh;
	}
	
	/**
	 * Eleven vertices. Vertices 0–9 alternate between radius 1 (even indices) and radius 0.5 (odd,
	 * written as the unit point times 0.5), going clockwise from (1, 0) in 36° steps. Vertex 10 is
	 * the centre, used as the fan hub by createAchieveLogo.
	 */
	public void fillAchieveLogo() {
		achieveLogoVertices = new float[] {
				1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f * 0.5f, 0.5f * -0.588f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, -0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.5f * -0.309f, -0.951f * 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, -0.588f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f * 0.5f, 0.5f * 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-0.809f, 0.588f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.5f * -0.309f, 0.951f * 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.309f, 0.951f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.809f * 0.5f, 0.5f * 0.588f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f
		};
	}

	
	
}
