package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the corner masks beside the anchor label and the speed gauge border at the achieveRow
 * label, using shaders and meshes looked up in assets by name. Any shape whose shader, texture or
 * mesh is not loaded is skipped without error.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {

    
    public enum Tab {
        SCORE,
        ACHIEVE,
        UNLOCK
    }

	
	private ThemeColors theme;
	Matrix4 baseTransform;
	private Label anchor;
    public com.badlogic.gdx.assets.AssetManager assets;
    Label achieveRow;
    Label highlight;
    Label audioPanel;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    
    // Draws the four rounded corner circles beside the anchor, each masked by its screen-space circle.
    public void drawCornerMasks() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        
        Matrix4 scmatrix = new Matrix4(); 
        Matrix4 mat5 = new Matrix4(); 
        // Drawing happens only when the circlemask shader is loaded. The GL enables above and the
        // disables after this block run either way, so the pairs stay balanced.
        if (assets.isLoaded("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)){
        	batch.a(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
        	batch.a();

        	 scmatrix.set(baseTransform);
        	 mat5.set(baseTransform);
        	float speedcirclediameter = 20;
        	 // The corners sit 326 and 321 units either side of the anchor, 21 units below it.
        	 // With the anchor at x = 400, the outer left circle is placed at 74 and the inner one
        	 // at 79.
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()-326, anchor.getY()-21, 0);
        	 Matrix4 camMatrix;
     	   	com.badlogic.gdx.math.Vector3 test1;
     	   	com.badlogic.gdx.math.Vector3 test2;
     	   	com.badlogic.gdx.math.Vector3 test3;
     	   	
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = new com.badlogic.gdx.math.Vector3();
        	  test2 = new com.badlogic.gdx.math.Vector3();
        	  // Both sampled points are offset by the full 20 units of speedcirclediameter, not
        	  // half of it. With the anchor at x = 400, test1 is taken at 54 and test2 at 24.
        	  test1 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()-326-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // On every corner, test2 is taken 30 units left of test1, so test1.a - test2.a stays
        	  // positive on both sides.
        	  test2 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()-326-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  // circle centre in screen space, with the projected width of 30 units as its radius
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.outerCornerColor.I,theme.outerCornerColor.J,theme.outerCornerColor.K,theme.outerCornerColor.L);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_circleposrad", test3);
			// When cornermesh is not loaded, the uniforms are still set but no draw is made for
			// this corner.
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

        	 // The inner circle is drawn after the outer one and sits 5 units closer to the
        	 // anchor. Each side repeats the same outer-then-inner order.
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()-321, anchor.getY()-21, 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()-321-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()-321-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.innerCornerColor.I,theme.innerCornerColor.J,theme.innerCornerColor.K,theme.innerCornerColor.L);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
        	 
            
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()+326, anchor.getY()-21, 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = new com.badlogic.gdx.math.Vector3();
        	  test2 = new com.badlogic.gdx.math.Vector3();
        	  test1 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()+326+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // The sample is still taken 30 units to the left, not the right. This keeps the
        	  // right-hand radius the same sign as the left-hand one.
        	  test2 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()+326+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.outerCornerColor.I,theme.outerCornerColor.J,theme.outerCornerColor.K,theme.outerCornerColor.L);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()+321, anchor.getY()-21, 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()+321+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.b(new com.badlogic.gdx.math.Vector3(anchor.getX()+321+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.innerCornerColor.I,theme.innerCornerColor.J,theme.innerCornerColor.K,theme.innerCornerColor.L);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
	        
			batch.e();
			batch.b();
			batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
    // Draws the speed gauge border: the main ring, its end circles and the needle marks.
    public void drawSpeedGauge(){
    	
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        
        Matrix4 scmatrix = new Matrix4(); 
        Matrix4 mat5 = new Matrix4(); 
        scmatrix.idt().scale(1,1,1).trn(achieveRow.getX(), achieveRow.getY(), 0);
  	   Matrix4 camMatrix = camera.f.cpy();
  	   camMatrix.mul(scmatrix);
  	   
       
        // The grey works out to about 0.47, 0.48 and 0.49 for red, green and blue, at half alpha.
        com.badlogic.gdx.graphics.Color circlebase = new com.badlogic.gdx.graphics.Color(120f/255f,122f/255f,125f/255f,0.5f);
        // Nothing is drawn unless both the circleseg shader and the texture are loaded.
        if (assets.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
        	
        	batch.a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
        	
        	
        	batch.a();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",circlebase.I,circlebase.J,circlebase.K,circlebase.L);
			// The sampler reads texture unit 0.
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_texture", 0);
	    	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
			if (assets.isLoaded("speedmainborder"))assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);


			
			
        	

        	 // The right end circle is the speedcircleborder mesh turned by -90 degrees.
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, -90).trn(achieveRow.getX()+189, achieveRow.getY(), 0);
         	   camMatrix = camera.f.cpy();
         	  camMatrix.mul(scmatrix);
         	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", circlebase.I,circlebase.J,circlebase.K,circlebase.L);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
			if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

        	 // The left end is drawn twice from the same mesh, first turned 90 degrees and then
        	 // -90 degrees at the same spot.
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, 90).trn(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			
           
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, -90).trn(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

			// This is a 2 by 9 mark drawn with cornermesh, placed 7 units above the left end.
			scmatrix.idt().scale(2,9,1).trn(achieveRow.getX()-154, achieveRow.getY()+7, 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
           					   
			// Unlike the line at 163, the 45 degree turn comes before the 2.2 by 7 size in this
			// chain. The mark sits 5 units right of and 5 units below the left end.
			scmatrix.idt().rotate(0, 0, 1, 45).scale(2.2f,7,1).trn(achieveRow.getX()-154+5, achieveRow.getY()-5, 0);
        	   camMatrix = camera.f.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);


			
			batch.e();
			batch.b();
			batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);

        }
        // These disables match the enables at the top of the method, so later draws start with the
        // same state.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
