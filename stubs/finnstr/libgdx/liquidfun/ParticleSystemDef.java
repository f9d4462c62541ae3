/*
 * Stand-in for the liquidfun extension's ParticleSystemDef (the extension is served by no registry).
 * Written for this project from what PhysicsThread calls: the settings a ParticleSystem is built with.
 */
package finnstr.libgdx.liquidfun;

public class ParticleSystemDef {
	/** Radius of each particle, in world units; also the spacing unit when a group fills a shape. */
	public float radius = 1f;
	/** Kept for the caller; the stand-in's particles do not collide, so it is not applied. */
	public float dampingStrength = 1f;
}
