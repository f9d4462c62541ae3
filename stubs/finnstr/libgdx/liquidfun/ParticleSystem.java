/*
 * Stand-in for the liquidfun extension's ParticleSystem (the extension is served by no registry).
 * Written for this project from what PhysicsThread calls. It keeps plain particles (position,
 * velocity, colour, age, lifetime): step() moves the powder particles by their velocity and the
 * world's gravity, ages every particle and removes those whose lifetime is over or that were
 * destroyed. The particles do not collide with each other or with Box2D bodies.
 *
 * The extension stepped its particles inside a 4-argument World.step; gdx-box2d's World is final and
 * has only the 3-argument step, so the caller uses ParticleSystem.step(world, dt, vel, pos, particleIterations).
 */
package finnstr.libgdx.liquidfun;

import java.util.WeakHashMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class ParticleSystem {

	/** The particle systems made for each world, stepped by step(World, ...). */
	private static final WeakHashMap<World, Array<ParticleSystem>> systems = new WeakHashMap<World, Array<ParticleSystem>>();

	private static class Particle {
		float x, y, vx, vy, r, g, b, a, age, lifetime;
		boolean wall, destroyed;
	}

	private final Array<Particle> particles = new Array<Particle>();
	private float radius;
	private float[] buffer = new float[0];

	public ParticleSystem(World world, ParticleSystemDef def) {
		radius = def.radius;
		synchronized (systems) {
			Array<ParticleSystem> list = systems.get(world);
			if (list == null) {
				list = new Array<ParticleSystem>();
				systems.put(world, list);
			}
			list.add(this);
		}
	}

	/** Steps the Box2D world, then every particle system made for it, in particleIterations sub-steps. */
	public static void step(World world, float timeStep, int velocityIterations, int positionIterations, int particleIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
		Vector2 gravity = world.getGravity();
		Array<ParticleSystem> list;
		synchronized (systems) {
			list = systems.get(world);
			if (list == null) return;
			list = new Array<ParticleSystem>(list);
		}
		int iterations = Math.max(1, particleIterations);
		for (ParticleSystem system : list) {
			system.stepParticles(timeStep, iterations, gravity);
		}
	}

	private void stepParticles(float timeStep, int iterations, Vector2 gravity) {
		float h = timeStep / iterations;
		for (int i = particles.size - 1; i >= 0; i--) {
			Particle p = particles.get(i);
			if (!p.wall) {
				for (int k = 0; k < iterations; k++) {
					p.vx += gravity.x * h;
					p.vy += gravity.y * h;
					p.x += p.vx * h;
					p.y += p.vy * h;
				}
			}
			p.age += timeStep;
			if (p.destroyed || (p.lifetime > 0f && p.age >= p.lifetime)) {
				particles.removeIndex(i);
			}
		}
	}

	public int createParticle(ParticleDef def) {
		return add(def.position.x, def.position.y, def.velocity.x, def.velocity.y,
				def.color.r, def.color.g, def.color.b, def.color.a, def.lifetime,
				def.flags.contains(ParticleDef.ParticleType.b2_wallParticle, true));
	}

	/** Fills the group's polygon with particles on a grid one particle diameter apart (at least one, at its centre). */
	public void createParticleGroup(ParticleGroupDef def) {
		if (!(def.shape instanceof PolygonShape)) return;
		PolygonShape polygon = (PolygonShape) def.shape;
		int n = polygon.getVertexCount();
		if (n == 0) return;
		float[] xs = new float[n], ys = new float[n];
		Vector2 v = new Vector2();
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		float cx = 0f, cy = 0f;
		for (int i = 0; i < n; i++) {
			polygon.getVertex(i, v);
			xs[i] = v.x;
			ys[i] = v.y;
			minX = Math.min(minX, v.x);
			minY = Math.min(minY, v.y);
			maxX = Math.max(maxX, v.x);
			maxY = Math.max(maxY, v.y);
			cx += v.x / n;
			cy += v.y / n;
		}
		boolean wall = def.flags.contains(ParticleDef.ParticleType.b2_wallParticle, true);
		float stride = Math.max(2f * radius, 0.01f);
		int added = 0;
		for (float y = minY + stride / 2f; y < maxY; y += stride) {
			for (float x = minX + stride / 2f; x < maxX; x += stride) {
				if (inside(xs, ys, x, y)) {
					add(x, y, 0f, 0f, def.color.r, def.color.g, def.color.b, def.color.a, def.lifetime, wall);
					added++;
				}
			}
		}
		if (added == 0) {
			add(cx, cy, 0f, 0f, def.color.r, def.color.g, def.color.b, def.color.a, def.lifetime, wall);
		}
	}

	private static boolean inside(float[] xs, float[] ys, float x, float y) {
		boolean in = false;
		for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
			if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
				in = !in;
			}
		}
		return in;
	}

	private int add(float x, float y, float vx, float vy, float r, float g, float b, float a, float lifetime, boolean wall) {
		Particle p = new Particle();
		p.x = x;
		p.y = y;
		p.vx = vx;
		p.vy = vy;
		p.r = r;
		p.g = g;
		p.b = b;
		p.a = a;
		p.lifetime = lifetime;
		p.wall = wall;
		particles.add(p);
		return particles.size - 1;
	}

	/** Marks the particle; it is removed at the next step, so the indexes of the others stay valid until then. */
	public void destroyParticle(int index) {
		if (index >= 0 && index < particles.size) {
			particles.get(index).destroyed = true;
		}
	}

	public int getParticleCount() {
		return particles.size;
	}

	/**
	 * Six values per particle: x, y, r, g, b, a. With update true the array is rebuilt from the
	 * particles now; with false the array last built is returned.
	 */
	public float[] getParticlePositionAndColorBufferArray(boolean update) {
		if (update) {
			float[] data = new float[particles.size * 6];
			for (int i = 0; i < particles.size; i++) {
				Particle p = particles.get(i);
				int o = i * 6;
				data[o] = p.x;
				data[o + 1] = p.y;
				data[o + 2] = p.r;
				data[o + 3] = p.g;
				data[o + 4] = p.b;
				data[o + 5] = p.a;
			}
			buffer = data;
		}
		return buffer;
	}

	public void setParticleRadius(float radius) {
		this.radius = radius;
	}

	public float getParticleRadius() {
		return radius;
	}

	/** Kept for the caller; the stand-in's particles have no mass. */
	public void setParticleDensity(float density) {
	}
}
