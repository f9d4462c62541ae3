/*
 * Stand-in for the liquidfun extension's ParticleDef (the extension is served by no registry).
 * Written for this project from what PhysicsThread calls: one particle's start values.
 */
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class ParticleDef {
	/** Powder particles move with their velocity and the world's gravity; wall particles stay where they are put. */
	public enum ParticleType {
		b2_powderParticle, b2_wallParticle
	}
	public final Array<ParticleType> flags = new Array<ParticleType>();
	public final Vector2 position = new Vector2();
	public final Vector2 velocity = new Vector2();
	public final Color color = new Color(Color.WHITE);
	/** Seconds the particle lives; 0 or less: until it is destroyed. */
	public float lifetime = 0f;
}
