package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;

public class ButtonRenderer implements com.badlogic.gdx.Screen {
		
		private com.badlogic.gdx.graphics.OrthographicCamera camera; 
		
		public com.badlogic.gdx.assets.AssetManager assets;
		
		private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
		
		private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
			
		Matrix4 transform;
		Matrix4 combined;
		Matrix4 baseTransform;
		
		Label labelAnchor;
		
		Label achieveRow;
		Label centerB;
		
		Label banner;
		
		float bestScore;
		
		private float baseX;
		private float baseY;

		Label auxPos;		
		
		boolean active;
		Label bottomTile;
		
		public void renderSpeedLabel() {
			// Depth test (2929) and alpha blending (770, 771, 3042) stay on only for this method
			// and are switched off again at its end.
			Gdx.gl20.glEnable(2929);
			Gdx.gl20.glBlendFunc(770, 771);
			Gdx.gl20.glEnable(3042);
				
			batch.a(assets.get("shader/distancefont", q.class));
			batch.a(camera.f);
			batch.a();
			
			// The value is cast to int, so any fraction is dropped toward zero before printing.
			String string = String.valueOf((int)bottomTile.getValue());

			if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", 
						com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.2f, 1.2f);
				assets.get("font/regular_con32_s32-3.fnt", 
						com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(bottomTile.getScale());
				font.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), string);
				batch.a(camera.f);
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).
					a(bottomTile.getRed(), bottomTile.getGreen(), bottomTile.getBlue(), bottomTile.getAlpha());
				
				// The text sits 114 units right of the anchor's x, pulled back left by font.b.
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(
					batch, string, (labelAnchor.getX() + 189) - 75 - font.b, labelAnchor.getY() + font.c_3 / 2);
			}
			
			batch.b();
			batch.a((q) null);		
			Gdx.gl20.glDisable(2929);
			Gdx.gl20.glDisable(3042);
		}
		
		public void renderSpeedMask() {
			Gdx.gl20.glEnable(2929);
			Gdx.gl20.glBlendFunc(770, 771);
			Gdx.gl20.glEnable(3042);
		
			transform.set(baseTransform);
			combined.set(baseTransform);

			transform.idt()
			.scale(1.0f, 1.0f, 1.0f).trn(achieveRow.getX(), achieveRow.getY(), 0.0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			
			//controls the mask position
			float alpha2 = 1.0f - ((bestScore - baseY) / (baseX - baseY));
			
			// When active, the centerB value replaces bestScore. Either way alpha2 is 1 at baseY
			// and 0 at baseX, with no clamping, and baseX equal to baseY gives a non-finite
			// result.
			if (active) {
				alpha2 = 1.0f - ((centerB.getValue() - baseY) / (baseX - baseY));
			}
			
			// Maps alpha2 onto a 408-unit span starting 189 left of the row. With baseY 0, baseX
			// 100 and value 25, alpha2 is 0.75 and the result is x - 189 + 306 = x + 117.
			float xatipr2 = (achieveRow.getX() - 189) + alpha2 * 408;
			
			com.badlogic.gdx.graphics.Color colorm2 = achieveRow.getColor();
			
			com.badlogic.gdx.math.Vector3 xatip2 = new com.badlogic.gdx.math.Vector3();
			
			float xposition2 = xatipr2;
			
			xatip2 = camera.b(new com.badlogic.gdx.math.Vector3(xposition2, 1, 1)
				);
			
			// Nothing is drawn unless both the shader and the texture are loaded.
			if (assets.isLoaded("shader/speedmask", q.class)
					&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
				batch.a(assets.get("shader/speedmask", q.class));
	
				batch.a();
	
				assets.get("shader/speedmask", q.class).a("u_projTrans", combined);
				assets.get("shader/speedmask", q.class).a("u_color", colorm2.I, colorm2.J, 
						colorm2.K, colorm2.L);
				assets.get("shader/speedmask", q.class).a("u_texture", 0);
				assets.get("shader/speedmask", q.class).a("u_circleposrad", xatip2);

				assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

				if (assets.isLoaded("speedmainbody")) {
					assets.get("speedmainbody", com.badlogic.gdx.graphics.Mesh.class)
						.a(assets.get("shader/speedmask", q.class), 4);
				}
	
				// The border is rotated -90 degrees about z and shifted 189 right, so u_projTrans
				// and u_color are sent again after combined is rebuilt.
				transform.idt().scale(1.0f, 1.0f, 1.0f)
					.rotate(0, 0, 1, -90f).trn(achieveRow.getX() + 189.0f, achieveRow.getY(), 0);
				
				combined = camera.f.cpy();
				combined.mul(transform);
				
				assets.get("shader/speedmask", q.class).a(
						"u_projTrans", combined);
				assets.get("shader/speedmask", q.class).a("u_color", colorm2.I, colorm2.J, 
						colorm2.K, colorm2.L);
				
				if (assets.isLoaded("buttoncircleborder")) {
					assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
						.a(assets.get("shader/speedmask", q.class), 4);
				}
	
				batch.e();
				batch.b();
	
				batch.a((q) null);
			}
			
			Gdx.gl20.glDisable(2929);
			Gdx.gl20.glDisable(3042);
		}
}
