/*
 * Stand-in for the liquidfun extension's ParticleGroupDef (the extension is served by no registry).
 * Written for this project from what PhysicsThread calls: a shape (in world coordinates) that
 * ParticleSystem.createParticleGroup fills with particles of one colour and lifetime.
 */
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;

public class ParticleGroupDef {
	public final Array<ParticleDef.ParticleType> flags = new Array<ParticleDef.ParticleType>();
	public final Color color = new Color(Color.WHITE);
	/** Only a PolygonShape is filled (the one shape PhysicsThread uses). */
	public Shape shape;
	/** Seconds each particle of the group lives; 0 or less: until it is destroyed. */
	public float lifetime = 0f;
}
