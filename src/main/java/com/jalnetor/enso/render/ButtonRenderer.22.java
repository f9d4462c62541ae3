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
public class ButtonRenderer implements com.badlogic.gdx.n {

    
    public enum Tab {
        SCORE,
        ACHIEVE,
        UNLOCK
    }

	
	private ThemeColors theme;
	Matrix4 baseTransform;
	private Label anchor;
    public com.badlogic.gdx.a.e assets;
    Label achieveRow;
    Label highlight;
    Label audioPanel;
    private com.badlogic.gdx.graphics.g2d.l batch;
    private com.badlogic.gdx.graphics.j camera;
    
    // Draws the four rounded corner circles beside the anchor, each masked by its screen-space circle.
    public void drawCornerMasks() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        
        Matrix4 scmatrix = new Matrix4(); 
        Matrix4 mat5 = new Matrix4(); 
        // Drawing happens only when the circlemask shader is loaded. The GL enables above and the
        // disables after this block run either way, so the pairs stay balanced.
        if (assets.b("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class)){
        	batch.a(assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class));
        	batch.a();

        	 scmatrix.a(baseTransform);
        	 mat5.a(baseTransform);
        	float speedcirclediameter = 20;
        	 // The corners sit 326 and 321 units either side of the anchor, 21 units below it.
        	 // With the anchor at x = 400, the outer left circle is placed at 74 and the inner one
        	 // at 79.
        	 scmatrix.b().d(speedcirclediameter,speedcirclediameter,1).a(anchor.getX()-326, anchor.getY()-21, 0);
        	 Matrix4 camMatrix;
     	   	com.badlogic.gdx.math.m test1;
     	   	com.badlogic.gdx.math.m test2;
     	   	com.badlogic.gdx.math.m test3;
     	   	
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  test1 = new com.badlogic.gdx.math.m();
        	  test2 = new com.badlogic.gdx.math.m();
        	  // Both sampled points are offset by the full 20 units of speedcirclediameter, not
        	  // half of it. With the anchor at x = 400, test1 is taken at 54 and test2 at 24.
        	  test1 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()-326-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // On every corner, test2 is taken 30 units left of test1, so test1.a - test2.a stays
        	  // positive on both sides.
        	  test2 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()-326-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  // circle centre in screen space, with the projected width of 30 units as its radius
        	  test3 = new com.badlogic.gdx.math.m(test1.a,test1.b, test1.a-test2.a);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.outerCornerColor.I,theme.outerCornerColor.J,theme.outerCornerColor.K,theme.outerCornerColor.L);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_circleposrad", test3);
			// When cornermesh is not loaded, the uniforms are still set but no draw is made for
			// this corner.
			if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class), 4);

        	 // The inner circle is drawn after the outer one and sits 5 units closer to the
        	 // anchor. Each side repeats the same outer-then-inner order.
        	 scmatrix.b().d(speedcirclediameter,speedcirclediameter,1).a(anchor.getX()-321, anchor.getY()-21, 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  test1 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()-321-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()-321-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.m(test1.a,test1.b, test1.a-test2.a);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.innerCornerColor.I,theme.innerCornerColor.J,theme.innerCornerColor.K,theme.innerCornerColor.L);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_circleposrad", test3);
			if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class), 4);
        	 
            
        	 scmatrix.b().d(speedcirclediameter,speedcirclediameter,1).a(anchor.getX()+326, anchor.getY()-21, 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  test1 = new com.badlogic.gdx.math.m();
        	  test2 = new com.badlogic.gdx.math.m();
        	  test1 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()+326+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // The sample is still taken 30 units to the left, not the right. This keeps the
        	  // right-hand radius the same sign as the left-hand one.
        	  test2 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()+326+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.m(test1.a,test1.b, test1.a-test2.a);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.outerCornerColor.I,theme.outerCornerColor.J,theme.outerCornerColor.K,theme.outerCornerColor.L);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_circleposrad", test3);
			if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class), 4);
            
        	 scmatrix.b().d(speedcirclediameter,speedcirclediameter,1).a(anchor.getX()+321, anchor.getY()-21, 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  test1 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()+321+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.b(new com.badlogic.gdx.math.m(anchor.getX()+321+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.m(test1.a,test1.b, test1.a-test2.a);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.innerCornerColor.I,theme.innerCornerColor.J,theme.innerCornerColor.K,theme.innerCornerColor.L);
			assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class).a("u_circleposrad", test3);
			if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circlemask", com.badlogic.gdx.graphics.glutils.q.class), 4);
	        
			batch.e();
			batch.b();
			batch.a((com.badlogic.gdx.graphics.glutils.q) null);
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
        scmatrix.b().d(1,1,1).a(achieveRow.getX(), achieveRow.getY(), 0);
  	   Matrix4 camMatrix = camera.f.a();
  	   camMatrix.b(scmatrix);
  	   
       
        // The grey works out to about 0.47, 0.48 and 0.49 for red, green and blue, at half alpha.
        com.badlogic.gdx.graphics.b_2 circlebase = new com.badlogic.gdx.graphics.b_2(120f/255f,122f/255f,125f/255f,0.5f);
        // Nothing is drawn unless both the circleseg shader and the texture are loaded.
        if (assets.b("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class) && assets.b("data/mytexture.png", com.badlogic.gdx.graphics.m.class)){
        	
        	batch.a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class));
        	
        	
        	batch.a();
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color",circlebase.I,circlebase.J,circlebase.K,circlebase.L);
			// The sampler reads texture unit 0.
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_texture", 0);
	    	assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class).e();

			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
			if (assets.c("speedmainborder"))assets.a("speedmainborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);


			
			
        	

        	 // The right end circle is the speedcircleborder mesh turned by -90 degrees.
        	 scmatrix.b().d(1,1,1).b(0, 0, 1, -90).a(achieveRow.getX()+189, achieveRow.getY(), 0);
         	   camMatrix = camera.f.a();
         	  camMatrix.b(scmatrix);
         	  assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", circlebase.I,circlebase.J,circlebase.K,circlebase.L);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
			if (assets.c("speedcircleborder"))assets.a("speedcircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);

        	 // The left end is drawn twice from the same mesh, first turned 90 degrees and then
        	 // -90 degrees at the same spot.
        	 scmatrix.b().d(1,1,1).b(0, 0, 1, 90).a(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
				assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.c("speedcircleborder"))assets.a("speedcircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);
			
           
        	 scmatrix.b().d(1,1,1).b(0, 0, 1, -90).a(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
				assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.c("speedcircleborder"))assets.a("speedcircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);

			// This is a 2 by 9 mark drawn with cornermesh, placed 7 units above the left end.
			scmatrix.b().d(2,9,1).a(achieveRow.getX()-154, achieveRow.getY()+7, 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
				assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);
           					   
			// Unlike the line at 163, the 45 degree turn comes before the 2.2 by 7 size in this
			// chain. The mark sits 5 units right of and 5 units below the left end.
			scmatrix.b().b(0, 0, 1, 45).d(2.2f,7,1).a(achieveRow.getX()-154+5, achieveRow.getY()-5, 0);
        	   camMatrix = camera.f.a();
        	  camMatrix.b(scmatrix);
        	  assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", camMatrix);
				assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a("u_color", theme.gaugeBorderColor.I,theme.gaugeBorderColor.J,theme.gaugeBorderColor.K,theme.gaugeBorderColor.L);
				if (assets.c("cornermesh"))assets.a("cornermesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class), 4);


			
			batch.e();
			batch.b();
			batch.a((com.badlogic.gdx.graphics.glutils.q) null);

        }
        // These disables match the enables at the top of the method, so later draws start with the
        // same state.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
